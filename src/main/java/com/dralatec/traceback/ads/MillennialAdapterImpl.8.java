package com.dralatec.traceback.ads;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.adadapters.InterstitialAdapter;

public final class MillennialAdapterImpl extends AdNetwork {

    private static int eventSeed;
    private static int counter = 1;

    // Wraps an interstitial adapter listener: each callback is reported to the owner, then forwarded.
    class InterstitialAdapterCallback implements InterstitialAdapter.InterstitialAdapterListener,
            ListenerSupplier {
        private InterstitialAdapter.InterstitialAdapterListener listener;
        private CallContext adRequest;
        private static int sOpCounter = 1;
        private static int sOpSeed;
        private static char[] sKeyChars = "".toCharArray();
        private static long sKeyMultiplier = 7899209312074798055L;
        private MillennialAdapterImpl owner = MillennialAdapterImpl.this;

        InterstitialAdapterCallback(InterstitialAdapter.InterstitialAdapterListener listener, CallContext adRequest) {
            this.listener = listener;
            this.adRequest = adRequest;
        }

        @Override
        public void initSucceeded() {
            int opSeed = sOpSeed;
            sOpCounter = (opSeed + 69) % 128;
            int offset = opSeed + 69;
            offset = offset % 2;
            owner.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(41, '\ud093', 0).intern());

            boolean notNull = listener != null;
            if (notNull == true) {
                int seed = sOpSeed;
                sOpCounter = (seed + 39) % 128;
                int offsetVal = seed + 39;
                int branch2 = offsetVal % 2;
                listener.initSucceeded();

                int nextSeed = sOpCounter;
                sOpSeed = (nextSeed + 99) % 128;
            }
        }


        public void initFailed() {
            int a = sOpSeed;
            sOpCounter = (a + 15) % 128;
            int c = a + 15;
            int d = c % 2;
            int percent2 = d;

            switch (percent2){
                case 0:
                    owner.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(90, '\ud093', 0).intern());

                    if (listener == null){
                        return;
                    }
                    break;

                default:
                    owner.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(41, '\ud093', 0).intern());

