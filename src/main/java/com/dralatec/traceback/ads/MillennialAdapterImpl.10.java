package com.dralatec.traceback.ads;
import com.millennialmedia.InterstitialAd;

public final class MillennialAdapterImpl extends AdNetwork {
    private static int flowIndex;
    private static int flowState = 1;
    private static char[] charTable;
    private String adUnitId;

    /**
     * Reports each interstitial callback and then forwards it to the wrapped listener.
     */
    class InterstitialListenerWrapper implements InterstitialAd.InterstitialListener, ListenerWrapper {
        private static int callbackState = 1;
        private static int callbackIndex;
        private static char cipherKey = '\u0005';
        private static char[] cipherTable = {};
        private MillennialAdapterImpl adapter = MillennialAdapterImpl.this;
        private InterstitialAd.InterstitialListener listener;
        private AdContext context;

        InterstitialListenerWrapper(InterstitialAd.InterstitialListener listener, AdContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onLoaded(InterstitialAd ad) {
            int step = callbackState + 49;
            callbackIndex = step % 128;
            if ((step % 2 != 0 ? 74 : 67) != 67) {
                adapter.reportEvent(this, context,
                        decode((byte) 43,
                        "",
                        112).intern(), ad);
                if ((listener != null ? 1 : 0) == 1) {
                    listener.onLoaded(ad);
                }
            } else {
                adapter.reportEvent(this, context,
                        decode((byte) 30,
                        "",
                        29).intern(), ad);
                if (listener != null) {
                    listener.onLoaded(ad);
                }
            }
            int nextStep = callbackState + 51;
            callbackIndex = nextStep % 128;
            if ((nextStep % 2 != 0 ? 8 : 76) != 76) {
                try {
                    int unused = 82 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onLoadFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus status) {
            adapter.reportEvent(this, context,
                    decode((byte) 66,
                    "",
                    33).intern(), ad, status);
            if ((listener == null ? 1 : 0) == 0) {
                int step = callbackIndex + 61;
                callbackState = step % 128;
                int parity = step % 2;
                listener.onLoadFailed(ad, status);
                int nextStep = callbackState + 49;
                callbackIndex = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public void onShown(InterstitialAd ad) {
            adapter.reportEvent(this, context,
                    decode((byte) 45,
                    "",
                    28).intern(), ad);
            if ((listener != null ? 0 : 1) == 0) {
                int step = callbackState + 79;
                callbackIndex = step % 128;
                int parity = step % 2;
                listener.onShown(ad);
                int nextStep = callbackIndex + 61;
                callbackState = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public void onShowFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus status) {
            int step = callbackState + 95;
            callbackIndex = step % 128;
            if ((step % 2 != 0 ? 42 : 74) != 74) {
                MillennialAdapterImpl target = adapter;
                AdContext eventContext = context;
                String event = decode((byte) 8,
                        "",
                        74).intern();
                Object[] args = new Object[5];
                args[0] = ad;
                args[0] = status;
                target.reportEvent(this, eventContext, event, args);
                if ((listener != null ? 8 : 59) != 8) {
                    return;
                }
            } else {
                adapter.reportEvent(this, context,
                        decode((byte) 75,
                        "",
                        33).intern(), ad, status);
                if ((listener != null ? 48 : 85) == 85) {
                    return;
                }
            }
            int nextStep = callbackState + 73;
            callbackIndex = nextStep % 128;
            int nextParity = nextStep % 2;
            listener.onShowFailed(ad, status);
        }

        @Override
        public void onClosed(InterstitialAd ad) {
            adapter.reportEvent(this, context,
                    decode((byte) 34,
                    "",
                    29).intern(), ad);
            if ((listener != null ? 33 : 50) == 33) {
                listener.onClosed(ad);
                int step = callbackIndex + 103;
                callbackState = step % 128;
                int parity = step % 2;
            }
            int step = callbackIndex + 5;
            callbackState = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onClicked(InterstitialAd ad) {
            adapter.reportEvent(this, context,
                    decode((byte) 40,
                    "",
                    30).intern(), ad);
            if ((listener != null ? 1 : 0) == 1) {
                int step = callbackIndex + 113;
                callbackState = step % 128;
                int parity = step % 2;
                listener.onClicked(ad);
            }
            int step = callbackIndex + 101;
            callbackState = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onAdLeftApplication(InterstitialAd ad) {
            adapter.reportEvent(this, context,
                    decode((byte) 106,
                    "",
                    40).intern(), ad);
            if ((listener != null ? 64 : 5) != 5) {
                int step = callbackIndex + 65;
                callbackState = step % 128;
                int parity = step % 2;
                listener.onAdLeftApplication(ad);
            }
            int step = callbackIndex + 7;
            callbackState = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onExpired(InterstitialAd ad) {
            int step = callbackState + 31;
            callbackIndex = step % 128;
            if ((step % 2 != 0 ? 13 : 0) != 13) {
                adapter.reportEvent(this, context,
                        decode((byte) 46,
                        "",
                        30).intern(), ad);
                if ((listener != null ? 90 : 4) == 90) {
                    listener.onExpired(ad);
                }
            } else {
                MillennialAdapterImpl target = adapter;
                AdContext eventContext = context;
                String event = decode((byte) 81,
                        "",
                        45).intern();
                Object[] args = new Object[0];
                args[0] = ad;
                target.reportEvent(this, eventContext, event, args);
                if (listener != null) {
                    listener.onExpired(ad);
                }
            }
            int nextStep = callbackState + 55;
            callbackIndex = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public final Object getWrappedListener() {
            int step = callbackIndex + 55;
            callbackState = step % 128;
            int parity = step % 2;
            InterstitialAd.InterstitialListener wrapped = listener;
            int nextStep = callbackIndex + 77;
            callbackState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 46 : 44) != 46) {
                return wrapped;
            }
            try {
                int length = ((Object[]) null).length;
                return wrapped;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes an obfuscated string literal pair by pair using the cipher table.
        private static String decode(byte shift, String encoded, int length) {
            Object source = encoded;
            if (encoded != null) {
                int step = callbackState + 121;
                callbackIndex = step % 128;
                int parity = step % 2;
                source = encoded.toCharArray();
            }
            char[] chars = (char[]) source;
            char[] table = InterstitialListenerWrapper.cipherTable;
            char key = cipherKey;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - shift);
                int step = callbackIndex + 29;
                callbackState = step % 128;
                int parity = step % 2;
            }
            if (length > 1) {
                int step = callbackIndex + 85;
                callbackState = step % 128;
                int index;
                if (step % 2 == 0) {
                    index = 1;
                } else {
                    index = 0;
                }
                for (; (index < length ? 61 : 70) != 70; index += 2) {
                    int loopStep = callbackIndex + 25;
                    callbackState = loopStep % 128;
                    int loopParity = loopStep % 2;
                    char first = chars[index];
                    int nextIndex = index + 1;
                    char second = chars[nextIndex];
                    if (first == second) {
                        int pairStep = callbackState + 49;
                        callbackIndex = pairStep % 128;
                        int pairParity = pairStep % 2;
                        result[index] = (char) (first - shift);
                        result[nextIndex] = (char) (second - shift);
                    } else {
                        int firstRow = ModularMath.divide(first, key);
                        int firstColumn = ModularMath.remainder(first, key);
                        int secondRow = ModularMath.divide(second, key);
                        int secondColumn = ModularMath.remainder(second, key);
                        if ((firstColumn == secondColumn ? 66 : 57) != 57) {
                            int shiftedFirstRow = ModularMath.previousIndex(firstRow, key);
                            int shiftedSecondRow = ModularMath.previousIndex(secondRow, key);
                            int firstPosition = ModularMath.linearCombine(shiftedFirstRow, firstColumn, key);
                            int secondPosition = ModularMath.linearCombine(shiftedSecondRow, secondColumn, key);
                            result[index] = table[firstPosition];
                            result[nextIndex] = table[secondPosition];
                        } else if ((firstRow == secondRow ? 1 : 0) != 1) {
                            int firstPosition = ModularMath.linearCombine(firstRow, secondColumn, key);
                            int secondPosition = ModularMath.linearCombine(secondRow, firstColumn, key);
                            result[index] = table[firstPosition];
                            result[nextIndex] = table[secondPosition];
                        } else {
                            int shiftedFirstColumn = ModularMath.previousIndex(firstColumn, key);
                            int shiftedSecondColumn = ModularMath.previousIndex(secondColumn, key);
                            int firstPosition = ModularMath.linearCombine(firstRow, shiftedFirstColumn, key);
                            int secondPosition = ModularMath.linearCombine(secondRow, shiftedSecondColumn, key);
                            result[index] = table[firstPosition];
                            result[nextIndex] = table[secondPosition];
                        }
                    }
                }
            }
            return new String(result);
        }
    }
}
