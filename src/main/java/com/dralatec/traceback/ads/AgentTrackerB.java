package com.dralatec.traceback.ads;

import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.OnMTGMediaViewListener;

/**
 * Wraps Mintegral listeners so that each callback is reported before it is
 * forwarded to the wrapped listener.
 */
public final class AgentTrackerB extends AdNetwork {
    private static char[] cipherChars;
    private static long cipherSeed;

    /** Reports media view callbacks, then forwards them to the wrapped listener. */
    class MediaViewRelay implements OnMTGMediaViewListener, ListenerSupplier {
        private static int flowState = 1;
        private static int charOffset = 128;
        private static int flowCounter;
        private AgentTrackerB owner = AgentTrackerB.this;
        private OnMTGMediaViewListener listener;
        private CallContext context;

        MediaViewRelay(OnMTGMediaViewListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onEnterFullscreen() {
            owner.invokeCallback(this, context, decryptString(11, 227, true, 40, "").intern(), new Object[0]);
            if (listener != null) {
                int step = flowState + 3;
                flowCounter = step % 128;
                listener.onEnterFullscreen();
            }
            int step = flowState + 49;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                int nullLength = ((Object[]) null).length;
            }
        }

        @Override
        public void onExitFullscreen() {
            owner.invokeCallback(this, context, decryptString(26, 227, false, 39, "").intern(), new Object[0]);
            if (listener != null) {
                int step = flowCounter + 103;
                flowState = step % 128;
                if (step % 2 == 0) {
                    listener.onExitFullscreen();
                    ((MediaViewRelay) null).super$hashCode();
                } else {
                    listener.onExitFullscreen();
                }
            }
            int step = flowState + 119;
            flowCounter = step % 128;
        }

        @Override
        public void onStartRedirection(Campaign campaign, String s) {
            owner.invokeCallback(this, context, decryptString(11, 227, true, 41, "").intern(), campaign, s);
            if (listener != null) {
                int step = flowCounter + 125;
                flowState = step % 128;
                listener.onStartRedirection(campaign, s);
                step = flowState + 53;
                flowCounter = step % 128;
            }
        }

        @Override
        public void onFinishRedirection(Campaign campaign, String s) {
            int step = flowState + 43;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                String name = decryptString(87, 8766, false, 49, "").intern();
                Object[] args = new Object[2];
                args[1] = campaign;
                args[1] = s;
                owner.invokeCallback(this, context, name, args);
                if (listener == null) { return; }
            } else {
                owner.invokeCallback(this, context, decryptString(11, 227, false, 42, "").intern(), campaign, s);
                if (listener == null) { return; }
            }
            step = flowCounter + 7;
            flowState = step % 128;
            if (step % 2 == 0) {
                listener.onFinishRedirection(campaign, s);
                int crash = 21 / 0;
            } else {
                listener.onFinishRedirection(campaign, s);
            }
        }

