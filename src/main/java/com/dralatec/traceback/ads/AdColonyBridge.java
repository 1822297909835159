/*
 * Lets an agent reach AdColony SDK classes and calls by name, and observe AdColony ad events.
 * loadClassByName turns a class name into an SDK class or one of the two inner wrapper classes.
 * createFunctionMap builds handlers that unpack a positional argument list and call the static
 * helpers below. The wrappers report each AdColony callback through the bridge's invokeCallback
 * with their stored CallContext before forwarding it to the listener they wrap. Names and event
 * keys are decoded at run time from a character table filled once in the static initializer, and
 * nearly every method advances the shared, unsynchronized static counters opIndex and opCounter.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyCustomMessage;
import com.adcolony.sdk.AdColonyEventTracker;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialActivity;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposes AdColony SDK classes and calls to the agent and wraps AdColony listeners
 * so that their events are reported.
 */
public final class AdColonyBridge extends AdNetwork {
    // Key table for the obfuscated strings.
    private final static char[] keyChars;
    /**
     * decodeString multiplies this seed by the character's index and XORs the product in. Position
     * 0 therefore depends only on the table entry and the per-call key, while later positions also
     * vary with the index.
     */
    private final static long keySeed = 4456102620561934215L;
    // Counters driven by the obfuscated control flow.
    private static int opIndex = 1;
    private static int opCounter;

    static {
        try {
            // Sized for 578 characters. Slots the source data does not cover stay zero, because a
            // new char array starts zeroed.
            char[] keyChars2 = new char[578];
            // ISO-8859-1 maps each string character to exactly one byte. asCharBuffer then reads
            // the bytes in pairs, big-endian by ByteBuffer's default, so each table character is
            // built from two source bytes.
            java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer();
            // Math.min stops CharBuffer.get from throwing BufferUnderflowException when the source
            // yields fewer than 578 characters; only that many slots are filled.
            buffer.get(keyChars2, 0, Math.min(578, buffer.remaining()));
            // Assigned once here because the field is final. Class initialization runs this block
            // before any static method of the class executes, so decodeString always sees the
            // filled table.
            keyChars = keyChars2;
        } catch (Throwable th) {
            // getBytes declares UnsupportedEncodingException, and sneakyThrow rethrows the caught
            // throwable unchanged without a checked throws clause. Writing throw in front tells
            // the compiler the block ends abruptly, so the final keyChars is never left possibly
            // unassigned.
            throw sneakyThrow(th);
        }
    }

