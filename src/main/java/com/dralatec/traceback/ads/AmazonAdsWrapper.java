/*
 * Adapts the Amazon Mobile Ads SDK to the AdNetwork framework by resolving names to SDK classes,
 * reporting the SDK version and exposing named handlers that the framework calls with an argument
 * list and a CallContext. Every name it compares or registers comes from a decode call rather than
 * a literal. Two inner wrappers sit between the SDK and the app's own activity adapter and ad
 * listener. Each wrapper method first reports its event and arguments through invokeCallback2 on
 * the enclosing network, then forwards the call to the wrapped object when one exists.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.res.Configuration;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdActivity;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;
import com.amazon.device.ads.ModelessInterstitialAd;
import com.amazon.device.ads.SoomlaBridge;
import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AmazonAdsWrapper extends AdNetwork {

    /**
     * Character table read by the static decode; positions are chosen by each call's offset and
     * length, so decode(13, mask, 0) reads positions 0 to 12.
     */
    private static final char[] ENCODED = {};
    /**
     * Per-position key for the static decode; each output character uses this value times its
     * index, so no two positions use the same key term.
     */
    private static final long KEY = -4569680047815404630L;

    /**
     * Passes fid and agent unchanged to AdNetwork, which keeps them.
     */
    public AmazonAdsWrapper(String fid, IAgent agent) {
        super(fid, agent);
    }

    // Extracts the version number from the SDK version string.
    @Override
    public final String getVersion() {
        // Tries a full-string pattern match first and falls back to taking the last piece of a
        // split.
        String sdkVersion = getSdkVersion();
        Matcher matcher = Pattern.compile(decode(13, '\u99ce', 0).intern()).matcher(sdkVersion);
        // matches() succeeds only when the whole SDK string fits the pattern; the version is then
        // capture group 1.
        if (matcher.matches()) {
            return matcher.group(1);
        }
        // With no separator present, split returns the whole string as its one element, so the
        // last element is the entire SDK string.
        String[] versionParts = sdkVersion.split(decode(1, '\u92aa', 13).intern());
        return versionParts[versionParts.length - 1];
    }

    @Override
    public final String getSdkVersion() {
        return AdRegistration.getVersion();
    }

    @Override
    final Class loadClassByName(String className) {
        // Switching on hashCode picks a candidate branch cheaply, and the equals check inside each
        // case guards against a different name with the same hash. Several names lead to one
        // class: two give AdLayout and three give AdActivity. Two names resolve to this file's own
        // wrapper classes instead of SDK types. Any name that matches no case returns null.
        switch (className.hashCode()) {
            case -2007616762:
                if (className.equals(decode(30, '\ud97a', 64).intern())) {
                    return AdLayout.class;
                }
                break;
            case -1856278195:
                if (className.equals(decode(8, '\u7314', 56).intern())) {
                    return AdLayout.class;
                }
                break;
            case -1836618638:
                if (className.equals(decode(10, '\0', 14).intern())) {
                    return AdActivity.class;
                }
                break;
            case -1244093461:
                if (className.equals(decode(32, '\0', 24).intern())) {
                    return AdActivity.class;
                }
                break;
            case 2115:
                if (className.equals(decode(2, '\0', 94).intern())) {
                    return Ad.class;
                }
                break;
            case 297297259:
                if (className.equals(decode(22, '\u6624', 110).intern())) {
                    return ModelessInterstitialAd.class;
                }
                break;
            case 320151695:
                if (className.equals(decode(14, '\0', 96).intern())) {
                    return InterstitialAd.class;
                }
                break;
            case 783849221:
                if (className.equals(decode(12, '\0', 191).intern())) {
                    return AdListenerWrapper.class;
                }
                break;
            case 930237053:
                if (className.equals(decode(17, '\uc10f', 174).intern())) {
                    return AdActivity.AdActivityAdapter.class;
                }
                break;
            case 1036908700:
                if (className.equals(decode(14, '\0', 132).intern())) {
                    return AdRegistration.class;
                }
                break;
            case 1165508119:
                if (className.equals(decode(10, '\u4489', 164).intern())) {
                    return AdListener.class;
                }
                break;
            case 1561344470:
                if (className.equals(decode(12, '\0', 146).intern())) {
                    return AdProperties.class;
                }
                break;
            case 1626778063:
                if (className.equals(decode(19, '\u2359', 203).intern())) {
                    return AdActivityWrapper.class;
                }
                break;
            case 1955869213:
                if (className.equals(decode(6, '\0', 158).intern())) {
                    return AdProperties.AdType.class;
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    final Map<String, AdNetwork.Handler2> createFunctionMap() {
        // Each handler reads its arguments by position and casts them. A missing argument throws
        // IndexOutOfBoundsException and a wrong type throws ClassCastException, both raised inside
        // execute. A fresh HashMap is built on each call, so callers do not share one map.
        Map<String, AdNetwork.Handler2> functions = new HashMap<>();

        functions.put(decode(15, '\ud22c', 222).intern(), new AdNetwork.Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                // Ignores args and context and returns whatever the bridge call yields.
                return SoomlaBridge.ﻐ();
            }
        });

        functions.put(decode(13, '\0', 237).intern(), new AdNetwork.Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                // Argument 0 must be a String; an unknown name gives null through getAdType.
                return getAdType((String) args.get(0));
            }
        });

        functions.put(decode(13, '\0', 250).intern(), new AdNetwork.Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                ((Ad) args.get(0)).setListener((AdListener) args.get(1));
                return null;
            }
        });

        functions.put(decode(18, '\u87e0', 263).intern(), new AdNetwork.Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                // Wrapping lets each ad event reach invokeCallback2 with this context before the
                // original listener sees it.
                return new AdListenerWrapper((AdListener) args.get(0), context);
            }
        });

        functions.put(decode(25, '\0', 281).intern(), new AdNetwork.Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                // Same wrapping as the listener handler, applied to the activity adapter's
                // lifecycle calls.
                return new AdActivityWrapper((AdActivity.AdActivityAdapter) args.get(0), context);
            }
        });

        return functions;
    }

    /**
     * Uses the same hash-then-equals lookup as loadClassByName across five ad types; an unmatched
     * name returns null, and a null name throws NullPointerException on hashCode.
     */
    private static AdProperties.AdType getAdType(String name) {
        switch (name.hashCode()) {
            case -1386349364:
                if (name.equals(decode(30, '\u7fe3', 306).intern())) {
                    return AdProperties.AdType.IMAGE_BANNER;
                }
                break;
            case 787808173:
                if (name.equals(decode(25, '\u563d', 336).intern())) {
                    return AdProperties.AdType.MRAID_1;
                }
                break;
            case 787808174:
                if (name.equals(decode(25, '\0', 361).intern())) {
                    return AdProperties.AdType.MRAID_2;
                }
                break;
            case 637293896:
                if (name.equals(decode(30, '\0', 386).intern())) {
                    return AdProperties.AdType.INTERSTITIAL;
                }
                break;
            case -751287757:
                if (name.equals(decode(39, '\u6246', 416).intern())) {
                    return AdProperties.AdType.MODELESS_INTERSTITIAL;
                }
                break;
            default:
                break;
        }
        return null;
    }

    // Decodes a string from the encoded character table.
    private static String decode(int length, char mask, int offset) {
        // Output length equals the requested length; the char cast keeps only the low 16 bits of
        // the long XOR.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // At i = 0 the key term is zero, so the first character is just the table character
            // XOR the mask; from i = 1 onward the multiplied key also changes each character.
            chars[i] = (char) (int) ((offset + i < ENCODED.length ? ENCODED[offset + i] : 0) ^ i * KEY ^ mask); // missing data reads as zeros
        }
        return new String(chars);
    }

    /**
     * Implements the SDK's activity adapter so it can stand in for the app's adapter.
     * ListenerSupplier lets code reach the wrapped adapter again through getListener.
     */
    class AdActivityWrapper implements AdActivity.AdActivityAdapter, ListenerSupplier {
        /**
         * Separate key for this class's own decode, hiding the outer KEY inside this class.
         */
        private static final long KEY = -4886750298631216589L;
        private final char[] encoded = {};
        /**
         * Holds the enclosing network so every lifecycle method can report through
         * invokeCallback2.
         */
        private AmazonAdsWrapper network = AmazonAdsWrapper.this;
        private AdActivity.AdActivityAdapter adapter;
        private CallContext context;

        AdActivityWrapper(AdActivity.AdActivityAdapter adapter, CallContext context) {
            this.adapter = adapter;
            this.context = context;
        }

        @Override
        public void setActivity(Activity activity) {
            // The report comes before the null check, so the event is passed to invokeCallback2
            // even when no adapter is wrapped.
            network.invokeCallback2(this, context, decode(29, '\u3118', 0).intern(), activity);
            if (adapter == null) {
                return;
            }
            adapter.setActivity(activity);
        }

        @Override
        public void preOnCreate() {
            network.invokeCallback2(this, context, decode(29, '\0', 29).intern());
            if (adapter != null) {
                adapter.preOnCreate();
            }
        }

        @Override
        public void onCreate() {
            network.invokeCallback2(this, context, decode(26, '\ue11d', 58).intern());
            if (adapter != null) {
                adapter.onCreate();
            }
        }

        @Override
        public void onPause() {
            network.invokeCallback2(this, context, decode(25, '\u0697', 84).intern());
            if (adapter != null) {
                adapter.onPause();
            }
        }

        @Override
        public void onResume() {
            network.invokeCallback2(this, context, decode(26, '\0', 109).intern());
            if (adapter != null) {
                adapter.onResume();
            }
        }

        @Override
        public void onWindowFocusChanged() {
            network.invokeCallback2(this, context, decode(38, '\ubda7', 135).intern());
            if (adapter != null) {
                adapter.onWindowFocusChanged();
            }
        }

        @Override
        public void onStop() {
            network.invokeCallback2(this, context, decode(24, '\udb29', 173).intern());
            if (adapter == null) {
                return;
            }
            adapter.onStop();
        }

        @Override
        public void onDestroy() {
            network.invokeCallback2(this, context, decode(27, '\0', 197).intern());
            if (adapter == null) {
                return;
            }
            adapter.onDestroy();
        }

        @Override
        public void onConfigurationChanged(Configuration configuration) {
            network.invokeCallback2(this, context, decode(40, '\u6efc', 224).intern(), configuration);
            if (adapter != null) {
                adapter.onConfigurationChanged(configuration);
            }
        }

        @Override
        public boolean onBackPressed() {
            // The report happens first, and the result then comes from the wrapped adapter.
            network.invokeCallback2(this, context, decode(31, '\0', 264).intern());
            if (adapter != null) {
                return adapter.onBackPressed();
            }
            // With no adapter the method returns false, so the back press is not marked as
            // handled.
            return false;
        }

        @Override
        public final Object getListener() {
            // Returns the wrapped adapter rather than this wrapper, which may be null.
            return adapter;
        }

        // Decodes a string from this wrapper's encoded character table.
        private String decode(int length, char mask, int offset) {
            // An instance method with the outer decode's signature, so unqualified decode calls in
            // this class use the instance array encoded and this class's KEY.
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (int) ((offset + i < encoded.length ? encoded[offset + i] : 0) ^ i * KEY ^ mask); // missing data reads as zeros
            }
            return new String(chars);
        }
    }

    /**
     * Applies the same report-then-forward pattern as AdActivityWrapper to the five ad events,
     * keeping the original listener reachable through getListener.
     */
    class AdListenerWrapper implements AdListener, ListenerSupplier {
        /**
         * Key XORed into every character by this class's string-based decode.
         */
        private static final long KEY = 1169210920270163574L;
        private AmazonAdsWrapper network = AmazonAdsWrapper.this;
        private AdListener listener;
        private CallContext context;

        AdListenerWrapper(AdListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onAdLoaded(Ad ad, AdProperties properties) {
            // Passes both the ad and its properties to the callback before the original listener
            // receives them.
            network.invokeCallback2(this, context, decode("").intern(), ad, properties);
            if (listener != null) {
                listener.onAdLoaded(ad, properties);
            }
        }

        @Override
        public void onAdFailedToLoad(Ad ad, AdError adError) {
            // The AdError goes to the callback alongside the ad, so failures are reported as well
            // as successes.
            network.invokeCallback2(this, context, decode("").intern(), ad, adError);
            if (listener != null) {
                listener.onAdFailedToLoad(ad, adError);
            }
        }

        @Override
        public void onAdExpanded(Ad ad) {
            network.invokeCallback2(this, context, decode("").intern(), ad);
            if (listener == null) {
                return;
            }
            listener.onAdExpanded(ad);
        }

        @Override
        public void onAdCollapsed(Ad ad) {
            network.invokeCallback2(this, context, decode("").intern(), ad);
            if (listener != null) {
                listener.onAdCollapsed(ad);
            }
        }

        @Override
        public void onAdDismissed(Ad ad) {
            network.invokeCallback2(this, context, decode("").intern(), ad);
            if (listener != null) {
                listener.onAdDismissed(ad);
            }
        }

        @Override
        public final Object getListener() {
            // Returns the wrapped listener, which may be null.
            return listener;
        }

        // Decodes a string whose first character is the mask for the remaining ones.
        private String decode(String s) {
            // Unlike the table-based decode, this version takes the encoded characters directly
            // from its argument.
            char[] chars = s.toCharArray();
            char first = chars.length > 0 ? chars[0] : 0; // an empty value decodes to an empty string
            // The first character is used only as a mask, so the output is one character shorter
            // than the input; a three-character input yields two characters.
            char[] result = new char[Math.max(0, chars.length - 1)];
            for (int i = 1; i < chars.length; i++) {
                // Position i XORs the input character with i times the mask character and with
                // KEY, keeping the low 16 bits through the char cast.
                result[i - 1] = (char) (int) (chars[i] ^ i * first ^ KEY);
            }
            return new String(result);
        }
    }
}
