package com.dralatec.traceback.ads;

import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.SizableStateManager;
import com.millennialmedia.internal.video.VPAIDWebView;

public final class MillennialAdapterImpl extends AdNetwork {
    private static int eventSeed;
    private static int counter = 1;
    private static long hashKey;

    // Reports each VPAID video event to the owner, then forwards it to the wrapped listener.
    class VideoListenerProxy implements VPAIDWebView.VPAIDVideoViewListener, ListenerSupplier {
        private MillennialAdapterImpl owner = MillennialAdapterImpl.this;

        private VPAIDWebView.VPAIDVideoViewListener listener;
        private CallContext session;
        private static int stateIndex;
        private static int nextState = 1;
        private static char[] keyTable = {};
        private static long keySalt = 7383094795413413963L;

        VideoListenerProxy(VPAIDWebView.VPAIDVideoViewListener listener, CallContext cc) {
            this.listener = listener;
            this.session = cc;
        }

        @Override
        public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent event) {
            int step = nextState + 43;
            stateIndex = step % 128;
            int parity = step % 2;
            owner.invokeCallback2(this, this.session, decodeString(40, '\u8607', 0).intern(), new Object[]{event});
            if (this.listener != null) {
                int next = stateIndex + 23;
                nextState = next % 128;
                if (next % 2 == 0) {
                    this.listener.onIncentiveEarned(event);
                    int zero = 8 / 0;
                } else {
                    this.listener.onIncentiveEarned(event);
                }
            }
        }

        @Override
        public void onLoaded() {
            int step = nextState + 23;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                owner.invokeCallback2(this, session, decodeString(72, '\u3a7f', 54).intern(), new Object[1]);
            } else {
                owner.invokeCallback2(this, this.session, decodeString(31, '\u3a7f', 40).intern(), new Object[0]);
            }

            if (this.listener != null) {
                this.listener.onLoaded();
                int next = stateIndex + 111;
                nextState = next % 128;
                int parity = next % 2;
            }