    /**
     * Serves the handler that installs the SDK-wide reward listener. It fetches argument 0 of the
     * call through getArg inherited from AdNetwork, passing the expected type, and returns it
     * uncast for the caller to cast.
     */
    static Object argForSetRewardListener(List list, Class type) {
        int step = opIndex + 29;
        opCounter = step % 128;
        if (step % 2 != 0) {}
        Object arg = getArg(list, 0, type);
        int step2 = opIndex + 111;
        opCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 84 : 54) != 54) {
            try {
                int trap = 68 / 0;
                return arg;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return arg;
    }

    /**
     * Performs the same argument-0 lookup for the handler that wraps a reward listener, but
     * advances opIndex from opCounter rather than the reverse.
     */
    static Object argForWrapRewardListener(List list, Class type) {
        int step = opCounter + 125;
        opIndex = step % 128;
        if (step % 2 == 0) {}
        return getArg(list, 0, type);
    }

    /**
     * Hands namespace and agent to AdNetwork unchanged. The bridge declares no instance fields of
     * its own, so the inner wrappers reach it only through their captured outer reference.
     */
    public AdColonyBridge(String namespace, IAgent agent) {
        super(namespace, agent);
    }

    /**
     * Resolves a name in two stages. The first switch tests name.hashCode() against fixed values
     * and, inside the matching case only, compares the name with one decoded string, setting a
     * code c. The second switch maps c to a Class. A name with no matching hash, or one whose hash
     * matches but whose text differs, leaves c at -1 and yields null. A null name throws
     * NullPointerException from hashCode.
     */
    @Override
    public final Class loadClassByName(String name) {
        int c = -1;
        // Switching on the hash first means each lookup decodes at most one string, the candidate
        // for that hash bucket, instead of comparing against every known name.
        int hashCode = name.hashCode();
        int matchFlag = 1;
        int noMatch = 0;
        switch (hashCode) {
            case -2101398755:
                // intern returns the canonical instance of the decoded text, but equals still
                // compares by content, so a match does not depend on the caller's string being
                // interned.
                if (name.equals(decodeString(8, '\0', 93).intern())) {
                    c = 3;
                }
                break;
            case -1776668871:
                if (name.equals(decodeString(21, '\0', 252).intern())) {
                    c = 12;
                }
                break;
            case -1526488704:
                if ((!name.equals(decodeString(22, '\0', 127).intern()) ? 0 : matchFlag) != 0) {
                    c = 6;
                }
                break;
            case -1525291860:
                if (name.equals(decodeString(14, '\0', 113).intern())) {
                    c = 5;
                }
                break;
            case -1455871255:
                if (name.equals(decodeString(20, '\0', 73).intern())) {
                    int step = opIndex + 109;
                    opCounter = step % 128;
                    if (step % 2 != 0) {
                        c = 5;
                        break;
                    }
                    c = 2;
                }
                break;
            case -1072655317:
                {
                    if ((name.equals(decodeString(30, '\uafb4', 297).intern()) ? 55 : 72) != 55) {
                        break;
                    }
                    int step = opIndex + 41;
                    opCounter = step % 128;
                    c = (step % 2 == 0 ? 1 : noMatch) != 1 ? 49 : 14;
                    break;
                }
            case -1005530530:
                if (name.equals(decodeString(17, '\0', 177).intern())) {
                    c = 8;
                }
                break;
            case -609160087:
                // Example: a name whose hash is -609160087 and whose text equals this decoded
                // string sets c to 4, which the second switch turns into AdColonyZone.class.
                if ((!name.equals(decodeString(12, '\ua9fe', 101).intern()) ? 0 : matchFlag) != 0) {
                    c = 4;
                }
                break;
            case -523281731:
                if (name.equals(decodeString(28, '\ud730', 149).intern())) {
                    c = 7;
                }
                break;
            case 527257360:
                if ((name.equals(decodeString(45, '\u83c5', 28).intern()) ? 1 : noMatch) != 1) {
                    break;
                }
                c = 1;
                break;
            case 769558808:
                if (name.equals(decodeString(28, '\u8b61', 0).intern())) {
                    c = 0;
                }
                break;
            case 1016435671:
                if (name.equals(decodeString(20, '\ue221', 194).intern())) {
                    c = 9;
                }
                break;
            case 1029487674:
                {
                    if ((name.equals(decodeString(18, '\0', 214).intern()) ? 56 : 69) != 56) {
                        break;
                    }
                    int step = opIndex + 103;
                    opCounter = step % 128;
                    int parity = step % 2;
                    c = 10;
                    break;
                }
            case 1984955758:
                if (name.equals(decodeString(24, '\uaece', 273).intern())) {
                    int step = opCounter + 15;
                    opIndex = step % 128;
                    int parity = step % 2;
                    c = 13;
                }
                break;
            case 2075229947:
                if (name.equals(decodeString(20, '\0', 232).intern())) {
                    int step = opIndex + 45;
                    opCounter = step % 128;
                    int parity = step % 2;
                    c = 11;
                    int step2 = opIndex + 107;
                    opCounter = step2 % 128;
                    int parity2 = step2 % 2;
                }
                break;
            default:
                break;
        }
        // Codes 0 and 1 both return AdColonyInterstitialActivity, so two different names resolve
        // to that class. Codes 13 and 14 return this file's RewardListenerWrapper and
        // InterstitialListenerWrapper. Every other code, including the initial -1, returns null.
        switch (c) {
            case 0:
                return AdColonyInterstitialActivity.class;
            case 1:
                return AdColonyInterstitialActivity.class;
            case 2:
                return AdColonyInterstitial.class;
            case 3:
                return AdColony.class;
            case 4:
                return AdColonyZone.class;
            case 5:
                return AdColonyReward.class;
            case 6:
                return AdColonyRewardListener.class;
            case 7:
                return AdColonyInterstitialListener.class;
            case 8:
                return AdColonyAdOptions.class;
            case 9:
                return AdColonyUserMetadata.class;
            case 10:
                return AdColonyAppOptions.class;
            case 11:
                return AdColonyEventTracker.class;
            case 12:
                return AdColonyCustomMessage.class;
            case 13:
                return RewardListenerWrapper.class;
            case 14:
                return InterstitialListenerWrapper.class;
            default:
                return null;
        }
    }

    /**
     * Reports the version from AdColony.getSDKVersion. TextUtils.isEmpty treats both null and an
     * empty string as missing, and only then is a fallback string decoded from the key table, with
     * its length and offset chosen by the parity of the counter step.
     */
    @Override
    public final String getVersion() {
        String sdkVersion = AdColony.getSDKVersion();
        if ((TextUtils.isEmpty(sdkVersion) ? 1 : 0) != 1) {
            int step = opIndex + 31;
            opCounter = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                return sdkVersion;
            }
            try {
                int trap = 74 / 0;
                return sdkVersion;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        int step = opCounter + 99;
        opIndex = step % 128;
        int length;
        int offset;
        if ((step % 2 == 0 ? 82 : 54) != 54) {
            length = 8;
            offset = 12246;
        } else {
            length = 7;
            offset = 327;
        }
        return decodeString(length, '\ua7f5', offset).intern();
    }

    /**
     * Builds a new HashMap on every call, keyed by decoded function names, with anonymous
     * FunctionHandler objects as values. Each handler reads its arguments from the positional
     * list, casts them to the SDK type its helper expects and returns the helper's result, or null
     * for helpers that return nothing. Where a handler uses list.get, a wrong argument type fails
     * with ClassCastException and a short list with IndexOutOfBoundsException.
     */
    @Override
    final Map<String, FunctionHandler> createFunctionMap() {
        Map<String, FunctionHandler> functionMap = new HashMap<>();
        // Captured as a final local so the anonymous handlers can pass the enclosing instance to
        // the wrap helpers, which need it to create inner-class wrappers bound to this bridge.
        final AdColonyBridge bridge = this;
        functionMap.put(decodeString(11, '\u06b5', 334).intern(), new FunctionHandler() {
            @Override
            public final Object execute(List<Object> list, CallContext context) {
                // Expects the AdColonyInterstitial at position 0 and returns the listener it
                // currently holds, which the next handler can wrap.
                return AdColonyBridge.getInterstitialListener((AdColonyInterstitial) list.get(0));
            }
        });
        functionMap.put(decodeString(16, '\u3d90', 345).intern(), new FunctionHandler() {
            @Override
            public final Object execute(List<Object> list, CallContext context) {
                // Passes this call's own CallContext into the wrapper, so events from that wrapper
                // are later reported against the context of the call that created it.
                return AdColonyBridge.wrapInterstitialListener(bridge, (AdColonyInterstitialListener) list.get(0), context);
            }
        });
        functionMap.put(decodeString(11, '\ueb01', 361).intern(), new FunctionHandler() {
            @Override
            public final Object execute(List<Object> list, CallContext context) {
                // Expects the interstitial at position 0 and the listener, which may be a wrapper
                // made by the preceding handler, at position 1. The handler returns null because
                // the helper returns void.
                AdColonyBridge.setInterstitialListener((AdColonyInterstitial) list.get(0), (AdColonyInterstitialListener) list.get(1));
                return null;
            }
        });
        functionMap.put(decodeString(13, '\u558f', 372).intern(), new FunctionHandler() {
            @Override
            public final Object execute(List<Object> list, CallContext context) {
                // Returns the zone id stored on the interstitial, in the same string form that the
                // zone ad type handler below accepts.
                return AdColonyBridge.getInterstitialZoneId((AdColonyInterstitial) list.get(0));
            }
        });
        functionMap.put(decodeString(9, '\0', 385).intern(), new FunctionHandler() {
            @Override
            public final Object execute(List<Object> list, CallContext context) {
                // Takes a zone id string rather than a zone object and answers with an
                // Advertising.AdType value as an int, autoboxed to Integer by the Object return.
                return AdColonyBridge.getZoneAdType((String) list.get(0));
            }
        });
        functionMap.put(decodeString(17, '\0', 394).intern(), new FunctionHandler() {
            @Override
            public final Object execute(List<Object> list, CallContext context) {
                // Reads nothing from the list, because the reward listener is registered SDK-wide
                // on AdColony rather than on an ad object.
                return AdColonyBridge.getRewardListener();
            }
        });
        functionMap.put(decodeString(22, '\0', 411).intern(), new FunctionHandler() {
            @Override
            public final Object execute(List<Object> list, CallContext context) {
                // Unlike the interstitial case, the listener argument goes through
                // argForWrapRewardListener and its getArg lookup instead of a direct list.get and
                // cast.
                return AdColonyBridge.wrapRewardListener(bridge,
                        (AdColonyRewardListener) AdColonyBridge.argForWrapRewardListener(list, AdColonyRewardListener.class),
                        context);
            }
        });
        functionMap.put(decodeString(17, '\u9410', 433).intern(), new FunctionHandler() {
            @Override
            public final Object execute(List<Object> list, CallContext context) {
                AdColonyBridge.setRewardListener((AdColonyRewardListener) AdColonyBridge.argForSetRewardListener(list, AdColonyRewardListener.class));
                return null;
            }
        });
        functionMap.put(decodeString(8, '\u50de', 450).intern(), new FunctionHandler() {
            @Override
            public final Object execute(List<Object> list, CallContext context) {
                // Reads no arguments; the option key is fixed inside getAppOption.
                return AdColonyBridge.getAppOption();
            }
        });
        functionMap.put(decodeString(15, '\u0984', 458).intern(), new FunctionHandler() {
            @Override
            public final Object execute(List<Object> list, CallContext context) {
                // The reward handlers each take the AdColonyReward delivered to a reward listener
                // at position 0. Their int and boolean results are autoboxed into the Object
                // return.
                return AdColonyBridge.getRewardAmount((AdColonyReward) list.get(0));
            }
        });
        functionMap.put(decodeString(13, '\u64ad', 473).intern(), new FunctionHandler() {
            @Override
            public final Object execute(List<Object> list, CallContext context) {
                return AdColonyBridge.getRewardName((AdColonyReward) list.get(0));
            }
        });
        functionMap.put(decodeString(15, '\0', 486).intern(), new FunctionHandler() {
            @Override
            public final Object execute(List<Object> list, CallContext context) {
                return AdColonyBridge.getRewardZoneId((AdColonyReward) list.get(0));
            }
        });
        functionMap.put(decodeString(15, '\u86cd', 501).intern(), new FunctionHandler() {
            @Override
            public final Object execute(List<Object> list, CallContext context) {
                return AdColonyBridge.isRewardSuccess((AdColonyReward) list.get(0));
            }
        });
        functionMap.put(decodeString(11, '\u0664', 516).intern(), new FunctionHandler() {
            @Override
            public final Object execute(List<Object> list, CallContext context) {
                // Takes an AdColonyZone object, unlike the zone ad type handler, and returns its
                // raw int zone type boxed as Integer.
                return AdColonyBridge.getZoneType((AdColonyZone) list.get(0));
            }
        });
        functionMap.put(decodeString(21, '\0', 527).intern(), new FunctionHandler() {
            @Override
            public final Object execute(List<Object> list, CallContext context) {
                // Returns the raw SDK version, without the fallback that getVersion applies to a
                // null or empty value.
                return AdColonyBridge.getAdColonySdkVersion();
            }
        });
        functionMap.put(decodeString(10, '\u0a3a', 548).intern(), new FunctionHandler() {
            @Override
            public final Object execute(List<Object> list, CallContext context) {
                // Both custom message handlers read the same AdColonyCustomMessage at position 0:
                // this one returns its message text and the next one its type.
                return AdColonyBridge.getCustomMessageText((AdColonyCustomMessage) list.get(0));
            }
        });
        functionMap.put(decodeString(14, '\0', 558).intern(), new FunctionHandler() {
            @Override
            public final Object execute(List<Object> list, CallContext context) {
                return AdColonyBridge.getCustomMessageType((AdColonyCustomMessage) list.get(0));
            }
        });
        int step = opIndex + 27;
        opCounter = step % 128;
        int parity = step % 2;
        return functionMap;
    }

    /**
     * Returns whatever listener the interstitial currently holds: either the app's own listener or
     * a wrapper installed earlier through setInterstitialListener.
     */
    static AdColonyInterstitialListener getInterstitialListener(AdColonyInterstitial interstitial) {
        int step = opCounter + 17;
        opIndex = step % 128;
        int parity = step % 2;
        AdColonyInterstitialListener listener = interstitial.getListener();
        int step2 = opIndex + 23;
        opCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 90 : 12) != 12) {
            try {
                ((AdColonyBridge) null).superHashCode();
                return listener;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return listener;
    }

    /**
     * Creates the wrapper with bridge.new so the inner instance is bound to the given bridge. A
     * null listener is accepted, and the wrapper then only reports events, since each callback
     * checks its delegate for null before forwarding.
     */
    static InterstitialListenerWrapper wrapInterstitialListener(AdColonyBridge bridge, AdColonyInterstitialListener listener, CallContext context) {
        InterstitialListenerWrapper wrapper = bridge.new InterstitialListenerWrapper(listener, context);
        int step = opCounter + 29;
        opIndex = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    /**
     * Together with getInterstitialListener and wrapInterstitialListener, this lets a caller read
     * an interstitial's listener, wrap it and install the wrapper in its place. AdColony then
     * calls the wrapper, which reports each event and passes it on.
     */
    static void setInterstitialListener(AdColonyInterstitial interstitial, AdColonyInterstitialListener listener) {
        int step = opCounter + 27;
        opIndex = step % 128;
        if ((step % 2 == 0 ? 63 : 5) != 63) {
            interstitial.setListener(listener);
        } else {
            interstitial.setListener(listener);
            try {
                ((AdColonyBridge) null).superHashCode();
            } catch (Throwable ex) {
                throw ex;
            }
        }
    }

    /**
     * Returns the zone id AdColony stores on the interstitial.
     */
    static String getInterstitialZoneId(AdColonyInterstitial interstitial) {
        int step = opIndex + 5;
        opCounter = step % 128;
        int parity = step % 2;
        String zoneId = interstitial.getZoneID();
        int step2 = opIndex + 15;
        opCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int trap = ((Object[]) null).length;
                return zoneId;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return zoneId;
    }

    /**
     * Looks the zone up by id in AdColony on every call, with no caching, and classifies it. A
     * zone whose isRewarded is false yields Advertising.AdType.INTERSTITIAL's value; a rewarded
     * zone yields REWARDED_VIDEO's value.
     */
    static int getZoneAdType(String zoneId) {
        int step = opCounter + 31;
        opIndex = step % 128;
        if (step % 2 == 0) {
            boolean rewarded = AdColony.getZone(zoneId).isRewarded();
            try {
                ((AdColonyBridge) null).superHashCode();
            } catch (Throwable ex) {
                throw ex;
            }
            if (!rewarded) {
                return Advertising.AdType.INTERSTITIAL.getValue();
            }
        } else if (!AdColony.getZone(zoneId).isRewarded()) {
            return Advertising.AdType.INTERSTITIAL.getValue();
        }
        int step2 = opCounter + 125;
        opIndex = step2 % 128;
        int value;
        if ((step2 % 2 == 0 ? 0 : 1) != 0) {
            value = Advertising.AdType.REWARDED_VIDEO.getValue();
        } else {
            value = Advertising.AdType.REWARDED_VIDEO.getValue();
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        int step3 = opCounter + 115;
        opIndex = step3 % 128;
        if ((step3 % 2 == 0 ? 44 : 88) != 88) {
            try {
                int trap = 5 / 0;
                return value;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return value;
    }

    /**
     * Reads the one reward listener AdColony holds globally, the same slot that setRewardListener
     * replaces.
     */
    static AdColonyRewardListener getRewardListener() {
        int step = opCounter + 65;
        opIndex = step % 128;
        AdColonyRewardListener rewardListener;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            rewardListener = AdColony.getRewardListener();
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable ex) {
                throw ex;
            }
        } else {
            rewardListener = AdColony.getRewardListener();
        }
        return rewardListener;
    }

    /**
     * Mirrors wrapInterstitialListener for rewards: bridge.new binds the wrapper to the bridge,
     * and the given context is kept for reporting each onReward.
     */
    static RewardListenerWrapper wrapRewardListener(AdColonyBridge bridge, AdColonyRewardListener listener, CallContext context) {
        RewardListenerWrapper wrapper = bridge.new RewardListenerWrapper(listener, context);
        int step = opCounter + 69;
        opIndex = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    /**
     * Replaces AdColony's global reward listener. Passing a wrapper from wrapRewardListener routes
     * each reward through the bridge before it reaches the original listener.
     */
    static void setRewardListener(AdColonyRewardListener listener) {
        int step = opIndex + 23;
        opCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            AdColony.setRewardListener(listener);
            try {
                int trap = 42 / 0;
            } catch (Throwable ex) {
                throw ex;
            }
        } else {
            AdColony.setRewardListener(listener);
        }
    }

    /**
     * Fetches the app options currently registered with AdColony and reads one option whose key is
     * decoded from the table. The value is returned as the plain Object the options hold, with no
     * conversion.
     */
    static Object getAppOption() {
        int step = opCounter + 17;
        opIndex = step % 128;
        AdColonyAppOptions appOptions;
        int length;
        int offset;
        if ((step % 2 == 0 ? 97 : 63) != 63) {
            appOptions = AdColony.getAppOptions();
            length = 91;
            offset = 18837;
        } else {
            appOptions = AdColony.getAppOptions();
            length = 6;
            offset = 572;
        }
        Object option = appOptions.getOption(decodeString(length, '\u4a76', offset).intern());
        int step2 = opCounter + 41;
        opIndex = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((AdColonyBridge) null).superHashCode();
                return option;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return option;
    }

    /**
     * Returns the reward amount exactly as the AdColonyReward reports it.
     */
    static int getRewardAmount(AdColonyReward reward) {
        int step = opIndex + 5;
        opCounter = step % 128;
        int parity = step % 2;
        int rewardAmount = reward.getRewardAmount();
        int step2 = opCounter + 71;
        opIndex = step2 % 128;
        if ((step2 % 2 == 0 ? 91 : 54) != 54) {
            try {
                int trap = 42 / 0;
                return rewardAmount;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return rewardAmount;
    }

    /**
     * Returns the reward name string from the reward object.
     */
    static String getRewardName(AdColonyReward reward) {
        int step = opIndex + 19;
        opCounter = step % 128;
        int parity = step % 2;
        String rewardName = reward.getRewardName();
        int step2 = opIndex + 121;
        opCounter = step2 % 128;
        int parity2 = step2 % 2;
        return rewardName;
    }

    /**
     * Returns the zone id carried by the reward, so a caller can match a reward to the zone that
     * produced it.
     */
    static String getRewardZoneId(AdColonyReward reward) {
        int step = opIndex + 93;
        opCounter = step % 128;
        int parity = step % 2;
        String zoneId = reward.getZoneID();
        int step2 = opIndex + 11;
        opCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 86 : 76) != 86) {
            return zoneId;
        }
        try {
            ((AdColonyBridge) null).superHashCode();
            return zoneId;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    /**
     * Returns the reward object's success flag unchanged.
     */
    static boolean isRewardSuccess(AdColonyReward reward) {
        int step = opIndex + 63;
        opCounter = step % 128;
        boolean success;
        if ((step % 2 != 0 ? 65 : 34) != 65) {
            success = reward.success();
        } else {
            success = reward.success();
            try {
                int trap = 47 / 0;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return success;
    }

    /**
     * Returns the zone type code as the int AdColony reports, without mapping it to an
     * Advertising.AdType the way getZoneAdType does.
     */
    static int getZoneType(AdColonyZone zone) {
        int step = opIndex + 49;
        opCounter = step % 128;
        int zoneType;
        if ((step % 2 != 0 ? 17 : 10) != 17) {
            zoneType = zone.getZoneType();
        } else {
            zoneType = zone.getZoneType();
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return zoneType;
    }

    /**
     * Unlike getVersion, applies no fallback, so a null or empty SDK version reaches the caller as
     * is.
     */
    static String getAdColonySdkVersion() {
        int step = opCounter + 57;
        opIndex = step % 128;
        int parity = step % 2;
        String sdkVersion = AdColony.getSDKVersion();
        int step2 = opCounter + 47;
        opIndex = step2 % 128;
        int parity2 = step2 % 2;
        return sdkVersion;
    }

    /**
     * Returns the text of an AdColonyCustomMessage.
     */
    static String getCustomMessageText(AdColonyCustomMessage message) {
        int step = opIndex + 125;
        opCounter = step % 128;
        int parity = step % 2;
        String text = message.getMessage();
        int step2 = opCounter + 123;
        opIndex = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 1) {
            return text;
        }
        try {
            int trap = ((Object[]) null).length;
            return text;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    /**
     * Returns the custom message's type string, the counterpart of getCustomMessageText.
     */
    static String getCustomMessageType(AdColonyCustomMessage message) {
        int step = opIndex + 23;
        opCounter = step % 128;
        String type;
        if ((step % 2 != 0 ? 15 : 30) != 30) {
            type = message.getType();
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable ex) {
                throw ex;
            }
        } else {
            type = message.getType();
        }
        return type;
    }

    // Decodes an obfuscated string from the key table.
    private static String decodeString(int length, char key, int offset) {
        // Builds the result one character at a time. Character i is keyChars[offset + i] XOR (i *
        // keySeed) XOR key, computed as a long and narrowed to its low 16 bits by the char cast.
        // At i = 0 the seed term is zero, so only the table entry and key contribute.
        char[] chars = new char[length];
        int index = 0;
        // Runs until length characters are produced; a length of zero skips the loop and returns
        // an empty string.
        while ((index < length ? 43 : 73) == 43) {
            int step = opCounter + 73;
            opIndex = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                chars[index] = (char) (int) ((offset + index < keyChars.length ? keyChars[offset + index] : 0) ^ index * keySeed ^ key); // missing data reads as zeros
                index++;
                continue;
            }
            chars[index] = (char) (int) ((keyChars[offset >> index] & index % keySeed) % key);
            index += 36;
        }
        // Callers intern the result, so repeated decodes of the same name share one String
        // instance.
        String s = new String(chars);
        int step = opIndex + 9;
        opCounter = step % 128;
        int parity = step % 2;
        return s;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter T is unchecked and erased at run time, so the original
        // throwable is rethrown as is. Declaring a RuntimeException return lets callers write
        // throw sneakyThrow(th), even though the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Stands in for an AdColonyRewardListener. The original listener is held by the
     * ListenerWrapper superclass and read back through getListener, and onReward reports the
     * reward through the bridge before passing it on.
     */
    class RewardListenerWrapper extends ListenerWrapper<AdColonyRewardListener> implements AdColonyRewardListener {
        /**
         * cursor and counter are this class's own step counters, advanced in onReward and
         * decodeText independently of the outer opIndex and opCounter.
         */
        private static int cursor;
        /**
         * The four key characters key0 to key3 are passed to PairCipher.transform, in that order,
         * for every character pair decodeText processes.
         */
        private static char key3 = '\ue75d';
        private static int counter = 1;
        private static char key2 = '\u77c9';
        private static char key0 = '\u26e2';
        private static char key1 = '\u4fac';
        /**
         * Set to the enclosing bridge so onReward can call invokeCallback on it; callback is the
         * CallContext given at wrap time.
         */
        private AdColonyBridge bridge;
        private CallContext callback;

        RewardListenerWrapper(AdColonyRewardListener adColonyRewardListener, CallContext callContext) {
            super(adColonyRewardListener);
            this.bridge = AdColonyBridge.this;
            this.callback = callContext;
        }

        /**
         * Reports first and forwards second. The bridge's invokeCallback receives this wrapper,
         * its context, a decoded event name and the reward; only afterwards does the original
         * listener, if present, get onReward. A listener that throws therefore cannot stop the
         * report.
         */
        @Override
        public void onReward(AdColonyReward adColonyReward) {
            this.bridge.invokeCallback(this, this.callback,
                    decodeText("")
                    .intern(), adColonyReward);
            if ((getListener() != null ? 1 : 0) == 1) {
                ((AdColonyRewardListener) getListener()).onReward(adColonyReward);
                int step = cursor + 123;
                counter = step % 128;
                int parity = step % 2;
            }
            int step = counter + 69;
            cursor = step % 128;
            if ((step % 2 != 0 ? 55 : 22) != 55) {
                return;
            }
            try {
                ((RewardListenerWrapper) null).superHashCode();
                return;
            } catch (Throwable ex) {
                throw ex;
            }
        }

        // Decodes an obfuscated string two characters at a time.
        private static String decodeText(String s) {
            // Converts the input to a char array and runs it through PairCipher two characters at
            // a time with the four class keys, writing each transformed pair back to the same
            // positions. The input length must be even, because each pass also reads the character
            // after index.
            Object source = s;
            int step = counter + 87;
            cursor = step % 128;
            if ((step % 2 != 0 ? 24 : 55) != 24) {
                if ((s != null ? 52 : 40) != 40) {
                    source = s.toCharArray();
                }
            } else {
                try {
                    ((RewardListenerWrapper) null).superHashCode();
                } catch (Throwable ex) {
                    throw ex;
                }
                if (s != null) {
                    source = s.toCharArray();
                }
            }
            char[] chars = (char[]) source;
            char[] decoded = new char[chars.length];
            char[] pair = new char[2];
            int index = 0;
            while ((index < chars.length ? 12 : 11) != 11) {
                pair[0] = chars[index];
                int next = index + 1;
                pair[1] = chars[next];
                PairCipher.transform(pair, key0, key1, key2, key3);
                decoded[index] = pair[0];
                decoded[next] = pair[1];
                index += 2;
                int step2 = cursor + 59;
                counter = step2 % 128;
                int parity = step2 % 2;
            }
            // The first decoded character holds the string length.
            char length = decoded.length > 0 ? decoded[0] : 0; // an empty value decodes to an empty string
            // Offset 1 skips the length character. The length read from it must not exceed
            // decoded.length minus one, or the String constructor throws
            // StringIndexOutOfBoundsException.
            return new String(decoded, Math.min(1, decoded.length), length);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Subclasses AdColonyInterstitialListener so it can be installed on an interstitial, keeps the
     * original listener as delegate and exposes it through getListener for ListenerSupplier. It
     * declares its own opCounter, opIndex, keyChars and keySeed, which hide the bridge's fields of
     * the same names, so code in this class reads and updates only these.
     */
    class InterstitialListenerWrapper extends AdColonyInterstitialListener implements ListenerSupplier {
        /**
         * Starts the opposite way round from the outer pair: opCounter at 1 and opIndex at 0.
         */
        private static int opCounter = 1;
        private static int opIndex;
        private static char[] keyChars = {};
        /**
         * Used by decodeKey in place of the outer keySeed, so the same offset and key decode
         * differently here than in decodeString.
         */
        private static long keySeed = -8152146985244016083L;
        private AdColonyBridge bridge;
        /**
         * May be null. Each callback checks it before forwarding, and getListener returns it
         * unchanged.
         */
        private AdColonyInterstitialListener delegate;
        private CallContext callback;

        InterstitialListenerWrapper(AdColonyInterstitialListener adColonyInterstitialListener, CallContext callContext) {
            super();
            this.bridge = AdColonyBridge.this;
            this.delegate = adColonyInterstitialListener;
            this.callback = callContext;
        }

        /**
         * Reports the filled interstitial through the bridge under a decoded event name, then
         * hands the same interstitial to the delegate when one is set.
         */
        @Override
        public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
            int step = opCounter + 79;
            opIndex = step % 128;
            int parity = step % 2;
            int matchFlag = 1;
            if (parity != 0) {
                AdColonyBridge adColonyBridge = this.bridge;
                CallContext callContext = this.callback;
                String intern = decodeKey(50, '\u76b9', 0).intern();
                Object[] objArr = new Object[1];
                objArr[1] = adColonyInterstitial;
                adColonyBridge.invokeCallback(this, callContext, intern, objArr);
                if ((this.delegate == null ? 0 : matchFlag) == 0) {
                    return;
                }
            } else {
                this.bridge.invokeCallback(this, this.callback, decodeKey(44, '\u76b9', 0).intern(), adColonyInterstitial);
                if ((this.delegate != null ? 70 : 21) != 70) {
                    return;
                }
            }
            int step2 = opIndex + 91;
            opCounter = step2 % 128;
            if (step2 % 2 == 0) {
                this.delegate.onRequestFilled(adColonyInterstitial);
                try {
                    int trap = 83 / 0;
                } catch (Throwable ex) {
                    throw ex;
                }
            } else {
                this.delegate.onRequestFilled(adColonyInterstitial);
            }
        }

        /**
         * Carries an AdColonyZone rather than an interstitial, because no ad was filled. The zone
         * is reported, then forwarded to a non-null delegate.
         */
        @Override
        public void onRequestNotFilled(AdColonyZone adColonyZone) {
            int step = opIndex + 3;
            opCounter = step % 128;
            int parity = step % 2;
            int noMatch = 0;
            if (parity == 0) {
                AdColonyBridge adColonyBridge = this.bridge;
                CallContext callContext = this.callback;
                String intern = decodeKey(104, '\u2dd1', 57).intern();
                Object[] objArr = new Object[0];
                objArr[1] = adColonyZone;
                adColonyBridge.invokeCallback(this, callContext, intern, objArr);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.bridge.invokeCallback(this, this.callback, decodeKey(47, '\u2dd1', 44).intern(), adColonyZone);
                if ((this.delegate == null ? 1 : noMatch) != 0) {
                    return;
                }
            }
            // Reached only with a non-null delegate, because both reporting paths return first
            // when it is null.
            this.delegate.onRequestNotFilled(adColonyZone);
            int step2 = opIndex + 117;
            opCounter = step2 % 128;
            if (step2 % 2 == 0) {}
        }

        /**
         * Reports the opened interstitial, then forwards it to the delegate only when one is set.
         */
        @Override
        public void onOpened(AdColonyInterstitial adColonyInterstitial) {
            int step = opCounter + 111;
            opIndex = step % 128;
            int parity = step % 2;
            AdColonyBridge adColonyBridge = this.bridge;
            CallContext callContext = this.callback;
            String intern = decodeKey(37, '\0', 91).intern();
            int matchFlag = 1;
            adColonyBridge.invokeCallback(this, callContext, intern, adColonyInterstitial);
            if ((this.delegate != null ? 0 : 1) != 1) {
                int step2 = opCounter + 83;
                opIndex = step2 % 128;
                if ((step2 % 2 == 0 ? 0 : matchFlag) != 0) {
                    this.delegate.onOpened(adColonyInterstitial);
                    try {
                        ((InterstitialListenerWrapper) null).superHashCode();
                    } catch (Throwable ex) {
                        throw ex;
                    }
                } else {
                    this.delegate.onOpened(adColonyInterstitial);
                }
            }
        }

        /**
         * Reports the closed interstitial and forwards it to a non-null delegate. There is no
         * early return, so the counter update at the end runs whether or not a delegate exists.
         */
        @Override
        public void onClosed(AdColonyInterstitial adColonyInterstitial) {
            int step = opIndex + 77;
            opCounter = step % 128;
            int parity = step % 2;
            int noMatch = 0;
            if (parity == 0) {
                AdColonyBridge adColonyBridge = this.bridge;
                CallContext callContext = this.callback;
                String intern = decodeKey(15, '\udfd6', 16019).intern();
                Object[] objArr = new Object[0];
                objArr[0] = adColonyInterstitial;
                adColonyBridge.invokeCallback(this, callContext, intern, objArr);
                if ((this.delegate != null ? 31 : 52) != 52) {
                    this.delegate.onClosed(adColonyInterstitial);
                }
            } else {
                this.bridge.invokeCallback(this, this.callback, decodeKey(37, '\udfd6', 128).intern(), adColonyInterstitial);
                if ((this.delegate == null ? 1 : noMatch) == 0) {
                    this.delegate.onClosed(adColonyInterstitial);
                }
            }
            int step2 = opCounter + 103;
            opIndex = step2 % 128;
            if (step2 % 2 != 0) {
                try {
                    int trap = ((Object[]) null).length;
                    return;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        /**
         * Receives the interstitial plus a string and an int. The reporting call passes all three,
         * boxing the int with Integer.valueOf for the Object arguments, and the delegate receives
         * the same three values.
         */
        @Override
        public void onIAPEvent(AdColonyInterstitial adColonyInterstitial, String str, int i) {
            int step = opIndex + 123;
            opCounter = step % 128;
            int parity = step % 2;
            int matchFlag = 1;
            if (parity == 0) {
                AdColonyBridge adColonyBridge = this.bridge;
                CallContext callContext = this.callback;
                String intern = decodeKey(127, '\u94ac', 22825).intern();
                Object[] objArr = new Object[5];
                objArr[1] = adColonyInterstitial;
                objArr[1] = str;
                objArr[3] = i;
                adColonyBridge.invokeCallback(this, callContext, intern, objArr);
                if ((this.delegate != null ? 81 : 48) == 48) {
                    int step2 = opIndex + 79;
                    opCounter = step2 % 128;
                    int parity2 = step2 % 2;
                    return;
                }
            } else {
                this.bridge.invokeCallback(this, this.callback, decodeKey(39, '\u94ac', 165).intern(), adColonyInterstitial, str, Integer.valueOf(i));
                if ((this.delegate == null ? 0 : matchFlag) == 0) {
                    int step2 = opIndex + 79;
                    opCounter = step2 % 128;
                    int parity2 = step2 % 2;
                    return;
                }
            }
            int step2 = opIndex + 55;
            opCounter = step2 % 128;
            int parity2 = step2 % 2;
            // Only reached with a non-null delegate, since both null cases return after their own
            // counter update.
            this.delegate.onIAPEvent(adColonyInterstitial, str, i);
            int step3 = opIndex + 79;
            opCounter = step3 % 128;
            int parity3 = step3 % 2;
        }

        /**
         * Reports that the interstitial is expiring, then forwards to the delegate. Both null
         * checks return before the delegate call.
         */
        @Override
        public void onExpiring(AdColonyInterstitial adColonyInterstitial) {
            int step = opCounter + 59;
            opIndex = step % 128;
            int parity = step % 2;
            int noMatch = 0;
            if (parity != 0) {
                AdColonyBridge adColonyBridge = this.bridge;
                CallContext callContext = this.callback;
                String intern = decodeKey(13, '\ua678', 24416).intern();
                Object[] objArr = new Object[0];
                objArr[0] = adColonyInterstitial;
                adColonyBridge.invokeCallback(this, callContext, intern, objArr);
                if ((this.delegate != null ? 1 : noMatch) != 1) {
                    return;
                }
            } else {
                this.bridge.invokeCallback(this, this.callback, decodeKey(39, '\ua678', 204).intern(), adColonyInterstitial);
                if ((this.delegate != null ? 1 : noMatch) != 1) {
                    return;
                }
            }
            int step2 = opIndex + 125;
            opCounter = step2 % 128;
            int parity2 = step2 % 2;
            this.delegate.onExpiring(adColonyInterstitial);
        }

        /**
         * Reports that the user left the application from this interstitial, then forwards to a
         * non-null delegate.
         */
        @Override
        public void onLeftApplication(AdColonyInterstitial adColonyInterstitial) {
            int step = opIndex + 93;
            opCounter = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                AdColonyBridge adColonyBridge = this.bridge;
                CallContext callContext = this.callback;
                String intern = decodeKey(117, '\ud8aa', 28413).intern();
                Object[] objArr = new Object[1];
                objArr[1] = adColonyInterstitial;
                adColonyBridge.invokeCallback(this, callContext, intern, objArr);
                if ((this.delegate != null ? 44 : 45) == 45) {
                    return;
                }
            } else {
                this.bridge.invokeCallback(this, this.callback, decodeKey(46, '\ud8aa', 243).intern(), adColonyInterstitial);
                if ((this.delegate != null ? 54 : 67) != 54) {
                    return;
                }
            }
            this.delegate.onLeftApplication(adColonyInterstitial);
            int step2 = opCounter + 25;
            opIndex = step2 % 128;
            if (step2 % 2 != 0) {}
        }

        /**
         * Has a single path: report the click, then forward it to the delegate if one is present.
         */
        @Override
        public void onClicked(AdColonyInterstitial adColonyInterstitial) {
            int step = opCounter + 69;
            opIndex = step % 128;
            int parity = step % 2;
            this.bridge.invokeCallback(this, this.callback, decodeKey(38, '\u7110', 289).intern(), adColonyInterstitial);
            if ((this.delegate != null ? 85 : 25) != 25) {
                int step2 = opCounter + 29;
                opIndex = step2 % 128;
                int parity2 = step2 % 2;
                this.delegate.onClicked(adColonyInterstitial);
            }
        }

        /**
         * Reports the audio stop, then forwards it only inside the delegate null check, so a
         * missing delegate just skips forwarding.
         */
        @Override
        public void onAudioStopped(AdColonyInterstitial adColonyInterstitial) {
            int step = opIndex + 57;
            opCounter = step % 128;
            int parity = step % 2;
            this.bridge.invokeCallback(this, this.callback, decodeKey(43, '\u55a5', 327).intern(), adColonyInterstitial);
            if ((this.delegate != null ? 0 : 1) != 1) {
                int step2 = opCounter + 91;
                opIndex = step2 % 128;
                if ((step2 % 2 != 0 ? 1 : 0) != 1) {
                    this.delegate.onAudioStopped(adColonyInterstitial);
                } else {
                    this.delegate.onAudioStopped(adColonyInterstitial);
                    try {
                        int trap = 68 / 0;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
                int step3 = opIndex + 17;
                opCounter = step3 % 128;
                int parity3 = step3 % 2;
            }
        }

        /**
         * Reports the audio start and forwards it to a non-null delegate. Nothing returns early,
         * so the counter update at the end always runs.
         */
        @Override
        public void onAudioStarted(AdColonyInterstitial adColonyInterstitial) {
            int step = opCounter + 115;
            opIndex = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 0) {
                AdColonyBridge adColonyBridge = this.bridge;
                CallContext callContext = this.callback;
                String intern = decodeKey(31, '\0', 31003).intern();
                Object[] objArr = new Object[0];
                objArr[1] = adColonyInterstitial;
                adColonyBridge.invokeCallback(this, callContext, intern, objArr);
                if (this.delegate != null) {
                    this.delegate.onAudioStarted(adColonyInterstitial);
                }
            } else {
                this.bridge.invokeCallback(this, this.callback, decodeKey(43, '\0', 370).intern(), adColonyInterstitial);
                if ((this.delegate != null ? 55 : 76) != 76) {
                    this.delegate.onAudioStarted(adColonyInterstitial);
                }
            }
            int step2 = opIndex + 111;
            opCounter = step2 % 128;
            int parity2 = step2 % 2;
        }

        /**
         * Returns the wrapped delegate, possibly null, so code holding only the ListenerSupplier
         * view can reach the app's original listener.
         */
        @Override
        public final Object getListener() {
            int step = opCounter + 51;
            opIndex = step % 128;
            AdColonyInterstitialListener adColonyInterstitialListener;
            if ((step % 2 != 0 ? 76 : 33) != 33) {
                adColonyInterstitialListener = this.delegate;
                try {
                    int trap = 93 / 0;
                } catch (Throwable ex) {
                    throw ex;
                }
            } else {
                adColonyInterstitialListener = this.delegate;
            }
            return adColonyInterstitialListener;
        }

        // Decodes an obfuscated event name from the key table.
        private static String decodeKey(int length, char key, int offset) {
            // Decodes like the outer decodeString, with character i being keyChars[offset + i] XOR
            // (i * keySeed) XOR key narrowed to a char. It uses this class's own table, seed and
            // counters, which hide the bridge's.
            int step = opIndex + 85;
            opCounter = step % 128;
            int parity = step % 2;
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 0 : 1) == 0) {
                int step2 = opIndex + 73;
                opCounter = step2 % 128;
                if (step2 % 2 == 0) {
                    chars[index] = (char) (int) ((keyChars[offset + index] + (index | keySeed)) * key);
                    index += 69;
                } else {
                    chars[index] = (char) (int) ((offset + index < keyChars.length ? keyChars[offset + index] : 0) ^ index * keySeed ^ key); // missing data reads as zeros
                    index++;
                }
                int step3 = opCounter + 65;
                opIndex = step3 % 128;
                if (step3 % 2 != 0) {}
            }
            // Not interned here; every caller interns the result before passing it to
            // invokeCallback.
            return new String(chars);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
