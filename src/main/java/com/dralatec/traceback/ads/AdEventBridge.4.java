package com.dralatec.traceback.ads;

import com.mintegral.msdk.out.RewardVideoListener;

public final class AdEventBridge extends FunctionBridge {

    private static long seed;
    private static char[] keyChars;

    class TrackingListener implements RewardVideoListener, ListenerSupplier {
        private static char decodeKeyA = '\uedc2';
        private static int counter = 1;
        private static char decodeKeyB = '\udce0';
        private static int sequence = 0;
        private static char decodeKeyC = '\ufaef';
        private static char decodeKeyD = '\udcfc';
        private AdEventBridge owner = AdEventBridge.this;
        private RewardVideoListener listener;
        private CallContext adRequest;

        TrackingListener(RewardVideoListener listener, CallContext adRequest) {
            this.listener = listener;
            this.adRequest = adRequest;
        }

        @Override
        public void onVideoLoadSuccess(String unitId) {
            counter = (sequence + 45) % 128;
            int state = counter;
            int parity = state % 2;
            this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{unitId});
            if ((this.listener != null ? 1 : 90) == 1) {
                this.listener.onVideoLoadSuccess(unitId);
            }
            sequence = (counter + 119) % 128;
            int nextState = sequence;
            if ((nextState % 2 != 0 ? 87 : 45) != 45) {
                try {
                    int trap = 20 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onLoadSuccess(String unitId) {
            counter = (sequence + 81) % 128;
            int state = counter;
            if ((state % 2 == 0 ? 1 : 0) != 1) {
                this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{unitId});
                if (this.listener != null) {
                    this.listener.onLoadSuccess(unitId);
                }
            } else {
                AdEventBridge adEventBridge = this.owner;
                CallContext callContext = this.adRequest;
                String intern = decodeString("").intern();
                Object[] objArr = new Object[0];
                objArr[1] = unitId;
                adEventBridge.invokeCallback2(this, callContext, intern, objArr);
                if ((this.listener != null ? 12 : 5) == 12) {
                    this.listener.onLoadSuccess(unitId);
                }
            }
            counter = (sequence + 89) % 128;
            int nextState = counter;
            if (nextState % 2 == 0) {
                try {
                    int trap = 50 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onVideoLoadFail(String errorMsg) {
            sequence = (counter + 13) % 128;
            int state = sequence;
            int parity = state % 2;
            this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{errorMsg});
            if ((this.listener != null ? 74 : 52) != 52) {
                this.listener.onVideoLoadFail(errorMsg);
                counter = (sequence + 93) % 128;
                int nextState = counter;
                int nextParity = nextState % 2;
            }
        }

        @Override
        public void onAdShow() {
            AdEventBridge adEventBridge = this.owner;
            CallContext callContext = this.adRequest;
            String intern = decodeString("").intern();
            int fallback = 0;
            adEventBridge.invokeCallback2(this, callContext, intern, new Object[0]);
            if ((this.listener != null ? 1 : 0) != 0) {
                counter = (sequence + 105) % 128;
                if ((counter % 2 != 0 ? 1 : fallback) != 1) {
                    this.listener.onAdShow();
                    try {
                        ((TrackingListener) null).super$hashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    this.listener.onAdShow();
                }
            }
            sequence = (counter + 43) % 128;
            int state = sequence;
            int i = state % 2;
        }

        @Override
        public void onAdClose(boolean rewardVerify, String userData, float rewardAmount) {
            sequence = (counter + 71) % 128;
            int state = sequence;
            if ((state % 2 != 0 ? 1 : 0) != 0) {
                AdEventBridge adEventBridge = this.owner;
                CallContext callContext = this.adRequest;
                String intern = decodeString("").intern();
                Object[] objArr = new Object[3];
                objArr[0] = rewardVerify;
                objArr[0] = userData;
                objArr[2] = Float.valueOf(rewardAmount);
                adEventBridge.invokeCallback2(this, callContext, intern, objArr);
                if (this.listener != null) {
                    this.listener.onAdClose(rewardVerify, userData, rewardAmount);
                }
            } else {
                this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{Boolean.valueOf(rewardVerify), userData, Float.valueOf(rewardAmount)});
                if ((this.listener != null ? 93 : 68) != 68) {
                    this.listener.onAdClose(rewardVerify, userData, rewardAmount);
                }
            }
            counter = (sequence + 79) % 128;
            int nextState = counter;
            int i = nextState % 2;
        }

        @Override
        public void onShowFail(String errorMsg) {
            counter = (sequence + 111) % 128;
            int state = counter;
            int fallback = 1;
            if ((state % 2 == 0 ? 1 : 0) != 0) {
                this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{errorMsg});
                if ((this.listener != null ? 49 : 92) != 49) {
                    return;
                }
            } else {
                this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{errorMsg});
                if (this.listener == null) {
                    return;
                }
            }
            counter = (sequence + 33) % 128;
            if ((counter % 2 != 0 ? 0 : fallback) != 0) {
                this.listener.onShowFail(errorMsg);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                this.listener.onShowFail(errorMsg);
            }
        }

        @Override
        public void onVideoAdClicked(String unitId) {
            counter = (sequence + 67) % 128;
            int state = counter;
            int parity = state % 2;
            this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{unitId});
            if ((this.listener == null ? 1 : 0) != 1) {
                this.listener.onVideoAdClicked(unitId);
                counter = (sequence + 43) % 128;
                int nextState = counter;
                if (nextState % 2 == 0) {
                }
            }
            counter = (sequence + 79) % 128;
            int finalState = counter;
            int finalParity = finalState % 2;
        }

