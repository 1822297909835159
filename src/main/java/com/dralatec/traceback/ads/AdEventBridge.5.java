package com.dralatec.traceback.ads;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

public final class AdEventBridge extends FunctionBridge {

    private static int step = 1;
    private static long tempBase;

    /**
     * Forwards interstitial video callbacks to the wrapped listener after reporting them to the bridge.
     */
    class InterstitialVideoForwarder implements InterstitialVideoListener, ListenerSupplier {
        // step and limit are state counters that select between equivalent branches.
        private static int step = 1;
        private static int limit;
        private static char[] tmp = {};
        private static long time = 7832878725847308441L;
        private AdEventBridge bridge = AdEventBridge.this;
        private InterstitialVideoListener delegate;
        private CallContext tracker;

        InterstitialVideoForwarder(InterstitialVideoListener mTPInterstitialVideoListener, CallContext context) {
            this.delegate = mTPInterstitialVideoListener;
            this.tracker = context;
        }

        @Override // com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener
        public void onLoadSuccess(String str) {
            this.bridge.invokeCallback2(this, this.tracker, decodeString(39, '\ua070', 0).intern(), str);
            if (!(this.delegate == null)) {
                int i = step + 41;
                limit = i % 128;
                int i2 = i % 2;
                this.delegate.onLoadSuccess(str);
            }
            int i = step + 105;
            limit = i % 128;
            int i2 = i % 2;
        }

        @Override // com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener
        public void onVideoLoadSuccess(String str) {
            int i = limit + 125;
            step = i % 128;
            if (i % 2 == 0) {
                this.bridge.invokeCallback2(this, this.tracker, decodeString(12, '\uea00', 1).intern(), str);
            } else {
                this.bridge.invokeCallback2(this, this.tracker, decodeString(44, '\uea00', 39).intern(), str);
            }
            if (!(this.delegate == null)) {
                int i2 = limit + 19;
                step = i2 % 128;
                if (i2 % 2 != 0) {
                    this.delegate.onVideoLoadSuccess(str);
                } else {
                    this.delegate.onVideoLoadSuccess(str);
                    int i3 = 51 / 0;
                }
            }
            int i4 = limit + 37;
            step = i4 % 128;
            if (i4 % 2 != 0) {
                return;
            }
            int length = ((Object[]) null).length;
        }

        @Override // com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener
        public void onVideoLoadFail(String str) {
            this.bridge.invokeCallback2(this, this.tracker, decodeString(41, '\0', 83).intern(), str);
            if (!(this.delegate == null)) {
                int i = step + 111;
                limit = i % 128;
                int i2 = i % 2;
                this.delegate.onVideoLoadFail(str);
            }
            int i = step + 117;
            limit = i % 128;
            int i2 = i % 2;
        }

