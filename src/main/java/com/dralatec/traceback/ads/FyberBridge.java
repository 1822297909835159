/*
 * Exposes a fixed set of Fyber SDK classes and operations to an agent-driven function bridge.
 * loadClassByName turns a requested name into one of the SDK classes or one of the forwarder
 * classes declared here. createFunctionMap registers handlers that read ad and currency-response
 * fields, turn strings into SDK enum constants, or wrap SDK callbacks. Each wrapper first reports
 * its event through the enclosing bridge's invokeCallback2 with the call context it was built
 * with, then passes the event on to the wrapped callback if there is one. Lookup and event names
 * are produced by decodeString7 and the per-forwarder decodeText routines, and the static counters
 * flowIndex and flowStep are shared and advanced across most calls.
 */
package com.dralatec.traceback.ads;

import android.content.Intent;

import com.fyber.Fyber;
import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.interstitials.InterstitialActivity;
import com.fyber.ads.interstitials.InterstitialAd;
import com.fyber.ads.ofw.OfferWallActivity;
import com.fyber.ads.videos.RewardedVideoActivity;
import com.fyber.ads.videos.mediation.TPNVideoEvent;
import com.fyber.ads.videos.mediation.TPNVideoValidationResult;
import com.fyber.cache.OnVideoCachedListener;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.mediation.MediationUserActivityListener;
import com.fyber.reporters.AdvertiserReporter;
import com.fyber.reporters.InstallReporter;
import com.fyber.reporters.Reporter;
import com.fyber.reporters.RewardedActionReporter;
import com.fyber.requesters.AdRequestCallback;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A FunctionBridge subclass whose three overrides supply the class table, the function map and the
 * listener string. The constructor passes both arguments straight to the superclass and keeps no
 * state of its own.
 */
public final class FyberBridge extends FunctionBridge {
    // Control-flow counters; depending on their parity some paths fail on purpose.
    private static int flowIndex;
    /**
     * flowStep starts at 1 and flowIndex at 0. Every update sets one counter to the other plus a
     * constant, modulo 128, so both always stay within 0..127. Being static, they are shared by
     * every instance and thread with no synchronization.
     */
    private static int flowStep = 1;
    /**
     * Source table that decodeString7 reads by offset. It is filled once in the static initializer
     * and never written afterwards, and its 1616 slots match the highest offset plus length used
     * in this class.
     */
    private static char[] encodedChars;
    /**
     * Long multiplier mixed into every decoded character together with that character's position.
     */
    private static long decodeKey;