            int last = stateIndex + 95;
            nextState = last % 128;
            if (last % 2 == 0) {
                throw null;
            }
        }

        @Override
        public void onFailed() {
            this.owner.invokeCallback2(this, this.session, decodeString(31, '\0', 71).intern(), new Object[0]);
            if (this.listener != null) {
                int step = nextState + 21;
                stateIndex = step % 128;
                int parity = step % 2;
                this.listener.onFailed();
                int next = nextState + 85;
                stateIndex = next % 128;
                int nextParity = next % 2;
            }
            int last = nextState + 19;
            stateIndex = last % 128;
            if (last % 2 != 0) {
                throw null;
            }
        }

        @Override
        public void onReady() {
            this.owner.invokeCallback2(this, this.session, decodeString(30, '\u269b', 102).intern(), new Object[0]);
            if (this.listener != null) {
                int step = nextState + 67;
                stateIndex = step % 128;
                if (step % 2 != 0) {
                    this.listener.onReady();
                    throw null;
                }

                this.listener.onReady();
                int next = nextState + 105;
                stateIndex = next % 128;
                int parity = next % 2;
            }
        }

        @Override
        public void onClicked() {
            this.owner.invokeCallback2(this, this.session, decodeString(32, '\0', 132).intern(), new Object[0]);
            if (this.listener != null) {
                int step = stateIndex + 51;
                nextState = step % 128;
                if (step % 2 == 0) {
                    this.listener.onClicked();
                    throw null;
                }
                this.listener.onClicked();
            }
            int next = stateIndex + 37;
            nextState = next % 128;
            int parity = next % 2;
        }

        @Override
        public void onAdLeftApplication() {
            int step = nextState + 9;
            stateIndex = step % 128;
            int parity = step % 2;
            this.owner.invokeCallback2(this, this.session, decodeString(42, '\0', 164).intern(), new Object[0]);
            if (this.listener != null) {
                this.listener.onAdLeftApplication();
                int next = nextState + 121;
                stateIndex = next % 128;
                int nextParity = next % 2;
            }
        }

        @Override
        public void onUnload() {
            this.owner.invokeCallback2(this, this.session, decodeString(31, '\0', 206).intern(), new Object[0]);
            if (this.listener != null) {
                int step = stateIndex + 49;
                nextState = step % 128;
                if (step % 2 == 0) {
                    this.listener.onUnload();
                    throw null;
                }
                this.listener.onUnload();
            }

            int next = stateIndex + 103;
            nextState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        }

        @Override
        public boolean expand(SizableStateManager.ExpandParams expandParams) {
            int step = nextState + 15;
            stateIndex = step % 128;
            int parity = step % 2;
            this.owner.invokeCallback2(this, this.session, decodeString(29, '\u165c', 237).intern(), new Object[]{expandParams});
            if (this.listener == null) {
                int next = stateIndex + 59;
                nextState = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
            } else {
                return this.listener.expand(expandParams);
            }

            return false;
        }

        @Override
        public boolean resize(SizableStateManager.ResizeParams resizeParams) {
            this.owner.invokeCallback2(this, this.session, decodeString(29, '\0', 266).intern(), new Object[]{resizeParams});
            if (this.listener != null) {
                int step = nextState + 45;
                stateIndex = step % 128;
                int parity = step % 2;
                this.listener.resize(resizeParams);
                int next = nextState + 119;
                stateIndex = next % 128;
                int nextParity = next % 2;
            }

            int last = nextState + 121;
            stateIndex = last % 128;
            if (last % 2 != 0) {
                throw null;
            } else {
                return false;
            }
        }

        @Override
        public void close() {
            int step = stateIndex + 119;
            nextState = step % 128;
            int parity = step % 2;
            this.owner.invokeCallback2(this, this.session, decodeString(28, '\0', 295).intern(), new Object[0]);

            if (this.listener != null) {
                int next = nextState + 65;
                stateIndex = next % 128;
                if (next % 2 != 0) {
                    this.listener.close();
                    throw null;
                } else {
                    this.listener.close();
                }
            }
        }

        @Override
        public void setOrientation(final int orientation) {
            int step = nextState + 117;
            stateIndex = step % 128;

            if (step % 2 != 0) {
                String name = decodeString(81, '\uc311', 7152).intern();
                Object[] args = new Object[0];
                args[1] = orientation;
                this.owner.invokeCallback2(this, this.session, name, args);
                if (this.listener == null) {
                    return;
                }
            } else {
                this.owner.invokeCallback2(this, this.session, decodeString(37, '\uc311', 323).intern(), new Object[]{Integer.valueOf(orientation)});
                if (this.listener == null) {
                    return;
                }
            }

            int next = nextState + 27;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                this.listener.setOrientation(orientation);
                throw null;
            } else {
                this.listener.setOrientation(orientation);
            }
        }

        @Override
        public final Object getListener() {
            int step = stateIndex + 35;
            nextState = step % 128;
            int parity = step % 2;
            VPAIDWebView.VPAIDVideoViewListener wrapped = this.listener;
            int next = nextState + 117;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                int zero = 40 / 0;
            }
            return wrapped;
        }

        // Decodes an obfuscated string from the key table.
        private static String decodeString(int length, char key, int offset) {
            int step = nextState + 91;
            stateIndex = step % 128;
            int parity = step % 2;
            char[] chars = new char[length];
            int index = 0;

            boolean more;
            if (index < length) {
                more = true;
            } else {
                more = false;
            }

            while (more == true) {
                chars[index] = (char) ((int) ((long) keyTable[offset + index] ^ index * keySalt ^ (long) key));
                ++index;
                if (index < length) {
                    more = true;
                } else {
                    more = false;
                }
            }

            String decoded = new String(chars);
            int next = nextState + 111;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                throw null;
            }

            return decoded;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