        @Override
        public void onVideoComplete(String unitId) {
            counter = (sequence + 101) % 128;
            int state = counter;
            int parity = state % 2;
            this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{unitId});
            if ((this.listener != null ? 1 : 0) == 1) {
                this.listener.onVideoComplete(unitId);
                sequence = (counter + 113) % 128;
                int nextState = sequence;
                int nextParity = nextState % 2;
            }
        }

        @Override
        public void onEndcardShow(String unitId) {
            counter = (sequence + 121) % 128;
            int state = counter;
            int parity = state % 2;
            this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{unitId});
            if ((this.listener != null ? 1 : 0) != 0) {
                sequence = (counter + 13) % 128;
                if ((sequence % 2 != 0 ? 1 : 0) != 1) {
                    this.listener.onEndcardShow(unitId);
                } else {
                    this.listener.onEndcardShow(unitId);
                    try {
                        int i = 96 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
        }

        @Override
        public final Object getListener() {
            counter = (sequence + 39) % 128;
            RewardVideoListener rewardVideoListener;
            if ((counter % 2 == 0 ? 1 : 0) != 1) {
                rewardVideoListener = this.listener;
            } else {
                rewardVideoListener = this.listener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            counter = (sequence + 9) % 128;
            int state = counter;
            if ((state % 2 == 0 ? 1 : 0) != 1) {
                return rewardVideoListener;
            }
            try {
                int i = 97 / 0;
                return rewardVideoListener;
            } catch (Throwable th) {
                throw th;
            }
        }

        // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
        private static String decodeString(final String string) {
            final char[] input = (char[]) ((string != null ? 1 : 0) != 0 ? string.toCharArray() : string);
            final char[] answer = new char[input.length];
            final char[] charArray = new char[2];
            int i = 0;
            while ((i < input.length ? 0 : 1) == 0) {
                sequence = (counter + 55) % 128;
                int state = sequence;
                int parity = state % 2;
                charArray[0] = input[i];
                charArray[1] = input[i + 1];
                PairCipher.transform(charArray, decodeKeyC, decodeKeyD, decodeKeyA, decodeKeyB);
                answer[i] = charArray[0];
                answer[i + 1] = charArray[1];
                i += 2;
                sequence = (counter + 5) % 128;
                int nextState = sequence;
                int nextParity = nextState % 2;
            }
            return new String(answer, 1, (int) answer[0]);
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

}