        @Override // com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener
        public void onAdShow() {
            int i = step + 99;
            limit = i % 128;
            if (i % 2 != 0) {
                this.bridge.invokeCallback2(this, this.tracker, decodeString(63, '\0', 15).intern(), new Object[0]);
                if (!(this.delegate != null)) {
                    return;
                }
            } else {
                this.bridge.invokeCallback2(this, this.tracker, decodeString(34, '\0', 124).intern(), new Object[0]);
                if (!(this.delegate != null)) {
                    return;
                }
            }
            this.delegate.onAdShow();
            int i2 = limit + 61;
            step = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override // com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener
        public void onAdClose(boolean z) {
            int i = step + 125;
            limit = i % 128;
            int i2 = i % 2;
            this.bridge.invokeCallback2(this, this.tracker, decodeString(35, '\0', 158).intern(), Boolean.valueOf(z));
            if (!(this.delegate == null)) {
                int i3 = limit + 123;
                step = i3 % 128;
                if (i3 % 2 != 0) {
                    this.delegate.onAdClose(z);
                } else {
                    this.delegate.onAdClose(z);
                    ((InterstitialVideoForwarder) null).super$hashCode();
                }
            }
        }

        @Override // com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener
        public void onShowFail(String str) {
            int i = step + 117;
            limit = i % 128;
            if (i % 2 != 0) {
                this.bridge.invokeCallback2(this, this.tracker, decodeString(27, '\u5faf', 21225).intern(), str);
                if (this.delegate != null) {
                    this.delegate.onShowFail(str);
                }
            } else {
                this.bridge.invokeCallback2(this, this.tracker, decodeString(36, '\u5faf', 193).intern(), str);
                if (this.delegate != null) {
                    this.delegate.onShowFail(str);
                }
            }
            int i2 = step + 117;
            limit = i2 % 128;
            if (i2 % 2 != 0) {
                ((InterstitialVideoForwarder) null).super$hashCode();
            }
        }

        @Override // com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener
        public void onVideoAdClicked(String str) {
            int i = step + 3;
            limit = i % 128;
            if (i % 2 != 0) {
                AdEventBridge adTracker = this.bridge;
                CallContext context = this.tracker;
                String intern = decodeString(60, '\ufeae', 15522).intern();
                Object[] objArr = new Object[1];
                objArr[1] = str;
                adTracker.invokeCallback2(this, context, intern, objArr);
                if (!(this.delegate == null)) {
                    this.delegate.onVideoAdClicked(str);
                }
            } else {
                this.bridge.invokeCallback2(this, this.tracker, decodeString(42, '\ufeae', 229).intern(), str);
                if (this.delegate != null) {
                    this.delegate.onVideoAdClicked(str);
                }
            }
            int i2 = step + 1;
            limit = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override // com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener
        public void onVideoComplete(String str) {
            int i = step + 49;
            limit = i % 128;
            if (i % 2 == 0) {
                this.bridge.invokeCallback2(this, this.tracker, decodeString(41, '\u2267', 271).intern(), str);
                if (!(this.delegate == null)) {
                    this.delegate.onVideoComplete(str);
                }
            } else {
                AdEventBridge adTracker = this.bridge;
                CallContext context = this.tracker;
                String intern = decodeString(78, '\u2267', 25748).intern();
                Object[] objArr = new Object[0];
                objArr[0] = str;
                adTracker.invokeCallback2(this, context, intern, objArr);
                if (this.delegate != null) {
                    this.delegate.onVideoComplete(str);
                }
            }
            int i2 = limit + 29;
            step = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 95 / 0;
            }
        }

        @Override // com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener
        public void onEndcardShow(String str) {
            this.bridge.invokeCallback2(this, this.tracker, decodeString(39, '\u67f4', 312).intern(), str);
            if (this.delegate != null) {
                int i = step + 75;
                limit = i % 128;
                if (i % 2 != 0) {
                    this.delegate.onEndcardShow(str);
                    int i2 = 72 / 0;
                } else {
                    this.delegate.onEndcardShow(str);
                }
            }
            int i = limit + 19;
            step = i % 128;
            int i2 = i % 2;
        }

        @Override // com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener
        public void onAdCloseWithIVReward(boolean z, int i) {
            int i2 = limit + 111;
            step = i2 % 128;
            int i3 = i2 % 2;
            AdEventBridge adTracker = this.bridge;
            CallContext context = this.tracker;
            String intern = decodeString(47, '\0', 351).intern();
            Object[] objArr = new Object[2];
            objArr[0] = Boolean.valueOf(z);
            objArr[1] = Integer.valueOf(i);
            adTracker.invokeCallback2(this, context, intern, objArr);
            if (this.delegate != null) {
                int i4 = limit + 93;
                step = i4 % 128;
                int i5 = i4 % 2;
                this.delegate.onAdCloseWithIVReward(z, i);
                int i6 = step + 105;
                limit = i6 % 128;
                int i7 = i6 % 2;
            }
        }

        @Override
        public final Object getListener() {
            int i = step + 7;
            limit = i % 128;
            int i2 = i % 2;
            InterstitialVideoListener interstitialVideoListener = this.delegate;
            int i3 = limit + 33;
            step = i3 % 128;
            if (i3 % 2 != 0) {
                return interstitialVideoListener;
            }
            ((InterstitialVideoForwarder) null).super$hashCode();
            return interstitialVideoListener;
        }

        /** Decodes an obfuscated string from the character table. */
        private static String decodeString(int i, char c, int i2) {
            char[] cArr = new char[i];
            int i3 = limit + 15;
            step = i3 % 128;
            int i4 = i3 % 2;
            int i5 = 0;
            while (i5 < i) {
                int i6 = step + 57;
                limit = i6 % 128;
                if (i6 % 2 != 0) {
                    cArr[i5] = (char) (int) ((tmp[i2 + i5] + (i5 + time)) % c);
                    i5 += 101;
                    continue;
                }
                cArr[i5] = (char) (int) (tmp[i2 + i5] ^ i5 * time ^ c);
                i5++;
            }
            return new String(cArr);
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

}
