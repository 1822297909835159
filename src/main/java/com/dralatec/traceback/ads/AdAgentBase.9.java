package com.dralatec.traceback.ads;
import com.inneractive.api.ads.sdk.InneractiveAdView;
import com.inneractive.api.ads.sdk.InneractiveInterstitialView;

public abstract class AdAgentBase extends FunctionBridge {

    public static final class ClassResolver extends AdAgentBase {
        // Control-flow scrambling state
        private static int flowCounter;
        private static int flowState = 1;
        private static char[] keyChars;
        private static long keySeed;

        class InterstitialForwarder implements InneractiveInterstitialView.InneractiveInterstitialAdListener, ListenerSupplier {
            // Control-flow scrambling state
            private static int flowState = 1;
            private static int flowCounter;
            private static long decodeKey = 2609178936551679863L;
            private ClassResolver owner = ClassResolver.this;
            private InneractiveInterstitialView.InneractiveInterstitialAdListener wrappedListener;
            private CallContext callContext;

            @Override
            public void inneractiveAdWillOpenExternalApp(InneractiveAdView adView) {
                int step = flowState + 37;
                flowCounter = step % 128;
                int n = step % 2;
                this.owner.invokeCallback2(this, this.callContext, decode("").intern(), adView);
                int n2 = (this.wrappedListener != null) ? 1 : 0;
                if (n2 == 1) {
                    int n3 = flowState + 9;
                    flowCounter = n3 % 128;
                    int n4 = n3 % 2;
                    this.wrappedListener.inneractiveAdWillOpenExternalApp(adView);
                    int n5 = flowCounter + 31;
                    flowState = n5 % 128;
                    n5 %= 2;
                }
            }

            @Override
            public void inneractiveInternalBrowserDismissed(InneractiveAdView adView) {
                int n = flowState + 67;
                flowCounter = n % 128;
                n %= 2;
                if (n != 0) {
                    String name = decode("").intern();
                    Object[] args = new Object[0];
                    args[1] = adView;
                    this.owner.invokeCallback2(this, this.callContext, name, args);
                    int n2 = (this.wrappedListener != null) ? 93 : 91;
                    if (n2 == 93) {
                        this.wrappedListener.inneractiveInternalBrowserDismissed(adView);
                    }
                } else {
                    this.owner.invokeCallback2(this, this.callContext, decode("").intern(), adView);
                    if (this.wrappedListener != null) {
                        this.wrappedListener.inneractiveInternalBrowserDismissed(adView);
                    }
                }
                int n3 = flowCounter + 37;
                flowState = n3 % 128;
                n3 %= 2;
            }

            @Override
            public void inneractiveInterstitialVideoCompleted(InneractiveInterstitialView adView) {
                int n = flowState + 69;
                flowCounter = n % 128;
                n %= 2;
                if (n != 0) {
                    String name = decode("").intern();
                    Object[] args = new Object[0];
                    args[1] = adView;
                    this.owner.invokeCallback2(this, this.callContext, name, args);
                    int n2 = (this.wrappedListener != null) ? 52 : 17;
                    if (n2 != 17) {
                        this.wrappedListener.inneractiveInterstitialVideoCompleted(adView);
                    }
                } else {
                    this.owner.invokeCallback2(this, this.callContext, decode("").intern(), adView);
                    if (this.wrappedListener != null) {
                        this.wrappedListener.inneractiveInterstitialVideoCompleted(adView);
                    }
                }
                int n3 = flowCounter + 53;
                flowState = n3 % 128;
                int n4 = n3 % 2;
            }

            @Override
            public final Object getListener() {
                int n = flowCounter + 53;
                flowState = n % 128;
                int n2 = n % 2;
                final InneractiveInterstitialView.InneractiveInterstitialAdListener listener = this.wrappedListener;
                int n3 = flowState + 29;
                flowCounter = n3 % 128;
                int n4 = n3 % 2;
                return listener;
            }

            // Decodes an obfuscated string constant
            private static String decode(final String encoded) {
                int n = flowCounter + 29;
                flowState = n % 128;
                int n2 = n % 2;
                char[] charArray;
                if (n2 != 0) {
                    charArray = ((encoded != null) ? encoded.toCharArray() : null);
                }
                else {
                    try {
                        final int n3 = 84 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    charArray = ((encoded != null) ? encoded.toCharArray() : null);
                }
                final char[] array = CharShuffler.permuteChars(decodeKey, charArray);
                int n4 = flowState + 31;
                flowCounter = n4 % 128;
                int n5 = n4 % 2;
                final char[] array2 = array;
                final long key = decodeKey;
                int i = 4;
                while (true) {
                    int more = (i < array2.length) ? 1 : 0;
                    if (more == 0) {
                        break;
                    }
                    array2[i] ^= (array2[i % 4] ^ key * (i - 4));
                    ++i;
                }
                return new String(array, 4, array.length - 4);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
