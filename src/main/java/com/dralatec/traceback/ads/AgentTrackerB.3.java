package com.dralatec.traceback.ads;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.NativeListener;

public final class AgentTrackerB extends AdNetworkAgent {
    private static char[] keyChars2;
    private static long seed;

    /**
     * Wraps a Mintegral native tracking listener: every callback is reported through the
     * owning tracker first and then forwarded to the wrapped listener, if there is one.
     */
    class TrackingListenerWrapper implements NativeListener.NativeTrackingListener, ListenerSupplier {
        private static int branchCounter = 1;
        private static int branchState;
        private static long decodeKey = -4084320431169440052L;
        private AgentTrackerB owner = AgentTrackerB.this;
        private NativeListener.NativeTrackingListener delegate;
        private CallContext context;

        TrackingListenerWrapper(NativeListener.NativeTrackingListener delegate, CallContext context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public boolean onInterceptDefaultLoadingDialog() {
            AgentTrackerB tracker = owner;
            CallContext callContext = context;
            String event = decodeString("")
                    .intern();
            int zero = 0;
            tracker.invokeCallback2(this, callContext, event, new Object[0]);
            if ((delegate != null ? 41 : 89) != 41) {
                return false;
            }
            int step = branchCounter + 5;
            branchState = step % 128;
            int parity = step % 2;
            boolean intercepted = delegate.onInterceptDefaultLoadingDialog();
            int nextStep = branchCounter + 27;
            branchState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
                try {
                    ((TrackingListenerWrapper) null).super$hashCode();
                    return intercepted;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return intercepted;
        }

        @Override
        public void onShowLoading(Campaign campaign) {
            int step = branchState + 45;
            branchCounter = step % 128;
            if ((step % 2 == 0 ? 13 : 68) != 68) {
                AgentTrackerB tracker = owner;
                CallContext callContext = context;
                String event = decodeString("")
                        .intern();
                Object[] args = new Object[0];
                args[1] = campaign;
                tracker.invokeCallback2(this, callContext, event, args);
                if ((delegate != null ? 78 : 29) == 29) {
                    return;
                }
            } else {
                owner.invokeCallback2(this, context,
                        decodeString("")
                        .intern(), campaign);
                if (delegate == null) {
                    return;
                }
            }
            int nextStep = branchCounter + 67;
            branchState = nextStep % 128;
            int parity = nextStep % 2;
            delegate.onShowLoading(campaign);
        }

        @Override
        public void onDismissLoading(Campaign campaign) {
            int step = branchCounter + 25;
            branchState = step % 128;
            int parity = step % 2;
            owner.invokeCallback2(this, context,
                    decodeString("")
                    .intern(), campaign);
            if ((delegate != null ? 63 : 71) != 71) {
                int nextStep = branchCounter + 65;
                branchState = nextStep % 128;
                if ((nextStep % 2 != 0 ? 64 : 61) != 64) {
                    delegate.onDismissLoading(campaign);
                } else {
                    delegate.onDismissLoading(campaign);
                    try {
                        ((TrackingListenerWrapper) null).super$hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void onStartRedirection(Campaign campaign, String s) {
            int step = branchState + 67;
            branchCounter = step % 128;
            int parity = step % 2;
            owner.invokeCallback2(this, context,
                    decodeString("")
                    .intern(), campaign, s);
            if ((delegate != null ? 32 : 67) != 67) {
                int nextStep = branchCounter + 57;
                branchState = nextStep % 128;
                if ((nextStep % 2 != 0 ? 97 : 6) != 6) {
                    delegate.onStartRedirection(campaign, s);
                    try {
                        ((TrackingListenerWrapper) null).super$hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    delegate.onStartRedirection(campaign, s);
                }
            }
            int lastStep = branchCounter + 83;
            branchState = lastStep % 128;
            int lastParity = lastStep % 2;
        }

        @Override
        public void onFinishRedirection(Campaign campaign, String s) {
            int step = branchState + 93;
            branchCounter = step % 128;
            int parity = step % 2;
            int zero = 0;
            if (parity == 0) {
                AgentTrackerB tracker = owner;
                CallContext callContext = context;
                String event = decodeString("")
                        .intern();
                Object[] args = new Object[5];
                args[0] = campaign;
                args[1] = s;
                tracker.invokeCallback2(this, callContext, event, args);
                if ((delegate != null ? 1 : zero) == 1) {
                    delegate.onFinishRedirection(campaign, s);
                }
            } else {
                owner.invokeCallback2(this, context,
                        decodeString("")
                        .intern(), campaign, s);
                if ((delegate != null ? 37 : 94) == 37) {
                    delegate.onFinishRedirection(campaign, s);
                }
            }
            int nextStep = branchCounter + 53;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onRedirectionFailed(Campaign campaign, String s) {
            int step = branchCounter + 123;
            branchState = step % 128;
            int parity = step % 2;
            AgentTrackerB tracker = owner;
            CallContext callContext = context;
            String event = decodeString("")
                    .intern();
            Object[] args = new Object[2];
            int zero = 0;
            args[0] = campaign;
            args[1] = s;
            tracker.invokeCallback2(this, callContext, event, args);
            if ((delegate != null ? 0 : 1) == 0) {
                int nextStep = branchState + 3;
                branchCounter = nextStep % 128;
                if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
                    delegate.onRedirectionFailed(campaign, s);
                } else {
                    delegate.onRedirectionFailed(campaign, s);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void onDownloadStart(Campaign campaign) {
            int step = branchCounter + 25;
            branchState = step % 128;
            if ((step % 2 != 0 ? 24 : 67) != 24) {
                owner.invokeCallback2(this, context,
                        decodeString("")
                        .intern(), campaign);
                if (delegate == null) {
                    return;
                }
            } else {
                AgentTrackerB tracker = owner;
                CallContext callContext = context;
                String event = decodeString("")
                        .intern();
                Object[] args = new Object[0];
                args[1] = campaign;
                tracker.invokeCallback2(this, callContext, event, args);
                if ((delegate != null ? 52 : 97) == 97) {
                    return;
                }
            }
            delegate.onDownloadStart(campaign);
            int nextStep = branchState + 43;
            branchCounter = nextStep % 128;
            int parity = nextStep % 2;
        }

        @Override
        public void onDownloadFinish(Campaign campaign) {
            int step = branchCounter + 113;
            branchState = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 0) {
                owner.invokeCallback2(this, context,
                        decodeString("")
                        .intern(), campaign);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.invokeCallback2(this, context,
                        decodeString("")
                        .intern(), campaign);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onDownloadFinish(campaign);
            int nextStep = branchCounter + 35;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {}
        }

        @Override
        public void onDownloadProgress(int i) {
            int step = branchState + 115;
            branchCounter = step % 128;
            int parity = step % 2;
            owner.invokeCallback2(this, context,
                    decodeString("")
                    .intern(), Integer.valueOf(i));
            if ((delegate == null ? 0 : 1) != 0) {
                int nextStep = branchState + 107;
                branchCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                delegate.onDownloadProgress(i);
            }
        }

        @Override
        public final Object getListener() {
            int step = branchState + 25;
            branchCounter = step % 128;
            int parity = step % 2;
            NativeListener.NativeTrackingListener delegate = this.delegate;
            int nextStep = branchCounter + 95;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
            return delegate;
        }

        private static String decodeString(String encoded) {
            Object source = encoded;
            int step = branchCounter + 87;
            branchState = step % 128;
            int parity = step % 2;
            int zero = 0;
            if (parity != 0) {
                try {
                    int unused = 94 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (encoded != null) {
                    source = encoded.toCharArray();
                }
            } else if (encoded != null) {
                source = encoded.toCharArray();
            }
            char[] chars = (char[]) source;
            char[] decoded = CharShuffler.permuteChars(decodeKey, chars);
            int index = 4;
            while (true) {
                if ((index < decoded.length ? 24 : 59) != 24) {
                    String result = new String(decoded, 4, decoded.length - 4);
                    int nextStep = branchCounter + 125;
                    branchState = nextStep % 128;
                    if ((nextStep % 2 == 0 ? 1 : zero) != 0) {
                        return result;
                    }
                    try {
                        int length = ((Object[]) null).length;
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int loopStep = branchState + 1;
                branchCounter = loopStep % 128;
                if (loopStep % 2 == 0) {
                    decoded[index] = (char) (int) (decoded[index] ^ decoded[index * 5] ^ (index >>> 5 | decodeKey));
                    index += 122;
                    continue;
                }
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * decodeKey);
                index++;
            }
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }
}
