package com.dralatec.traceback.ads;

import com.inneractive.api.ads.sdk.InneractiveAdView;
import com.inneractive.api.ads.sdk.InneractiveBaseVideoViewConfig;
import com.inneractive.api.ads.sdk.InneractiveErrorCode;
import com.inneractive.api.ads.sdk.InneractiveFullscreenVideoConfig;
import com.inneractive.api.ads.sdk.InneractiveGlobalConfig;
import com.inneractive.api.ads.sdk.InneractiveInterstitialAdActivity;
import com.inneractive.api.ads.sdk.InneractiveInterstitialView;
import com.inneractive.api.ads.sdk.InneractiveVideoConfig;
import com.inneractive.api.ads.sdk.InneractiveVideoProgressListener;
import com.inneractive.api.ads.sdk.DralatecBridge;
import com.inneractive.api.ads.sdk.data.types.InneractiveBannerType;
import com.inneractive.api.ads.sdk.data.types.InneractiveCreativeType;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for agents that expose an ad SDK to callers through named functions and name-to-class
 * lookups.
 */
public abstract class AdAgentBase extends AdNetwork {

    /**
     * Maps names to Inneractive SDK classes and enum values, and exposes
     * accessors on Inneractive objects as named functions.
     */
    public static final class ClassResolver extends AdAgentBase {

        /**
         * This counter and counterB are rewritten by nearly every method here as (other counter +
         * constant) % 128. Both start non-negative, so each stays within 0..127 and the additions
         * cannot overflow. They are static, so all instances and threads share them.
         */
        private static int callDepth = 0;

        private static int counterB = 1;

        private static long keySeed = 0;