    static {
        // Reads the bytes of a string as ISO-8859-1 and views them as big-endian char pairs, which
        // is ByteBuffer's default order. Each two bytes form one char, and up to 1616 chars are
        // copied. Any slot past the end of the buffer keeps its default '\0'.
        try {
            char[] chars = new char[1616];
            java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer();
            // Math.min caps the copy at what the buffer holds. Without it, a buffer shorter than
            // 1616 chars would make get throw BufferUnderflowException.
            buffer.get(chars, 0, Math.min(1616, buffer.remaining()));
            encodedChars = chars;
            decodeKey = 7120526544169998923L;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the checked UnsupportedEncodingException without a wrapper.
            // Because this runs during class initialization, the JVM surfaces any failure here as
            // ExceptionInInitializerError and the class cannot be used.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both arguments are handed to FunctionBridge unchanged. The forwarders created later reach
     * this instance through their outer field.
     */
    public FyberBridge(String str, IAgent iAgent) {
        super(str, iAgent);
    }

    /**
     * Resolves a name in two stages. The first switch narrows candidates by String.hashCode, and a
     * decoded equals check then confirms the exact text, so two names that only share a hash still
     * fall through to index -1. The second switch turns the index into a class. Unknown names
     * return null. The index pairs 2/3, 4/5 and 6/7 share a class, so two different names can
     * resolve to the same activity.
     */
    @Override
    final Class loadClassByName(String str) {
        int index = -1;
        // The case labels are the hashCode values of the decoded names. A case only counts when
        // equals also succeeds, so a hash collision alone never selects a class.
        switch (str.hashCode()) {
            case -2030618966:
                if (str.equals(decodeString7(35, '\u3f95', 182).intern())) {
                    flowIndex = (flowStep + 59) % 128;
                    index = 7;
                }
                break;
            case -2015334886:
                if (str.equals(decodeString7(8, '\uc478', 296).intern())) {
                    index = 14;
                }
                break;
            case -1845392259:
                if (str.equals(decodeString7(23, '\u5262', 408).intern())) {
                    flowStep = (flowIndex + 93) % 128;
                    index = 21;
                }
                break;
            case -1704786309:
                if (str.equals(decodeString7(20, '\0', 34).intern())) {
                    index = 2;
                }
                break;
            case -1677289343:
                if (str.equals(decodeString7(23, '\0', 249).intern())) {
                    index = 10;
                }
                break;
            case -1590466717:
                if (str.equals(decodeString7(42, '\0', 123).intern())) {
                    index = 5;
                }
                break;
            case -1218674746:
                if (str.equals(decodeString7(29, '\u4243', 5).intern())) {
                    index = 1;
                }
                break;
            case -1069386728:
                if (str.equals(decodeString7(31, '\ufe06', 457).intern())) {
                    flowStep = (flowIndex + 85) % 128;
                    index = 24;
                }
                break;
            case -590903476:
                if (str.equals(decodeString7(18, '\u5219', 353).intern())) {
                    index = 18;
                }
                break;
            case -362395391:
                if (str.equals(decodeString7(8, '\0', 272).intern())) {
                    index = 11;
                }
                break;
            case -323208911:
                if (str.equals(decodeString7(17, '\ua63b', 232).intern())) {
                    index = 9;
                }
                break;
            case -201835610:
                if (str.equals(decodeString7(17, '\0', 488).intern())) {
                    index = 25;
                }
                break;
            case -196693421:
                if (str.equals(decodeString7(25, '\u1b9d', 524).intern())) {
                    index = 27;
                }
                break;
            case -181896420:
                if (str.equals(decodeString7(21, '\0', 102).intern())) {
                    index = 4;
                }
                break;
            case 2115:
                if (str.equals(decodeString7(2, '\uc422', 280).intern())) {
                    index = 12;
                }
                break;
            case 68348604:
                // The decoded strings are interned before comparison, but equals compares content,
                // so interning changes nothing about the match itself.
                if (str.equals(decodeString7(5, '\0', 0).intern())) {
                    index = 0;
                }
                break;
            case 76098108:
                if (str.equals(decodeString7(5, '\0', 452).intern())) {
                    index = 23;
                }
                break;
            case 320151695:
                if (str.equals(decodeString7(14, '\0', 282).intern())) {
                    int branch = flowStep + 49;
                    flowIndex = branch % 128;
                    index = branch % 2 != 0 ? 120 : 13;
                }
                break;
            case 373332099:
                if (str.equals(decodeString7(19, '\0', 505).intern())) {
                    index = 26;
                }
                break;
            case 489039313:
                if (str.equals(decodeString7(13, '\0', 304).intern())) {
                    flowIndex = (flowStep + 7) % 128;
                    index = 15;
                }
                break;
            case 701989717:
                if (str.equals(decodeString7(17, '\u5f12', 165).intern())) {
                    index = 6;
                }
                break;
            case 737393874:
                if (str.equals(decodeString7(21, '\ub9b2', 431).intern())) {
                    index = 22;
                }
                break;
            case 744682079:
                if (str.equals(decodeString7(24, '\0', 317).intern())) {
                    index = 16;
                }
                break;
            case 1059150716:
                if (str.equals(decodeString7(15, '\uc71e', 371).intern())) {
                    index = 19;
                }
                break;
            case 1171191775:
                if (str.equals(decodeString7(48, '\0', 54).intern())) {
                    index = 3;
                }
                break;
            case 1419784148:
                if (str.equals(decodeString7(15, '\0', 217).intern())) {
                    index = 8;
                }
                break;
            case 1443529945:
                if (str.equals(decodeString7(12, '\u5466', 341).intern())) {
                    int branch = flowStep + 117;
                    flowIndex = branch % 128;
                    index = branch % 2 != 0 ? 104 : 17;
                }
                break;
            case 2088355077:
                if (str.equals(decodeString7(22, '\uc1fd', 386).intern())) {
                    index = 20;
                }
                break;
            default:
                break;
        }
        // Indices 0 to 23 return SDK types. Indices 24 to 27 return the inner forwarder classes
        // declared below, so agent code can name the wrapper types as well.
        switch (index) {
            case 0: {
                Class<Fyber> fyberClass = Fyber.class;
                int branch = flowStep + 125;
                flowIndex = branch % 128;
                if (branch % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return fyberClass;
            }
            case 1:
                return MediationUserActivityListener.class;
            case 2:
            case 3:
                return InterstitialActivity.class;
            case 4:
            case 5:
                return RewardedVideoActivity.class;
            case 6:
            case 7:
                return OfferWallActivity.class;
            case 8:
                return RequestCallback.class;
            case 9:
                return AdRequestCallback.class;
            case 10:
                return VirtualCurrencyCallback.class;
            case 11:
                return Reporter.class;
            case 12:
                return Ad.class;
            case 13:
                return InterstitialAd.class;
            case 14:
                return AdFormat.class;
            case 15:
                return TPNVideoEvent.class;
            case 16: {
                Class<TPNVideoValidationResult> resultClass = TPNVideoValidationResult.class;
                int branch = flowIndex + 113;
                flowStep = branch % 128;
                if (branch % 2 == 0) {
                    ((FyberBridge) null).superHashCode();
                }
                return resultClass;
            }
            case 17:
                return RequestError.class;
            case 18:
                return AdvertiserReporter.class;
            case 19:
                return InstallReporter.class;
            case 20:
                return RewardedActionReporter.class;
            case 21:
                return VirtualCurrencyResponse.class;
            case 22:
                return OnVideoCachedListener.class;
            case 23:
                return Offer.class;
            case 24:
                // The forwarder classes are inner, non-static classes. Instances need an enclosing
                // FyberBridge, which is why the wrap helpers create them with bridge.new.
                return UserActivityForwarder.class;
            case 25:
                return RequestForwarder.class;
            case 26:
                return AdRequestForwarder.class;
            case 27:
                return CurrencyCallbackForwarder.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, Handler2> createFunctionMap() {
        // A new HashMap is built on each call. Each entry maps a decoded name to a Handler2 that
        // casts list element 0 to the expected type and delegates to a static helper. A wrong
        // element type throws ClassCastException, and an empty list throws
        // IndexOutOfBoundsException before the helper runs.
        Map<String, Handler2> hashMap = new HashMap<>();
        // Captured so the wrap handlers can create forwarders bound to this bridge. Inside the
        // anonymous Handler2 classes, a bare this would refer to the handler and not to the
        // bridge.
        final FyberBridge bridge = this;
        // The offsets of consecutive entries follow each other: 549 plus length 11 gives 560, 560
        // plus 14 gives 574, and 574 plus 8 gives 582. Each name therefore occupies its own
        // contiguous slice of encodedChars.
        hashMap.put(decodeString7(11, '\0', 549).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                return FyberBridge.getAdFormat((Ad) list.get(0));
            }
        });
        hashMap.put(decodeString7(14, '\0', 560).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                return FyberBridge.getPlacementId((Ad) list.get(0));
            }
        });
        hashMap.put(decodeString7(8, '\u2d05', 574).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                return FyberBridge.canStart((Ad) list.get(0));
            }
        });
        hashMap.put(decodeString7(15, '\u4572', 582).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                // The four parse handlers take a String and return an Enum constant, or null when
                // the string matches no known name.
                return FyberBridge.parseAdFormat((String) list.get(0));
            }
        });
        hashMap.put(decodeString7(20, '\0', 597).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                return FyberBridge.parseVideoEvent((String) list.get(0));
            }
        });
        hashMap.put(decodeString7(31, '\u50f0', 617).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                return FyberBridge.parseValidationResult((String) list.get(0));
            }
        });
        hashMap.put(decodeString7(19, '\0', 648).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                return FyberBridge.parseRequestError((String) list.get(0));
            }
        });
        hashMap.put(decodeString7(15, '\0', 667).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                // getDeltaOfCoins returns a primitive double, which is autoboxed to Double because
                // execute returns Object.
                return FyberBridge.getDeltaOfCoins((VirtualCurrencyResponse) list.get(0));
            }
        });
        hashMap.put(decodeString7(13, '\u20da', 682).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                return FyberBridge.getCurrencyId((VirtualCurrencyResponse) list.get(0));
            }
        });
        hashMap.put(decodeString7(15, '\u0573', 695).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                return FyberBridge.getCurrencyName((VirtualCurrencyResponse) list.get(0));
            }
        });
        hashMap.put(decodeString7(23, '\u5035', 710).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                // The wrap handlers also pass the incoming callContext. The forwarder keeps it and
                // uses it for every later event report, so those reports return to the call that
                // created the wrapper.
                return FyberBridge.wrapRequestCallback(bridge, (RequestCallback) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString7(25, '\0', 733).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                return FyberBridge.wrapAdRequestCallback(bridge, (AdRequestCallback) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString7(31, '\u6dd5', 758).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                return FyberBridge.wrapCurrencyCallback(bridge, (VirtualCurrencyCallback) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString7(37, '\uf432', 789).intern(), new Handler2() {
            @Override
            public final Object execute(List<Object> list, CallContext callContext) {
                return FyberBridge.wrapUserActivityListener(bridge, (MediationUserActivityListener) list.get(0), callContext);
            }
        });
        int branch = flowIndex + 99;
        flowStep = branch % 128;
        if (branch % 2 == 0) {
            int failure = 62 / 0;
        }
        return hashMap;
    }

    @Override
    public final String getListener() {
        flowStep = (flowIndex + 21) % 128;
        String version = Fyber.RELEASE_VERSION_STRING;
        flowStep = (flowIndex + 39) % 128;
        return version;
    }

    /**
     * Reads the ad's format directly from the SDK object. A null ad throws NullPointerException
     * here; nothing checks for it.
     */
    static AdFormat getAdFormat(Ad ad) {
        flowIndex = (flowStep + 17) % 128;
        AdFormat adFormat = ad.getAdFormat();
        flowStep = (flowIndex + 77) % 128;
        return adFormat;
    }

    /**
     * Returns the ad's placement id exactly as the SDK reports it, null included.
     */
    static String getPlacementId(Ad ad) {
        flowIndex = (flowStep + 39) % 128;
        String placementId = ad.getPlacementId();
        flowStep = (flowIndex + 79) % 128;
        return placementId;
    }

    /**
     * Asks the SDK whether the ad can be shown now and returns that answer unchanged.
     */
    static boolean canStart(Ad ad) {
        int branch = flowIndex + 29;
        flowStep = branch % 128;
        boolean canStart = ad.canStart();
        if (branch % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return canStart;
    }

    /**
     * Maps an exact, case-sensitive name to one of five AdFormat constants using the same
     * hash-then-equals pattern as loadClassByName. A null argument throws NullPointerException at
     * hashCode. The return type is the raw Enum, so callers receive a generic enum value.
     */
    static Enum parseAdFormat(String str) {
        flowStep = (flowIndex + 89) % 128;
        int index = -1;
        switch (str.hashCode()) {
            case -1985425064:
                // The offsets here run back to back: 826+20=846, 846+24=870, 870+22=892 and
                // 892+16=908. That places all five names in one contiguous region of encodedChars.
                if (str.equals(decodeString7(16, '\u964e', 892).intern())) {
                    index = 3;
                }
                break;
            case -1366515842:
                if (str.equals(decodeString7(17, '\u97f4', 908).intern())) {
                    flowStep = (flowIndex + 97) % 128;
                    index = 4;
                }
                break;
            case -987206890:
                if (str.equals(decodeString7(24, '\0', 846).intern())) {
                    index = 1;
                }
                break;
            case 684612696:
                if (str.equals(decodeString7(22, '\0', 870).intern())) {
                    index = 2;
                }
                break;
            case 1152290329:
                if (str.equals(decodeString7(20, '\0', 826).intern())) {
                    flowIndex = (flowStep + 99) % 128;
                    index = 0;
                }
                break;
            default:
                break;
        }
        // Index -1, meaning no name matched, reaches the default branch and returns null instead
        // of throwing.
        switch (index) {
            case 0:
                return AdFormat.OFFER_WALL;
            case 1:
                return AdFormat.REWARDED_VIDEO;
            case 2:
                return AdFormat.INTERSTITIAL;
            case 3:
                return AdFormat.BANNER;
            case 4:
                return AdFormat.UNKNOWN;
            default: {
                int branch = flowStep + 31;
                flowIndex = branch % 128;
                if (branch % 2 != 0) {
                    ((FyberBridge) null).superHashCode();
                }
                return null;
            }
        }
    }

    /**
     * Maps a name to one of seven TPNVideoEvent constants. The names start at offset 925, right
     * where parseAdFormat's last name (908 plus 17) ends. Unmatched names return null.
     */
    static Enum parseVideoEvent(String str) {
        int index = -1;
        switch (str.hashCode()) {
            case -1637284634:
                if (str.equals(decodeString7(20, '\0', 1001).intern())) {
                    index = 4;
                }
                break;
            case -1396968395:
                if (str.equals(decodeString7(18, '\0', 983).intern())) {
                    int branch = flowIndex + 125;
                    flowStep = branch % 128;
                    index = branch % 2 == 0 ? 2 : 3;
                }
                break;
            case 71647483:
                if (str.equals(decodeString7(20, '\u56b5', 963).intern())) {
                    flowStep = (flowIndex + 43) % 128;
                    index = 2;
                }
                break;
            case 954188344:
                if (str.equals(decodeString7(34, '\u23cd', 1040).intern())) {
                    int branch = flowStep + 53;
                    flowIndex = branch % 128;
                    index = branch % 2 != 0 ? 117 : 6;
                }
                break;
            case 1174898360:
                if (str.equals(decodeString7(19, '\0', 925).intern())) {
                    flowIndex = (flowStep + 67) % 128;
                    index = 0;
                }
                break;
            case 1758172056:
                if (str.equals(decodeString7(19, '\u47aa', 1021).intern())) {
                    index = 5;
                }
                break;
            case 1877305862:
                if (str.equals(decodeString7(19, '\0', 944).intern())) {
                    int branch = flowIndex + 65;
                    flowStep = branch % 128;
                    index = branch % 2 == 0 ? 0 : 1;
                }
                break;
            default:
                break;
        }
        // Case 6 maps to AdapterNotIntegrated, which exists as a constant both here and in
        // TPNVideoValidationResult. Each parse method returns its own enum's constant.
        switch (index) {
            case 0:
                return TPNVideoEvent.Started;
            case 1:
                return TPNVideoEvent.Aborted;
            case 2:
                return TPNVideoEvent.Finished;
            case 3:
                return TPNVideoEvent.Closed;
            case 4:
                return TPNVideoEvent.NoVideo;
            case 5:
                return TPNVideoEvent.Timeout;
            case 6:
                return TPNVideoEvent.AdapterNotIntegrated;
            default:
                return null;
        }
    }

    /**
     * Maps a name to one of seven TPNVideoValidationResult constants, or to null when nothing
     * matches. The offsets for this method run from 1074 to 1283 plus 31, which is 1314. That is
     * exactly where parseRequestError's first name begins.
     */
    static Enum parseValidationResult(String str) {
        int index = -1;
        switch (str.hashCode()) {
            case -1220005528:
                if (str.equals(decodeString7(29, '\0', 1254).intern())) {
                    int branch = flowIndex + 61;
                    flowStep = branch % 128;
                    index = branch % 2 == 0 ? 3 : 5;
                }
                break;
            case -1110132745:
                if (str.equals(decodeString7(37, '\0', 1183).intern())) {
                    int branch = flowIndex + 77;
                    flowStep = branch % 128;
                    index = branch % 2 == 0 ? 2 : 3;
                }
                break;
            case -655102755:
                if (str.equals(decodeString7(32, '\ubd7b', 1120).intern())) {
                    flowStep = (flowIndex + 29) % 128;
                    index = 1;
                }
                break;
            case -377623057:
                if (str.equals(decodeString7(46, '\0', 1074).intern())) {
                    index = 0;
                }
                break;
            case -287423645:
                if (str.equals(decodeString7(31, '\ucc66', 1283).intern())) {
                    index = 6;
                }
                break;
            case 265834689:
                if (str.equals(decodeString7(31, '\0', 1152).intern())) {
                    flowIndex = (flowStep + 13) % 128;
                    index = 2;
                }
                break;
            case 1751068998:
                if (str.equals(decodeString7(34, '\0', 1220).intern())) {
                    index = 4;
                }
                break;
            default:
                break;
        }
        // Case 5 reads the constant before advancing flowStep, so the counter update cannot affect
        // which value is returned.
        switch (index) {
            case 0:
                return TPNVideoValidationResult.AdapterNotIntegrated;
            case 1:
                return TPNVideoValidationResult.NoVideoAvailable;
            case 2:
                return TPNVideoValidationResult.Timeout;
            case 3:
                return TPNVideoValidationResult.NetworkError;
            case 4:
                return TPNVideoValidationResult.DiskError;
            case 5: {
                TPNVideoValidationResult result = TPNVideoValidationResult.Error;
                flowStep = (flowIndex + 11) % 128;
                return result;
            }
            case 6:
                return TPNVideoValidationResult.Success;
            default:
                return null;
        }
    }

    /**
     * Maps a name to one of nine RequestError constants. The last name sits at offset 1581 with
     * length 35, ending at 1616, the exact size of encodedChars. Unmatched names return null.
     */
    static Enum parseRequestError(String str) {
        int index = -1;
        switch (str.hashCode()) {
            case -2128444862:
                if (str.equals(decodeString7(34, '\0', 1547).intern())) {
                    flowIndex = (flowStep + 5) % 128;
                    index = 7;
                }
                break;
            case -1867337074:
                if (str.equals(decodeString7(30, '\0', 1348).intern())) {
                    index = 1;
                }
                break;
            case -1678999990:
                if (str.equals(decodeString7(36, '\u8dca', 1434).intern())) {
                    flowStep = (flowIndex + 33) % 128;
                    index = 4;
                }
                break;
            case -1295214583:
                if (str.equals(decodeString7(29, '\0', 1405).intern())) {
                    int branch = flowStep + 121;
                    flowIndex = branch % 128;
                    index = branch % 2 != 0 ? 4 : 3;
                }
                break;
            case -831771059:
                if (str.equals(decodeString7(41, '\0', 1506).intern())) {
                    int branch = flowStep + 5;
                    flowIndex = branch % 128;
                    index = branch % 2 != 0 ? 124 : 6;
                }
                break;
            case -497103456:
                if (str.equals(decodeString7(34, '\0', 1314).intern())) {
                    index = 0;
                }
                break;
            case -355081812:
                if (str.equals(decodeString7(27, '\0', 1378).intern())) {
                    int branch = flowIndex + 57;
                    flowStep = branch % 128;
                    index = branch % 2 == 0 ? 4 : 2;
                }
                break;
            case 199389130:
                if (str.equals(decodeString7(36, '\ucc02', 1470).intern())) {
                    flowStep = (flowIndex + 27) % 128;
                    index = 5;
                }
                break;
            case 653067361:
                if (str.equals(decodeString7(35, '\u26fe', 1581).intern())) {
                    index = 8;
                }
                break;
            default:
                break;
        }
        // Only constants named here can be produced. Any other RequestError the SDK defines cannot
        // be obtained through this method.
        switch (index) {
            case 0:
                return RequestError.DEVICE_NOT_SUPPORTED;
            case 1:
                return RequestError.CONNECTION_ERROR;
            case 2:
                return RequestError.UNKNOWN_ERROR;
            case 3:
                return RequestError.SDK_NOT_STARTED;
            case 4:
                return RequestError.MISMATCH_CALLBACK_TYPE;
            case 5:
                return RequestError.NULL_CONTEXT_REFERENCE;
            case 6: {
                RequestError requestError = RequestError.SECURITY_TOKEN_NOT_PROVIDED;
                int branch = flowStep + 65;
                flowIndex = branch % 128;
                if (branch % 2 != 0) {
                    int failure = 77 / 0;
                }
                return requestError;
            }
            case 7:
                return RequestError.ERROR_REQUESTING_ADS;
            case 8:
                return RequestError.UNABLE_TO_REQUEST_ADS;
            default:
                return null;
        }
    }

    /**
     * Like the other response accessors, this reads the field straight from the SDK object, and a
     * null response throws NullPointerException.
     */
    static double getDeltaOfCoins(VirtualCurrencyResponse response) {
        flowIndex = (flowStep + 65) % 128;
        double deltaOfCoins = response.getDeltaOfCoins();
        flowStep = (flowIndex + 17) % 128;
        return deltaOfCoins;
    }

    /**
     * Returns the currency id string from the response without checking it.
     */
    static String getCurrencyId(VirtualCurrencyResponse response) {
        flowStep = (flowIndex + 87) % 128;
        String currencyId = response.getCurrencyId();
        flowStep = (flowIndex + 59) % 128;
        return currencyId;
    }

    /**
     * Returns the currency display name from the response, also unchecked.
     */
    static String getCurrencyName(VirtualCurrencyResponse response) {
        flowIndex = (flowStep + 11) % 128;
        String currencyName = response.getCurrencyName();
        flowIndex = (flowStep + 125) % 128;
        return currencyName;
    }

    /**
     * Uses qualified inner-class creation. The new forwarder's outer field then points at the
     * bridge passed in, and that bridge receives its event reports. A null callback is accepted,
     * and the forwarder checks for it on each event.
     */
    static Object wrapRequestCallback(FyberBridge bridge, RequestCallback callback, CallContext callContext) {
        RequestForwarder forwarder = bridge.new RequestForwarder(callback, callContext);
        flowIndex = (flowStep + 123) % 128;
        return forwarder;
    }

    /**
     * Same pattern for ad-request callbacks: the forwarder keeps the callback and the context, and
     * reports to the given bridge.
     */
    static Object wrapAdRequestCallback(FyberBridge bridge, AdRequestCallback callback, CallContext callContext) {
        AdRequestForwarder forwarder = bridge.new AdRequestForwarder(callback, callContext);
        flowIndex = (flowStep + 35) % 128;
        return forwarder;
    }

    /**
     * Wraps a virtual-currency callback. The context it is given is replayed with each success or
     * error report.
     */
    static Object wrapCurrencyCallback(FyberBridge bridge, VirtualCurrencyCallback callback, CallContext callContext) {
        CurrencyCallbackForwarder forwarder = bridge.new CurrencyCallbackForwarder(callback, callContext);
        int branch = flowStep + 119;
        flowIndex = branch % 128;
        if (branch % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return forwarder;
    }

    /**
     * Wraps a mediation user-activity listener so back presses and user-left events are reported
     * before the listener sees them.
     */
    static Object wrapUserActivityListener(FyberBridge bridge, MediationUserActivityListener listener, CallContext callContext) {
        UserActivityForwarder forwarder = bridge.new UserActivityForwarder(listener, callContext);
        int branch = flowStep + 97;
        flowIndex = branch % 128;
        if (branch % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return forwarder;
    }

    /**
     * Builds a string of exactly length chars from encodedChars starting at offset, so offset plus
     * length must not exceed 1616. The path that advances pos by one derives each char from the
     * table entry, the position multiplied by decodeKey, and mask.
     */
    private static String decodeString7(int length, char mask, int offset) {
        char[] chars = new char[length];
        int pos = 0;
        flowStep = (flowIndex + 53) % 128;
        while (pos < length) {
            int branch = flowStep + 55;
            flowIndex = branch % 128;
            if (branch % 2 != 0) {
                chars[pos] = (char) (int) (encodedChars[offset - pos] / (pos + decodeKey) & mask);
                pos += 100;
                continue;
            }
            // pos * decodeKey is computed in long arithmetic, and the char is promoted to long for
            // the XOR. Casting to int and then to char keeps only the low 16 bits. At pos 0 the
            // product is 0, so the first char is the table entry XOR mask. A mask of '\0' leaves
            // that value unchanged.
            chars[pos] = (char) (int) (encodedChars[offset + pos] ^ pos * decodeKey ^ mask);
            pos++;
        }
        return new String(chars);
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked ones included, propagates
     * without being declared. The RuntimeException return type exists only so callers can write
     * throw sneakyThrow(...) and satisfy flow analysis, because the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives access to Object's hashCode for this instance, bypassing any override a subclass might
     * add.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Forwards mediation user-activity events. Each event is first reported to the enclosing
     * bridge under a decoded name, with no payload, and then passed to the wrapped listener if
     * present. The static fields are shared by all instances, and only the listener and the
     * context belong to each instance.
     */
    class UserActivityForwarder implements MediationUserActivityListener, ListenerSupplier {
        private static int index;
        private static int step = 1;
        private static int offset = 171;
        private static char[] table = {};
        private static boolean useTable = true;
        private static boolean plainMode = true;
        /**
         * Holds the enclosing bridge explicitly so the event methods can call invokeCallback2 on
         * it.
         */
        private FyberBridge outer = FyberBridge.this;
        private MediationUserActivityListener listener;
        private CallContext ctx;

        public UserActivityForwarder(MediationUserActivityListener listener, CallContext ctx) {
            this.listener = listener;
            this.ctx = ctx;
        }

        @Override
        public boolean notifyOnBackPressed() {
            int branch = step + 55;
            index = branch % 128;
            if (branch % 2 == 0) {
                this.outer.invokeCallback2(this, this.ctx, decodeText(null, null, 127, "").intern());
            } else {
                this.outer.invokeCallback2(this, this.ctx, decodeText(null, null, 6, "").intern());
            }
            if (this.listener == null) {
                return false;
            }
            int second = step + 57;
            index = second % 128;
            if (second % 2 != 0) {
                boolean handled = this.listener.notifyOnBackPressed();
                int failure = 68 / 0;
                return handled;
            }
            return this.listener.notifyOnBackPressed();
        }

        @Override
        public void notifyOnUserLeft() {
            step = (index + 113) % 128;
            // The report always goes out, even when no listener is wrapped, so the bridge sees
            // user-left events in every case.
            this.outer.invokeCallback2(this, this.ctx, decodeText(null, null, 127, "").intern());
            if (this.listener != null) {
                index = (step + 19) % 128;
                this.listener.notifyOnUserLeft();
            }
        }

        @Override
        public final Object getListener() {
            int branch = step + 95;
            index = branch % 128;
            MediationUserActivityListener current = this.listener;
            if (branch % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return current;
        }

        /**
         * Has three decoding modes selected by static flags. plainMode is true at declaration and
         * assigned nowhere else, so the first branch is the one that runs. That branch reads the
         * bytes of str2 back to front, adds i to each to index table, and subtracts offset. For
         * example, with three bytes, out[0] comes from bytes[2] and out[2] from bytes[0].
         */
        private static String decodeText(String str, int[] iArr, int i, String str2) {
            byte[] bytes;
            try {
                // getBytes with a charset name declares the checked UnsupportedEncodingException,
                // hence the catch. ISO-8859-1 maps chars 0..255 one-to-one to bytes, but Java
                // bytes are signed, so values 128..255 become negative before i is added.
                bytes = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
            char[] charArray = str != null ? str.toCharArray() : null;
            char[] cArr = table;
            int base = offset;
            int pos = 0;
            if (plainMode) {
                int length = bytes.length;
                char[] out = new char[length];
                index = (step + 65) % 128;
                while (pos < length) {
                    out[pos] = (char) (cArr[bytes[length - 1 - pos] + i] - base);
                    pos++;
                    index = (step + 103) % 128;
                }
                return new String(out);
            }
            // The table mode works like the byte mode but uses the chars of str, reversed, and
            // subtracts i from each instead of adding it.
            if (useTable) {
                int length = charArray.length;
                char[] out = new char[length];
                for (; pos < length; pos++) {
                    out[pos] = (char) (cArr[charArray[length - 1 - pos] - i] - base);
                }
                return new String(out);
            }
            int length = iArr.length;
            char[] out = new char[length];
            int k = 0;
            while (k < length) {
                int branch = index + 31;
                step = branch % 128;
                if (branch % 2 != 0) {
                    out[k] = (char) (cArr[iArr[length - 1 - k] - i] - base);
                    k++;
                    continue;
                }
                out[k] = (char) (cArr[iArr[(length << 0) * k] >> i] * base);
                k += 73;
            }
            return new String(out);
        }
    }

    /**
     * Forwards virtual-currency results. Each of onRequestError, onError and onSuccess reports its
     * single payload object to the bridge under a decoded name, then calls the wrapped callback if
     * one exists. The counters and tables are static and shared by every instance.
     */
    class CurrencyCallbackForwarder implements VirtualCurrencyCallback, ListenerSupplier {
        private static int index;
        private static int step = 1;
        private static short[] shortTable;
        private static byte[] byteTable = {};
        private static int salt = -1849995059;
        private static int offset = 114;
        private static int base = 637712048;
        private FyberBridge outer = FyberBridge.this;
        private VirtualCurrencyCallback callback;
        private CallContext ctx;

        public CurrencyCallbackForwarder(VirtualCurrencyCallback callback, CallContext ctx) {
            this.callback = callback;
            this.ctx = ctx;
        }

        @Override
        public void onRequestError(RequestError requestError) {
            // The report is sent before the null check on callback, so the bridge receives request
            // errors even when nothing is wrapped.
            step = (index + 29) % 128;
            this.outer.invokeCallback2(this, this.ctx, decodeText((byte) 0, -76, 1849995145, (short) -115, -637712048).intern(), requestError);
            if (this.callback != null) {
                int branch = index + 51;
                step = branch % 128;
                this.callback.onRequestError(requestError);
                if (branch % 2 == 0) {
                    ((CurrencyCallbackForwarder) null).superHashCode();
                }
                index = (step + 5) % 128;
            }
            int branch = index + 27;
            step = branch % 128;
            if (branch % 2 == 0) {
                ((CurrencyCallbackForwarder) null).superHashCode();
            }
        }

        @Override
        public void onError(VirtualCurrencyErrorResponse virtualCurrencyErrorResponse) {
            int branch = step + 41;
            index = branch % 128;
            if (branch % 2 == 0) {
                this.outer.invokeCallback2(this, this.ctx, decodeText((byte) 0, -83, 1849995145, (short) 38, -637712011).intern(), virtualCurrencyErrorResponse);
                if (this.callback != null) {
                    this.callback.onError(virtualCurrencyErrorResponse);
                }
            } else {
                String name = decodeText((byte) 1, 22, 1849995145, (short) 79, -637712011).intern();
                Object[] args = new Object[1];
                args[1] = virtualCurrencyErrorResponse;
                this.outer.invokeCallback2(this, this.ctx, name, args);
                if (this.callback != null) {
                    this.callback.onError(virtualCurrencyErrorResponse);
                }
            }
            int second = step + 49;
            index = second % 128;
            if (second % 2 != 0) {
                ((CurrencyCallbackForwarder) null).superHashCode();
            }
        }

        @Override
        public void onSuccess(VirtualCurrencyResponse virtualCurrencyResponse) {
            step = (index + 93) % 128;
            // The success report carries the whole VirtualCurrencyResponse. The bridge can then
            // read it through the getDeltaOfCoins, getCurrencyId and getCurrencyName handlers.
            this.outer.invokeCallback2(this, this.ctx, decodeText((byte) 0, -81, 1849995145, (short) -10, -637711981).intern(), virtualCurrencyResponse);
            if (this.callback != null) {
                this.callback.onSuccess(virtualCurrencyResponse);
                step = (index + 73) % 128;
            }
            step = (index + 75) % 128;
        }

        @Override
        public final Object getListener() {
            int branch = index + 89;
            step = branch % 128;
            VirtualCurrencyCallback current = this.callback;
            if (branch % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int second = index + 109;
            step = second % 128;
            if (second % 2 == 0) {
                int failure = 15 / 0;
            }
            return current;
        }

        /**
         * Builds i + offset characters. The first char is i2 + salt, and each later char adds a
         * table delta, XORed with b, to the previous one, reading the table backwards. With base
         * cancelling i3, the three event names read positions 36..0 (count 38), 66..37 (count 31)
         * and 98..67 (count 33), which are contiguous slices.
         */
        private static String decodeText(byte b, int i, int i2, short s, int i3) {
            StringBuilder sb = new StringBuilder();
            int count = i + offset;
            // When i + offset is exactly -1, the length is read from the table at base + i3
            // instead. The start position then shifts up by one, which steps over that length
            // entry.
            int wrapped = count == -1 ? 1 : 0;
            if (wrapped != 0) {
                if (byteTable == null) {
                    count = (short) (shortTable[base + i3] + offset);
                    step = (index + 21) % 128;
                } else {
                    index = (step + 81) % 128;
                    count = (byte) (byteTable[base + i3] + offset);
                }
            }
            if (count > 0) {
                // pos begins at the last delta index for this string. Counting down by one per
                // char, it reaches i3 + base after count - 1 steps.
                int pos = i3 + count - 2 + base + wrapped;
                char c = (char) (i2 + salt);
                sb.append(c);
                for (int k = 1; k < count; k++) {
                    short delta;
                    if (byteTable != null) {
                        index = (step + 25) % 128;
                        delta = (byte) ((pos < byteTable.length ? byteTable[pos] : 0) + s); // a missing table reads as zeros
                    } else {
                        delta = (short) (shortTable[pos] + s);
                    }
                    pos--;
                    // c is a char, so += wraps modulo 65536. Each char depends on every delta
                    // before it, and changing one table entry alters every later char of that
                    // string.
                    c += delta ^ b;
                    sb.append(c);
                    step = (index + 53) % 128;
                }
            }
            return sb.toString();
        }

        /**
         * Gives access to Object's hashCode for this forwarder.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Forwards ad-request results. onAdAvailable, onAdNotAvailable and onRequestError each report
     * their payload (an Ad, an AdFormat or a RequestError) to the bridge, then call the wrapped
     * callback if one exists.
     */
    class AdRequestForwarder implements AdRequestCallback, ListenerSupplier {
        private static int step = 1;
        private static int index;
        private static short[] shortTable;
        private static byte[] byteTable = {};
        private static int salt = -264683323;
        private static int offset = 75;
        private static int base = 683283455;
        private FyberBridge outer = FyberBridge.this;
        private AdRequestCallback callback;
        private CallContext ctx;

        public AdRequestForwarder(AdRequestCallback callback, CallContext ctx) {
            this.callback = callback;
            this.ctx = ctx;
        }

        @Override
        public void onAdAvailable(Ad ad) {
            index = (step + 65) % 128;
            // With offset 75, i = -44 gives 31 chars. Because i3 cancels base, the deltas are read
            // from positions 29 down to 0.
            this.outer.invokeCallback2(this, this.ctx, decodeText((byte) 0, -44, 264683388, (short) -34, -683283455).intern(), ad);
            if (this.callback != null) {
                int branch = index + 29;
                step = branch % 128;
                this.callback.onAdAvailable(ad);
                if (branch % 2 == 0) {
                    ((AdRequestForwarder) null).superHashCode();
                }
                index = (step + 5) % 128;
            }
        }

        @Override
        public void onAdNotAvailable(AdFormat adFormat) {
            int branch = index + 81;
            step = branch % 128;
            if (branch % 2 == 0) {
                this.outer.invokeCallback2(this, this.ctx, decodeText((byte) 0, 21, 264683388, (short) 105, -683283425).intern(), adFormat);
            } else {
                // With i = -41 the name is 34 chars long, and since base + i3 is 30, the deltas
                // come from positions 62 down to 30. That slice picks up right after
                // onAdAvailable's.
                this.outer.invokeCallback2(this, this.ctx, decodeText((byte) 0, -41, 264683388, (short) 81, -683283425).intern(), adFormat);
            }
            if (this.callback == null) {
                return;
            }
            this.callback.onAdNotAvailable(adFormat);
            step = (index + 31) % 128;
        }

        @Override
        public void onRequestError(RequestError requestError) {
            // With i = -43 the name is 32 chars long, and base + i3 is 63, so positions 93 down to
            // 63 are read. These follow on from onAdNotAvailable's slice.
            this.outer.invokeCallback2(this, this.ctx, decodeText((byte) 0, -43, 264683388, (short) -92, -683283392).intern(), requestError);
            if (this.callback != null) {
                int branch = step + 79;
                index = branch % 128;
                this.callback.onRequestError(requestError);
                if (branch % 2 != 0) {
                    ((AdRequestForwarder) null).superHashCode();
                }
                step = (index + 65) % 128;
            }
        }

        @Override
        public final Object getListener() {
            int branch = index + 95;
            step = branch % 128;
            AdRequestCallback current = this.callback;
            if (branch % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int second = step + 69;
            index = second % 128;
            if (second % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return current;
        }

        /**
         * Uses the same running-sum decoding as the currency forwarder, with its own salt, offset
         * and base. The first char is i2 + salt, and each next char adds (table delta + s) XOR b
         * to the previous one.
         */
        private static String decodeText(byte b, int i, int i2, short s, int i3) {
            StringBuilder sb = new StringBuilder();
            int count = i + offset;
            int padding = 0;
            int wrapped = count == -1 ? 1 : 0;
            if (wrapped != 0) {
                index = (step + 99) % 128;
                if (byteTable != null) {
                    int branch = index + 117;
                    step = branch % 128;
                    count = (byte) (branch % 2 == 0 ? byteTable[base + i3] << offset : byteTable[base + i3] + offset);
                } else {
                    count = (short) (shortTable[base + i3] + offset);
                }
            }
            if (count > 0) {
                int start = i3 + count - 2 + base;
                if (wrapped != 0) {
                    step = (index + 25) % 128;
                    padding = 1;
                }
                // padding is 1 only when the length came from the table. That skips the length
                // entry, just as wrapped does in the currency forwarder's decoder.
                int pos = start + padding;
                char c = (char) (i2 + salt);
                sb.append(c);
                for (int k = 1; k < count; k++) {
                    short delta;
                    if (byteTable != null) {
                        step = (index + 23) % 128;
                        delta = (byte) ((pos < byteTable.length ? byteTable[pos] : 0) + s); // a missing table reads as zeros
                    } else {
                        delta = (short) (shortTable[pos] + s);
                    }
                    pos--;
                    c += delta ^ b;
                    sb.append(c);
                }
            }
            return sb.toString();
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Forwards generic request results. onAdAvailable receives an Intent rather than an Ad. Each
     * event is reported to the bridge with its payload, then passed to the wrapped callback if one
     * exists.
     */
    class RequestForwarder implements RequestCallback, ListenerSupplier {
        private static int step = 1;
        private static int offset = 185;
        private static int index;
        private FyberBridge outer = FyberBridge.this;
        private RequestCallback callback;
        private CallContext ctx;

        public RequestForwarder(RequestCallback callback, CallContext ctx) {
            this.callback = callback;
            this.ctx = ctx;
        }

        @Override
        public void onAdAvailable(Intent intent) {
            int branch = index + 71;
            step = branch % 128;
            if (branch % 2 == 0) {
                String name = decodeText(88, 21991, false, 30, "").intern();
                Object[] args = new Object[1];
                args[1] = intent;
                this.outer.invokeCallback2(this, this.ctx, name, args);
            } else {
                // The Intent is passed to the bridge as the report's payload, and the wrapped
                // callback then receives the same Intent object.
                this.outer.invokeCallback2(this, this.ctx, decodeText(8, 283, false, 29, "").intern(), intent);
            }
            // A null callback ends the method after the report, so events are still reported for
            // wrappers created without a callback.
            if (this.callback == null) {
                return;
            }
            this.callback.onAdAvailable(intent);
            step = (index + 79) % 128;
        }

        @Override
        public void onAdNotAvailable(AdFormat adFormat) {
            int branch = index + 45;
            step = branch % 128;
            if (branch % 2 != 0) {
                this.outer.invokeCallback2(this, this.ctx, decodeText(32, 283, false, 32, "").intern(), adFormat);
            } else {
                this.outer.invokeCallback2(this, this.ctx, decodeText(5, 16129, true, 42, "").intern(), adFormat);
            }
            if (this.callback != null) {
                // The wrapped callback gets the same AdFormat instance that was reported.
                this.callback.onAdNotAvailable(adFormat);
            }
            int second = index + 63;
            step = second % 128;
            if (second % 2 == 0) {
                ((RequestForwarder) null).superHashCode();
            }
        }

        @Override
        public void onRequestError(RequestError requestError) {
            int branch = index + 107;
            step = branch % 128;
            if (branch % 2 == 0) {
                String name = decodeText(92, 7777, true, 51, "").intern();
                Object[] args = new Object[1];
                args[1] = requestError;
                this.outer.invokeCallback2(this, this.ctx, name, args);
            } else {
                this.outer.invokeCallback2(this, this.ctx, decodeText(23, 287, false, 30, "").intern(), requestError);
            }
            if (this.callback != null) {
                // The error is forwarded after the report. An exception thrown by invokeCallback2
                // would therefore keep the wrapped callback from seeing it.
                this.callback.onRequestError(requestError);
            }
            int second = step + 65;
            index = second % 128;
            if (second % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public final Object getListener() {
            int branch = step + 37;
            index = branch % 128;
            RequestCallback current = this.callback;
            if (branch % 2 != 0) {
                ((RequestForwarder) null).superHashCode();
            }
            return current;
        }

        /**
         * Takes the chars of str, padded with '\0' to at least length, adds delta and subtracts
         * offset (185) from each, with char arithmetic wrapping modulo 65536. It then rotates the
         * result left by shift and reverses it when reverse is set. For example, with length 5 and
         * shift 2, [a b c d e] becomes [c d e a b].
         */
        private static String decodeText(int shift, int delta, boolean reverse, int length, String str) {
            Object source = str;
            if (str != null) {
                index = (step + 119) % 128;
                source = str.toCharArray();
            }
            char[] charArray = (char[]) source;
            charArray = java.util.Arrays.copyOf(charArray, Math.max(charArray.length, length)); // a missing string reads as zeros
            char[] cArr = new char[length];
            for (int k = 0; k < length; k++) {
                cArr[k] = (char) (charArray[k] + delta);
                cArr[k] -= offset;
            }
            // shift must not exceed length, otherwise split turns negative and System.arraycopy
            // throws IndexOutOfBoundsException. A shift equal to length gives a split of 0 and
            // leaves the order unchanged.
            if (shift > 0) {
                // The copy is needed because both arraycopy calls write into cArr. Reading from
                // cArr itself would overwrite chars before they had been moved.
                char[] copy = new char[length];
                System.arraycopy(cArr, 0, copy, 0, length);
                int split = length - shift;
                System.arraycopy(copy, 0, cArr, split, shift);
                System.arraycopy(copy, shift, cArr, 0, split);
            }
            char[] result;
            if (!reverse) {
                result = cArr;
            } else {
                result = new char[length];
                int k = 0;
                // Writes cArr back to front, so result[0] is the last rotated char and
                // result[length - 1] the first.
                while (k < length) {
                    result[k] = cArr[length - k - 1];
                    k++;
                    index = (step + 83) % 128;
                }
            }
            return new String(result);
        }

        /**
         * Gives access to Object's hashCode for this forwarder.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