        @Override
        public void onRedirectionFailed(Campaign campaign, String s) {
            int step = flowState + 3;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                owner.invokeCallback(this, context, decryptString(40, 10836, true, 108, "").intern(), campaign, s);
                if (listener == null) { return; }
            } else {
                owner.invokeCallback(this, context, decryptString(33, 226, true, 42, "").intern(), campaign, s);
                if (listener == null) { return; }
            }
            listener.onRedirectionFailed(campaign, s);
            step = flowState + 51;
            flowCounter = step % 128;
        }

        @Override
        public void onVideoAdClicked(Campaign campaign) {
            int step = flowState + 7;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                String name = decryptString(58, 11461, true, 57, "").intern();
                Object[] args = new Object[0];
                args[0] = campaign;
                owner.invokeCallback(this, context, name, args);
                if (listener == null) { return; }
            } else {
                owner.invokeCallback(this, context, decryptString(34, 224, false, 39, "").intern(), campaign);
                if (listener == null) { return; }
            }
            step = flowCounter + 9;
            flowState = step % 128;
            if (step % 2 == 0) {
                listener.onVideoAdClicked(campaign);
                int nullLength = ((Object[]) null).length;
            } else {
                listener.onVideoAdClicked(campaign);
            }
            step = flowState + 97;
            flowCounter = step % 128;
        }

        @Override
        public void onVideoStart() {
            int step = flowState + 85;
            flowCounter = step % 128;
            owner.invokeCallback(this, context, decryptString(23, 226, false, 35, "").intern(), new Object[0]);
            if (listener != null) {
                step = flowState + 85;
                flowCounter = step % 128;
                listener.onVideoStart();
            }
            step = flowState + 107;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                return;
            }
            ((MediaViewRelay) null).super$hashCode();
        }

        @Override
        public final Object getListener() {
            int step = flowCounter + 23;
            flowState = step % 128;
            OnMTGMediaViewListener current = this.listener;
            step = flowCounter + 53;
            flowState = step % 128;
            if (step % 2 == 0) {
                ((MediaViewRelay) null).super$hashCode();
            }
            return current;
        }

        private static String decryptString(int rotation, int key, boolean reverse, int length, String encoded) {
            int step = flowState + 89;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                int nullLength = ((Object[]) null).length;
            }
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            char[] result = new char[length];
            int index = 0;
            while (index < length) {
                step = flowCounter + 15;
                flowState = step % 128;
                if (step % 2 == 0) {
                    result[index] = (char) (key >>> chars[index]);
                    result[index] <<= charOffset;
                    index += 27;
                } else {
                    result[index] = (char) (chars[index] + key);
                    result[index] -= charOffset;
                    index++;
                }
            }
            // rotate left by the given amount
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            }
            char[] output;
            if (reverse) {
                step = flowCounter + 111;
                flowState = step % 128;
                output = new char[length];
                int position = 0;
                while (position < length) {
                    step = flowCounter + 101;
                    flowState = step % 128;
                    if (step % 2 == 0) {
                        output[position] = result[length % position - 1];
                        position += 125;
                    } else {
                        output[position] = result[length - position - 1];
                        position++;
                    }
                }
            } else {
                output = result;
            }
            return new String(output);
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    /** Reports app wall callbacks, then forwards them to the wrapped listener. */
    class AppWallRelay implements AppWallTrackingListener, ListenerSupplier {
        private static int flowCounter;
        private static short[] shortTable;
        private static int flowState = 1;
        private static byte[] byteTable = {};
        private static int charBase = 1083874186;
        private static int lengthBase = 122;
        private static int indexBase = 463821471;
        private AgentTrackerB owner = AgentTrackerB.this;
        private AppWallTrackingListener listener;
        private CallContext context;

        AppWallRelay(AppWallTrackingListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void gotoGooglePlay() {
            int step = flowCounter + 87;
            flowState = step % 128;
            if (step % 2 == 0) {
                owner.invokeCallback(this, context, decryptString((byte) 32, 57, -1083874121, (short) 1, -463821471).intern(), new Object[0]);
                if (listener == null) { return; }
            } else {
                owner.invokeCallback(this, context, decryptString((byte) 16, -84, -1083874121, (short) 0, -463821471).intern(), new Object[0]);
                if (listener == null) { return; }
            }
            step = flowState + 67;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                listener.gotoGooglePlay();
                ((AppWallRelay) null).super$hashCode();
            } else {
                listener.gotoGooglePlay();
            }
        }

        @Override
        public final Object getListener() {
            int step = flowState + 47;
            flowCounter = step % 128;
            AppWallTrackingListener current = listener;
            step = flowState + 65;
            flowCounter = step % 128;
            return current;
        }

        private static String decryptString(byte mask, int lengthDelta, int firstChar, short delta, int start) {
            StringBuilder builder = new StringBuilder();
            int length = lengthDelta + lengthBase;
            boolean fromTable = length == -1;
            if (fromTable) {
                int step = flowCounter + 107;
                flowState = step % 128;
            }
            // the real length is read from the table
            if (fromTable) {
                if (byteTable == null) {
                    length = (short) (shortTable[indexBase + start] + lengthBase);
                } else {
                    int step = flowCounter + 13;
                    flowState = step % 128;
                    length = (byte) (byteTable[indexBase + start] + lengthBase);
                }
            }
            if (length > 0) {
                int position = start + length - 2 + indexBase + (fromTable ? 1 : 0);
                char current = (char) (firstChar + charBase);
                builder.append(current);
                for (int index = 1; index < length; index++) {
                    byte[] bytes = byteTable;
                    int next;
                    short value;
                    if (bytes != null) {
                        next = position - 1;
                        value = (byte) (bytes[position] + delta);
                    } else {
                        short[] shorts = shortTable;
                        next = position - 1;
                        value = (short) (shorts[position] + delta);
                    }
                    current += value ^ mask;
                    position = next;
                    builder.append(current);
                }
            }
            return builder.toString();
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }
}