        @Override
        final Map<String, Handler2> createFunctionMap() {
            Map<String, Handler2> ret = new HashMap<>();
            // This instance is captured so the listener wrappers registered below are tied to the
            // agent that built the map, not to a static context.
            ClassResolver h = this;
            ret.put(decodeString(17, '\0', 0).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    // The string argument goes straight to bannerTypeOf, so a null name throws
                    // NullPointerException there, and an unrecognised name yields null.
                    return ClassResolver.bannerTypeOf((String) args.get(0));
                }
            });
            ret.put(decodeString(19, '\0', 17).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    return ClassResolver.creativeTypeOf((String) args.get(0));
                }
            });
            ret.put(decodeString(8, '\0', 36).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    return ClassResolver.bridgeStringOf((InneractiveInterstitialView) args.get(0));
                }
            });
            ret.put(decodeString(20, '\u5ad6', 44).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    return ClassResolver.globalConfigAppId((InneractiveGlobalConfig) args.get(0));
                }
            });
            ret.put(decodeString(17, '\ubdb6', 64).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    return ClassResolver.adRequestAppId((com.inneractive.api.ads.sdk.InneractiveAdRequest) args.get(0));
                }
            });
            ret.put(decodeString(21, '\u0e9d', 81).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    return ClassResolver.bridgeClass();
                }
            });
            ret.put(decodeString(25, '\ub599', 102).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    return ClassResolver.interstitialAdListenerOf((InneractiveInterstitialView) args.get(0));
                }
            });
            ret.put(decodeString(25, '\u9edf', 127).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    // A setter with nothing to return, so the handler returns null to fit the
                    // Handler2 contract.
                    ClassResolver.assignInterstitialAdListener((InneractiveInterstitialView) args.get(0),
                            (InneractiveInterstitialView.InneractiveInterstitialAdListener) args.get(1));
                    return null;
                }
            });
            ret.put(decodeString(19, '\0', 152).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    return ClassResolver.provideObject();
                }
            });
            ret.put(decodeString(41, '\u720a', 171).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    // The first argument is the listener to wrap. The call context is forwarded so
                    // the wrapper can report back through it.
                    return ClassResolver.wrapInterstitialAdListener(h,
                            (InneractiveInterstitialView.InneractiveInterstitialAdListener) args.get(0), context);
                }
            });
            ret.put(decodeString(40, '\u2007', 212).intern(), new Handler2() {
                @Override
                public final Object execute(List<Object> args, CallContext context) {
                    // Mirrors the interstitial wrapper above, but for video progress callbacks.
                    return ClassResolver.wrapVideoProgressListener(h, (InneractiveVideoProgressListener) args.get(0), context);
                }
            });
            // counter-driven branch; the odd path faults on purpose
            int next = counterB + 81;
            callDepth = next % 128;
            if ((next % 2 != 0 ? 23 : 81) != 23) {
                return ret;
            }
            try {
                ((ClassResolver) null).superHashCode();
                return ret;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        final Class loadClassByName(String className) {
            int index = -1;
            // Lookup happens in two stages. The hash picks a candidate, then equals confirms it.
            // Two names with the same hash still resolve only on an exact match.
            int hashCode = className.hashCode();
            int marker = 23;
            int one = 1;
            int zero = 0;
            int step;
            // Each case only sets an index, and the second switch turns that index into a class.
            // An index left at -1 falls through to the default and returns null.
            switch (hashCode) {
                case -1997571777:
                    if (className.equals(decodeString(45, '\0', 503).intern())) {
                        int next = callDepth + 85;
                        counterB = next % 128;
                        index = (next % 2 != 0 ? 76 : marker) != 76 ? 34 : 7;
                    }
                    break;
                case -1713105746:
                    if ((className.equals(decodeString(20, '\uf65f', 568).intern()) ? 19 : 81) != 81) {
                        index = 9;
                    }
                    break;
                case -1617311539:
                    if (className.equals(decodeString(27, '\u0527', 608).intern())) {
                        index = 11;
                    }
                    break;
                case -1590183615:
                    if (className.equals(decodeString(22, '\0', 788).intern())) {
                        index = 17;
                    }
                    break;
                case -1574757451:
                    if (className.equals(decodeString(30, '\0', 703).intern())) {
                        index = 14;
                        step = counterB + 107;
                        callDepth = step % 128;
                        int parity = step % 2;
                    }
                    break;
                case -1452673136:
                    if (className.equals(decodeString(20, '\u8565', 548).intern())) {
                        int next = counterB + 67;
                        callDepth = next % 128;
                        int parity = next % 2;
                        index = 8;
                    }
                    break;
                case -1076888987:
                    if ((className.equals(decodeString(23, '\0', 273).intern()) ? 1 : zero) != 0) {
                        index = 1;
                    }
                    break;
                case -762853771:
                    if (className.equals(decodeString(61, '\0', 425).intern())) {
                        int next = counterB + 45;
                        callDepth = next % 128;
                        int parity = next % 2;
                        index = 5;
                    }
                    break;
                case -715148769:
                    if ((className.equals(decodeString(33, '\u7600', 635).intern()) ? 0 : one) != 0) {
                        break;
                    }
                    index = 12;
                    break;
                case -547485086:
                    {
                        if ((className.equals(decodeString(21, '\0', 252).intern()) ? 0 : one) != 0) {
                            break;
                        }
                        int next = callDepth + 5;
                        counterB = next % 128;
                        int parity = next % 2;
                        index = 0;
                        break;
                    }
                case -312786562:
                    if (className.equals(decodeString(34, '\ufc4a', 296).intern())) {
                        index = 2;
                    }
                    break;
                case -178687680:
                    if (className.equals(decodeString(32, '\u4566', 810).intern())) {
                        index = 18;
                    }
                    break;
                case 294468932:
                    if (className.equals(decodeString(17, '\0', 486).intern())) {
                        index = 6;
                    }
                    break;
                case 317383585:
                    if (className.equals(decodeString(23, '\0', 765).intern())) {
                        index = 16;
                    }
                    break;
                case 577691770:
                    if (className.equals(decodeString(33, '\0', 392).intern())) {
                        index = 4;
                    }
                    break;
                case 581244294:
                    if ((className.equals(decodeString(32, '\u9e98', 733).intern()) ? 58 : one) != 58) {
                        break;
                    }
                    index = 15;
                    break;
                case 1079974627:
                    if ((!className.equals(decodeString(62, '\u928c', 330).intern()) ? 1 : zero) != 1) {
                        int next = counterB + 107;
                        callDepth = next % 128;
                        int parity = next % 2;
                        index = 3;
                    }
                    break;
                case 1453033145:
                    if (className.equals(decodeString(20, '\0', 588).intern())) {
                        index = 10;
                        step = callDepth + 51;
                        counterB = step % 128;
                        int parity = step % 2;
                    }
                    break;
                case 1454321009:
                    if (className.equals(decodeString(35, '\u6076', 668).intern())) {
                        index = 13;
                    }
                    break;
                default:
                    break;
            }
            // Several indexes share one class, so more than one accepted name resolves to the same
            // type. For example, 2 and 3 both give the internal browser activity.
            switch (index) {
                case 0:
                    return InneractiveBannerType.class;
                case 1:
                    return InneractiveCreativeType.class;
                case 2:
                case 3:
                    return com.inneractive.api.ads.sdk.InneractiveInternalBrowserActivity.class;
                case 4:
                // Both names that set index 4 or 5 resolve to the interstitial ad activity.
                case 5:
                    return InneractiveInterstitialAdActivity.class;
                case 6:
                // Indexes 6 and 7 both resolve to the banner ad view class.
                case 7:
                    return InneractiveAdView.class;
                case 8:
                    return com.inneractive.api.ads.sdk.InneractiveAdRequest.class;
                case 9:
                    return com.inneractive.api.ads.sdk.InneractiveAdManager.class;
                case 10:
                    return InneractiveErrorCode.class;
                case 11:
                    return InneractiveInterstitialView.class;
                case 12:
                    return InneractiveInterstitialView.InneractiveInterstitialAdListener.class;
                case 13:
                    // This is the one entry that resolves to a type outside the SDK, the local
                    // listener wrapper, so callers can refer to it by name like the SDK classes.
                    return InterstitialAdListenerWrapper.class;
                case 14:
                    return InneractiveBaseVideoViewConfig.class;
                case 15:
                    return InneractiveFullscreenVideoConfig.class;
                case 16:
                    {
                        Class<InneractiveGlobalConfig> configClass = InneractiveGlobalConfig.class;
                        int next = counterB + 29;
                        callDepth = next % 128;
                        if ((next % 2 != 0 ? 15 : 9) != 15) {
                            return configClass;
                        }
                        try {
                            int length = ((Object[]) null).length;
                            return configClass;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                case 17:
                    return InneractiveVideoConfig.class;
                case 18:
                    return InneractiveVideoProgressListener.class;
                // Any name whose hash matched but whose text did not also ends here, because index
                // stays -1.
                default:
                    return null;
            }
        }

        /**
         * Converts a name to an InneractiveBannerType constant. Anything unrecognised returns null
         * rather than throwing, so callers must check for null. A null name throws
         * NullPointerException.
         */
        static Enum bannerTypeOf(String name) {
            int index = -1;
            // Same hash-then-equals lookup as loadClassByName. Only four names are accepted.
            switch (name.hashCode()) {
                case -2137885020:
                    if ((name.equals(decodeString(6, '\0', 883).intern()) ? 16 : 51) != 16) {
                        break;
                    }
                    index = 3;
                    break;
                case -1502407627:
                    if (name.equals(decodeString(13, '\0', 870).intern())) {
                        int next = counterB + 89;
                        callDepth = next % 128;
                        int parity = next % 2;
                        index = 2;
                    }
                    break;
                case -481522631:
                    if (name.equals(decodeString(13, '\0', 842).intern())) {
                        index = 0;
                    }
                    break;
                case 426000602:
                    if (name.equals(decodeString(15, '\0', 855).intern())) {
                        int next = callDepth + 83;
                        counterB = next % 128;
                        int parity = next % 2;
                        index = 1;
                    }
                    break;
                default:
                    break;
            }
            // The nested checks map index 0 to XHTML_TEXT_AD, 1 to XHTML_BANNER_AD, 2 to
            // JAVASCRIPT_AD and 3 to IFRAME. Any other index returns null.
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            return null;
                        }
                        InneractiveBannerType type = InneractiveBannerType.IFRAME;
                        int next = counterB + 41;
                        callDepth = next % 128;
                        int parity = next % 2;
                        return type;
                    }
                    return InneractiveBannerType.JAVASCRIPT_AD;
                }
                return InneractiveBannerType.XHTML_BANNER_AD;
            }
            return InneractiveBannerType.XHTML_TEXT_AD;
        }

        /**
         * Converts a name to an InneractiveCreativeType constant. The return is declared as Enum,
         * so callers cast. Unknown names return null, and a null name throws NullPointerException.
         */
        static Enum creativeTypeOf(String name) {
            int index = -1;
            // The hash is read once and switched on. Every case still compares the full text
            // before it assigns an index.
            int hashCode = name.hashCode();
            int marker = 33;
            int one = 1;
            int zero = 0;
            switch (hashCode) {
                case -1791582592:
                    if ((!name.equals(decodeString(20, '\0', 930).intern()) ? 1 : zero) != 1) {
                        index = 2;
                    }
                    break;
                case -1665434628:
                    if (name.equals(decodeString(33, '\0', 1068).intern())) {
                        int next = callDepth + 23;
                        counterB = next % 128;
                        index = (next % 2 != 0 ? 1 : zero) != 1 ? 37 : 8;
                    }
                    break;
                case -1530131311:
                    if ((name.equals(decodeString(18, '\0', 889).intern()) ? 1 : 0) != 0) {
                        int next = callDepth + 39;
                        counterB = next % 128;
                        if (next % 2 == 0) {
                            index = 1;
                            break;
                        }
                        index = 0;
                    }
                    break;
                case -1421800346:
                    {
                        if ((name.equals(decodeString(22, '\0', 969).intern()) ? 70 : marker) != 70) {
                            break;
                        }
                        int next = callDepth + 115;
                        counterB = next % 128;
                        if ((next % 2 == 0 ? 69 : 52) != 69) {
                            index = 4;
                            break;
                        }
                        index = 3;
                        break;
                    }
                case -1134768071:
                    if (name.equals(decodeString(7, '\u0ce6', 1134).intern())) {
                        int next = counterB + 17;
                        callDepth = next % 128;
                        int parity = next % 2;
                        index = 10;
                    }
                    break;
                case -351058732:
                    if ((!name.equals(decodeString(30, '\0', 1015).intern()) ? 0 : one) != 0) {
                        index = 6;
                    }
                    break;
                case 256882447:
                    if (name.equals(decodeString(22, '\0', 1194).intern())) {
                        index = 14;
                    }
                    break;
                case 267856186:
                    if (name.equals(decodeString(28, '\0', 1166).intern())) {
                        index = 13;
                    }
                    break;
                case 394021966:
                    if ((name.equals(decodeString(16, '\0', 1150).intern()) ? 0 : one) != 0) {
                        break;
                    }
                    index = 12;
                    break;
                case 476367676:
                    if ((name.equals(decodeString(23, '\u2bda', 1045).intern()) ? 1 : zero) != 1) {
                        break;
                    }
                    index = 7;
                    break;
                case 665544685:
                    if ((name.equals(decodeString(33, '\u8bd3', 1101).intern()) ? 0 : one) != 0) {
                        break;
                    }
                    index = 9;
                    break;
                case 743935647:
                    if (name.equals(decodeString(17, '\u9ad4', 1216).intern())) {
                        index = 15;
                    }
                    break;
                case 1252972531:
                    if (name.equals(decodeString(19, '\0', 950).intern())) {
                        index = 3;
                    }
                    break;
                case 1429611168:
                    if (name.equals(decodeString(24, '\0', 991).intern())) {
                        int next = counterB + 51;
                        callDepth = next % 128;
                        if (next % 2 != 0) {
                            index = 3;
                            break;
                        }
                        index = 5;
                    }
                    break;
                case 1687008426:
                    if (name.equals(decodeString(23, '\0', 907).intern())) {
                        index = 1;
                    }
                    break;
                case 1778435966:
                    if ((name.equals(decodeString(9, '\0', 1141).intern()) ? 41 : 16) != 16) {
                        index = 11;
                    }
                    break;
                default:
                    break;
            }
            // The index order here follows the enum names, AUDIO first and AD_CAN_BE_SKIPPED last.
            // Adding a name means adding both a hash case and an index branch.
            switch (index) {
                case 0:
                    return InneractiveCreativeType.AUDIO_AD_AUTO_PLAY;
                case 1:
                    return InneractiveCreativeType.AUDIO_AD_USER_INITIATED;
                case 2:
                    return InneractiveCreativeType.EXPANDABLE_AUTOMATIC;
                case 3:
                    return InneractiveCreativeType.EXPANDABLE_ON_CLICK;
                case 4:
                    return InneractiveCreativeType.EXPANDABLE_ON_ROLLOVER;
                case 5:
                    return InneractiveCreativeType.IN_BANNER_VIDEO_AUTOPLAY;
                case 6:
                    return InneractiveCreativeType.IN_BANNER_VIDEO_USER_INITIATED;
                case 7:
                    return InneractiveCreativeType.POP_OVER_UNDER_UPONEXIT;
                case 8:
                    return InneractiveCreativeType.PROVOCATIVE_OR_SUGGESTIVE_IMAGERY;
                case 9:
                    return InneractiveCreativeType.SHAKY_FLASHING_FLICKERING_SMILIES;
                case 10:
                    return InneractiveCreativeType.SURVEYS;
                case 11:
                    return InneractiveCreativeType.TEXT_ONLY;
                case 12:
                    return InneractiveCreativeType.USER_INTERACTIVE;
                case 13:
                    return InneractiveCreativeType.WINDOW_DIALOG_OR_ALERT_STYLE;
                case 14:
                    return InneractiveCreativeType.HAS_AUDIO_ONOFF_BUTTON;
                case 15:
                    {
                        InneractiveCreativeType type = InneractiveCreativeType.AD_CAN_BE_SKIPPED;
                        int next = callDepth + 77;
                        counterB = next % 128;
                        int parity = next % 2;
                        return type;
                    }
                // Reached for an unmatched name and for any index no case handles. In both
                // situations the caller gets null.
                default:
                    return null;
            }
        }

        /**
         * Delegates to DralatecBridge for the given interstitial view. The counter updates around
         * the call do not change the value returned.
         */
        static String bridgeStringOf(InneractiveInterstitialView view) {
            int next = counterB + 83;
            callDepth = next % 128;
            int parity = next % 2;
            String s = DralatecBridge.ｋ(view);
            int after = callDepth + 91;
            counterB = after % 128;
            if ((after % 2 == 0 ? 1 : 0) != 1) {
                return s;
            }
            try {
                int length = ((Object[]) null).length;
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns the app id held by the global config. A null config throws NullPointerException
         * at getAppId.
         */
        static String globalConfigAppId(InneractiveGlobalConfig config) {
            int next = callDepth + 73;
            counterB = next % 128;
            int parity = next % 2;
            String appId = config.getAppId();
            int after = counterB + 25;
            callDepth = after % 128;
            int afterParity = after % 2;
            return appId;
        }

        /**
         * Same as globalConfigAppId, but reads the app id carried by a single ad request. A null
         * request throws NullPointerException.
         */
        static String adRequestAppId(com.inneractive.api.ads.sdk.InneractiveAdRequest request) {
            int next = callDepth + 113;
            counterB = next % 128;
            int parity = next % 2;
            String appId = request.getAppId();
            int after = counterB + 45;
            callDepth = after % 128;
            int afterParity = after % 2;
            return appId;
        }

        /**
         * Both branches obtain the bridge class from the same DralatecBridge call, so the value
         * returned does not depend on the counter.
         */
        static Object bridgeClass() {
            int next = counterB + 29;
            callDepth = next % 128;
            Class bridge;
            if ((next % 2 != 0 ? 46 : 34) != 34) {
                bridge = DralatecBridge.ﻐ();
                try {
                    int quotient = 31 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                bridge = DralatecBridge.ﻐ();
            }
            return bridge;
        }

        /**
         * Reads the listener currently installed on the view, so it can be kept or wrapped before
         * a replacement is set.
         */
        static InneractiveInterstitialView.InneractiveInterstitialAdListener interstitialAdListenerOf(InneractiveInterstitialView view) {
            int next = counterB + 43;
            callDepth = next % 128;
            int parity = next % 2;
            InneractiveInterstitialView.InneractiveInterstitialAdListener interstitialAdListener = view.getInterstitialAdListener();
            int after = callDepth + 9;
            counterB = after % 128;
            int afterParity = after % 2;
            return interstitialAdListener;
        }

        /**
         * Installs the given listener on the view, replacing whatever was there. Reading the old
         * one first through interstitialAdListenerOf is how callers avoid losing it.
         */
        static void assignInterstitialAdListener(InneractiveInterstitialView view,
                InneractiveInterstitialView.InneractiveInterstitialAdListener listener) {
            int next = counterB + 29;
            callDepth = next % 128;
            int parity = next % 2;
            view.setInterstitialAdListener(listener);
            int after = callDepth + 121;
            counterB = after % 128;
            if ((after % 2 == 0 ? 43 : 35) != 35) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }
}
