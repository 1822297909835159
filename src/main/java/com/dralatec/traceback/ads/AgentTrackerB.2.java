package com.dralatec.traceback.ads;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.NativeListener;
import java.util.List;

/**
 * Tracker for Mintegral native ads. Its proxies report each ad callback to this instance before
 * passing it on.
 */
public final class AgentTrackerB extends AdNetwork {

    private static long seed;

    private static char[] keyChars;

    // Reports Mintegral native ad callbacks, then forwards them to the wrapped listener.
    class ListenerProxy implements NativeListener.NativeAdListener, ListenerSupplier {

        private static short[] encodedShorts;
        /**
         * Shared by every proxy instance. Each update is taken modulo 128, so the value stays in
         * 0..127 as long as it starts non-negative.
         */
        private static int flowCounter = 1;
        private static int flowState;
        private static byte[] encodedBytes = { -26, 24, 26, -21, 58, -15, 58, -54, -26, 88, -91, 20, -18, 16, -24, 24, 19, 4, -15,
                58, -59, -10, 20, -20, 10, 10, 39, -39, 36, 9, -59, 39, -42, 7, -52, 7, -9, -37, 101, -104, 41, -45, 45,
                -43, 37, 46, 57, -52, 7, -8, -53, 41, -47, 55, 55, -7, 11, 12, -40, 46, -46, 34, 14, -80, 77, -4, 6, -8,
                0, -16, -5, -20, 25, -46, 45, 30, -4, 4, -30, -30, 57, -57, -59, 52, -27, 31, -56, 62, -54, 41, -22, 36,
                -27, 21, 57, -121, 122, -53, 49, -49, 55, -57, -52, -37, 46, -27, 26, 41, -53, 51, -43, -43, 26, -29,
                19, -27, -21, 22, -25, -26, -63, 7, 28, -32, -25, -27, 29, -58, 59, 26, -92, 89, -24, 18, -20, 20, -28,
                -17, -8, 13, -58, 57, 10, -24, 16, -10, -10, 0, 0, 0, 0, 0 };
        private static int charBase = 560182548;
        private static int lengthBase = 100;
        private static int indexBase = -1057057705;
        /**
         * Reports go to the enclosing tracker that created this proxy, not to the wrapped
         * listener.
         */
        private AgentTrackerB owner = AgentTrackerB.this;
        private NativeListener.NativeAdListener listener;
        private TraceContext context;

        /**
         * The listener may be null. Callbacks are then still reported, just not forwarded.
         */
        ListenerProxy(final NativeListener.NativeAdListener listener, final TraceContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onAdLoaded(final List<Campaign> list, final int template) {
            int next = flowCounter + 117;
            flowState = next % 128;
            int parity = next % 2;
            // The report comes before forwarding, so the tracker records the event even if the
            // wrapped listener throws. The template is boxed to pass as an object argument.
            owner.invokeCallback2(this, context, decode((byte) 25, -73, -560182470, (short) 0, 1057057705).intern(), list,
                    Integer.valueOf(template));
            // With no wrapped listener the callback ends after reporting.
            if ((listener != null ? 0 : 1) == 0) {
                listener.onAdLoaded(list, template);
                int after = flowCounter + 83;
                flowState = after % 128;
                if (after % 2 != 0) {}
            }
        }

        @Override
        public void onAdLoadError(String message) {
            int next = flowState + 9;
            flowCounter = next % 128;
            int parity = next % 2;
            // The error message is the only extra argument reported.
            owner.invokeCallback2(this, context, decode((byte) 36, -70, -560182470, (short) 0, 1057057731).intern(), message);
            if ((listener != null ? 33 : 26) == 33) {
                int after = flowState + 55;
                flowCounter = after % 128;
                int afterParity = after % 2;
                listener.onAdLoadError(message);
            }
        }

        @Override
        public void onAdClick(Campaign campaign) {
            int next = flowCounter + 119;
            flowState = next % 128;
            // The counter parity picks the branch. Both branches report the same campaign under a
            // name decoded with the same start index, then forward only when a listener is set.
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                AgentTrackerB tracker = owner;
                TraceContext context = this.context;
                String name = decode((byte) 59, 126, -560182470, (short) 0, 1057057760).intern();
                Object[] args = new Object[0];
                args[0] = campaign;
                tracker.invokeCallback2(this, context, name, args);
                if (listener == null) {
                    return;
                }
            } else {
                owner.invokeCallback2(this, this.context, decode((byte) -15, -74, -560182470, (short) 0, 1057057760).intern(), campaign);
                if ((listener != null ? 77 : 20) != 77) {
                    return;
                }
            }
            listener.onAdClick(campaign);
            int after = flowState + 39;
            flowCounter = after % 128;
            if (after % 2 == 0) {}
        }

