package com.dralatec.traceback.ads;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;

public final class AgentTrackerB extends AdNetwork {
    private static long seedValue;

    /**
     * Reports each InterVideoOutListener callback to the tracker, then forwards it
     * to the wrapped listener.
     */
    class ListenerRelay implements InterVideoOutListener, ListenerSupplier {
        private static int flowCounter = 1;
        private static int flowRemainder;
        private static char[] encodedChars = {};
        private static long cipherKey = -1847571538935488431L;
        private AgentTrackerB owner = AgentTrackerB.this;
        private InterVideoOutListener listener;
        private CallContext adUnit;

        ListenerRelay(InterVideoOutListener listener, CallContext adUnit) {
            this.listener = listener;
            this.adUnit = adUnit;
        }

        @Override
        public void onLoadSuccess(String msg) {
            AgentTrackerB tracker = owner;
            CallContext context = adUnit;
            String event = decode(35, '\u7c1a', 0).intern();
            int one = 1;
            tracker.invokeCallback2(this, context, event, msg);
            if ((listener != null ? 1 : 0) == 1) {
                int b = flowCounter + 105;
                flowRemainder = b % 128;
                int parity = b % 2;
                listener.onLoadSuccess(msg);
            }
            int b = flowRemainder + 87;
            flowCounter = b % 128;
            if ((b % 2 == 0 ? 0 : one) != 0) {
                return;
            }
            try {
                int i = 74 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onVideoLoadSuccess(String msg) {
            int a = flowCounter + 103;
            flowRemainder = a % 128;
            int parity = a % 2;
            owner.invokeCallback2(this, adUnit, decode(40, '\uff71', 35).intern(), msg);
            if ((listener == null ? 0 : 1) != 0) {
                int b = flowRemainder + 55;
                flowCounter = b % 128;
                int bParity = b % 2;
                listener.onVideoLoadSuccess(msg);
                int c = flowRemainder + 25;
                flowCounter = c % 128;
                int cParity = c % 2;
            }
        }

        @Override
        public void onVideoLoadFail(String msg) {
            AgentTrackerB tracker = owner;
            CallContext context = adUnit;
            int zero = 0;
            tracker.invokeCallback2(this, context, decode(37, '\0', 75).intern(), msg);
            if ((listener != null ? 0 : 1) != 1) {
                int b = flowRemainder + 83;
                flowCounter = b % 128;
                if ((b % 2 != 0 ? 1 : zero) != 1) {
                    listener.onVideoLoadFail(msg);
                    try {
                        int i = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onVideoLoadFail(msg);
                }
            }
            int c = flowCounter + 31;
            flowRemainder = c % 128;
            int parity = c % 2;
        }

        @Override
        public void onAdShow() {
            AgentTrackerB tracker = owner;
            CallContext context = adUnit;
            int zero = 0;
            tracker.invokeCallback2(this, context, decode(30, '\0', 112).intern(), new Object[0]);
            if ((listener != null ? 35 : 75) == 35) {
                int b = flowCounter + 101;
                flowRemainder = b % 128;
                int parity = b % 2;
                listener.onAdShow();
            }
            int b = flowCounter + 85;
            flowRemainder = b % 128;
            if ((b % 2 != 0 ? 1 : zero) != 0) {
                try {
                    int i = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onAdClose(boolean msg, String s, float v) {
            int a = flowRemainder + 107;
            flowCounter = a % 128;
            int parity = a % 2;
            AgentTrackerB tracker = owner;
            CallContext context = adUnit;
            int zero = 0;
            tracker.invokeCallback2(this, context, decode(31, '\0', 142).intern(), Boolean.valueOf(msg), s, Float.valueOf(v));
            if ((listener != null ? 0 : 1) == 0) {
                int b = flowRemainder + 123;
                flowCounter = b % 128;
                if ((b % 2 == 0 ? 1 : zero) != 1) {
                    listener.onAdClose(msg, s, v);
                } else {
                    listener.onAdClose(msg, s, v);
                    try {
                        ((AgentTrackerB.ListenerRelay) null).super$hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void onShowFail(String msg) {
            int a = flowCounter + 9;
            flowRemainder = a % 128;
            int branch = a % 2 != 0 ? 7 : 69;
            int one = 1;
            if (branch != 69) {
                AgentTrackerB tracker = owner;
                CallContext context = adUnit;
                String event = decode(34, '\u2ff7', 11729).intern();
                Object[] args = new Object[0];
                args[1] = msg;
                tracker.invokeCallback2(this, context, event, args);
                if ((listener != null ? 12 : 73) != 12) {
                    return;
                }
            } else {
                owner.invokeCallback2(this, adUnit, decode(32, '\u2ff7', 173).intern(), msg);
                if ((listener != null ? 0 : one) != 0) {
                    return;
                }
            }
            listener.onShowFail(msg);
            int b = flowCounter + 99;
            flowRemainder = b % 128;
            int parity = b % 2;
        }

        @Override
        public void onVideoAdClicked(String msg) {
            int a = flowCounter + 117;
            flowRemainder = a % 128;
            int branch = a % 2 != 0 ? 12 : 20;
            int zero = 0;
            if (branch != 20) {
                AgentTrackerB tracker = owner;
                CallContext context = adUnit;
                String event = decode(79, '\0', 28801).intern();
                Object[] args = new Object[0];
                args[1] = msg;
                tracker.invokeCallback2(this, context, event, args);
                if ((listener == null ? 1 : zero) == 1) {
                    return;
                }
            } else {
                owner.invokeCallback2(this, adUnit, decode(38, '\0', 205).intern(), msg);
                if (listener == null) {
                    return;
                }
            }
            int b = flowCounter + 61;
            flowRemainder = b % 128;
            int bParity = b % 2;
            listener.onVideoAdClicked(msg);
            int c = flowRemainder + 85;
            flowCounter = c % 128;
            int cParity = c % 2;
        }

        @Override
        public void onVideoAdClicked(boolean msg, String s) {
            int a = flowRemainder + 69;
            flowCounter = a % 128;
            int parity = a % 2;
            owner.invokeCallback2(this, adUnit, decode(46, '\0', 243).intern(), Boolean.valueOf(msg), s);
            if ((listener != null ? 82 : 79) != 79) {
                int b = flowRemainder + 61;
                flowCounter = b % 128;
                int bParity = b % 2;
                listener.onVideoAdClicked(msg, s);
            }
            int b = flowCounter + 73;
            flowRemainder = b % 128;
            if ((b % 2 != 0 ? 25 : 15) != 15) {
                try {
                    int i = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onVideoComplete(String msg) {
            owner.invokeCallback2(this, adUnit, decode(37, '\0', 289).intern(), msg);
            if ((listener != null ? 41 : 21) == 41) {
                int b = flowRemainder + 47;
                flowCounter = b % 128;
                if ((b % 2 == 0 ? 5 : 98) != 5) {
                    listener.onVideoComplete(msg);
                } else {
                    listener.onVideoComplete(msg);
                    try {
                        int i = 21 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int c = flowCounter + 115;
                flowRemainder = c % 128;
                if (c % 2 != 0) { }
            }
        }

        @Override
        public void onEndcardShow(String msg) {
            int a = flowRemainder + 99;
            flowCounter = a % 128;
            int parity = a % 2;
            owner.invokeCallback2(this, adUnit, decode(35, '\0', 326).intern(), msg);
            if ((listener != null ? 1 : 0) == 1) {
                int b = flowCounter + 29;
                flowRemainder = b % 128;
                int bParity = b % 2;
                listener.onEndcardShow(msg);
                int c = flowRemainder + 59;
                flowCounter = c % 128;
                if (c % 2 == 0) { }
            }
        }

        @Override
        public final Object getListener() {
            int a = flowCounter + 55;
            flowRemainder = a % 128;
            int aParity = a % 2;
            InterVideoOutListener listenerObj = this.listener;
            int b = flowCounter + 83;
            flowRemainder = b % 128;
            int bParity = b % 2;
            return listenerObj;
        }

        // XOR-decodes a slice of encodedChars into a string.
        private static String decode(int length, char mask, int offset) {
            int a = flowCounter + 71;
            flowRemainder = a % 128;
            char[] chars;
            int index;
            if ((a % 2 != 0 ? 17 : 25) != 25) {
                chars = new char[length];
                index = 1;
            } else {
                chars = new char[length];
                index = 0;
            }
            int b = flowCounter + 11;
            flowRemainder = b % 128;
            int parity = b % 2;
            for (; (index < length ? 0 : 1) == 0; index++) {
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * cipherKey ^ mask);
            }
            return new String(chars);
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
