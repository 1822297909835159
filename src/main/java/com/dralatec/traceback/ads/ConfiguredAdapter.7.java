package com.dralatec.traceback.ads;

import com.smaato.soma.AlertBannerStateListener;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BaseView;

// Nested listener wrappers that report banner state callbacks and then forward them to a
// wrapped listener; each decodes its own string constants.
public final class ConfiguredAdapter extends AdNetwork {
    private static char[] encodedChars;

    class BannerListener implements BannerStateListener, ListenerSupplier {

        private static long key = 3050067563298419264L;
        private ConfiguredAdapter that = ConfiguredAdapter.this;
        private BannerStateListener listener;
        private CallContext tracker;

        BannerListener(BannerStateListener l, CallContext cj) {
            listener = l;
            tracker = cj;
        }

        @Override
        public void onWillOpenLandingPage(BaseView baseView) {
            that.invokeCallback2(this, tracker, decode("").intern(), baseView);
            if(listener != null) {
                listener.onWillOpenLandingPage(baseView);
            }
        }

        @Override
        public void onWillCloseLandingPage(BaseView baseView) {
            that.invokeCallback2(this, tracker, decode("").intern(), baseView);
            if(listener != null) {
                listener.onWillCloseLandingPage(baseView);
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // The first char is the seed; every following char is XORed with its index times the seed and the key.
        private static String decode(String s) {
            char[] chars = s.toCharArray();
            char seed = chars[0];
            char[] out = new char[chars.length - 1];
            for (int i = 1; i < chars.length; i++) {
                out[i - 1] = (char) (chars[i] ^ i * seed ^ key);
            }
            return new String(out);
        }

    }

    class AlertBannerListener implements AlertBannerStateListener, ListenerSupplier {

        private static long key = 4100521989243783253L;
        private ConfiguredAdapter that = ConfiguredAdapter.this;
        private AlertBannerStateListener listener;
        private CallContext tracker;

        AlertBannerListener(AlertBannerStateListener l, CallContext cj) {
            listener = l;
            tracker = cj;
        }

        @Override
        public void onWillLeaveActivity() {
            that.invokeCallback2(this, tracker, decode("").intern(), new Object[0]);
            if(listener != null) {
                listener.onWillLeaveActivity();
            }
        }

        @Override
        public void onWillCancelAlert() {
            that.invokeCallback2(this, tracker, decode("").intern(), new Object[0]);
            if(listener != null) {
                listener.onWillCancelAlert();
            }
        }

        @Override
        public void onWillShowBanner() {
            that.invokeCallback2(this, tracker, decode("").intern(), new Object[0]);
            if(listener != null) {
                listener.onWillShowBanner();
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // The first char is the seed; every following char is XORed with its index times the seed and the key.
        private static String decode(String s) {
            char[] chars = s.toCharArray();
            char seed = chars[0];
            char[] out = new char[chars.length - 1];
            for (int i = 1; i < chars.length; i++) {
                out[i - 1] = (char) (chars[i] ^ i * seed ^ key);
            }
            return new String(out);
        }
    }

    private int super$hashCode() {
        return super.hashCode();
    }

}