        @Override
        public void onAdFramesLoaded(List<Frame> list) {
            int next = flowCounter + 39;
            flowState = next % 128;
            // As in onAdClick, the counter parity picks the branch, and the frame list is reported
            // and then forwarded only to a non-null listener.
            if ((next % 2 != 0 ? 4 : 10) != 4) {
                owner.invokeCallback2(this, this.context, decode((byte) -58, -67, -560182470, (short) 0, 1057057785).intern(), list);
                if ((listener != null ? 2 : 38) == 2) {
                    listener.onAdFramesLoaded(list);
                }
            } else {
                AgentTrackerB tracker = owner;
                TraceContext context = this.context;
                String name = decode((byte) 6, 40, -560182470, (short) 0, 1057057785).intern();
                Object[] args = new Object[1];
                args[1] = list;
                tracker.invokeCallback2(this, context, name, args);
                if ((listener != null ? 14 : 58) != 58) {
                    listener.onAdFramesLoaded(list);
                }
            }
            int after = flowCounter + 123;
            flowState = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onLoggingImpression(int type) {
            int next = flowCounter + 85;
            flowState = next % 128;
            int parity = next % 2;
            // Forwarding happens only after this report and only when a listener is set.
            owner.invokeCallback2(this, context, decode((byte) -27, -64, -560182470, (short) 0, 1057057817).intern(), Integer.valueOf(type));
            if ((listener != null ? 55 : 79) == 55) {
                int after = flowState + 107;
                flowCounter = after % 128;
                if ((after % 2 == 0 ? 15 : 92) != 92) {
                    listener.onLoggingImpression(type);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onLoggingImpression(type);
                }
            }
        }

        // Returns the wrapped listener.
        @Override
        public final Object getListener() {
            int next = flowState + 57;
            flowCounter = next % 128;
            int parity = next % 2;
            // Returns the listener exactly as passed to the constructor, which may be null.
            NativeListener.NativeAdListener l = listener;
            int after = flowCounter + 13;
            flowState = after % 128;
            if ((after % 2 != 0 ? 0 : 1) != 0) {
                return l;
            }
            try {
                int quotient = 16 / 0;
                return l;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes an obfuscated string from the encoded table.
        private static String decode(byte xorKey, int lengthOffset, int firstChar, short valueOffset, int startIndex) {
            StringBuilder builder = new StringBuilder();
            int length = lengthOffset + lengthBase;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if ((fromTable != 0 ? 20 : 82) == 20) {
                // encodedShorts is read only when encodedBytes is null.
                if ((encodedBytes != null ? 1 : 0) != 0) {
                    int next = flowCounter + 123;
                    flowState = next % 128;
                    int parity = next % 2;
                    length = (byte) (encodedBytes[indexBase + startIndex] + lengthBase);
                    int after = flowState + 9;
                    flowCounter = after % 128;
                    int afterParity = after % 2;
                } else {
                    length = (short) (encodedShorts[indexBase + startIndex] + lengthBase);
                }
            }
            // A length of zero or less yields an empty string.
            if (length > 0) {
                int next = flowState + 65;
                flowCounter = next % 128;
                int base;
                int adjust;
                if (next % 2 == 0) {
                    base = (startIndex >>> length) * 3 - indexBase;
                    if ((fromTable != 0 ? 0 : 1) == 1) {
                        adjust = 0;
                    } else {
                        adjust = 1;
                    }
                } else {
                    base = startIndex + length - 2 + indexBase;
                    if (fromTable == 0) {
                        adjust = 0;
                    } else {
                        adjust = 1;
                    }
                }
                int index = base + adjust;
                // The cast keeps the low 16 bits of the sum, so the int inputs may lie far outside
                // the char range.
                char current = (char) (firstChar + charBase);
                builder.append(current);
                for (int position = 1; position < length; position++) {
                    int nextIndex;
                    short shifted;
                    int nextChar;
                    if (encodedBytes != null) {
                        int step = flowState + 21;
                        flowCounter = step % 128;
                        if ((step % 2 == 0 ? 0 : 1) == 0) {
                            byte[] bytes = encodedBytes;
                            nextIndex = index + 45;
                            nextChar = current * ((byte) (bytes[index] % valueOffset) & xorKey);
                        } else {
                            byte[] bytes = encodedBytes;
                            nextIndex = index - 1;
                            shifted = (byte) (bytes[index] + valueOffset);
                            nextChar = current + (shifted ^ xorKey);
                        }
                    } else {
                        short[] shorts = encodedShorts;
                        nextIndex = index - 1;
                        shifted = (short) (shorts[index] + valueOffset);
                        nextChar = current + (shifted ^ xorKey);
                    }
                    // Character arithmetic wraps modulo 65536, so a negative step lowers the code
                    // point.
                    current = (char) nextChar;
                    index = nextIndex;
                    builder.append(current);
                }
            }
            // Callers intern the result, so repeated decodes of one callback name share a single
            // String instance.
            String result = builder.toString();
            int next = flowCounter + 101;
            flowState = next % 128;
            if (next % 2 != 0) {
                try {
                    ((ListenerProxy) null).super$hashCode();
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }
}