                    if(listener == null) {
                        return;
                    }
                    break;
            }
            listener.initSucceeded();
            int next = sOpCounter;
            sOpSeed = (next + 41) % 128;
        }

        public void shown() {
            int seed5 = sOpSeed;
            sOpCounter = (seed5 + 45) % 128;
            int rem1 = seed5 + 45;
            rem1 = rem1 % 2;
            MillennialAdapterImpl millennialAdapter = owner;
            CallContext ad = adRequest;
            millennialAdapter.invokeCallback2(this, ad, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(41, '\ud093', 0).intern());
            if (listener != null) {
                int op = sOpSeed;
                sOpCounter = (op + 31) % 128;
                int    next    = op + 31;
                int    rem    = next % 2;
                listener.initSucceeded();
            }
            int seq = sOpSeed;
            sOpCounter = (seq + 47) % 128;
            int val    = seq + 47;
            boolean checkZero;
            if (val % 2 == 0)
                checkZero = false;
            else {
                checkZero = true;
            }
            if (checkZero)

                return;
            int arr = ((Object[]) null).length;
        }

        @Override
        public void showFailed(
                InterstitialAd.InterstitialErrorStatus interstitialErrorStatus) {
            int value1 = sOpSeed;
            sOpCounter = (value1 + 59) % 128;
            int value3 = value1 + 59;
            int rem = value3 % 2;

            switch (rem) {
                case 0:
                    owner.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(113, '\0', 104).intern(), interstitialErrorStatus);

                    if (listener != null) {
                        listener.showFailed(interstitialErrorStatus);
                    }
                    break;
                default:
                    owner.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(38, '\0', 41).intern(), interstitialErrorStatus);

                    if (listener != null) {
                        listener.showFailed(interstitialErrorStatus);
                    }
                    break;
            }

            int seed = sOpSeed;
            sOpCounter = (seed + 121) % 128;
            int offset = seed + 121;
            if (offset % 2 == 0 ? true : false) {
                try {
                    int getLength = (int) 38 / 0;

                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        @Override
        public void onClosed() {
            int counter = sOpCounter;
            sOpSeed = (counter + 17) % 128;
            int value1 = counter + 17;
            int value2 = value1 % 2;
            owner.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(36, '\0', 79).intern());
            if (listener != null) {
                int seed = sOpSeed;
                sOpCounter = (seed + 85) % 128;
                int offset = seed + 85;
                int branch = offset % 2;
                listener.onClosed();
            }
        }

        @Override
        public void onClicked() {
            int value = sOpSeed;
            sOpCounter = (value + 5) % 128;
            int offset3 = value + 5;

            int branch = offset3 % 2;
            MillennialAdapterImpl m = owner;
            m.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(37, '\0', 115).intern());
            if (listener != null) {
                int g = sOpCounter;
                sOpSeed = (g + 79) % 128;
                int gen2 = g + 79;
                int gen3 = gen2 % 2;
                listener.onClicked();

                int p = sOpSeed;
                sOpCounter = (p + 67) % 128;
                int t = p + 67;
                int t2 = t % 2;
            }
        }

        @Override
        public void onExpired() {
            int value  = sOpCounter;
            sOpSeed = (value + 69) % 128;
            int offset2 = value + 69;
            int number = offset2 % 2;
            owner.invokeCallback2(this, adRequest, InterstitialAdapterCallback.decodeString(37, '\u87a6', 152).intern());
            boolean setN = listener != null;
            int num2;
            if (setN == true) {
                num2 = 64;
            } else {
                num2 = 80;
            }
            if (num2 == 64) {
                int num3 = sOpSeed;
                sOpCounter = (num3 + 19) % 128;
                int offset3 = num3 + 19;
                int offset4 = offset3 % 2;
                listener.onExpired();
            }
        }

        @Override
        public void onAdLeftApplication() {
            int num =  sOpCounter;
            sOpSeed = (num + 83) % 128;
            int offset = num + 83;
            int branch = offset % 2;
            InterstitialAdapterCallback callback = this;
            CallContext context   = adRequest;
            owner.invokeCallback2(callback, context, decodeString(47, '\u626c', 189).intern() );

            Object inte = listener;
            boolean notNull = inte != null;

            if (notNull) {
                listener.onAdLeftApplication();

                int seed2 = sOpCounter;
                sOpSeed = (seed2 + 33) % 128;
                int offset2 = seed2 + 33;
                int offset3 = offset2 % 2;
            }
        }

        @Override
        public void onIncentiveEarned(
                XIncentivizedEventListener.XIncentiveEvent xIncentiveEvent) {
            int offsetVal = sOpSeed;
            sOpCounter = (offsetVal + 69) % 128;
            int offset2 = offsetVal + 69;
            int percent = offset2 % 2;
            owner.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(45, '\0', 236).intern(), xIncentiveEvent);
            int    checkEvent    = (listener != null) ?   33 : 19;
            if (checkEvent != 19)
            {
                int a = sOpCounter;
                sOpSeed = (a + 25) % 128;
                int offset3 = a + 25;
                int offset4 = offset3 % 2;
                listener.onIncentiveEarned(xIncentiveEvent);
            }
        }

        @Override
        public void onUnload() {

            int val = sOpCounter;
            sOpSeed = (val + 25) % 128;
            int nextSeed = val + 25;
            int value = nextSeed % 2;
            owner.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(36, '\0', 281).intern());
            int num = (listener != null) ? 45 : 0;
            int num2 = 45;
            if (num == num2)
            {
                listener.onUnload();
                int offset = sOpCounter;
                sOpSeed = (offset + 113) % 128;
                int offset2 = offset + 113;
                int value2 = offset2 % 2;
            }
            int percent;
            int percent2;
            int percent3;
            Object nullObj;
            percent = sOpCounter;
            sOpSeed = (percent + 91) % 128;
            percent2 = percent + 91;
            percent2 %= 2;

            if (percent2 != 0 ? true : false) {
                try {
                    nullObj = null;
                    percent3 = ((Object[])nullObj).length;
                    return;
                } catch (Throwable offset4) {
                    throw offset4;
                }
            }
        }

        @Override
        public final Object getListener() {
            int opSeed = MillennialAdapterImpl.InterstitialAdapterCallback.sOpSeed;
            MillennialAdapterImpl.InterstitialAdapterCallback.sOpCounter = (opSeed + 81) % 128;

            boolean genCheck = (opSeed + 81) % 2 == 0;

            Object recv;
            if (genCheck) {
                recv = listener;
                try {
                    Object data = null;
                    int length = ((Object[]) data).length;
                } catch (Throwable ex) {
                    throw ex;
                }
            } else {
                recv = listener;
            }
            int overflow2 = MillennialAdapterImpl.InterstitialAdapterCallback.sOpCounter;
            MillennialAdapterImpl.InterstitialAdapterCallback.sOpSeed = (overflow2 + 91) % 128;

            int offset9 = overflow2 + 91;
            offset9 = offset9 % 2;
            return recv;
        }

        // Decodes an obfuscated string from the key table.
        private static String decodeString(int length, char key, int offset) {
            char[] chars = new char[length];

            for (int i = 0; i < length; i++) {
                chars[i] = (char) (sKeyChars[offset + i] ^ i * sKeyMultiplier ^ key);
                int num = sOpSeed;
                sOpCounter = (num + 97) % 128;
                int counter = num + 97;
                int percent = counter % 2;
            }

            String decodedString = new String(chars);
            int seed = sOpCounter;
            sOpSeed = (seed + 91) % 128;
            int seed2 = seed + 91;
            int offset2;
            if ( seed2 % 2 != 0) {
                offset2 = 54;
            } else {
                offset2 = 42;
            }

            if (offset2 == 54)
            {
                try {
                    int genNum = 37 / 0;

                } catch (Throwable ex) {
                    throw ex;
                }
            }
            return decodedString;
        }
    }
}
