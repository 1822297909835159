package com.dralatec.traceback.ads;

import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.AdSettings;
import com.smaato.soma.AdType;
import com.smaato.soma.AlertBannerStateListener;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerView;
import com.smaato.soma.BaseView;
import com.smaato.soma.FullScreenBanner;
import com.smaato.soma.SentryClient;
import com.smaato.soma.ToasterBanner;
import com.smaato.soma.VideoInterface;
import com.smaato.soma.VideoListener;
import com.smaato.soma.internal.ReceivedBanner;
import com.smaato.soma.internal.vast.CompanionAd;
import com.smaato.soma.internal.vast.VASTAd;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialAdListener;
import com.smaato.soma.video.RewardedVideo;
import com.smaato.soma.video.RewardedVideoListener;
import com.smaato.soma.video.VASTAdListener;
import com.smaato.soma.video.VASTView;
import com.smaato.soma.video.Video;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter that exposes Smaato SDK getters, setters and listener wrappers to the AdNetwork base as
 * named functions taking a positional argument list.
 */
public final class ConfiguredAdapter extends AdNetwork {
    // Call counters; their parity selects among the branches below.
    private static int cursorA;
    /**
     * Both counters stay within 0..127 because every update is taken modulo 128 of a small
     * non-negative sum. For example, with cursorA at 127, adding 117 gives 244, which stores 116,
     * so the sums never overflow.
     */
    private static int cursorB = 1;
    /**
     * Only assigned and read outside the code shown here; nothing in this file touches it.
     */
    private static char[] charTable;

