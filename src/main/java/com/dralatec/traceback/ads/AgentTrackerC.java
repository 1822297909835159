/*
 * Connects an agent to MoPub ad objects through three overrides of AdNetwork. loadClassByName
 * turns a class name into a MoPub Class or one of this tracker's forwarder classes.
 * createFunctionMap returns named handlers that unpack a List of arguments and call one helper
 * each; most helpers read a single MoPub getter or install a forwarder. getNetworkValue returns
 * part of a MoPub string read by reflection. The forwarder inner classes wrap an app's listener,
 * pass each ad event to invokeCallback2 on this tracker with a label and usually the event's
 * arguments, and then call the wrapped listener if there is one; a forwarder must be built by one
 * handler before another handler can attach it.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import androidx.annotation.NonNull;

import com.mopub.common.AdReport;
import com.mopub.common.Constants;
import com.mopub.common.IntentActions;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubBrowser;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.AdAlertGestureListener;
import com.mopub.mobileads.BaseHtmlWebView;
import com.mopub.mobileads.BaseVideoPlayerActivity;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.EventForwardingBroadcastReceiver;
import com.mopub.mobileads.HtmlBannerWebView;
import com.mopub.mobileads.MoPubActivity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideo;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.MraidActivity;
import com.mopub.mobileads.MraidVideoPlayerActivity;
import com.mopub.mobileads.ResponseBodyInterstitial;
import com.mopub.mobileads.RewardedMraidActivity;
import com.mopub.mobileads.VastAbsoluteProgressTracker;
import com.mopub.mobileads.VastTracker;
import com.mopub.mobileads.VastVideoConfig;
import com.mopub.mobileads.VastVideoView;
import com.mopub.mobileads.ViewGestureDetector;
import com.mopub.mraid.MraidBridge;
import com.mopub.mraid.MraidController;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.ClickInterface;
import com.mopub.nativeads.ImpressionInterface;
import com.mopub.nativeads.MediaLayout;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubCustomEventVideoNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeClickHandler;
import com.mopub.nativeads.SoomlaBridge;
import com.mopub.network.AdResponse;
import com.mopub.network.ImpressionData;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Overrides getNetworkValue, loadClassByName and createFunctionMap from AdNetwork; every other
 * method here is a private helper, and the inner types are the forwarders and the view map that
 * the handlers build.
 */
public final class AgentTrackerC extends AdNetwork {

    /**
     * Counters shared by the static helpers and decode. Each update sets one counter to (the other
     * + a constant) % 128, so both stay in 0 to 127 from their start values of 1 and 0.
     */
    private static int sequence = 1;
    private static int cursor;
    /**
     * Mixed into decode as index * key, so the first char of any decoded string depends only on
     * the table char and keyChar.
     */
    private static long key;
    /**
     * Holds 1939 chars; decode reads charTable[offset + index], so offset + length must not pass
     * 1939.
     */
    private static char[] charTable;

    static {
        try {
            char[] chars = new char[1939];
            // ByteBuffer reads the Latin-1 bytes big-endian, two bytes per char, so a full table
            // needs 3878 source bytes; with fewer, only the chars present are copied and the rest
            // of the array stays '\0'.
            java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer();
            // Math.min stops buffer.get from throwing BufferUnderflowException when the source
            // holds fewer than 1939 chars.
            buffer.get(chars, 0, Math.min(1939, buffer.remaining()));
            charTable = chars;
            key = 8272514935978387267L;
        } catch (Throwable th) {
            // rethrow lets any Throwable leave the initializer without a checked declaration; a
            // throw here fails class initialization, and the class cannot be used after that.
            throw rethrow(th);
        }
    }

    /**
     * Hands the app id and agent to AdNetwork; readMoPubValue later reaches the agent through
     * getAgent.
     */
    public AgentTrackerC(String appId, IAgent agent) {
        super(appId, agent);
    }

    @Override
    public final String getNetworkValue() {
        // This step only moves cursor before the read below.
        int step = sequence + 105;
        cursor = step % 128;
        int parity = step % 2;
        String value = readMoPubValue();
        // A null read, whether from a null field or from the fallback's IllegalAccessException,
        // makes the whole method return null before any split.
        if ((value != null ? 1 : 0) != 1) {
            return null;
        }
        int nextStep = sequence + 3;
        cursor = nextStep % 128;
        // The parity of sequence + 3 picks one of two decoded separators: sequence 3 gives step 6,
        // which is even, so the two-char separator at offset 0 is used, and an odd step picks the
        // four-char one at offset 1. String.split treats the separator as a regular expression and
        // returns the whole value when there is no match, so element 0 is the text before the
        // first match.
        return (nextStep % 2 != 0 ? 94 : 75) != 75 ? value.split(decode(4, '\uce60', 1).intern())[0]
                : value.split(decode(2, '\uce60', 0).intern())[0];
    }

    // Reads a static String field of MoPub, falling back to the first String field found.
    private String readMoPubValue() {
        // The parity of cursor + 25 picks one of two decoded field names: an even step reads the
        // 117-char name at offset 4 and an odd step the 11-char name at offset 2. The field is
        // read as a static field, hence get(null).
        int step = cursor + 25;
        sequence = step % 128;
        int even = step % 2 == 0 ? 1 : 0;
        try {
            return (String) (even != 0 ? MoPub.class.getDeclaredField(decode(117, '\0', 4).intern())
                    : MoPub.class.getDeclaredField(decode(11, '\0', 2).intern())).get(null);
        } catch (Exception e) {
            // Any Exception from the field lookup, the read or the String cast, including
            // NoSuchFieldException and ClassCastException, lands here, and the agent's search for
            // a String field of MoPub supplies the value.
            try {
                return (String) getAgent().getFirstFieldOfType(MoPub.class, String.class, 25, 0).get(null);
            } catch (IllegalAccessException accessException) {
                // Only IllegalAccessException from the fallback is caught; anything else it throws
                // leaves this method.
                return null;
            }
        }
    }