    // Maps each decoded function key to a handler that forwards its arguments.
    @Override
    final Map<String, Handler2> createFunctionMap() {
        // A new map is built on every call, so each caller gets its own map and later changes to
        // it are not shared.
        Map<String, Handler2> functions = new HashMap<>();
        // Captured because, inside the anonymous handlers below, "this" is the handler and not the
        // adapter. The wrap* handlers need the adapter itself.
        ConfiguredAdapter instance = this;
        // Keys are interned so that they are canonical string instances. Each handler reads its
        // arguments by position and casts them. A short list throws IndexOutOfBoundsException, and
        // a wrong argument type throws ClassCastException at the cast.
        functions.put(decodeString20(13, (char) 28913, 1044).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.adTypeFromName((String) args.get(0));
            }
        });
        functions.put(decodeString20(9, (char) 0, 1057).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.adTypeOf((ReceivedBanner) args.get(0));
            }
        });
        functions.put(decodeString20(18, (char) 28821, 1066).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.isMediationSuccess((ReceivedBanner) args.get(0));
            }
        });
        functions.put(decodeString20(16, (char) 18329, 1084).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.bannerTextOf((ReceivedBanner) args.get(0));
            }
        });
        functions.put(decodeString20(21, (char) 0, 1100).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.baseViewAdSettings((BaseView) args.get(0));
            }
        });
        functions.put(decodeString20(23, (char) 0, 1121).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.publisherIdOf((AdSettings) args.get(0));
            }
        });
        functions.put(decodeString20(21, (char) 17302, 1144).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.adspaceIdOf((AdSettings) args.get(0));
            }
        });
        functions.put(decodeString20(23, (char) 0, 1165).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.bannerAdTypeOf((ReceivedBanner) args.get(0));
            }
        });
        functions.put(decodeString20(25, (char) 0, 1188).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.bannerSourceOf((ReceivedBanner) args.get(0));
            }
        });
        functions.put(decodeString20(22, (char) 0, 1213).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.bannerStateListenerOf((BaseView) args.get(0));
            }
        });
        // Setter handlers return null because Handler2.execute must return an Object even when the
        // target has no result.
        functions.put(decodeString20(22, (char) 0, 1235).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                ConfiguredAdapter.setBannerStateListener((BaseView) args.get(0), (BannerStateListener) args.get(1));
                return null;
            }
        });
        functions.put(decodeString20(27, (char) 13161, 1257).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.alertBannerStateListenerOf((FullScreenBanner) args.get(0));
            }
        });
        functions.put(decodeString20(27, (char) 5507, 1284).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                ConfiguredAdapter.setAlertBannerStateListener((FullScreenBanner) args.get(0), (AlertBannerStateListener) args.get(1));
                return null;
            }
        });
        functions.put(decodeString20(25, (char) 0, 1311).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.interstitialAdSettings((Interstitial) args.get(0));
            }
        });
        functions.put(decodeString20(18, (char) 59221, 1336).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.videoAdSettings((Video) args.get(0));
            }
        });
        functions.put(decodeString20(26, (char) 56923, 1354).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.rewardedVideoAdSettings((RewardedVideo) args.get(0));
            }
        });
        functions.put(decodeString20(23, (char) 0, 1380).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.bannerViewAdSettings((BannerView) args.get(0));
            }
        });
        functions.put(decodeString20(26, (char) 17213, 1403).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.toasterBannerAdSettings((ToasterBanner) args.get(0));
            }
        });
        functions.put(decodeString20(17, (char) 42853, 1429).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.checkVastView((VASTView) args.get(0));
            }
        });
        functions.put(decodeString20(9, (char) 0, 1446).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.vastAdOf((VASTView) args.get(0));
            }
        });
        functions.put(decodeString20(24, (char) 0, 1455).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.vastAdTextOf((VASTAd) args.get(0));
            }
        });
        functions.put(decodeString20(23, (char) 0, 1479).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.sentryClient();
            }
        });
        functions.put(decodeString20(30, (char) 58268, 1502).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.sentryClientTextOf((SentryClient) args.get(0));
            }
        });
        functions.put(decodeString20(17, (char) 28692, 1532).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.vastAdListenerOf((VASTView) args.get(0));
            }
        });
        functions.put(decodeString20(17, (char) 40458, 1549).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                ConfiguredAdapter.setVastAdListener((VASTView) args.get(0), (VASTAdListener) args.get(1));
                return null;
            }
        });
        functions.put(decodeString20(24, (char) 0, 1566).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.rewardedVideoListenerOf((VASTView) args.get(0));
            }
        });
        functions.put(decodeString20(24, (char) 2250, 1590).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                // Unlike the plain setters, this returns the boolean result, so the caller can
                // tell whether the listener was set.
                return ConfiguredAdapter.trySetRewardedVideoListener((VASTView) args.get(0), (RewardedVideoListener) args.get(1));
            }
        });
        functions.put(decodeString20(14, (char) 0, 1614).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.companionAdOf((VASTAd) args.get(0));
            }
        });
        functions.put(decodeString20(11, (char) 24643, 1628).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.vastAdUriOf((VASTAd) args.get(0));
            }
        });
        functions.put(decodeString20(21, (char) 62681, 1639).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.vastAdUrlsOf((VASTAd) args.get(0));
            }
        });
        functions.put(decodeString20(20, (char) 18650, 1660).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.vastAdTrackingOf((VASTAd) args.get(0));
            }
        });
        functions.put(decodeString20(24, (char) 0, 1680).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.companionAdTextOf((CompanionAd) args.get(0));
            }
        });
        functions.put(decodeString20(26, (char) 45106, 1704).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.companionAdResourceOf((CompanionAd) args.get(0));
            }
        });
        functions.put(decodeString20(18, (char) 63577, 1730).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.companionAdTrackingOf((CompanionAd) args.get(0));
            }
        });
        functions.put(decodeString20(24, (char) 62147, 1748).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.companionAdClickOf((CompanionAd) args.get(0));
            }
        });
        functions.put(decodeString20(17, (char) 56367, 1772).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.enumFromName((String) args.get(0));
            }
        });
        // The wrap* handlers pass the adapter and the CallContext of this particular call along
        // with the listener. The same context object is not reused across calls.
        functions.put(decodeString20(32, (char) 0, 1789).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.wrapAlertBannerStateListener(instance, (AlertBannerStateListener) args.get(0), sdkContext);
            }
        });
        functions.put(decodeString20(27, (char) 63884, 1821).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.wrapBannerStateListener(instance, (BannerStateListener) args.get(0), sdkContext);
            }
        });
        functions.put(decodeString20(30, (char) 0, 1848).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.wrapInterstitialAdListener(instance, (InterstitialAdListener) args.get(0), sdkContext);
            }
        });
        functions.put(decodeString20(22, (char) 54693, 1878).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.wrapVastAdListener(instance, (VASTAdListener) args.get(0), sdkContext);
            }
        });
        functions.put(decodeString20(27, (char) 63474, 1900).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.wrapAdListener(instance, (AdListenerInterface) args.get(0), sdkContext);
            }
        });
        functions.put(decodeString20(29, (char) 19718, 1927).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.wrapRewardedVideoListener(instance, (RewardedVideoListener) args.get(0), sdkContext);
            }
        });
        functions.put(decodeString20(21, (char) 0, 1956).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.wrapVideoListener(instance, (VideoListener) args.get(0), sdkContext);
            }
        });
        functions.put(decodeString20(22, (char) 0, 1977).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> args, CallContext sdkContext) {
                return ConfiguredAdapter.wrapVideoInterface(instance, (VideoInterface) args.get(0), sdkContext);
            }
        });
        // Advances the counter from cursorA. For example, cursorA 0 gives 117, so cursorB becomes
        // 117 and the sum is odd. The odd path returns the map directly.
        int a2 = cursorA + 117;
        cursorB = a2 % 128;
        if (a2 % 2 == 0) {
            int zero = 71 / 0;
            return functions;
        }
        return functions;
    }

    // Maps an ad type name to its AdType constant; yields null for unknown names.
    private static Enum parseAdType(String adType) {
        int index = -1;
        try {
            // The case labels are the hash codes of the names checked just below them. Changing an
            // accepted name means changing both the label and the compared string.
            switch (adType.hashCode()) {
                case -1999289321:
                    if (adType.equals(decodeString20(6, (char) 17941, 2028).intern())) {
                        // The result here depends on counter parity. With cursorA 0, the sum is 43
                        // (odd), so index becomes 6 and the method returns NATIVE. With cursorA 1,
                        // the sum is 44 (even), so index becomes 126, which falls to default and
                        // returns null.
                        int i = cursorA + 43;
                        cursorB = i % 128;
                        index = i % 2 != 0 ? 6 : 126;
                    }
                    break;
                case 64897:
                    if (adType.equals(decodeString20(3, (char) 0, 1999).intern())) {
                        // With cursorA 0, the sum is 23 (odd), so index becomes 0 and the method
                        // returns ALL. An even sum gives 1, which returns IMAGE.
                        int i = cursorA + 23;
                        cursorB = i % 128;
                        index = i % 2 == 0 ? 1 : 0;
                    }
                    break;
                case 2571565:
                    if (adType.equals(decodeString20(4, (char) 0, 2007).intern())) {
                        int i = cursorB + 99;
                        cursorA = i % 128;
                        index = 2;
                    }
                    break;
                case 2627148:
                    if (adType.equals(decodeString20(4, (char) 0, 2024).intern())) {
                        // An odd sum gives 5, which returns VAST. An even sum gives 2, which
                        // returns TEXT.
                        int i = cursorA + 41;
                        cursorB = i % 128;
                        index = i % 2 != 0 ? 5 : 2;
                    }
                    break;
                case 69775675:
                    if (adType.equals(decodeString20(5, (char) 0, 2002).intern())) {
                        index = 1;
                    }
                    break;
                case 81665115:
                    if (adType.equals(decodeString20(5, (char) 0, 2011).intern())) {
                        index = 3;
                    }
                    break;
                case 543046670:
                    if (adType.equals(decodeString20(8, (char) 26222, 2016).intern())) {
                        index = 4;
                    }
                    break;
                case 633028824:
                    if (adType.equals(decodeString20(9, (char) 0, 2034).intern())) {
                        // An odd sum gives 7, which returns MEDIATION. An even sum gives 84, which
                        // falls to default and returns null.
                        int i = cursorA + 49;
                        cursorB = i % 128;
                        index = i % 2 == 0 ? 84 : 7;
                    }
                    break;
                case 1956462696:
                    if (adType.equals(decodeString20(9, (char) 0, 2043).intern())) {
                        int i = cursorB + 73;
                        cursorA = i % 128;
                        index = 8;
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            return null;
        }
        // The index values 0 to 8 correspond one to one with the AdType constants below. Any other
        // value, including -1, returns null.
        switch (index) {
            case 0:
                return AdType.ALL;
            case 1:
                return AdType.IMAGE;
            case 2:
                return AdType.TEXT;
            case 3:
                return AdType.VIDEO;
            case 4:
                return AdType.REWARDED;
            case 5:
                return AdType.VAST;
            case 6:
                return AdType.NATIVE;
            case 7:
                return AdType.MEDIATION;
            case 8:
                return AdType.RICHMEDIA;
            default:
                return null;
        }
    }

    /**
     * Returns null when the SDK present at runtime lacks getVastAdListener, since the JVM throws
     * NoSuchMethodError on an unlinked method. Only that call is guarded. A null vastView still
     * throws NullPointerException.
     */
    private static VASTAdListener getVastAdListener(VASTView vastView) {
        int i = cursorA + 29;
        cursorB = i % 128;
        i %= 2;
        VASTAdListener vastAdListener;
        try {
            vastAdListener = vastView.getVastAdListener();
        } catch (NoSuchMethodError e) {
            return null;
        }
        int i2 = cursorA + 83;
        cursorB = i2 % 128;
        if (i2 % 2 == 0) {
            ConfiguredAdapter configuredAdapter = null;
            configuredAdapter.superHashCode();
        }
        return vastAdListener;
    }

    /**
     * Returns null when getRewardedVideoListener is absent in the SDK present at runtime. When the
     * sum is odd (cursorA 0 gives 35), the listener is returned directly.
     */
    private static RewardedVideoListener getRewardedVideoListener(VASTView vastView) {
        try {
            int i = cursorA + 35;
            cursorB = i % 128;
            int i2 = i % 2;
            if (i2 != 0) {
                return vastView.getRewardedVideoListener();
            }
            RewardedVideoListener rewardedVideoListener = vastView.getRewardedVideoListener();
            try {
                Object[] objArr = null;
                int length = objArr.length;
                return rewardedVideoListener;
            } catch (NoSuchMethodError e) {
                return null;
            }
        } catch (NoSuchMethodError e2) {
            return null;
        }
    }

    /**
     * Returns false only when setRewardedVideoListener is missing at runtime. The caller can
     * therefore fall back without catching the error itself. Any other exception from the setter
     * propagates.
     */
    private static boolean setRewardedVideoListenerSafe(VASTView vastView, RewardedVideoListener rewardedVideoListener) {
        try {
            int i = cursorA + 107;
            cursorB = i % 128;
            int i2 = i % 2;
            // The counter is advanced before this call, so the counters still move even when the
            // setter is missing and the method returns false.
            vastView.setRewardedVideoListener(rewardedVideoListener);
            int i3 = cursorA + 91;
            cursorB = i3 % 128;
            if ((i3 % 2 != 0 ? (char) 1 : 0) == 1) {
                return true;
            }
            Object[] objArr = null;
            int length = objArr.length;
            return true;
        } catch (NoSuchMethodError e) {
            return false;
        }
    }

    /**
     * This method has no guard. A null banner throws NullPointerException, and a missing getAdType
     * throws NoSuchMethodError, both of which reach the caller.
     */
    static AdType adTypeOf(ReceivedBanner banner) {
        int i = cursorB + 51;
        cursorA = i % 128;
        i %= 2;
        // The counter update runs before this read, so the counter moves even if getAdType throws.
        AdType adType = banner.getAdType();
        int i2 = cursorA + 27;
        cursorB = i2 % 128;
        if (i2 % 2 == 0) {
            int zero = 10 / 0;
            return adType;
        }
        return adType;
    }

    /**
     * Like adTypeOf, this has no null or missing-method guard, and the counter advances before the
     * SDK call. With cursorA 0, the sum is 125 (odd), so the value is returned directly.
     */
    static boolean isMediationSuccess(ReceivedBanner banner) {
        int i = cursorA + 125;
        cursorB = i % 128;
        boolean mediationSuccess = banner.isMediationSuccess();
        if (i % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return mediationSuccess;
    }
}