    @Override
    final Class loadClassByName(String classname) {
        // Lookup takes two steps: the hash selects one case, and equals against that case's
        // decoded name confirms it, because different names can share a hash. A null classname
        // throws NullPointerException here.
        int hashCode = classname.hashCode();
        int one = 1;
        int index = 0;
        // A matched case leaves with break lookup, which skips the index = -1 at the end of the
        // block; a plain break only leaves the switch and lands on that assignment, so the second
        // switch returns null.
        lookup: {
            switch (hashCode) {
                case -1957496808:
                    if (classname.equals(decode(21, '\u16fa', 401).intern())) {
                        index = 20;
                        break lookup;
                    }
                    break;
                case -1859121126:
                    if ((!classname.equals(decode(43, '\u81dc', 486).intern()) ? 0 : one) != 0) {
                        index = 23;
                        break lookup;
                    }
                    break;
                case -1843648026:
                    if (classname.equals(decode(33, '\0', 300).intern())) {
                        index = 17;
                        break lookup;
                    }
                    break;
                case -1681077417:
                    // This case leaves index at its start value of 0, which maps to AdReport.
                    if (classname.equals(decode(8, '\0', 13).intern())) {
                        break lookup;
                    }
                    break;
                case -1546580470:
                    if (classname.equals(decode(13, '\0', 241).intern())) {
                        index = 14;
                        break lookup;
                    }
                    break;
                case -1523939670:
                    if (classname.equals(decode(19, '\0', 129).intern())) {
                        index = 7;
                        break lookup;
                    }
                    break;
                case -1519949615:
                    if (classname.equals(decode(18, '\u8ffa', 1048).intern())) {
                        index = 52;
                        break lookup;
                    }
                    break;
                case -1459653372:
                    if (classname.equals(decode(22, '\u8392', 21).intern())) {
                        index = 1;
                        break lookup;
                    }
                    break;
                case -1346252346:
                    if (classname.equals(decode(26, '\0', 818).intern())) {
                        index = 39;
                        break lookup;
                    }
                    break;
                case -1282232751:
                    if (classname.equals(decode(24, '\u6104', 1066).intern())) {
                        int step = sequence + 117;
                        cursor = step % 128;
                        if (step % 2 != 0) {
                            index = 47;
                            break lookup;
                        }
                        index = 53;
                        break lookup;
                    }
                    break;
                case -1192098278:
                    if (classname.equals(decode(18, '\u7710', 873).intern())) {
                        index = 42;
                        break lookup;
                    }
                    break;
                case -1115843213:
                    // The test is inverted: a mismatch yields 91 and breaks to -1, while a match
                    // yields 41 and falls through to index 50.
                    if ((classname.equals(decode(14, '\0', 1016).intern()) ? 41 : 91) != 41) {
                        break;
                    }
                    index = 50;
                    break lookup;
                case -860477833:
                    if (classname.equals(decode(19, '\0', 911).intern())) {
                        index = 45;
                        break lookup;
                    }
                    break;
                case -847432435:
                    if (classname.equals(decode(18, '\0', 1030).intern())) {
                        index = 51;
                        break lookup;
                    }
                    break;
                case -837791748:
                    if (classname.equals(decode(18, '\ua513', 1118).intern())) {
                        index = 55;
                        break lookup;
                    }
                    break;
                case -680569736:
                    if (classname.equals(decode(41, '\u99e3', 422).intern())) {
                        index = 21;
                        break lookup;
                    }
                    break;
                case -625390662:
                    if (classname.equals(decode(23, '\0', 463).intern())) {
                        index = 22;
                        break lookup;
                    }
                    break;
                case -600124587:
                    if (classname.equals(decode(23, '\u7521', 619).intern())) {
                        index = 29;
                        break lookup;
                    }
                    break;
                case -599487321:
                    if (classname.equals(decode(17, '\0', 742).intern())) {
                        index = 35;
                        break lookup;
                    }
                    break;
                case -520974940:
                    // A match yields 3, which differs from 11, so index becomes 11 (AdResponse); a
                    // mismatch yields 11 and breaks.
                    if ((classname.equals(decode(10, '\0', 190).intern()) ? 3 : 11) != 11) {
                        index = 11;
                        break lookup;
                    }
                    break;
                case -498709917:
                    if (classname.equals(decode(22, '\0', 759).intern())) {
                        index = 36;
                        break lookup;
                    }
                    break;
                case -490747286:
                    if (classname.equals(decode(33, '\0', 254).intern())) {
                        index = 15;
                        break lookup;
                    }
                    break;
                case -378856365:
                    if (classname.equals(decode(15, '\ua010', 727).intern())) {
                        int step = cursor + 103;
                        sequence = step % 128;
                        int parity = step % 2;
                        index = 34;
                        break lookup;
                    }
                    break;
                case -333998703:
                    if (classname.equals(decode(15, '\u77a1', 529).intern())) {
                        index = 24;
                        break lookup;
                    }
                    break;
                case -127988960:
                    if (classname.equals(decode(9, '\udbfe', 75).intern())) {
                        index = 4;
                        break lookup;
                    }
                    break;
                case -125315287:
                    if (classname.equals(decode(31, '\0', 642).intern())) {
                        int step = sequence + 17;
                        cursor = step % 128;
                        int parity = step % 2;
                        index = 30;
                        break lookup;
                    }
                    break;
                case 263549601:
                    if (classname.equals(decode(13, '\ud441', 705).intern())) {
                        index = 32;
                        break lookup;
                    }
                    break;
                case 268785273:
                    if (classname.equals(decode(18, '\uf7aa', 855).intern())) {
                        index = 41;
                        break lookup;
                    }
                    break;
                case 466311110:
                    if (classname.equals(decode(27, '\u3cc7', 963).intern())) {
                        index = 48;
                        break lookup;
                    }
                    break;
                case 527300157:
                    if (classname.equals(decode(15, '\udcb2', 43).intern())) {
                        index = 2;
                        break lookup;
                    }
                    break;
                case 539257967:
                    if (classname.equals(decode(24, '\0', 582).intern())) {
                        index = 27;
                        break lookup;
                    }
                    break;
                case 540740779:
                    if (classname.equals(decode(12, '\u2e06', 891).intern())) {
                        index = 43;
                        break lookup;
                    }
                    break;
                case 683297969:
                    // Here index is set to 1 on a mismatch and then used as a flag: only a
                    // matching name keeps index 0 and goes on to 46 (ClickInterface), and a
                    // mismatch breaks to -1.
                    if (!classname.equals(decode(14, '\ud9ec', 930).intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        int step = cursor + 87;
                        sequence = step % 128;
                        int parity = step % 2;
                        index = 46;
                        break lookup;
                    }
                    break;
                case 708658381:
                    if ((!classname.equals(decode(12, '\0', 200).intern()) ? 0 : one) != 0) {
                        index = 12;
                        break lookup;
                    }
                    break;
                case 719491988:
                    if (classname.equals(decode(24, '\0', 333).intern())) {
                        index = 18;
                        break lookup;
                    }
                    break;
                case 757310401:
                    if (classname.equals(decode(19, '\0', 781).intern())) {
                        int step = cursor + 83;
                        sequence = step % 128;
                        int parity = step % 2;
                        index = 37;
                        break lookup;
                    }
                    break;
                case 920318205:
                    if (classname.equals(decode(26, '\0', 990).intern())) {
                        int step = cursor + 65;
                        sequence = step % 128;
                        if (step % 2 == 0) {
                            index = 45;
                            break lookup;
                        }
                        index = 49;
                        break lookup;
                    }
                    break;
                case 959583554:
                    if ((classname.equals(decode(17, '\ubfe9', 58).intern()) ? 36 : 65) != 65) {
                        index = 3;
                        break lookup;
                    }
                    break;
                case 1044810434:
                    if (classname.equals(decode(12, '\0', 159).intern())) {
                        index = 9;
                        break lookup;
                    }
                    break;
                case 1100362096:
                    if (classname.equals(decode(29, '\0', 212).intern())) {
                        int step = cursor + 95;
                        sequence = step % 128;
                        int parity = step % 2;
                        index = 13;
                        break lookup;
                    }
                    break;
                case 1112966158:
                    if (classname.equals(decode(11, '\0', 844).intern())) {
                        index = 40;
                        break lookup;
                    }
                    break;
                case 1128553268:
                    if (classname.equals(decode(44, '\u932b', 357).intern())) {
                        index = 19;
                        break lookup;
                    }
                    break;
                case 1395486086:
                    if (classname.equals(decode(13, '\0', 287).intern())) {
                        index = 16;
                        break lookup;
                    }
                    break;
                case 1505622627:
                    {
                        // Index 1 marks a match here, the opposite of the case above; a mismatch
                        // keeps index 0 and breaks to -1, and with an even step a match resolves
                        // to 6, the banner listener interface.
                        if (classname.equals(decode(16, '\u7a0c', 113).intern())) {
                            index = 1;
                        }
                        if (index != 1) {
                            break;
                        }
                        int step = sequence + 93;
                        cursor = step % 128;
                        if (step % 2 != 0) {
                            index = 101;
                            break lookup;
                        }
                        index = 6;
                        break lookup;
                    }
                case 1581691183:
                    if (classname.equals(decode(9, '\u222d', 718).intern())) {
                        index = 33;
                        break lookup;
                    }
                    break;
                case 1588054472:
                    if (classname.equals(decode(27, '\0', 555).intern())) {
                        index = 26;
                        break lookup;
                    }
                    break;
                case 1694993196:
                    if (classname.equals(decode(11, '\ued5f', 544).intern())) {
                        index = 25;
                        break lookup;
                    }
                    break;
                case 1698534580:
                    if (classname.equals(decode(13, '\u1ee3', 606).intern())) {
                        int step = cursor + 63;
                        sequence = step % 128;
                        int parity = step % 2;
                        index = 28;
                        break lookup;
                    }
                    break;
                case 1745091856:
                    if (classname.equals(decode(19, '\uff1a', 944).intern())) {
                        index = 47;
                        break lookup;
                    }
                    break;
                case 1775957888:
                    if ((!classname.equals(decode(29, '\0', 84).intern()) ? 0 : one) != 0) {
                        index = 5;
                        break lookup;
                    }
                    break;
                case 1937356948:
                    // Inverted test: a mismatch yields one and breaks, and a match yields 0 and
                    // falls through to index 10.
                    if ((classname.equals(decode(19, '\u4a31', 171).intern()) ? 0 : one) != 0) {
                        break;
                    }
                    index = 10;
                    break lookup;
                case 2006398329:
                    if (classname.equals(decode(32, '\u53d0', 673).intern())) {
                        index = 31;
                        break lookup;
                    }
                    break;
                case 2067697332:
                    if (classname.equals(decode(28, '\u1e3d', 1090).intern())) {
                        index = 54;
                        break lookup;
                    }
                    break;
                case 2077118400:
                    if (classname.equals(decode(11, '\u95aa', 148).intern())) {
                        index = 8;
                        break lookup;
                    }
                    break;
                case 2102639346:
                    if (classname.equals(decode(18, '\0', 800).intern())) {
                        index = 38;
                        break lookup;
                    }
                    break;
                case 2110329530:
                    if ((classname.equals(decode(8, '\u32b5', 903).intern()) ? 97 : 71) != 71) {
                        index = 44;
                        break lookup;
                    }
                    break;
                default:
                    break;
            }
            index = -1;
        }
        // Several index pairs share one class, so two different names resolve to the same Class: 4
        // and 5 give MoPubView, and 12 and 13, 14 and 15, 16 and 17, 18 and 19, 20 and 21, and 22
        // and 23 each do the same.
        switch (index) {
            case 0:
                return AdReport.class;
            case 1:
                return AdAlertGestureListener.class;
            case 2:
                return BaseHtmlWebView.class;
            case 3:
                return HtmlBannerWebView.class;
            case 4:
            case 5:
                return MoPubView.class;
            case 6:
                return MoPubView.BannerAdListener.class;
            case 7:
                return ViewGestureDetector.class;
            case 8:
                return MraidBridge.class;
            case 9:
                return MraidBridge.MraidWebView.class;
            case 10:
                return MraidBridge.MraidBridgeListener.class;
            case 11:
                return AdResponse.class;
            case 12:
            case 13:
                return MoPubBrowser.class;
            case 14:
            case 15:
                return MoPubActivity.class;
            case 16:
            case 17:
                return MraidActivity.class;
            case 18:
            case 19:
                return MraidVideoPlayerActivity.class;
            case 20:
            case 21:
                {
                    int step = cursor + 113;
                    sequence = step % 128;
                    int parity = step % 2;
                    return RewardedMraidActivity.class;
                }
            case 22:
            case 23:
                return BaseVideoPlayerActivity.class;
            case 24:
                return VastVideoConfig.class;
            case 25:
                return VastTracker.class;
            case 26:
                return VastAbsoluteProgressTracker.class;
            case 27:
                return ResponseBodyInterstitial.class;
            case 28:
                return VastVideoView.class;
            case 29:
                return CustomEventInterstitial.class;
            case 30:
                return CustomEventInterstitial.CustomEventInterstitialListener.class;
            case 31:
                return EventForwardingBroadcastReceiver.class;
            case 32:
                return IntentActions.class;
            case 33:
                return Constants.class;
            case 34:
                return MraidController.class;
            case 35:
                return MoPubInterstitial.class;
            case 36:
                return MoPubInterstitial.InterstitialAdListener.class;
            case 37:
                return MoPubRewardedVideos.class;
            case 38:
                return MoPubRewardedVideo.class;
            case 39:
                return MoPubRewardedVideoListener.class;
            case 40:
                return MediaLayout.class;
            case 41:
                return NativeClickHandler.class;
            case 42:
                return MoPubCustomEventVideoNative.MoPubVideoNativeAd.class;
            case 43:
                return BaseNativeAd.class;
            case 44:
                return NativeAd.class;
            case 45:
                return BaseNativeAd.NativeEventListener.class;
            case 46:
                return ClickInterface.class;
            case 47:
                return ImpressionInterface.class;
            case 48:
                return MoPubStaticNativeAdRenderer.class;
            case 49:
                return MoPubVideoNativeAdRenderer.class;
            case 50:
                return ImpressionData.class;
            case 51:
                // Index 51 takes its Class from a static call on SoomlaBridge instead of from a
                // class literal, so the result is whatever that call returns.
                return SoomlaBridge.ﾒ();
            case 52:
                // Indexes 52 to 55 resolve to this tracker's own forwarder types, so the agent can
                // name them the same way it names MoPub classes.
                return BannerForwarder.class;
            case 53:
                return InterstitialForwarder.class;
            case 54:
                return RewardedVideoForwarder.class;
            case 55:
                return NativeEventForwarder.class;
            // Reached with index -1, which is what any unmatched name or unknown hash produces.
            default:
                return null;
        }
    }

    @Override
    final Map<String, AdNetwork.Handler> createFunctionMap() {
        // Captured so the anonymous handlers can pass this tracker to the static factories, which
        // need an enclosing instance to create the inner forwarders and the view map.
        final AgentTrackerC thisInner = this;
        // Each put pairs a decoded, interned name with an anonymous Handler. The handler casts
        // entries of call to the types its helper expects, so a wrong type throws
        // ClassCastException and a list that is too short throws IndexOutOfBoundsException. A put
        // with an equal name replaces the earlier entry.
        Map<String, AdNetwork.Handler> result = new HashMap<>();
        result.put(decode(17, '\0', 1136).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                // Getter handlers like this one pass call.get(0) to a helper and return the
                // helper's result unchanged as the call's value; a null element reaches the helper
                // and fails there on the getter call.
                return reportResponseString((AdReport) call.get(0));
            }
        });
        result.put(decode(24, '\0', 1153).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return reportDspCreativeId((AdReport) call.get(0));
            }
        });
        result.put(decode(11, '\0', 1177).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return responseAdUnitId((AdResponse) call.get(0));
            }
        });
        result.put(decode(26, '\uc2f5', 1188).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return responseDspCreativeId((AdResponse) call.get(0));
            }
        });
        result.put(decode(14, '\u19c0', 1214).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return responseNetworkType((AdResponse) call.get(0));
            }
        });
        result.put(decode(9, '\ud781', 1228).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return responseAdType((AdResponse) call.get(0));
            }
        });
        result.put(decode(13, '\0', 1237).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return responseStringBody((AdResponse) call.get(0));
            }
        });
        result.put(decode(19, '\u3f5a', 1250).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return responseClickTrackingUrl((AdResponse) call.get(0));
            }
        });
        result.put(decode(24, '\0', 1269).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return responseImpressionTrackingUrl((AdResponse) call.get(0));
            }
        });
        result.put(decode(25, '\ue492', 1293).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return responseImpressionTrackingUrls((AdResponse) call.get(0));
            }
        });
        result.put(decode(17, '\0', 1318).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return responseImpressionData((AdResponse) call.get(0));
            }
        });
        result.put(decode(25, '\0', 1335).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return webViewWasClicked((BaseHtmlWebView) call.get(0));
            }
        });
        result.put(decode(20, '\0', 1360).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return mraidBridgeFlag((MraidBridge) call.get(0));
            }
        });
        result.put(decode(15, '\udc96', 1380).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return configIsRewardedVideo((VastVideoConfig) call.get(0));
            }
        });
        result.put(decode(31, '\ua022', 1395).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return configDspCreativeId((VastVideoConfig) call.get(0));
            }
        });
        result.put(decode(36, '\0', 1426).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return configImpressionTrackers((VastVideoConfig) call.get(0));
            }
        });
        result.put(decode(34, '\0', 1462).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return configAbsoluteTrackers((VastVideoConfig) call.get(0));
            }
        });
        result.put(decode(34, '\ue05a', 1496).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return configCompleteTrackers((VastVideoConfig) call.get(0));
            }
        });
        result.put(decode(33, '\0', 1530).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return configClickThroughUrl((VastVideoConfig) call.get(0));
            }
        });
        result.put(decode(37, '\0', 1563).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return configNetworkMediaFileUrl((VastVideoConfig) call.get(0));
            }
        });
        result.put(decode(15, '\u8922', 1600).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return nativeBaseAd((NativeAd) call.get(0));
            }
        });
        result.put(decode(17, '\u6517', 1615).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return nativeAdUnitId((NativeAd) call.get(0));
            }
        });
        result.put(decode(26, '\0', 1632).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return impressionMinTimeViewed((ImpressionInterface) call.get(0));
            }
        });
        result.put(decode(24, '\u4966', 1658).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return nativeAdRenderer((NativeAd) call.get(0));
            }
        });
        result.put(decode(28, '\0', 1682).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return impressionJson((ImpressionData) call.get(0));
            }
        });
        result.put(decode(24, '\u5bb0', 1710).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                // Returns a new banner forwarder that wraps the listener in call.get(0) and is
                // bound to the CallContext passed in; the attach handler below expects this same
                // object as its second argument.
                return newBannerForwarder(thisInner, (MoPubView.BannerAdListener) call.get(0), passedCallContext);
            }
        });
        result.put(decode(19, '\0', 1734).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                // Installs the forwarder on the view. The cast accepts only a BannerForwarder, so
                // the create handler must run first. The handler returns null because attaching
                // has no result.
                attachBannerForwarder((MoPubView) call.get(0), (BannerForwarder) call.get(1));
                return null;
            }
        });
        result.put(decode(30, '\0', 1753).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return newInterstitialForwarder(thisInner, (MoPubInterstitial.InterstitialAdListener) call.get(0), passedCallContext);
            }
        });
        result.put(decode(25, '\0', 1783).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                attachInterstitialForwarder((MoPubInterstitial) call.get(0), (InterstitialForwarder) call.get(1));
                return null;
            }
        });
        result.put(decode(34, '\0', 1808).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return newRewardedVideoForwarder(thisInner, (MoPubRewardedVideoListener) call.get(0), passedCallContext);
            }
        });
        result.put(decode(24, '\0', 1842).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                // Takes only the forwarder, because the rewarded video listener is set through a
                // static call and no ad object is involved.
                attachRewardedVideoForwarder((RewardedVideoForwarder) call.get(0));
                return null;
            }
        });
        result.put(decode(24, '\0', 1866).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                return newNativeEventForwarder(thisInner, (BaseNativeAd.NativeEventListener) call.get(0), passedCallContext);
            }
        });
        result.put(decode(22, '\u4208', 1890).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                attachNativeEventForwarder((BaseNativeAd) call.get(0), (NativeEventForwarder) call.get(1));
                return null;
            }
        });
        result.put(decode(27, '\0', 1912).intern(), new AdNetwork.Handler() {
            @Override
            public final Object execute(List<Object> call, CallContext passedCallContext) {
                // Wraps the WeakHashMap from call.get(0) in a ViewMap that copies its entries.
                // Only puts into the returned map are reported; puts into the original map are
                // not.
                return newViewMap(thisInner, (WeakHashMap) call.get(0), passedCallContext);
            }
        });
        int step = cursor + 85;
        sequence = step % 128;
        if ((step % 2 == 0 ? 99 : 57) != 57) {
            try {
                ((AgentTrackerC) null).baseHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Each call builds a new map and new handler objects, so handlers from separate calls
        // share no instances, only the enclosing tracker.
        return result;
    }

    /**
     * Returns the report's response string. Both arms of the first parity test call the same
     * getter, so the counters do not change the value returned, and a null report fails at the
     * getter call.
     */
    private static String reportResponseString(AdReport report) {
        int step = cursor + 1;
        sequence = step % 128;
        String responseString;
        if ((step % 2 == 0 ? 94 : 71) != 94) {
            responseString = report.getResponseString();
        } else {
            responseString = report.getResponseString();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = cursor + 49;
        sequence = nextStep % 128;
        if ((nextStep % 2 == 0 ? 74 : 33) != 33) {
            try {
                int quotient = 75 / 0;
                return responseString;
            } catch (Throwable e) {
                throw e;
            }
        }
        return responseString;
    }

    /**
     * Reads the DSP creative id from the report between two counter updates, cursor from sequence
     * + 117 and then from sequence + 125; the id comes from the getter whichever arm runs.
     */
    private static String reportDspCreativeId(AdReport report) {
        int step = sequence + 117;
        cursor = step % 128;
        String dspCreativeId;
        if ((step % 2 != 0 ? 24 : 58) != 58) {
            dspCreativeId = report.getDspCreativeId();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            dspCreativeId = report.getDspCreativeId();
        }
        int nextStep = sequence + 125;
        cursor = nextStep % 128;
        int nextParity = nextStep % 2;
        return dspCreativeId;
    }

    /**
     * Returns the ad unit id the AdResponse carries; both arms call getAdUnitId, so the id does
     * not depend on the parity of cursor + 21.
     */
    private static String responseAdUnitId(AdResponse response) {
        int step = cursor + 21;
        sequence = step % 128;
        String adUnitId;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            adUnitId = response.getAdUnitId();
            try {
                ((AgentTrackerC) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            adUnitId = response.getAdUnitId();
        }
        return adUnitId;
    }

    /**
     * Reads the response's DSP creative id between two counter updates, cursor from sequence + 63
     * and then sequence from that cursor + 3; no branch depends on either update.
     */
    private static String responseDspCreativeId(AdResponse response) {
        int step = sequence + 63;
        cursor = step % 128;
        int parity = step % 2;
        String dspCreativeId = response.getDspCreativeId();
        int nextStep = cursor + 3;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
        return dspCreativeId;
    }

    /**
     * Returns the response's network type; the getter is called on both arms of the parity test,
     * and the variable is assigned before the branch ends.
     */
    private static String responseNetworkType(AdResponse response) {
        int step = sequence + 11;
        cursor = step % 128;
        String networkType;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            networkType = response.getNetworkType();
            try {
                int quotient = 19 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            networkType = response.getNetworkType();
        }
        return networkType;
    }

    /**
     * Returns the ad type string of the AdResponse; cursor + 95 only selects which arm makes the
     * identical getter call.
     */
    private static String responseAdType(AdResponse response) {
        int step = cursor + 95;
        sequence = step % 128;
        String adType;
        if ((step % 2 == 0 ? 14 : 94) != 94) {
            adType = response.getAdType();
            try {
                ((AgentTrackerC) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            adType = response.getAdType();
        }
        return adType;
    }

    /**
     * Returns the response's string body. The first parity test chooses between two calls to the
     * same getter, and the second test reads cursor after the first has moved sequence.
     */
    private static String responseStringBody(AdResponse response) {
        int step = cursor + 13;
        sequence = step % 128;
        int parity = step % 2;
        int one = 1;
        String stringBody;
        if ((parity == 0 ? 0 : 1) != 0) {
            stringBody = response.getStringBody();
        } else {
            stringBody = response.getStringBody();
            try {
                int quotient = 76 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = cursor + 67;
        sequence = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : one) != 0) {
            try {
                ((AgentTrackerC) null).baseHashCode();
                return stringBody;
            } catch (Throwable e) {
                throw e;
            }
        }
        return stringBody;
    }

    /**
     * Returns the response's single click tracking URL; the second counter step reads sequence as
     * the first step just left it.
     */
    private static String responseClickTrackingUrl(AdResponse response) {
        int step = cursor + 5;
        sequence = step % 128;
        int parity = step % 2;
        String clickTrackingUrl = response.getClickTrackingUrl();
        int nextStep = sequence + 57;
        cursor = nextStep % 128;
        if ((nextStep % 2 != 0 ? 61 : 54) != 61) {
            return clickTrackingUrl;
        }
        try {
            ((AgentTrackerC) null).baseHashCode();
            return clickTrackingUrl;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the single impression tracking URL, as distinct from the list that
     * responseImpressionTrackingUrls returns.
     */
    private static String responseImpressionTrackingUrl(AdResponse response) {
        int step = sequence + 109;
        cursor = step % 128;
        String impressionTrackingUrl;
        if ((step % 2 != 0 ? 56 : 40) != 40) {
            impressionTrackingUrl = response.getImpressionTrackingUrl();
            try {
                ((AgentTrackerC) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            impressionTrackingUrl = response.getImpressionTrackingUrl();
        }
        return impressionTrackingUrl;
    }

    /**
     * Returns the response's list of impression tracking URLs through a raw List type; this helper
     * passes the same reference on and does not copy it.
     */
    private static List responseImpressionTrackingUrls(AdResponse response) {
        int step = sequence + 83;
        cursor = step % 128;
        List<String> impressionTrackingUrls;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            impressionTrackingUrls = response.getImpressionTrackingUrls();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            impressionTrackingUrls = response.getImpressionTrackingUrls();
        }
        return impressionTrackingUrls;
    }

    /**
     * Returns the ImpressionData object of the response; impressionJson can later turn that object
     * into JSON when the agent passes it back.
     */
    private static ImpressionData responseImpressionData(AdResponse response) {
        int step = sequence + 29;
        cursor = step % 128;
        int parity = step % 2;
        ImpressionData impressionData = response.getImpressionData();
        int nextStep = sequence + 73;
        cursor = nextStep % 128;
        int nextParity = nextStep % 2;
        return impressionData;
    }

    /**
     * Returns whether the HTML web view reports a click; the boolean is boxed to Boolean when the
     * handler returns it as Object.
     */
    private static boolean webViewWasClicked(BaseHtmlWebView view) {
        int step = cursor + 47;
        sequence = step % 128;
        int parity = step % 2;
        boolean wasClicked = view.wasClicked();
        int nextStep = cursor + 15;
        sequence = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return wasClicked;
            } catch (Throwable e) {
                throw e;
            }
        }
        return wasClicked;
    }

    /**
     * Returns the boolean that a static call on com.mopub.mraid.SoomlaBridge gives for the bridge;
     * that class is not the nativeads SoomlaBridge used in loadClassByName, as the fully qualified
     * name shows.
     */
    private static boolean mraidBridgeFlag(MraidBridge bridge) {
        int step = sequence + 87;
        cursor = step % 128;
        int parity = step % 2;
        boolean flag = com.mopub.mraid.SoomlaBridge.ｋ(bridge);
        int nextStep = cursor + 5;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
        return flag;
    }

    /**
     * Returns the config's rewarded video flag, boxed by the handler; the two counter steps both
     * read sequence, first + 81 and then + 75.
     */
    private static boolean configIsRewardedVideo(VastVideoConfig config) {
        int step = sequence + 81;
        cursor = step % 128;
        int parity = step % 2;
        boolean rewardedVideo = config.isRewardedVideo();
        int nextStep = sequence + 75;
        cursor = nextStep % 128;
        int nextParity = nextStep % 2;
        return rewardedVideo;
    }

    /**
     * Returns the DSP creative id held by the VAST video config; both arms of the parity test call
     * the same getter.
     */
    private static String configDspCreativeId(VastVideoConfig config) {
        int step = sequence + 7;
        cursor = step % 128;
        String dspCreativeId;
        if ((step % 2 != 0 ? 29 : 16) != 16) {
            dspCreativeId = config.getDspCreativeId();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            dspCreativeId = config.getDspCreativeId();
        }
        int nextStep = sequence + 103;
        cursor = nextStep % 128;
        int nextParity = nextStep % 2;
        return dspCreativeId;
    }

    /**
     * Returns the config's list of impression VastTracker objects through a raw List, as the same
     * reference the getter gave.
     */
    private static List configImpressionTrackers(VastVideoConfig config) {
        int step = sequence + 59;
        cursor = step % 128;
        int parity = step % 2;
        List<VastTracker> impressionTrackers = config.getImpressionTrackers();
        int nextStep = sequence + 107;
        cursor = nextStep % 128;
        if ((nextStep % 2 != 0 ? 87 : 93) != 93) {
            try {
                ((AgentTrackerC) null).baseHashCode();
                return impressionTrackers;
            } catch (Throwable e) {
                throw e;
            }
        }
        return impressionTrackers;
    }

    /**
     * getAbsoluteTrackers returns an ArrayList, which is held under that type and returned through
     * the raw List return type.
     */
    private static List configAbsoluteTrackers(VastVideoConfig config) {
        int step = cursor + 81;
        sequence = step % 128;
        ArrayList<VastAbsoluteProgressTracker> absoluteTrackers;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            absoluteTrackers = config.getAbsoluteTrackers();
        } else {
            absoluteTrackers = config.getAbsoluteTrackers();
            try {
                ((AgentTrackerC) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = cursor + 81;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
        return absoluteTrackers;
    }

    /**
     * Returns the list of completion trackers from the config; the getter runs once whichever arm
     * the parity of sequence + 95 selects.
     */
    private static List configCompleteTrackers(VastVideoConfig config) {
        int step = sequence + 95;
        cursor = step % 128;
        List<VastTracker> completeTrackers;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            completeTrackers = config.getCompleteTrackers();
        } else {
            completeTrackers = config.getCompleteTrackers();
            try {
                int quotient = 79 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = sequence + 59;
        cursor = nextStep % 128;
        if ((nextStep % 2 != 0 ? 2 : 7) != 2) {
            return completeTrackers;
        }
        try {
            int length = ((Object[]) null).length;
            return completeTrackers;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the click-through URL of the VAST video config as the getter gives it.
     */
    private static String configClickThroughUrl(VastVideoConfig config) {
        int step = sequence + 87;
        cursor = step % 128;
        int parity = step % 2;
        String clickThroughUrl = config.getClickThroughUrl();
        int nextStep = sequence + 3;
        cursor = nextStep % 128;
        if ((nextStep % 2 != 0 ? 28 : 61) != 28) {
            return clickThroughUrl;
        }
        try {
            int length = ((Object[]) null).length;
            return clickThroughUrl;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the network media file URL of the config; both parity arms call the same getter, so
     * only the counters differ between them.
     */
    private static String configNetworkMediaFileUrl(VastVideoConfig config) {
        int step = cursor + 107;
        sequence = step % 128;
        String networkMediaFileUrl;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            networkMediaFileUrl = config.getNetworkMediaFileUrl();
        } else {
            networkMediaFileUrl = config.getNetworkMediaFileUrl();
            try {
                ((AgentTrackerC) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return networkMediaFileUrl;
    }

    /**
     * Returns the BaseNativeAd inside a NativeAd. That is the object type the native attach
     * handler takes, so the agent can fetch it here and hand it back together with a forwarder.
     */
    private static BaseNativeAd nativeBaseAd(NativeAd ad) {
        int step = cursor + 99;
        sequence = step % 128;
        int parity = step % 2;
        BaseNativeAd baseNativeAd = ad.getBaseNativeAd();
        int nextStep = cursor + 85;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
        return baseNativeAd;
    }

    /**
     * Returns the native ad's ad unit id, read once before the second counter step.
     */
    private static String nativeAdUnitId(NativeAd ad) {
        int step = sequence + 83;
        cursor = step % 128;
        int parity = step % 2;
        String adUnitId = ad.getAdUnitId();
        int nextStep = sequence + 109;
        cursor = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int quotient = 80 / 0;
                return adUnitId;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adUnitId;
    }

    /**
     * Returns the minimum viewing time reported by the impression interface, boxed to Integer by
     * the handler; both parity arms read the same getter.
     */
    private static int impressionMinTimeViewed(ImpressionInterface impression) {
        int step = cursor + 115;
        sequence = step % 128;
        int minTimeViewed;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            minTimeViewed = impression.getImpressionMinTimeViewed();
        } else {
            minTimeViewed = impression.getImpressionMinTimeViewed();
            try {
                ((AgentTrackerC) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return minTimeViewed;
    }

    /**
     * Returns the renderer attached to the native ad; the counter steps around the call do not
     * affect it.
     */
    private static MoPubAdRenderer nativeAdRenderer(NativeAd ad) {
        int step = cursor + 1;
        sequence = step % 128;
        int parity = step % 2;
        MoPubAdRenderer moPubAdRenderer = ad.getMoPubAdRenderer();
        int nextStep = cursor + 51;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
        return moPubAdRenderer;
    }

    /**
     * Returns the JSON form of the impression data as the getter gives it; a null data argument
     * fails at that call.
     */
    private static JSONObject impressionJson(ImpressionData data) {
        int step = sequence + 21;
        cursor = step % 128;
        int parity = step % 2;
        JSONObject jsonRepresentation = data.getJsonRepresentation();
        int nextStep = cursor + 89;
        sequence = nextStep % 128;
        if ((nextStep % 2 == 0 ? 6 : 4) != 4) {
            try {
                int quotient = 6 / 0;
                return jsonRepresentation;
            } catch (Throwable e) {
                throw e;
            }
        }
        return jsonRepresentation;
    }

    /**
     * tracker.new makes the given tracker the forwarder's enclosing instance, so the forwarder's
     * thisInner refers to that tracker. The counter step runs after construction and does not
     * affect the result.
     */
    private static BannerForwarder newBannerForwarder(AgentTrackerC tracker, MoPubView.BannerAdListener listener, CallContext context) {
        BannerForwarder forwarder = tracker.new BannerForwarder(listener, context);
        int step = cursor + 49;
        sequence = step % 128;
        int parity = step % 2;
        return forwarder;
    }

    /**
     * Sets the forwarder as the view's banner listener. From then on, the view's earlier listener
     * is reached only if it was the one given to the forwarder.
     */
    private static void attachBannerForwarder(MoPubView view, BannerForwarder forwarder) {
        int step = sequence + 105;
        cursor = step % 128;
        int parity = step % 2;
        view.setBannerAdListener(forwarder);
        int nextStep = cursor + 101;
        sequence = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Builds an interstitial forwarder around the given listener and context, with the given
     * tracker as its enclosing instance; the counter update runs afterwards.
     */
    private static InterstitialForwarder newInterstitialForwarder(AgentTrackerC tracker, MoPubInterstitial.InterstitialAdListener listener, CallContext context) {
        InterstitialForwarder forwarder = tracker.new InterstitialForwarder(listener, context);
        int step = sequence + 45;
        cursor = step % 128;
        int parity = step % 2;
        return forwarder;
    }

    /**
     * Sets the forwarder as the interstitial's listener; the forwarder then relays each event to
     * the listener it was created with.
     */
    private static void attachInterstitialForwarder(MoPubInterstitial interstitial, InterstitialForwarder forwarder) {
        int step = sequence + 45;
        cursor = step % 128;
        int parity = step % 2;
        interstitial.setInterstitialAdListener(forwarder);
        int nextStep = sequence + 89;
        cursor = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int quotient = 18 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Builds a rewarded video forwarder whose thisInner is the given tracker, wrapping the
     * listener and context passed in.
     */
    private static RewardedVideoForwarder newRewardedVideoForwarder(AgentTrackerC tracker, MoPubRewardedVideoListener listener, CallContext context) {
        RewardedVideoForwarder forwarder = tracker.new RewardedVideoForwarder(listener, context);
        int step = cursor + 13;
        sequence = step % 128;
        int parity = step % 2;
        return forwarder;
    }

    /**
     * The listener is set through a static call on MoPubRewardedVideos rather than on an ad
     * object, so this attach applies to rewarded video as a whole.
     */
    private static void attachRewardedVideoForwarder(RewardedVideoForwarder forwarder) {
        int step = cursor + 91;
        sequence = step % 128;
        int parity = step % 2;
        MoPubRewardedVideos.setRewardedVideoListener(forwarder);
        int nextStep = cursor + 81;
        sequence = nextStep % 128;
        if ((nextStep % 2 == 0 ? 24 : 28) != 28) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Builds a native event forwarder bound to the tracker, wrapping the listener and context; the
     * counter step comes after construction.
     */
    private static NativeEventForwarder newNativeEventForwarder(AgentTrackerC tracker, BaseNativeAd.NativeEventListener listener, CallContext context) {
        NativeEventForwarder forwarder = tracker.new NativeEventForwarder(listener, context);
        int step = cursor + 35;
        sequence = step % 128;
        int parity = step % 2;
        return forwarder;
    }

    /**
     * Sets the forwarder as the base native ad's event listener; both parity arms make the same
     * setter call.
     */
    private static void attachNativeEventForwarder(BaseNativeAd ad, NativeEventForwarder forwarder) {
        int step = sequence + 81;
        cursor = step % 128;
        if ((step % 2 != 0 ? 77 : 89) != 89) {
            ad.setNativeEventListener(forwarder);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            ad.setNativeEventListener(forwarder);
        }
        int nextStep = sequence + 83;
        cursor = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds a ViewMap from the given map and returns it under the WeakHashMap type, so it can be
     * used wherever a WeakHashMap is expected.
     */
    private static WeakHashMap newViewMap(AgentTrackerC tracker, WeakHashMap map, CallContext context) {
        ViewMap viewMap = tracker.new ViewMap(map, context);
        int step = sequence + 53;
        cursor = step % 128;
        if ((step % 2 != 0 ? 88 : 67) != 88) {
            return viewMap;
        }
        try {
            int length = ((Object[]) null).length;
            return viewMap;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string from the static char table.
    private static String decode(int length, char keyChar, int offset) {
        // Moves cursor from sequence + 61 before decoding; the returned string does not depend on
        // this step.
        int step = sequence + 61;
        cursor = step % 128;
        int parity = step % 2;
        char[] chars = new char[length];
        int index = 0;
        while ((index < length ? 1 : 0) != 0) {
            // Output char i is charTable[offset + i] XOR (i * key) XOR keyChar, worked out in long
            // and cut to its low 16 bits by the casts. For i = 0 the product is 0, so the first
            // char is the table char XOR keyChar, which is the table char itself when keyChar is
            // '\0'. The largest request, length 27 at offset 1912, ends exactly at the table's
            // 1939 chars.
            chars[index] = (char) (int) (charTable[offset + index] ^ index * key ^ keyChar);
            index++;
            // The loop also moves sequence once per char, so decoding a string changes the
            // counters that the caller reads next.
            int loopStep = cursor + 87;
            sequence = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        return new String(chars);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(e), which the
        // compiler accepts as ending the block.
        throw (T) thrown;
    }

    // Reports each view put into the map before storing it.
    final class ViewMap extends WeakHashMap implements ListenerSupplier {
        /**
         * These statics hide the outer class's fields of the same names, so ViewMap's counters,
         * table and key are separate from AgentTrackerC's.
         */
        private static int sequence = 1;
        private static int cursor;
        private static char[] charTable = {};
        private static long key = 3343361229910156160L;
        /**
         * Set in the constructor to the enclosing tracker; put uses it to reach invokeCallback2.
         */
        private AgentTrackerC thisInner;
        private CallContext passedContext;

        @Override
        public final Object put(Object viewKey, Object value) {
            int step = sequence + 71;
            cursor = step % 128;
            int parity = step % 2;
            // The key is cast to View before anything is reported, so a non-View key throws
            // ClassCastException and is neither reported nor stored.
            View view = (View) viewKey;
            // The report is made before super.put, so the callback runs before the map holds the
            // entry; the map itself is passed as the first argument and the view and value follow
            // the label.
            thisInner.invokeCallback2(this, passedContext, decode(23, '\0', 0).intern(), view, value);
            // Returns the value previously mapped to the view, or null, as WeakHashMap.put does,
            // so callers that check the result see the usual map behavior.
            Object previous = super.put(view, value);
            int nextStep = sequence + 15;
            cursor = nextStep % 128;
            int nextParity = nextStep % 2;
            return previous;
        }

        @Override
        public final Object getListener() {
            int step = cursor + 121;
            sequence = step % 128;
            int parity = step % 2;
            int nextStep = cursor + 105;
            sequence = nextStep % 128;
            int nextParity = nextStep % 2;
            // Returns the map itself, because ViewMap wraps a map rather than a listener.
            return this;
        }

        public ViewMap(WeakHashMap<View, Object> weakHashMap, CallContext callContext) {
            super();
            // Both fields are set before putAll, so any call from putAll into the overridden put
            // would already find a tracker and a context.
            thisInner = AgentTrackerC.this;
            passedContext = callContext;
            // Copies the entries the given map holds at construction; later changes to that map do
            // not show up in this one.
            super.putAll(weakHashMap);
        }

        /**
         * Uses the same XOR scheme as the outer decode, but with ViewMap's own table and key, and
         * it moves ViewMap's counters, not the outer ones.
         */
        private static String decode(int length, char keyChar, int offset) {
            char[] chars = new char[length];
            for (int index = 0; (index < length ? 18 : 72) == 18; index++) {
                int loopStep = sequence + 39;
                cursor = loopStep % 128;
                int loopParity = loopStep % 2;
                char encoded = offset + index < charTable.length ? charTable[offset + index] : 0; // a missing table reads as zeros
                chars[index] = (char) (int) (encoded ^ index * key ^ keyChar);
            }
            String decoded = new String(chars);
            int step = sequence + 45;
            cursor = step % 128;
            int parity = step % 2;
            return decoded;
        }
    }

    // Reports native ad events to the agent, then passes them to the wrapped listener.
    class NativeEventForwarder implements BaseNativeAd.NativeEventListener, ListenerSupplier {
        /**
         * These statics only drive decode: keyLength is subtracted from each table char, and
         * useChars selects the byte path.
         */
        private static int sequence;
        private static int cursor = 1;
        private static int keyLength = 186;
        private static char[] charTable = {};
        private static boolean useBytes = true;
        private static boolean useChars = true;
        /**
         * Initialized from the enclosing instance, which newNativeEventForwarder supplies through
         * tracker.new.
         */
        private AgentTrackerC thisInner = AgentTrackerC.this;
        /**
         * May be null; each event is still reported to the agent when it is, and only the
         * forwarding is skipped.
         */
        private BaseNativeAd.NativeEventListener listener;
        private CallContext passedContext;

        NativeEventForwarder(BaseNativeAd.NativeEventListener nativeEventListener, CallContext callContext) {
            listener = nativeEventListener;
            passedContext = callContext;
        }

        @Override
        public void onAdImpressed() {
            int step = cursor + 75;
            sequence = step % 128;
            int parity = step % 2;
            // The impression is reported before the wrapped listener runs, so the agent sees it
            // even if the listener then throws. No event arguments are passed, only the label.
            thisInner.invokeCallback2(this, passedContext,
                    decode(null, null, 127,
                    "")
                    .intern());
            if ((listener != null ? 56 : 38) != 38) {
                listener.onAdImpressed();
                int nextStep = cursor + 17;
                sequence = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public void onAdClicked() {
            int step = sequence + 59;
            cursor = step % 128;
            // The parity of sequence + 59 sets the label's key offset: an even step decodes with
            // offset 69, and an odd step with offset 127, the same offset onAdImpressed uses.
            if ((step % 2 == 0 ? 76 : 12) != 12) {
                thisInner.invokeCallback2(this, passedContext,
                        decode(null, null, 69,
                        "")
                        .intern());
                if (listener == null) {
                    return;
                }
            } else {
                thisInner.invokeCallback2(this, passedContext,
                        decode(null, null, 127,
                        "")
                        .intern());
                // 84 stands for a present listener; any other value means the listener is null,
                // and the click is reported but not forwarded.
                if ((listener != null ? 84 : 58) != 84) {
                    return;
                }
            }
            listener.onAdClicked();
            int nextStep = cursor + 89;
            sequence = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public final Object getListener() {
            int step = cursor + 79;
            sequence = step % 128;
            int parity = step % 2;
            // Returns the wrapped listener, which may be null, so a caller can reach the app's own
            // listener through the forwarder.
            BaseNativeAd.NativeEventListener current = listener;
            int nextStep = cursor + 3;
            sequence = nextStep % 128;
            if ((nextStep % 2 != 0 ? 69 : 55) != 69) {
                return current;
            }
            try {
                int length = ((Object[]) null).length;
                return current;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Accepts three input forms: a Latin-1 byte string, a char string or an int array.
         * useChars decides first whether the byte form is used, and since nothing in this class
         * reassigns it, the byte form is the path taken.
         */
        private static String decode(String charSource, int[] codes, int keyOffset, String byteSource) {
            byte[] bytes;
            try {
                // Latin-1 turns each char below 256 into one byte, so the string's chars become
                // bytes one for one; a null source stays null.
                bytes = (byte[]) (byteSource != null ? byteSource.getBytes("ISO-8859-1") : byteSource);
            } catch (UnsupportedEncodingException e) {
                throw rethrow(e);
            }
            char[] chars = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
            char[] table = charTable;
            int offset = keyLength;
            boolean byteMode = useChars;
            int index = 0;
            if (byteMode) {
                int step = sequence + 97;
                cursor = step % 128;
                int parity = step % 2;
                int length = bytes.length;
                char[] decoded = new char[length];
                while ((index < length ? 2 : 38) != 38) {
                    // Bytes are read from last to first, and Java bytes are signed, so a source
                    // char above 127 gives a negative byte. For example, with keyOffset 127 a byte
                    // of -3 reads table[124], and the output char is that table char minus 186.
                    decoded[index] = (char) (table[bytes[length - 1 - index] + keyOffset] - offset);
                    index++;
                    int loopStep = sequence + 23;
                    cursor = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
                return new String(decoded);
            }
            // Reached only when useChars is false; useBytes then selects the char-string form, and
            // otherwise the int array form is used.
            if (useBytes) {
                int step = sequence + 91;
                cursor = step % 128;
                if (step % 2 == 0) {}
                int length = chars.length;
                char[] decoded = new char[length];
                int position = 0;
                while ((position < length ? 1 : 0) != 0) {
                    int loopStep = cursor + 7;
                    sequence = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        decoded[position] = (char) (table[chars[length * 1 / position] >> keyOffset] >> offset);
                        position += 102;
                        continue;
                    }
                    // Reads chars in reverse like the byte path, but subtracts keyOffset from the
                    // char code instead of adding it.
                    decoded[position] = (char) (table[chars[length - 1 - position] - keyOffset] - offset);
                    position++;
                }
                return new String(decoded);
            }
            int length = codes.length;
            char[] decoded = new char[length];
            while (index < length) {
                int loopStep = sequence + 35;
                cursor = loopStep % 128;
                int loopParity = loopStep % 2;
                // Reads the int codes in reverse, subtracting keyOffset to index the table and
                // keyLength from the result, like the char path.
                decoded[index] = (char) (table[codes[length - 1 - index] - keyOffset] - offset);
                index++;
                int nextLoopStep = sequence + 33;
                cursor = nextLoopStep % 128;
                int nextLoopParity = nextLoopStep % 2;
            }
            return new String(decoded);
        }
    }

    // Reports rewarded video events to the agent, then passes them to the wrapped listener.
    class RewardedVideoForwarder implements MoPubRewardedVideoListener, ListenerSupplier {
        /**
         * These statics hide the outer class's fields, so this forwarder keeps its own counters,
         * table and key for its decode.
         */
        private static int sequence = 1;
        private static int cursor;
        private static char[] charTable = {};
        private static long key = 2006367953734168202L;
        private AgentTrackerC thisInner = AgentTrackerC.this;
        private MoPubRewardedVideoListener listener;
        private CallContext passedContext;

        RewardedVideoForwarder(MoPubRewardedVideoListener moPubRewardedVideoListener, CallContext callContext) {
            listener = moPubRewardedVideoListener;
            passedContext = callContext;
        }

        @Override
        public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
            // The event is reported with the ad unit id before the listener check, and the counter
            // step of sequence + 51 runs only when a listener is present to forward to.
            thisInner.invokeCallback2(this, passedContext, decode(53, '\0', 0).intern(), adUnitId);
            if ((listener != null ? 44 : 99) == 44) {
                int step = sequence + 51;
                cursor = step % 128;
                int parity = step % 2;
                listener.onRewardedVideoLoadSuccess(adUnitId);
            }
            int nextStep = cursor + 33;
            sequence = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode moPubErrorCode) {
            int step = sequence + 101;
            cursor = step % 128;
            if ((step % 2 != 0 ? 13 : 22) != 13) {
                // With an even step of sequence + 101, the failure is reported with both the ad
                // unit id and the error code, and the method returns before forwarding when no
                // listener is set.
                thisInner.invokeCallback2(this, passedContext, decode(53, '\0', 53).intern(), adUnitId, moPubErrorCode);
                if ((listener != null ? 73 : 92) == 92) {
                    return;
                }
            } else {
                AgentTrackerC tracker = thisInner;
                CallContext context = passedContext;
                String label = decode(88, '\0', 6).intern();
                Object[] args = new Object[3];
                args[1] = adUnitId;
                args[1] = moPubErrorCode;
                tracker.invokeCallback2(this, context, label, args);
                if (listener == null) {
                    return;
                }
            }
            int nextStep = sequence + 39;
            cursor = nextStep % 128;
            if ((nextStep % 2 != 0 ? 25 : 10) != 25) {
                listener.onRewardedVideoLoadFailure(adUnitId, moPubErrorCode);
            } else {
                listener.onRewardedVideoLoadFailure(adUnitId, moPubErrorCode);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int lastStep = sequence + 117;
            cursor = lastStep % 128;
            int lastParity = lastStep % 2;
        }

        @Override
        public void onRewardedVideoStarted(@NonNull String adUnitId) {
            int step = sequence + 19;
            cursor = step % 128;
            int parity = step % 2;
            AgentTrackerC tracker = thisInner;
            CallContext context = passedContext;
            int zero = 0;
            // The start event is reported with its ad unit id and then forwarded to a present
            // listener; the two values passed to invokeCallback2 are the same ones the listener
            // receives.
            tracker.invokeCallback2(this, context, decode(49, '\0', 106).intern(), adUnitId);
            if ((listener != null ? 1 : 0) == 1) {
                listener.onRewardedVideoStarted(adUnitId);
            }
            int nextStep = sequence + 29;
            cursor = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
                try {
                    ((RewardedVideoForwarder) null).baseHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode moPubErrorCode) {
            int step = cursor + 27;
            sequence = step % 128;
            if ((step % 2 == 0 ? 12 : 85) != 85) {
                AgentTrackerC tracker = thisInner;
                CallContext context = passedContext;
                String label = decode(90, '\0', 19713).intern();
                Object[] args = new Object[5];
                args[0] = adUnitId;
                args[0] = moPubErrorCode;
                tracker.invokeCallback2(this, context, label, args);
                if ((listener != null ? 1 : 0) != 1) {
                    return;
                }
            } else {
                // With an odd step of cursor + 27, the playback error is reported with the ad unit
                // id and the error code, and a missing listener ends the method before forwarding.
                thisInner.invokeCallback2(this, passedContext, decode(55, '\0', 155).intern(), adUnitId, moPubErrorCode);
                if (listener == null) {
                    return;
                }
            }
            int nextStep = sequence + 85;
            cursor = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
                listener.onRewardedVideoPlaybackError(adUnitId, moPubErrorCode);
            } else {
                listener.onRewardedVideoPlaybackError(adUnitId, moPubErrorCode);
                try {
                    int quotient = 7 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onRewardedVideoClosed(@NonNull String adUnitId) {
            int step = sequence + 105;
            cursor = step % 128;
            int parity = step % 2;
            // Unlike the other rewarded events, this label is decoded with a non-zero keyChar. The
            // close is reported, and then the wrapped listener, if any, receives the same ad unit
            // id.
            thisInner.invokeCallback2(this, passedContext, decode(48, '\u7cf3', 210).intern(), adUnitId);
            if ((listener != null ? 0 : 1) == 0) {
                int nextStep = sequence + 51;
                cursor = nextStep % 128;
                if ((nextStep % 2 != 0 ? 90 : 23) != 23) {
                    listener.onRewardedVideoClosed(adUnitId);
                    try {
                        ((RewardedVideoForwarder) null).baseHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onRewardedVideoClosed(adUnitId);
                }
            }
        }

        @Override
        public void onRewardedVideoCompleted(@NonNull Set<String> rewardedAdIds, @NonNull MoPubReward moPubReward) {
            int step = sequence + 103;
            cursor = step % 128;
            int branch = step % 2 != 0 ? 88 : 65;
            int zero = 0;
            if (branch != 88) {
                // With an even step of sequence + 103, the completion is reported with the set of
                // rewarded ad unit ids and the reward, and then passed on if a listener exists.
                thisInner.invokeCallback2(this, passedContext, decode(51, '\0', 258).intern(), rewardedAdIds, moPubReward);
                if (listener != null) {
                    listener.onRewardedVideoCompleted(rewardedAdIds, moPubReward);
                }
            } else {
                AgentTrackerC tracker = thisInner;
                CallContext context = passedContext;
                String label = decode(60, '\0', 26260).intern();
                Object[] args = new Object[4];
                args[1] = rewardedAdIds;
                args[1] = moPubReward;
                tracker.invokeCallback2(this, context, label, args);
                if ((listener != null ? 1 : zero) == 1) {
                    listener.onRewardedVideoCompleted(rewardedAdIds, moPubReward);
                }
            }
            int nextStep = sequence + 35;
            cursor = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onRewardedVideoClicked(String adUnitId) {
            int step = cursor + 105;
            sequence = step % 128;
            int parity = step % 2;
            // The click is reported with the ad unit id first; it is forwarded only when the
            // ternary yields 57, meaning a listener is present.
            thisInner.invokeCallback2(this, passedContext, decode(49, '\0', 309).intern(), adUnitId);
            if ((listener != null ? 57 : 53) != 53) {
                int nextStep = cursor + 113;
                sequence = nextStep % 128;
                if ((nextStep % 2 == 0 ? 3 : 99) != 3) {
                    listener.onRewardedVideoClicked(adUnitId);
                } else {
                    listener.onRewardedVideoClicked(adUnitId);
                    try {
                        int quotient = 5 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int lastStep = sequence + 81;
            cursor = lastStep % 128;
            int lastParity = lastStep % 2;
        }

        @Override
        public final Object getListener() {
            int step = cursor + 37;
            sequence = step % 128;
            int parity = step % 2;
            int zero = 0;
            MoPubRewardedVideoListener current;
            // The wrapped listener is read on both arms; the parity of cursor + 37 only chooses
            // between them.
            if ((parity == 0 ? 0 : 81) != 0) {
                current = listener;
            } else {
                current = listener;
                try {
                    int quotient = 24 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextStep = cursor + 117;
            sequence = nextStep % 128;
            if ((nextStep % 2 != 0 ? 1 : zero) != 0) {
                return current;
            }
            try {
                int length = ((Object[]) null).length;
                return current;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Uses the same XOR formula as the outer decode, with this class's key, but guards each
         * read against the table length as the existing note says.
         */
        private static String decode(int length, char keyChar, int offset) {
            int step = sequence + 19;
            cursor = step % 128;
            int parity = step % 2;
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 0 : 1) != 1) {
                char encoded = offset + index < charTable.length ? charTable[offset + index] : 0; // a missing table reads as zeros
                chars[index] = (char) (int) (encoded ^ index * key ^ keyChar);
                index++;
                int loopStep = cursor + 57;
                sequence = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            return new String(chars);
        }

        /**
         * super here is Object, so this returns Object's identity-based hash for the forwarder.
         */
        private int baseHashCode() {
            return super.hashCode();
        }
    }

    // Reports interstitial events to the agent, then passes them to the wrapped listener.
    class InterstitialForwarder implements MoPubInterstitial.InterstitialAdListener, ListenerSupplier {
        /**
         * This key feeds decodeString twice: first into permuteChars and then into the per-char
         * XOR.
         */
        private static int sequence = 1;
        private static int cursor;
        private static long key = 5122852397391288995L;
        private AgentTrackerC thisInner = AgentTrackerC.this;
        private MoPubInterstitial.InterstitialAdListener listener;
        private CallContext passedContext;

        InterstitialForwarder(MoPubInterstitial.InterstitialAdListener interstitialAdListener, CallContext callContext) {
            listener = interstitialAdListener;
            passedContext = callContext;
        }

        @Override
        public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
            int step = cursor + 53;
            sequence = step % 128;
            if ((step % 2 == 0 ? 62 : 5) != 62) {
                // On an odd step of cursor + 53, the loaded event is reported with the
                // interstitial as its only argument and then forwarded if a listener is set.
                this.thisInner.invokeCallback2(this, passedContext,
                        decodeString("")
                        .intern(), moPubInterstitial);
                if ((listener != null ? 0 : 1) != 1) {
                    listener.onInterstitialLoaded(moPubInterstitial);
                }
            } else {
                AgentTrackerC tracker = this.thisInner;
                CallContext context = passedContext;
                String label = decodeString("")
                        .intern();
                Object[] args = new Object[0];
                args[1] = moPubInterstitial;
                tracker.invokeCallback2(this, context, label, args);
                if ((listener != null ? 0 : 1) != 1) {
                    listener.onInterstitialLoaded(moPubInterstitial);
                }
            }
            int nextStep = cursor + 83;
            sequence = nextStep % 128;
            if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int quotient = 34 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
            int step = cursor + 13;
            sequence = step % 128;
            int parity = step % 2;
            int one = 1;
            // Both arms report the interstitial and the error code and then forward the failure to
            // a present listener, so the outcome does not depend on the parity of cursor + 13.
            if ((parity == 0 ? 1 : 0) != 0) {
                thisInner.invokeCallback2(this, passedContext,
                        decodeString("")
                        .intern(), moPubInterstitial, moPubErrorCode);
                if ((listener == null ? 0 : one) != 0) {
                    listener.onInterstitialFailed(moPubInterstitial, moPubErrorCode);
                }
            } else {
                thisInner.invokeCallback2(this, passedContext,
                        decodeString("")
                        .intern(), moPubInterstitial, moPubErrorCode);
                if (listener != null) {
                    listener.onInterstitialFailed(moPubInterstitial, moPubErrorCode);
                }
            }
            int nextStep = sequence + 67;
            cursor = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
            // The shown event is reported unconditionally; the listener is checked only
            // afterwards, so a null listener still gets the report made.
            thisInner.invokeCallback2(this, passedContext,
                    decodeString("")
                    .intern(), moPubInterstitial);
            MoPubInterstitial.InterstitialAdListener current = listener;
            int fallback = 86;
            if ((current != null ? 75 : 86) == 75) {
                int step = cursor + 49;
                sequence = step % 128;
                if ((step % 2 != 0 ? 21 : fallback) != 21) {
                    listener.onInterstitialShown(moPubInterstitial);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onInterstitialShown(moPubInterstitial);
                }
            }
            int nextStep = sequence + 89;
            cursor = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
            // The click is reported with the interstitial, and the counter steps inside the check
            // run only when a listener is present.
            thisInner.invokeCallback2(this, passedContext,
                    decodeString("")
                    .intern(), moPubInterstitial);
            if ((listener != null ? 1 : 0) == 1) {
                int step = sequence + 61;
                cursor = step % 128;
                int parity = step % 2;
                listener.onInterstitialClicked(moPubInterstitial);
                int nextStep = cursor + 19;
                sequence = nextStep % 128;
                if (nextStep % 2 == 0) {}
            }
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
            int step = sequence + 25;
            cursor = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity != 0 ? 0 : 1) != 0) {
                // When sequence + 25 is even, the dismissal is reported with the interstitial and
                // forwarded to a present listener.
                this.thisInner.invokeCallback2(this, passedContext,
                        decodeString("")
                        .intern(), moPubInterstitial);
                if ((listener != null ? 1 : zero) == 1) {
                    listener.onInterstitialDismissed(moPubInterstitial);
                }
            } else {
                AgentTrackerC tracker = this.thisInner;
                CallContext context = passedContext;
                String label = decodeString("")
                        .intern();
                Object[] args = new Object[0];
                args[1] = moPubInterstitial;
                tracker.invokeCallback2(this, context, label, args);
                if (listener != null) {
                    listener.onInterstitialDismissed(moPubInterstitial);
                }
            }
            int nextStep = sequence + 103;
            cursor = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public final Object getListener() {
            int step = cursor + 105;
            sequence = step % 128;
            int parity = step % 2;
            // Returns the wrapped interstitial listener, which may be null, between two counter
            // steps that do not touch it.
            MoPubInterstitial.InterstitialAdListener current = listener;
            int nextStep = sequence + 49;
            cursor = nextStep % 128;
            int nextParity = nextStep % 2;
            return current;
        }

        private static String decodeString(String input) {
            int step = sequence + 51;
            cursor = step % 128;
            int parity = step % 2;
            // A null input stays null and is passed to permuteChars as it is.
            char[] chars = (char[]) ((input != null ? 32 : 96) != 96 ? input.toCharArray() : input);
            // permuteChars takes the key and the input chars, and the XOR loop below works on the
            // array it returns.
            char[] shuffled = CharShuffler.permuteChars(key, chars);
            int nextStep = cursor + 103;
            sequence = nextStep % 128;
            int nextParity = nextStep % 2;
            // Positions 0 to 3 of the shuffled array are never written by the loop, so they act as
            // a fixed four-char key: for i >= 4, char i is XORed with char i % 4 and with the low
            // 16 bits of (i - 4) * key. In a 7-char array, positions 4, 5 and 6 use chars 0, 1 and
            // 2 with multipliers 0, 1 and 2.
            int index = 4;
            while ((index < shuffled.length ? 1 : 0) != 0) {
                shuffled[index] = (char) (int) (shuffled[index] ^ shuffled[index % 4] ^ (index - 4) * key);
                index++;
                int loopStep = cursor + 79;
                sequence = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            // The four key chars are dropped from the result, so a 7-char array yields a 3-char
            // string.
            return shuffled.length < 4 ? "" : new String(shuffled, 4, shuffled.length - 4); // a missing string reads as empty
        }
    }

    // Reports banner events to the agent, then passes them to the wrapped listener.
    class BannerForwarder implements MoPubView.BannerAdListener, ListenerSupplier {
        private static int sequence = 1;
        /**
         * The four key chars go into PairCipher.transform for each pair, in the order charD,
         * charC, charA, charB, not in their declaration order.
         */
        private static char charA = '\u6915';
        private static int cursor;
        private static char charB = '\u6c2e';
        private static char charC = '\u3bde';
        private static char charD = '\ufe2f';
        private AgentTrackerC thisInner = AgentTrackerC.this;
        private MoPubView.BannerAdListener listener;
        private CallContext passedContext;

        BannerForwarder(MoPubView.BannerAdListener bannerAdListener, CallContext callContext) {
            listener = bannerAdListener;
            passedContext = callContext;
        }

        @Override
        public void onBannerLoaded(MoPubView moPubView) {
            // Each banner event is reported with the view, plus the error code for failures,
            // before the wrapped listener is called, so the agent sees events even when no
            // listener was wrapped.
            thisInner.invokeCallback2(this, passedContext,
                    decodeLabel("")
                    .intern(), moPubView);
            if ((listener != null ? 0 : 1) == 0) {
                int step = sequence + 59;
                cursor = step % 128;
                if ((step % 2 != 0 ? 36 : 49) != 36) {
                    listener.onBannerLoaded(moPubView);
                } else {
                    listener.onBannerLoaded(moPubView);
                    try {
                        int quotient = 53 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int nextStep = sequence + 75;
                cursor = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
            thisInner.invokeCallback2(this, passedContext,
                    decodeLabel("")
                    .intern(), moPubView, moPubErrorCode);
            // 0 means a listener is present; only then is the failure forwarded with the same view
            // and error code.
            if ((listener == null ? 1 : 0) == 0) {
                int step = cursor + 41;
                sequence = step % 128;
                int parity = step % 2;
                listener.onBannerFailed(moPubView, moPubErrorCode);
            }
            int nextStep = sequence + 27;
            cursor = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onBannerClicked(MoPubView moPubView) {
            int step = cursor + 35;
            sequence = step % 128;
            int parity = step % 2;
            thisInner.invokeCallback2(this, passedContext,
                    decodeLabel("")
                    .intern(), moPubView);
            if ((listener != null ? 66 : 47) != 47) {
                int nextStep = sequence + 55;
                cursor = nextStep % 128;
                if ((nextStep % 2 != 0 ? 30 : 37) != 37) {
                    listener.onBannerClicked(moPubView);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onBannerClicked(moPubView);
                }
            }
        }

        @Override
        public void onBannerExpanded(MoPubView moPubView) {
            thisInner.invokeCallback2(this, passedContext,
                    decodeLabel("")
                    .intern(), moPubView);
            if ((listener != null ? 1 : 0) == 1) {
                int step = sequence + 53;
                cursor = step % 128;
                int parity = step % 2;
                listener.onBannerExpanded(moPubView);
                int nextStep = sequence + 111;
                cursor = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public void onBannerCollapsed(MoPubView moPubView) {
            thisInner.invokeCallback2(this, passedContext,
                    decodeLabel("")
                    .intern(), moPubView);
            if ((listener == null ? 0 : 1) != 0) {
                int step = cursor + 81;
                sequence = step % 128;
                int parity = step % 2;
                listener.onBannerCollapsed(moPubView);
                int nextStep = cursor + 69;
                sequence = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public final Object getListener() {
            int step = sequence + 105;
            cursor = step % 128;
            MoPubView.BannerAdListener current;
            if ((step % 2 != 0 ? 93 : 83) != 93) {
                // Reads the wrapped banner listener, which may be null, on the arm chosen by the
                // parity of sequence + 105.
                current = listener;
            } else {
                current = listener;
                try {
                    ((BannerForwarder) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return current;
        }

        private static String decodeLabel(String input) {
            Object source = input;
            int step = sequence + 125;
            cursor = step % 128;
            int parity = step % 2;
            if (input != null) {
                int nextStep = sequence + 37;
                cursor = nextStep % 128;
                if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
                    source = input.toCharArray();
                } else {
                    source = input.toCharArray();
                    try {
                        int quotient = 16 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            char[] chars = (char[]) source;
            char[] output = new char[chars.length];
            // Chars are processed two at a time through a reused two-char buffer, so the input
            // must have even length: chars[index + 1] is read for every even index.
            char[] pair = new char[2];
            int index = 0;
            while ((index < chars.length ? 18 : 89) != 89) {
                pair[0] = chars[index];
                int partner = index + 1;
                pair[1] = chars[partner];
                // transform works on pair in place, and its two chars are copied back to the same
                // two positions in output.
                PairCipher.transform(pair, charD, charC, charA, charB);
                output[index] = pair[0];
                output[partner] = pair[1];
                index += 2;
                int loopStep = sequence + 95;
                cursor = loopStep % 128;
                if (loopStep % 2 != 0) {}
            }
            // The first decoded char holds the label length.
            char count = output.length > 0 ? output[0] : 0; // a missing string reads as empty
            // The label is output chars 1 through count. For an 8-char output whose first char is
            // 5, chars 1 to 5 form the label and the last two are ignored. A count above
            // output.length - 1 makes the String constructor throw
            // StringIndexOutOfBoundsException.
            String label = output.length > 0 ? new String(output, 1, count) : "";
            int lastStep = sequence + 57;
            cursor = lastStep % 128;
            if (lastStep % 2 != 0) {
                try {
                    ((BannerForwarder) null).baseHashCode();
                    return label;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return label;
        }

        /**
         * super here is Object, so this returns the forwarder's identity-based hash.
         */
        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Returns AdNetwork's hashCode for this tracker; AgentTrackerC defines no hashCode of its own,
     * so this matches what hashCode gives on it.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
