/*
 * Resolves string names to SDK classes or to this class's own listener wrappers, and supplies
 * named handlers that read campaign fields or wrap SDK listeners. Names are checked against
 * strings rebuilt at run time from static character tables; each nested class has its own decoder,
 * table and key. The handlers from createFunctionMap cast their first argument and call one static
 * helper. The wrap helpers create inner-class instances bound to this bridge, and each callback on
 * them reports its event name and values to the bridge before passing the call to the wrapped
 * listener when one is set. Small static counters are stepped on most calls, and their parity
 * picks between alternative branches, so that state is shared by every instance.
 */
package com.dralatec.traceback.ads;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.activity.MTGCommonActivity;
import com.mintegral.msdk.appwall.BottomRefreshListView;
import com.mintegral.msdk.appwall.MintegralAdActivity;
import com.mintegral.msdk.appwall.ShuffleFragment;
import com.mintegral.msdk.appwall.TabListFragment;
import com.mintegral.msdk.appwall.WallFragment;
import com.mintegral.msdk.appwall.report.eventcache.ImpressionCampaignExModel;
import com.mintegral.msdk.appwall.service.WallService;
import com.mintegral.msdk.appwall.view.WallViewPager;
import com.mintegral.msdk.appwall.viewpager.indicater.TabPageIndicator;
import com.mintegral.msdk.appwallex.TabListView;
import com.mintegral.msdk.appwallex.WallView;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.entity.InteractiveAdsCamPaignTag;
import com.mintegral.msdk.base.fragment.BaseFragment;
import com.mintegral.msdk.base.webview.BrowserView;
import com.mintegral.msdk.base.webview.WebViewFragment;
import com.mintegral.msdk.click.AppReceiver;
import com.mintegral.msdk.click.CommonJumpLoader;
import com.mintegral.msdk.interactiveads.activity.InteractiveShowActivity;
import com.mintegral.msdk.interactiveads.activity.InteractiveWebView;
import com.mintegral.msdk.interactiveads.jscommon.Interactive;
import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;
import com.mintegral.msdk.interactiveads.out.MTGInteractiveHandler;
import com.mintegral.msdk.interstitial.jscommon.interstitial;
import com.mintegral.msdk.interstitial.view.MTGInterstitialActivity;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGBidInterstitialVideoHandler;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.mtgbid.out.BidManager;
import com.mintegral.msdk.mtgbid.out.BidResponsed;
import com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity;
import com.mintegral.msdk.mtgjscommon.base.BaseWebView;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.IDownloadListener;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.LoadingActivity;
import com.mintegral.msdk.out.MTGBidRewardVideoHandler;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGOfferWallHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.MtgBidCommonHandler;
import com.mintegral.msdk.out.MtgWallHandler;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.rover.RoverCampaignUnit;
import com.mintegral.msdk.shell.MTGActivity;
import com.mintegral.msdk.video.js.activity.AbstractActivity;
import com.mintegral.msdk.video.js.activity.AbstractJSActivity;
import com.mintegral.msdk.video.js.activity.VideoWebViewActivity;
import com.mintegral.msdk.video.module.MintegralBaseView;
import com.mintegral.msdk.video.module.MintegralClickCTAView;
import com.mintegral.msdk.video.module.MintegralClickMiniCardView;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.mintegral.msdk.video.module.MintegralH5EndCardView;
import com.mintegral.msdk.video.module.MintegralLandingPageView;
import com.mintegral.msdk.video.module.MintegralNativeEndCardView;
import com.mintegral.msdk.video.module.MintegralPlayableView;
import com.mintegral.msdk.video.module.MintegralVastEndCardView;
import com.mintegral.msdk.video.module.MintegralVideoView;
import com.mintegral.msdk.videocommon.dialog.MTGAlertDialog;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;
import com.mintegral.msdk.widget.MTGImageView;
import com.dralatec.traceback.IAgent;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the Mintegral-specific AdNetwork. It resolves string keys to Mintegral SDK classes or to
 * the local relay classes. It is final, so the lookup table cannot be overridden.
 * It also exposes Mintegral campaign fields and listener wrappers to callers through string-keyed
 * handlers built in createFunctionMap. The wrappers report each callback before it is
 * forwarded to the wrapped listener.
 */
public final class AdEventBridge extends AdNetwork {
    /**
     * stepCounter and lastIndex feed each other: getSdkString and getListener add a constant to
     * one, store the sum modulo 128 in the other and branch on its parity, and loadClassByName
     * also reads lastIndex. Their starting values are 1 and 0.
     */
    private static int stepCounter = 1;
    private static int lastIndex;
    /**
     * Filled once by the static initializer and read by decodeString in slices given by offset and
     * length; the keys of createFunctionMap sit at the end of it, ending at index 2806.
     */
    private static char[] keyChars;
    /**
     * Multiplied by each output position in decodeString before the XOR; set in the static
     * initializer together with keyChars.
     */
    private static long seed;

    @Override
    public final String getSdkString() {
        // Traced from getListener's first call, lastIndex is 108 here, so step is 195 and
        // stepCounter becomes 195 % 128 = 67, the value getListener reads next.
        int step = lastIndex + 87;
        stepCounter = step % 128;
        int stepParity = step % 2;

        // The key name is rebuilt on each call and interned, so equal names end up as one shared
        // String instance.
        final String KEY_APP_KEY_MINTEGRAL = decodeString(18, '\u553e', 1).intern();

        // Passes MTGConfiguration.class and the decoded key to the agent and keeps whatever string
        // comes back, which may be null; getListener checks for null before it splits the value.
        String appKey = getAgent().getFirstString(MTGConfiguration.class, KEY_APP_KEY_MINTEGRAL);

        // In the same trace lastIndex 108 gives 121, which is odd, so the plain return at the end
        // of the method is the one taken.
        int nextStep = lastIndex + 13;
        stepCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            // Always throws ArithmeticException on this path
            int trap = 61 / 0;
            return appKey;
        }
        return appKey;
    }

    // Loads the character table used by decodeString
    static {
        // Reads the string's ISO-8859-1 bytes and views them through ByteBuffer.asCharBuffer as
        // big-endian UTF-16 chars, two bytes per char.
        try {
            // The table size must cover the highest offset plus length any decodeString call uses,
            // which is 2780 + 27 = 2807 for the last key in createFunctionMap.
            char[] cArr = new char[2807];
            java.nio.CharBuffer buffer = ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer();
            // At most 2807 chars are copied, and the copy never asks for more than the buffer
            // holds; any slot it does not reach keeps the default value zero.
            buffer.get(cArr, 0, Math.min(2807, buffer.remaining()));
            keyChars = cArr;
            // seed is assigned in the same initializer as keyChars, so both are ready before any
            // static method of this class runs.
            seed = -4068395922009590393L;

        } catch (Throwable th) {
            // rethrow lets a checked exception, such as the UnsupportedEncodingException that
            // getBytes declares, leave the static block unwrapped; writing throw in front tells
            // the compiler this path ends here.
            throw rethrow(th);
        }
    }

    /**
     * The bridge holds no instance fields of its own; whatever it keeps per instance lives in
     * AdNetwork, which receives both arguments unchanged.
     */
    public AdEventBridge(String str, IAgent iAgent) {
        super(str, iAgent);
    }

    @Override
    public final String getListener() {
        // On a first call stepCounter is 1, so step is 108 and lastIndex becomes 108; 108 is even,
        // so the first branch runs.
        int step = stepCounter + 107;
        lastIndex = step % 128;
        String name;
        if (step % 2 == 0) {
            // A null app key makes the method return null instead of reaching split.
            name = getSdkString();
            if (name == null) {
                return null;
            }
        } else {
            name = getSdkString();
            // Always throws ArithmeticException on this path
            int trap = 69 / 0;
            if (name == null) {
                return null;
            }
        }

        // In the first-call trace stepCounter is 67 by now, after getSdkString ran, so nextStep is
        // 104 and lastIndex is left at 104 for the next caller.
        int nextStep = stepCounter + 37;
        lastIndex = nextStep % 128;
        int stepParity = nextStep % 2;

        // split treats the decoded one-char separator as a regular expression, and the method
        // returns the second piece. A value with no separator yields a one-element array, and
        // index 1 then throws ArrayIndexOutOfBoundsException.
        return name.split(

                decodeString(1, '\0', 0)
                        .intern()

                )[1];
    }


    /**
     * Partner to lastIndex in loadClassByName: some cases add a constant to one of the two, store
     * the sum modulo 128 in the other and let its parity pick the index.
     */
    private static int callCounter = 1;

    // Maps an encoded class key to the SDK class (or local relay class) it stands for.
    @Override
    final Class loadClassByName(String name) {
        // Switching on hashCode narrows the name to at most one case, and the equals test inside
        // that case rejects a different name that only shares the hash. A hash that matches no
        // case falls to default.
        int hashCode = name.hashCode();
        // Used only by the 2095560678 case as the no-match value of its ternary; 16 never equals
        // the 52 that a match produces.
        int noMatchMarker = 16;
        // index starts at 0, so a case that leaves the labelled block without assigning it
        // resolves to MTGConfiguration. The -1674303146 case does exactly that.
        int index = 0;
        // A successful match leaves this labelled block with break lookup and skips the assignment
        // of -1 below it; a plain break only leaves the switch and falls into that assignment.
        lookup: {
            switch (hashCode) {
                case -2128525576:
                    if (name.equals(decodeString(11, '\0', 781).intern())) {
                        index = 38;
                        break lookup;
                    }
                    break;
                case -2127096804:
                    if (name.equals(decodeString(39, '\0', 487).intern())) {
                        index = 24;
                        break lookup;
                    }
                    break;
                case -2107186802:
                    if (name.equals(decodeString(16, '\ue21a', 562).intern())) {
                        index = 27;
                        break lookup;
                    }
                    break;
                case -2088438133:
                    if (name.equals(decodeString(58, '\u7055', 1878).intern())) {
                        index = 82;
                        break lookup;
                    }
                    break;
                case -2083223016:
                    if (name.equals(decodeString(30, '\ua6d8', 399).intern())) {
                        index = 20;
                        break lookup;
                    }
                    break;
                case -2081941168:
                    if (name.equals(decodeString(24, '\0', 2309).intern())) {
                        index = 94;
                        break lookup;
                    }
                    break;
                case -2030516682:
                    if (name.equals(decodeString(53, '\u0a9a', 1733).intern())) {
                        index = 78;
                        break lookup;
                    }
                    break;
                case -1980005015:
                    if (name.equals(decodeString(15, '\0', 940).intern())) {
                        index = 46;
                        break lookup;
                    }
                    break;
                case -1978654101:
                    if (name.equals(decodeString(38, '\ue7bc', 994).intern())) {
                        index = 50;
                        break lookup;
                    }
                    break;
                case -1969670564:
                    if (name.equals(decodeString(53, '\u3ba8', 2189).intern())) {
                        index = 90;
                        break lookup;
                    }
                    break;
                case -1940754118:
                    if (name.equals(decodeString(18, '\0', 93).intern())) {
                        index = 4;
                        break lookup;
                    }
                    break;
                case -1919192581:
                    if (name.equals(decodeString(23, '\u69f9', 265).intern())) {
                        index = 14;
                        break lookup;
                    }
                    break;
                case -1876403509:
                    if (name.equals(decodeString(16, '\u4d13', 671).intern())) {
                        index = 33;
                        break lookup;
                    }
                    break;
                case -1874906197:
                    if (name.equals(decodeString(24, '\u0c34', 1548).intern())) {
                        index = 73;
                        break lookup;
                    }
                    break;
                case -1812546352:
                    if (name.equals(decodeString(58, '\u83d3', 1654).intern())) {
                        // The counter's parity picks one of two indices for the same name. With
                        // lastIndex at its starting 0 the counter is 111, odd, so index 76 gives
                        // MintegralNativeEndCardView; an even counter gives 79, MintegralBaseView.
                        int counter = lastIndex + 111;
                        callCounter = counter % 128;
                        if (counter % 2 == 0) {
                            index = 79;
                            break lookup;
                        }
                        index = 76;
                        break lookup;
                    }
                    break;
                case -1766796574:
                    if (name.equals(decodeString(22, '\u716c', 540).intern())) {
                        index = 26;
                        break lookup;
                    }
                    break;
                case -1702626105:
                    // Inverted test: a mismatch sets index to 1, and index != 0 then breaks to the
                    // -1 path. Only a match keeps index at 0 and goes on to 71,
                    // MintegralVideoView.
                    if (!name.equals(decodeString(18, '\u3a3c', 1480).intern())) {
                        index = 1;
                    }
                    if (index != 0) {
                        break;
                    }
                    index = 71;
                    break lookup;
                case -1674303146:
                    // A match leaves the block with index still 0, which the second switch turns
                    // into MTGConfiguration.class; the counter update here only advances
                    // callCounter.
                    if (name.equals(decodeString(16, '\u251d', 19).intern())) {
                        int counter = lastIndex + 97;
                        callCounter = counter % 128;
                        int parity = counter % 2;
                        break lookup;
                    }
                    break;
                case -1656370481:
                    if (name.equals(decodeString(15, '\ufab8', 1344).intern())) {
                        index = 67;
                        break lookup;
                    }
                    break;
                case -1507367077:
                    // A mismatch sets index to 1 and the next test sends it to the -1 path. A
                    // match leaves index at 0 and lets the parity of callCounter + 33 choose the
                    // result.
                    if (!name.equals(decodeString(24, '\ucb9b', 429).intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        // With callCounter at its starting 1 the sum is 34, even, so the name
                        // resolves to 21, MTGBidRewardVideoHandler.
                        int counter = callCounter + 33;
                        lastIndex = counter % 128;
                        if (counter % 2 != 0) {
                            index = 127;
                            break lookup;
                        }
                        index = 21;
                        break lookup;
                    }
                    break;
                case -1458291270:
                    if (name.equals(decodeString(17, '\0', 145).intern())) {
                        index = 7;
                        break lookup;
                    }
                    break;
                case -1386216024:
                    if (name.equals(decodeString(21, '\0', 330).intern())) {
                        index = 17;
                        break lookup;
                    }
                    break;
                case -1331404914:
                    // The ternary yields 56 only on a match. Any other value breaks to null, and a
                    // match becomes InterstitialListenerWrapper (93).
                    if ((name.equals(decodeString(22, '\u7000', 2287).intern()) ? 56 : 35) != 56) {
                        break;
                    }
                    index = 93;
                    break lookup;
                case -1325137233:
                    if (name.equals(decodeString(11, '\u4e6a', 134).intern())) {
                        index = 6;
                        break lookup;
                    }
                    break;
                case -1298418334:
                    if (name.equals(decodeString(22, '\0', 453).intern())) {
                        index = 22;
                        break lookup;
                    }
                    break;
                case -1077685820:
                    if (name.equals(decodeString(19, '\0', 1092).intern())) {
                        index = 55;
                        break lookup;
                    }
                    break;
                case -920590771:
                    if (name.equals(decodeString(22, '\u49f6', 1936).intern())) {
                        index = 83;
                        break lookup;
                    }
                    break;
                case -894298414:
                    if (name.equals(decodeString(24, '\0', 2088).intern())) {
                        index = 87;
                        break lookup;
                    }
                    break;
                case -837791748:
                    if (name.equals(decodeString(18, '\0', 2405).intern())) {
                        index = 98;
                        break lookup;
                    }
                    break;
                case -811615267:
                    if (name.equals(decodeString(54, '\0', 1958).intern())) {
                        index = 84;
                        break lookup;
                    }
                    break;
                case -782993726:
                    if (name.equals(decodeString(11, '\0', 1162).intern())) {
                        index = 59;
                        break lookup;
                    }
                    break;
                case -667901878:
                    if (name.equals(decodeString(22, '\ud088', 2012).intern())) {
                        index = 85;
                        break lookup;
                    }
                    break;
                case -558926374:
                    if (name.equals(decodeString(54, '\0', 2034).intern())) {
                        // Here a match sets index to 1, and only that value goes on to 86,
                        // MintegralH5EndCardView; a mismatch leaves 0 and breaks to the -1 path.
                        index = 1;
                    }
                    if (index != 1) {
                        break;
                    }
                    index = 86;
                    break lookup;
                case -464794090:
                    if (name.equals(decodeString(23, '\0', 578).intern())) {
                        index = 28;
                        break lookup;
                    }
                    break;
                case -461263347:
                    if (name.equals(decodeString(45, '\uc51e', 700).intern())) {
                        index = 35;
                        break lookup;
                    }
                    break;
                case -309169646:
                    if (name.equals(decodeString(21, '\0', 2360).intern())) {
                        index = 96;
                        break lookup;
                    }
                    break;
                case -249445036:
                    if (name.equals(decodeString(13, '\0', 687).intern())) {
                        index = 34;
                        break lookup;
                    }
                    break;
                case -228661957:
                    if (name.equals(decodeString(56, '\u63f9', 1572).intern())) {
                        index = 74;
                        break lookup;
                    }
                    break;
                case -201859056:
                    if (name.equals(decodeString(10, '\u8b41', 1264).intern())) {
                        index = 63;
                        break lookup;
                    }
                    break;
                case -156796625:
                    if (name.equals(decodeString(17, '\u9083', 1786).intern())) {
                        index = 79;
                        break lookup;
                    }
                    break;
                case -140242185:
                    if (name.equals(decodeString(18, '\0', 1173).intern())) {
                        index = 60;
                        break lookup;
                    }
                    break;
                case -126256187:
                    // The ternary yields 50 on a match and 56 otherwise, so only a match passes
                    // the != 56 test and becomes 58, IDownloadListener.
                    if ((name.equals(decodeString(17, '\ube44', 1145).intern()) ? 50 : 56) != 56) {
                        index = 58;
                        break lookup;
                    }
                    break;
                case -121577375:
                    if (name.equals(decodeString(12, '\0', 1032).intern())) {
                        index = 51;
                        break lookup;
                    }
                    break;
                case -75274960:
                    if (name.equals(decodeString(8, '\ub520', 182).intern())) {
                        index = 9;
                        break lookup;
                    }
                    break;
                case -33766813:
                    if (name.equals(decodeString(25, '\0', 221).intern())) {
                        index = 12;
                        break lookup;
                    }
                    break;
                case 106461468:
                    if (name.equals(decodeString(25, '\ua15f', 849).intern())) {
                        index = 42;
                        break lookup;
                    }
                    break;
                case 148631506:
                    if (name.equals(decodeString(20, '\0', 162).intern())) {
                        index = 8;
                        break lookup;
                    }
                    break;
                case 154057692:
                    if (name.equals(decodeString(17, '\0', 1044).intern())) {
                        index = 52;
                        break lookup;
                    }
                    break;
                case 200121614:
                    if (name.equals(decodeString(23, '\u661c', 111).intern())) {
                        index = 5;
                        break lookup;
                    }
                    break;
                case 329817920:
                    if (name.equals(decodeString(19, '\u9a4c', 246).intern())) {
                        index = 13;
                        break lookup;
                    }
                    break;
                case 336960212:
                    if (name.equals(decodeString(12, '\uedd9', 837).intern())) {
                        index = 41;
                        break lookup;
                    }
                    break;
                case 388542383:
                    if (name.equals(decodeString(8, '\0', 792).intern())) {
                        index = 39;
                        break lookup;
                    }
                    break;
                case 522506349:
                    if (name.equals(decodeString(20, '\ua2d7', 57).intern())) {
                        index = 2;
                        break lookup;
                    }
                    break;
                case 604727084:
                    if (name.equals(decodeString(12, '\u2093', 1252).intern())) {
                        // With lastIndex 0 the counter is 69, odd, so the name resolves to 62,
                        // interstitial; an even counter gives 15, InterstitialListener.
                        int counter = lastIndex + 69;
                        callCounter = counter % 128;
                        if (counter % 2 == 0) {
                            index = 15;
                            break lookup;
                        }
                        index = 62;
                        break lookup;
                    }
                    break;
                case 675209731:
                    // A match sets index to 1, and any nonzero index is then replaced by 10,
                    // CampaignEx; a mismatch leaves 0 and takes the plain break.
                    if (name.equals(decodeString(10, '\u3443', 190).intern())) {
                        index = 1;
                    }
                    if (index != 0) {
                        index = 10;
                        break lookup;
                    }
                    break;
                case 713779451:
                    if (name.equals(decodeString(26, '\uba25', 1852).intern())) {
                        index = 81;
                        break lookup;
                    }
                    break;
                case 745946635:
                    if (name.equals(decodeString(14, '\uf4dc', 526).intern())) {
                        index = 25;
                        break lookup;
                    }
                    break;
                case 751945826:
                    if (name.equals(decodeString(56, '\0', 2112).intern())) {
                        // The counter step only advances lastIndex; on either parity the name
                        // resolves to 88, MintegralLandingPageView.
                        int counter = callCounter + 11;
                        lastIndex = counter % 128;
                        int parity = counter % 2;
                        index = 88;
                        break lookup;
                    }
                    break;
                case 787683072:
                    if (name.equals(decodeString(12, '\0', 982).intern())) {
                        // An odd counter sets index to 1 and yields 49, MTGImageView, while an
                        // even one yields 3, AbstractActivity. From the starting lastIndex of 0
                        // the counter is 9, odd, so the result is 49.
                        int counter = lastIndex + 9;
                        callCounter = counter % 128;
                        if (counter % 2 != 0) {
                            index = 1;
                        }
                        if (index != 1) {
                            index = 3;
                            break lookup;
                        }
                        index = 49;
                        break lookup;
                    }
                    break;
                case 824636291:
                    if (name.equals(decodeString(21, '\0', 200).intern())) {
                        index = 11;
                        break lookup;
                    }
                    break;
                case 830238336:
                    if (name.equals(decodeString(14, '\uddce', 1078).intern())) {
                        index = 54;
                        break lookup;
                    }
                    break;
                case 849576491:
                    if (name.equals(decodeString(19, '\0', 631).intern())) {
                        index = 31;
                        break lookup;
                    }
                    break;
                case 879499863:
                    if (name.equals(decodeString(50, '\udb30', 1498).intern())) {
                        index = 72;
                        break lookup;
                    }
                    break;
                case 892841421:
                    if (name.equals(decodeString(11, '\0', 886).intern())) {
                        // With the starting callCounter of 1 the sum is 68, even, so index 44
                        // gives BrowserView.
                        int counter = callCounter + 67;
                        lastIndex = counter % 128;
                        if (counter % 2 != 0) {
                            index = 118;
                            break lookup;
                        }
                        index = 44;
                        break lookup;
                    }
                    break;
                case 897829864:
                    if (name.equals(decodeString(11, '\ucd6f', 1286).intern())) {
                        // An even sum gives 17, MTGInteractiveHandler, and an odd one gives 65,
                        // BaseWebView. From lastIndex 0 the sum is 33, odd, so BaseWebView.
                        int counter = lastIndex + 33;
                        callCounter = counter % 128;
                        if (counter % 2 == 0) {
                            index = 17;
                            break lookup;
                        }
                        index = 65;
                        break lookup;
                    }
                    break;
                case 923005467:
                    if (name.equals(decodeString(22, '\u3a04', 35).intern())) {
                        index = 1;
                        break lookup;
                    }
                    break;
                case 937908693:
                    if (name.equals(decodeString(23, '\0', 2264).intern())) {
                        index = 92;
                        break lookup;
                    }
                    break;
                case 959888309:
                    if (name.equals(decodeString(61, '\uefa9', 1191).intern())) {
                        index = 61;
                        break lookup;
                    }
                    break;
                case 989671232:
                    if (name.equals(decodeString(26, '\0', 1628).intern())) {
                        index = 75;
                        break lookup;
                    }
                    break;
                case 1014009286:
                    if (name.equals(decodeString(21, '\0', 1712).intern())) {
                        index = 77;
                        break lookup;
                    }
                    break;
                case 1015801832:
                    if (name.equals(decodeString(25, '\0', 2423).intern())) {
                        index = 99;
                        break lookup;
                    }
                    break;
                case 1074855404:
                    if (name.equals(decodeString(21, '\ubfb1', 2168).intern())) {
                        index = 89;
                        break lookup;
                    }
                    break;
                case 1079743836:
                    if (name.equals(decodeString(22, '\u84f5', 2242).intern())) {
                        index = 91;
                        break lookup;
                    }
                    break;
                case 1090486275:
                    if (name.equals(decodeString(52, '\uc3ad', 1428).intern())) {
                        index = 70;
                        break lookup;
                    }
                    break;
                case 1138147458:
                    if (name.equals(decodeString(19, '\u4da0', 1111).intern())) {
                        index = 56;
                        break lookup;
                    }
                    break;
                case 1139753057:
                    if (name.equals(decodeString(12, '\0', 874).intern())) {
                        index = 43;
                        break lookup;
                    }
                    break;
                case 1163838042:
                    if (name.equals(decodeString(12, '\u50d7', 475).intern())) {
                        index = 23;
                        break lookup;
                    }
                    break;
                case 1184739253:
                    if (name.equals(decodeString(27, '\u98cf', 2333).intern())) {
                        index = 95;
                        break lookup;
                    }
                    break;
                case 1194888483:
                    if (name.equals(decodeString(15, '\u34fd', 601).intern())) {
                        index = 29;
                        break lookup;
                    }
                    break;
                case 1253985693:
                    if (name.equals(decodeString(25, '\0', 756).intern())) {
                        index = 37;
                        break lookup;
                    }
                    break;
                case 1297340448:
                    if (name.equals(decodeString(20, '\u0202', 288).intern())) {
                        index = 15;
                        break lookup;
                    }
                    break;
                case 1306792763:
                    if (name.equals(decodeString(27, '\u432e', 351).intern())) {
                        index = 18;
                        break lookup;
                    }
                    break;
                case 1331885131:
                    if (name.equals(decodeString(15, '\ua163', 1130).intern())) {
                        index = 57;
                        break lookup;
                    }
                    break;
                case 1355875652:
                    if (name.equals(decodeString(55, '\0', 1359).intern())) {
                        index = 68;
                        break lookup;
                    }
                    break;
                case 1357502028:
                    if (name.equals(decodeString(16, '\0', 966).intern())) {
                        // An even sum gives 78, MintegralClickCTAView, and an odd one gives 48,
                        // CommonJumpLoader. From lastIndex 0 the sum is 53, odd, so
                        // CommonJumpLoader.
                        int counter = lastIndex + 53;
                        callCounter = counter % 128;
                        if (counter % 2 == 0) {
                            index = 78;
                            break lookup;
                        }
                        index = 48;
                        break lookup;
                    }
                    break;
                case 1448823153:
                    if (name.equals(decodeString(16, '\ua45e', 77).intern())) {
                        index = 3;
                        break lookup;
                    }
                    break;
                case 1491724830:
                    if (name.equals(decodeString(37, '\0', 800).intern())) {
                        index = 40;
                        break lookup;
                    }
                    break;
                case 1541095059:
                    if (name.equals(decodeString(21, '\0', 650).intern())) {
                        index = 32;
                        break lookup;
                    }
                    break;
                case 1607057168:
                    // Same inverted form as the -1702626105 case: a mismatch makes index 1 and
                    // breaks to the -1 path, while a match keeps 0 and becomes 47, AppReceiver.
                    if (!name.equals(decodeString(11, '\uc3e6', 955).intern())) {
                        index = 1;
                    }
                    if (index != 0) {
                        break;
                    }
                    index = 47;
                    break lookup;
                case 1659288939:
                    if (name.equals(decodeString(11, '\0', 745).intern())) {
                        index = 36;
                        break lookup;
                    }
                    break;
                case 1704806948:
                    if (name.equals(decodeString(14, '\u7b61', 1414).intern())) {
                        index = 69;
                        break lookup;
                    }
                    break;
                case 1744647888:
                    if (name.equals(decodeString(24, '\u44c3', 2381).intern())) {
                        index = 97;
                        break lookup;
                    }
                    break;
                case 1746536452:
                    if (name.equals(decodeString(47, '\u13ff', 1297).intern())) {
                        // An odd sum gives 66, BaseWebView; from lastIndex 0 the sum is 37, odd,
                        // so that is the result.
                        int counter = lastIndex + 37;
                        callCounter = counter % 128;
                        if (counter % 2 == 0) {
                            index = 116;
                            break lookup;
                        }
                        index = 66;
                        break lookup;
                    }
                    break;
                case 1792690910:
                    // The ternary yields 34 on a match and 12 otherwise, so only a match reaches
                    // 16, MTGInterstitialHandler.
                    if ((name.equals(decodeString(22, '\u8dbf', 308).intern()) ? 34 : 12) != 12) {
                        index = 16;
                        break lookup;
                    }
                    break;
                case 1870619408:
                    if (name.equals(decodeString(21, '\0', 2448).intern())) {
                        index = 100;
                        break lookup;
                    }
                    break;
                case 1884374718:
                    if (name.equals(decodeString(21, '\u9f2a', 378).intern())) {
                        index = 19;
                        break lookup;
                    }
                    break;
                case 1991923194:
                    if (name.equals(decodeString(17, '\uc9d8', 1061).intern())) {
                        index = 53;
                        break lookup;
                    }
                    break;
                case 2004707743:
                    if (name.equals(decodeString(49, '\u1abf', 1803).intern())) {
                        index = 80;
                        break lookup;
                    }
                    break;
                case 2038381641:
                    if (name.equals(decodeString(15, '\0', 616).intern())) {
                        index = 30;
                        break lookup;
                    }
                    break;
                case 2095560678:
                    // On a match the ternary gives 52 and index becomes 64, BidResponsed; on a
                    // mismatch noMatchMarker's 16 fails the test and the case breaks to the -1
                    // path.
                    if ((name.equals(decodeString(12, '\0', 1274).intern()) ? 52 : noMatchMarker) != 52) {
                        break;
                    }
                    index = 64;
                    break lookup;
                case 2118015322:
                    if (name.equals(decodeString(43, '\u2cba', 897).intern())) {
                        index = 45;
                        break lookup;
                    }
                    break;
                default:
                    break;
            }
            // Reached by every plain break and by default, so an unknown name, or a different name
            // that shares a listed hash, ends as -1 and the second switch returns null.
            index = -1;
        }
        // Second stage: the index picked above selects the class. Adjacent indices that share one
        // return, such as 23 and 24, let two different names resolve to the same class.
        switch (index) {
            case 0:
                return MTGConfiguration.class;
            case 1:
                return MTGRewardVideoActivity.class;
            case 2:
                return VideoWebViewActivity.class;
            case 3:
                return AbstractActivity.class;
            case 4:
                return AbstractJSActivity.class;
            case 5:
                return InteractiveShowActivity.class;
            case 6:
                return MTGActivity.class;
            case 7:
                return MTGCommonActivity.class;
            case 8:
                return MTGAuthorityActivity.class;
            case 9:
                return Campaign.class;
            case 10:
                return CampaignEx.class;
            case 11:
                return InterVideoOutListener.class;
            case 12:
                return InterstitialVideoListener.class;
            case 13:
                return RewardVideoListener.class;
            case 14:
                return MTGInterstitialActivity.class;
            case 15:
                return InterstitialListener.class;
            case 16:
                return MTGInterstitialHandler.class;
            case 17:
                return MTGInteractiveHandler.class;
            case 18:
                return MTGInterstitialVideoHandler.class;
            case 19:
                return MTGRewardVideoHandler.class;
            case 20:
                return MTGBidInterstitialVideoHandler.class;
            case 21:
                return MTGBidRewardVideoHandler.class;
            case 22:
                return InteractiveAdsListener.class;
            case 23:
            case 24:
                return WallFragment.class;
            case 25:
                return NativeListener.class;
            case 26:
                return NativeListener.NativeTrackingListener.class;
            case 27:
                return NativeListener.NativeAdListener.class;
            case 28:
                return AppWallTrackingListener.class;
            case 29:
                return TabListFragment.class;
            case 30:
                return ShuffleFragment.class;
            case 31:
                return MintegralAdActivity.class;
            case 32:
                return BottomRefreshListView.class;
            case 33:
                return TabPageIndicator.class;
            case 34:
            case 35:
                return WallViewPager.class;
            case 36:
                return WallService.class;
            case 37:
                return ImpressionCampaignExModel.class;
            case 38:
                return TabListView.class;
            case 39:
            case 40:
                return WallView.class;
            case 41:
                return CampaignUnit.class;
            case 42:
                return InteractiveAdsCamPaignTag.class;
            case 43:
                return BaseFragment.class;
            case 44:
            case 45:
                return BrowserView.class;
            case 46:
                return WebViewFragment.class;
            case 47:
                return AppReceiver.class;
            case 48:
                return CommonJumpLoader.class;
            case 49:
            case 50:
                return MTGImageView.class;
            case 51:
                return MIntegralSDK.class;
            case 52:
                return MIntegralConstans.class;
            case 53:
                return RoverCampaignUnit.class;
            case 54:
                return MtgWallHandler.class;
            case 55:
                return MTGOfferWallHandler.class;
            case 56:
                return MtgBidCommonHandler.class;
            case 57:
                return LoadingActivity.class;
            case 58:
                return IDownloadListener.class;
            case 59:
                return Interactive.class;
            case 60:
            case 61:
                return InteractiveWebView.class;
            case 62:
                return interstitial.class;
            case 63:
                return BidManager.class;
            case 64:
                return BidResponsed.class;
            case 65:
            case 66:
                return BaseWebView.class;
            case 67:
            case 68:
                return WindVaneWebView.class;
            case 69:
            case 70:
                return MTGAlertDialog.class;
            case 71:
            case 72:
                return MintegralVideoView.class;
            case 73:
            case 74:
                return MintegralVastEndCardView.class;
            case 75:
            case 76:
                return MintegralNativeEndCardView.class;
            case 77:
            case 78:
                return MintegralClickCTAView.class;
            case 79:
            case 80:
                return MintegralBaseView.class;
            case 81:
            case 82:
                return MintegralClickMiniCardView.class;
            case 83:
            case 84:
                return MintegralContainerView.class;
            case 85:
            case 86:
                return MintegralH5EndCardView.class;
            case 87:
            case 88:
                return MintegralLandingPageView.class;
            case 89:
            case 90:
                return MintegralPlayableView.class;
            case 91:
                return OnMTGMediaViewListener.class;
            case 92:
                // Indices 92 to 100 return this class's own wrapper types, so callers can look
                // them up by name in the same way as the SDK classes.
                return AdEventBridge.ListenerRelay.class;
            case 93:
                return InterstitialListenerWrapper.class;
            case 94:
                return InteractiveAdsListenerWrapper.class;
            case 95:
                return InterstitialVideoForwarder.class;
            case 96:
                return TrackingListener.class;
            case 97:
                return TrackingListenerWrapper.class;
            case 98:
                return ListenerProxy.class;
            case 99:
                return AppWallRelay.class;
            case 100:
                return MediaViewRelay.class;
            default:
                return null;
        }
    }

    // Two counters that steer the branches below; which path runs depends on their parity.
    private static int branchSeed = 1;
    private static int branchState;

    /**
     * Each call builds a new HashMap with new Handler objects, so the map returned belongs to the
     * caller and changing it does not affect maps from other calls.
     */
    @Override
    final Map<String, Handler> createFunctionMap() {
        // Each key comes from decodeString and is interned. Entries sit back to back in
        // keyChars, so each offset is the previous offset plus the previous length: 2469 + 13
        // = 2482, then 2482 + 14 = 2496, and so on up to 2780 + 27 = 2807 for a new entry. Putting
        // a key that is already present replaces the earlier handler.
        Map<String, Handler> map = new HashMap<String, Handler>();
        // Kept as a final local so the anonymous Handlers can pass this bridge to the static wrap
        // helpers, which need it as the enclosing instance of the wrappers they create.
        final AdEventBridge bridge = this;

                        // The field readers cast args.get(0) and return one getter's result. An
                        // empty list throws IndexOutOfBoundsException, and a first argument of
                        // another type throws ClassCastException.
                        map.put(decodeString(13, '\u93c5', 2469).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										// This reader goes through the activity to its campaign;
										// the readers after it take a CampaignEx directly.
										return AdEventBridge.campaignOf((MTGRewardVideoActivity) args.get(0));
									}
                                });

                        map.put(decodeString(14, '\0', 2482).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.packageNameOf((CampaignEx) args.get(0));
									}
                                });

                        map.put(decodeString(11, '\0', 2496).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.clickUrlOf((CampaignEx) args.get(0));
									}
                                });

						map.put(decodeString(11, '\u0667', 2507).intern(),
								new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										// getLinkType returns an int, so the value is autoboxed to
										// Integer when execute returns it as Object.
										return AdEventBridge.linkTypeOf((CampaignEx) args.get(0));
									}
								});

                        map.put(decodeString(11, '\u254c', 2518).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.imageUrlOf((CampaignEx) args.get(0));
									}
                                });

                        map.put(decodeString(10, '\u0316', 2529).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.iconUrlOf((CampaignEx) args.get(0));
									}
                                });

                        map.put(decodeString(9, '\0', 2539).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										// As with the link type, the int ad type is boxed to
										// Integer on return.
										return AdEventBridge.adTypeOf((CampaignEx) args.get(0));
									}
                                });

                        // From here on each handler casts args.get(0) to a listener type and
                        // passes it with the caller's CallContext to a wrap helper. The returned
                        // wrapper implements the same listener interface, so it can be used
                        // wherever the original listener was.
                        map.put(decodeString(29, '\u4c0d', 2548).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										// A null listener is accepted; the reporting wrappers then
										// only report each event and skip forwarding.
										return AdEventBridge.wrapInterVideoOutListener(bridge, (InterVideoOutListener) args.get(0), ctx);
									}
                                });

                        map.put(decodeString(28, '\0', 2577).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.wrapInterstitialListener(bridge, (InterstitialListener) args.get(0), ctx);
									}
                                });

                        map.put(decodeString(30, '\0', 2605).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.wrapInteractiveAdsListener(bridge, (InteractiveAdsListener) args.get(0), ctx);
									}
                                });

                        map.put(decodeString(33, '\ue557', 2635).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.wrapInterstitialVideoListener(bridge, (InterstitialVideoListener) args.get(0), ctx);
									}
                                });

                        map.put(decodeString(27, '\u21f8', 2668).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.wrapRewardVideoListener(bridge, (RewardVideoListener) args.get(0), ctx);
									}
                                });

                        map.put(decodeString(30, '\0', 2695).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.wrapNativeTrackingListener(bridge, (NativeListener.NativeTrackingListener) args.get(0), ctx);
									}
                                });

                        map.put(decodeString(24, '\0', 2725).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.wrapNativeAdListener(bridge, (NativeListener.NativeAdListener) args.get(0), ctx);
									}
                                });

                        map.put(decodeString(31, '\u2f80', 2749).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.wrapAppWallTrackingListener(bridge, (AppWallTrackingListener) args.get(0), ctx);
									}
                                });

                        map.put(decodeString(27, '\uc5e6', 2780).intern(),
                                new Handler() {
									@Override
									public final Object execute(List<Object> args, CallContext ctx) {
										return AdEventBridge.wrapMediaViewListener(bridge, (OnMTGMediaViewListener) args.get(0), ctx);
									}
                                });

        // From the starting branchSeed of 1, next is 124, so branchState becomes 124; 124 is even,
        // so the map is returned directly.
        int next = branchSeed + 123;
        branchState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return map;
    }

    /**
     * No null check is made, so a null activity raises NullPointerException at getCampaignEx; the
     * other field readers behave the same way for a null campaign.
     */
    static CampaignEx campaignOf(MTGRewardVideoActivity activity) {
        // Both assignments here write branchState from branchSeed; branchSeed itself is left
        // unchanged by this method.
        branchState = (branchSeed + 121) % 128;
        CampaignEx campaignEx = activity.getCampaignEx();
        int next = branchSeed + 33;
        branchState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return campaignEx;
    }

    /**
     * The parity of branchSeed + 105 picks the path. With branchSeed at its starting 1 the sum is
     * 106, even, so the package name is returned directly.
     */
    static String packageNameOf(CampaignEx ex) {
        int next = branchSeed + 105;
        branchState = next % 128;
        String packageName = ex.getPackageName();
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return packageName;
    }

    /**
     * Writes branchSeed twice, from branchState plus 25 and then plus 5, so later readers see
     * (branchState + 5) % 128; no branch depends on it here.
     */
    static String clickUrlOf(CampaignEx ex) {
        branchSeed = (branchState + 25) % 128;
        String clickURL = ex.getClickURL();
        branchSeed = (branchState + 5) % 128;
        return clickURL;
    }

    /**
     * With branchState at 124, as createFunctionMap leaves it, next is 163; branchSeed becomes 35,
     * the odd sum skips the branch, and branchState then becomes (35 + 77) % 128 = 112.
     */
    static int linkTypeOf(CampaignEx ex) {
        int next = branchState + 39;
        branchSeed = next % 128;
        int linkType = ex.getLinkType();
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        branchState = (branchSeed + 77) % 128;
        return linkType;
    }

    /**
     * The first assignment to branchState is overwritten two lines later, so only branchSeed + 77
     * decides the branch taken.
     */
    static String imageUrlOf(CampaignEx ex) {
        branchState = (branchSeed + 65) % 128;
        String imageUrl = ex.getImageUrl();
        int next = branchSeed + 77;
        branchState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return imageUrl;
    }

    /**
     * No branch here: branchSeed is advanced from branchState, then branchState from the new
     * branchSeed, in that order.
     */
    static String iconUrlOf(CampaignEx ex) {
        branchSeed = (branchState + 11) % 128;
        String iconUrl = ex.getIconUrl();
        branchState = (branchSeed + 39) % 128;
        return iconUrl;
    }

    /**
     * The parity of branchState + 113 picks the path; for branchState 112 the sum is 225, odd, so
     * the ad type is returned directly.
     */
    static int adTypeOf(CampaignEx ex) {
        int next = branchState + 113;
        branchSeed = next % 128;
        int adType = ex.getAdType();
        if (next % 2 == 0) {
            ((AdEventBridge) null).superHashCode();
        }
        return adType;
    }

    /**
     * bridge.new makes the given bridge the relay's enclosing instance, which is where the relay's
     * owner field gets its value.
     */
    static AdEventBridge.ListenerRelay wrapInterVideoOutListener(AdEventBridge bridge, InterVideoOutListener listener, CallContext ctx) {
        AdEventBridge.ListenerRelay wrapper = bridge.new ListenerRelay(listener, ctx);
        int next = branchState + 77;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            ((AdEventBridge) null).superHashCode();
        }
        return wrapper;
    }

    /**
     * The wrapper is created before the counters move, so the object returned does not depend on
     * their parity.
     */
    static InterstitialListenerWrapper wrapInterstitialListener(AdEventBridge bridge, InterstitialListener listener, CallContext ctx) {
        InterstitialListenerWrapper wrapper = bridge.new InterstitialListenerWrapper(listener, ctx);
        int next = branchState + 69;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            ((AdEventBridge) null).superHashCode();
        }
        return wrapper;
    }

    /**
     * Same shape as the other wrap helpers: build the wrapper bound to bridge, step branchSeed
     * from branchState, and return the wrapper.
     */
    static InteractiveAdsListenerWrapper wrapInteractiveAdsListener(AdEventBridge bridge, InteractiveAdsListener listener, CallContext ctx) {
        InteractiveAdsListenerWrapper wrapper = bridge.new InteractiveAdsListenerWrapper(listener, ctx);
        int next = branchState + 103;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return wrapper;
    }

    /**
     * The forwarder keeps the listener and context and reports to bridge before forwarding each
     * InterstitialVideoListener callback.
     */
    static InterstitialVideoForwarder wrapInterstitialVideoListener(AdEventBridge bridge, InterstitialVideoListener listener, CallContext ctx) {
        InterstitialVideoForwarder wrapper = bridge.new InterstitialVideoForwarder(listener, ctx);
        int next = branchState + 55;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return wrapper;
    }

    /**
     * No parity test here; only branchSeed advances after the wrapper is built.
     */
    static TrackingListener wrapRewardVideoListener(AdEventBridge bridge, RewardVideoListener listener, CallContext ctx) {
        TrackingListener wrapper = bridge.new TrackingListener(listener, ctx);
        branchSeed = (branchState + 53) % 128;
        return wrapper;
    }

    /**
     * This helper steps branchState from branchSeed, the reverse of the helpers just above it.
     */
    static TrackingListenerWrapper wrapNativeTrackingListener(AdEventBridge bridge, NativeListener.NativeTrackingListener listener, CallContext ctx) {
        TrackingListenerWrapper wrapper = bridge.new TrackingListenerWrapper(listener, ctx);
        int next = branchSeed + 45;
        branchState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return wrapper;
    }

    /**
     * The wrapper is built first, and the parity of branchSeed + 9 is checked afterwards.
     */
    static ListenerProxy wrapNativeAdListener(AdEventBridge bridge, NativeListener.NativeAdListener listener, CallContext ctx) {
        ListenerProxy wrapper = bridge.new ListenerProxy(listener, ctx);
        int next = branchSeed + 9;
        branchState = next % 128;
        if (next % 2 != 0) {
            int quotient = 69 / 0;
        }
        return wrapper;
    }

    /**
     * Like wrapRewardVideoListener, no branch: only branchState moves after the relay is built.
     */
    static AppWallRelay wrapAppWallTrackingListener(AdEventBridge bridge, AppWallTrackingListener listener, CallContext ctx) {
        AppWallRelay wrapper = bridge.new AppWallRelay(listener, ctx);
        branchState = (branchSeed + 27) % 128;
        return wrapper;
    }

    /**
     * The relay reports through invokeCallback rather than invokeCallback2; the parity of
     * branchState + 97 is checked after it is built.
     */
    static MediaViewRelay wrapMediaViewListener(AdEventBridge bridge, OnMTGMediaViewListener listener, CallContext ctx) {
        MediaViewRelay wrapper = bridge.new MediaViewRelay(listener, ctx);
        int next = branchState + 97;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int quotient = 43 / 0;
        }
        return wrapper;
    }

    // Decodes a string of the given length from keyChars, starting at offset, using key.
    private static String decodeString(int length, char key, int offset) {
        // branchSeed is set once here and not changed in the loop, so next has the same parity on
        // every pass and every char takes one branch. With branchState 0, branchSeed is 41, next
        // is 108 and the XOR path runs.
        branchSeed = (branchState + 41) % 128;
        // A length of zero returns an empty string without reading keyChars.
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int next = branchSeed + 67;
            branchState = next % 128;
            if (next % 2 != 0) {
                chars[index] = (char) (int) ((keyChars[offset << index] + (index - seed)) % key);
                index += 58;
                continue;
            }
            // On the even path, each output char is keyChars[offset + index] XORed with index
            // * seed and with key. For example, length 13 at offset 2469 reads
            // keyChars[2469] through keyChars[2481].
            chars[index] = (char) (int) (keyChars[offset + index] ^ index * seed ^ key);
            // Every position from 0 to length - 1 is written once on this path, so the offset plus
            // the length must stay within keyChars.
            index++;
        }
        // The String constructor copies chars, so the scratch array is not shared with the result.
        return new String(chars);
    }

    /**
     * The unchecked cast to T lets any Throwable, including a checked one, leave a method that
     * declares only the inferred type; callers write throw rethrow(t) so the compiler treats the
     * statement as ending the path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Stands in for a RewardVideoListener: each callback reports its event and values to the
     * owning bridge through invokeCallback2, then calls the same method on the wrapped listener
     * when one is set. decodeString passes the four decodeKey chars to PairCipher.transform, and
     * counter and sequence are static, so every instance steps the same two values.
     */
    class TrackingListener implements RewardVideoListener, ListenerSupplier {
        private static char decodeKeyA = '\uedc2';
        private static int counter = 1;
        private static char decodeKeyB = '\udce0';
        private static int sequence = 0;
        private static char decodeKeyC = '\ufaef';
        private static char decodeKeyD = '\udcfc';
        /**
         * Set from the enclosing instance when the object is created; wrapRewardVideoListener uses
         * bridge.new, which fixes that bridge here.
         */
        private AdEventBridge owner = AdEventBridge.this;
        /**
         * May be null; every callback checks it before forwarding, so a wrapper without a listener
         * only reports.
         */
        private RewardVideoListener listener;
        /**
         * Passed unchanged as the second argument of every report this wrapper makes.
         */
        private CallContext adRequest;

        TrackingListener(RewardVideoListener listener, CallContext adRequest) {
            this.listener = listener;
            this.adRequest = adRequest;
        }

        @Override
        public void onVideoLoadSuccess(String unitId) {
            // With sequence at 0, counter becomes 45; the parity is computed but the report and
            // forward below run on either value.
            counter = (sequence + 45) % 128;
            int state = counter;
            int parity = state % 2;
            // The report is made before the wrapped listener is called, so it is sent even if that
            // listener throws.
            this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{unitId});
            // The ternary gives 1 only for a non-null listener, so a null listener skips
            // forwarding after the event has been reported.
            if ((this.listener != null ? 1 : 90) == 1) {
                this.listener.onVideoLoadSuccess(unitId);
            }
            sequence = (counter + 119) % 128;
            int nextState = sequence;
            if ((nextState % 2 != 0 ? 87 : 45) != 45) {
                try {
                    int trap = 20 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onLoadSuccess(String unitId) {
            // counter becomes sequence + 81; an odd value, such as 81 from sequence 0, takes the
            // first branch, which reports unitId in a one-element array and forwards it.
            counter = (sequence + 81) % 128;
            int state = counter;
            if ((state % 2 == 0 ? 1 : 0) != 1) {
                this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{unitId});
                if (this.listener != null) {
                    this.listener.onLoadSuccess(unitId);
                }
            } else {
                AdEventBridge adEventBridge = this.owner;
                CallContext callContext = this.adRequest;
                String intern = decodeString("").intern();
                Object[] objArr = new Object[0];
                objArr[1] = unitId;
                adEventBridge.invokeCallback2(this, callContext, intern, objArr);
                if ((this.listener != null ? 12 : 5) == 12) {
                    this.listener.onLoadSuccess(unitId);
                }
            }
            counter = (sequence + 89) % 128;
            int nextState = counter;
            if (nextState % 2 == 0) {
                try {
                    int trap = 50 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onVideoLoadFail(String errorMsg) {
            // Reports errorMsg first, then forwards it when a listener is set; the counter step
            // after forwarding runs only when there is a listener.
            sequence = (counter + 13) % 128;
            int state = sequence;
            int parity = state % 2;
            this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{errorMsg});
            if ((this.listener != null ? 74 : 52) != 52) {
                this.listener.onVideoLoadFail(errorMsg);
                counter = (sequence + 93) % 128;
                int nextState = counter;
                int nextParity = nextState % 2;
            }
        }

        @Override
        public void onAdShow() {
            // onAdShow carries no values, so the report goes out with an empty argument array
            // before the listener is checked.
            AdEventBridge adEventBridge = this.owner;
            CallContext callContext = this.adRequest;
            String intern = decodeString("").intern();
            int fallback = 0;
            adEventBridge.invokeCallback2(this, callContext, intern, new Object[0]);
            if ((this.listener != null ? 1 : 0) != 0) {
                counter = (sequence + 105) % 128;
                if ((counter % 2 != 0 ? 1 : fallback) != 1) {
                    this.listener.onAdShow();
                    try {
                        ((TrackingListener) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    this.listener.onAdShow();
                }
            }
            // sequence is advanced whether or not a listener was set.
            sequence = (counter + 43) % 128;
            int state = sequence;
            int i = state % 2;
        }

        @Override
        public void onAdClose(boolean rewardVerify, String userData, float rewardAmount) {
            // If counter is 45, as onVideoLoadSuccess leaves it, sequence becomes 116, even, so
            // the else branch runs and reports the three values in parameter order.
            sequence = (counter + 71) % 128;
            int state = sequence;
            if ((state % 2 != 0 ? 1 : 0) != 0) {
                AdEventBridge adEventBridge = this.owner;
                CallContext callContext = this.adRequest;
                String intern = decodeString("").intern();
                Object[] objArr = new Object[3];
                objArr[0] = rewardVerify;
                objArr[0] = userData;
                objArr[2] = Float.valueOf(rewardAmount);
                adEventBridge.invokeCallback2(this, callContext, intern, objArr);
                if (this.listener != null) {
                    this.listener.onAdClose(rewardVerify, userData, rewardAmount);
                }
            } else {
                // Boolean.valueOf and Float.valueOf box the primitives so they fit the Object[]
                // passed to the bridge; userData is passed as it is.
                this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{Boolean.valueOf(rewardVerify), userData, Float.valueOf(rewardAmount)});
                if ((this.listener != null ? 93 : 68) != 68) {
                    this.listener.onAdClose(rewardVerify, userData, rewardAmount);
                }
            }
            counter = (sequence + 79) % 128;
            int nextState = counter;
            int i = nextState % 2;
        }

        @Override
        public void onShowFail(String errorMsg) {
            // Both branches report errorMsg and return early when no listener is set, so the
            // counter step and forwarding below run only with a listener.
            counter = (sequence + 111) % 128;
            int state = counter;
            int fallback = 1;
            if ((state % 2 == 0 ? 1 : 0) != 0) {
                this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{errorMsg});
                if ((this.listener != null ? 49 : 92) != 49) {
                    return;
                }
            } else {
                this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{errorMsg});
                if (this.listener == null) {
                    return;
                }
            }
            counter = (sequence + 33) % 128;
            if ((counter % 2 != 0 ? 0 : fallback) != 0) {
                this.listener.onShowFail(errorMsg);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                this.listener.onShowFail(errorMsg);
            }
        }

        @Override
        public void onVideoAdClicked(String unitId) {
            // The ternary below gives 1 for a null listener, so forwarding and the inner counter
            // step are skipped then; the final step on counter runs either way.
            counter = (sequence + 67) % 128;
            int state = counter;
            int parity = state % 2;
            this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{unitId});
            if ((this.listener == null ? 1 : 0) != 1) {
                this.listener.onVideoAdClicked(unitId);
                counter = (sequence + 43) % 128;
                int nextState = counter;
                if (nextState % 2 == 0) {
                }
            }
            counter = (sequence + 79) % 128;
            int finalState = counter;
            int finalParity = finalState % 2;
        }

        @Override
        public void onVideoComplete(String unitId) {
            // Reports unitId, then forwards it; sequence advances only when a listener received
            // the call.
            counter = (sequence + 101) % 128;
            int state = counter;
            int parity = state % 2;
            this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{unitId});
            if ((this.listener != null ? 1 : 0) == 1) {
                this.listener.onVideoComplete(unitId);
                sequence = (counter + 113) % 128;
                int nextState = sequence;
                int nextParity = nextState % 2;
            }
        }

        @Override
        public void onEndcardShow(String unitId) {
            // Both inner branches call onEndcardShow once; the sequence parity only decides which
            // copy of that call runs.
            counter = (sequence + 121) % 128;
            int state = counter;
            int parity = state % 2;
            this.owner.invokeCallback2(this, this.adRequest, decodeString("").intern(), new Object[]{unitId});
            if ((this.listener != null ? 1 : 0) != 0) {
                sequence = (counter + 13) % 128;
                if ((sequence % 2 != 0 ? 1 : 0) != 1) {
                    this.listener.onEndcardShow(unitId);
                } else {
                    this.listener.onEndcardShow(unitId);
                    try {
                        int i = 96 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
        }

        /**
         * Returns the wrapped RewardVideoListener itself, possibly null, so code that sees only a
         * ListenerSupplier can reach the object the SDK caller passed in.
         */
        @Override
        public final Object getListener() {
            counter = (sequence + 39) % 128;
            RewardVideoListener rewardVideoListener;
            if ((counter % 2 == 0 ? 1 : 0) != 1) {
                rewardVideoListener = this.listener;
            } else {
                rewardVideoListener = this.listener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            counter = (sequence + 9) % 128;
            int state = counter;
            if ((state % 2 == 0 ? 1 : 0) != 1) {
                return rewardVideoListener;
            }
            try {
                int i = 97 / 0;
                return rewardVideoListener;
            } catch (Throwable th) {
                throw th;
            }
        }

        // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
        private static String decodeString(final String string) {
            // Each pass reads input[i] and input[i + 1], so the input must have even length; an
            // odd length would read past the end on the last pass.
            final char[] input = (char[]) ((string != null ? 1 : 0) != 0 ? string.toCharArray() : string);
            final char[] answer = new char[input.length];
            final char[] charArray = new char[2];
            int i = 0;
            while ((i < input.length ? 0 : 1) == 0) {
                sequence = (counter + 55) % 128;
                int state = sequence;
                int parity = state % 2;
                charArray[0] = input[i];
                charArray[1] = input[i + 1];
                // The results are read back from charArray, so transform must leave them in that
                // two-char buffer; answer ends up the same length as input.
                PairCipher.transform(charArray, decodeKeyC, decodeKeyD, decodeKeyA, decodeKeyB);
                answer[i] = charArray[0];
                answer[i + 1] = charArray[1];
                i += 2;
                sequence = (counter + 5) % 128;
                int nextState = sequence;
                int nextParity = nextState % 2;
            }
            if (answer.length == 0) {
                return ""; // a missing string reads as empty
            }
            // answer[0] holds the length of the text, which starts at index 1. A first char of 5,
            // for example, returns answer[1] through answer[5]; a length greater than
            // answer.length - 1 makes the String constructor throw.
            return new String(answer, 1, (int) answer[0]);
        }

        /**
         * Calls Object's hashCode through super, bypassing any override in a subclass.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }


    private static int step = 1;
    private static long tempBase;

    /**
     * Forwards interstitial video callbacks to the wrapped listener after reporting them to the bridge.
     */
    class InterstitialVideoForwarder implements InterstitialVideoListener, ListenerSupplier {
        // step and limit are state counters that select between equivalent branches.
        private static int step = 1;
        /**
         * Partner to step: the callbacks add a constant to one of the two and store the sum modulo
         * 128 in the other, and every forwarder shares both.
         */
        private static int limit;
        /**
         * Table read by this class's own decodeString; positions past its end read as zero on the
         * XOR path.
         */
        private static char[] tmp = {};
        /**
         * Per-position multiplier in this class's decodeString, as seed is for the outer decoder.
         */
        private static long time = 7832878725847308441L;
        /**
         * Captured from the enclosing instance when wrapInterstitialVideoListener creates the
         * forwarder.
         */
        private AdEventBridge bridge = AdEventBridge.this;
        /**
         * May be null; each callback checks it before forwarding.
         */
        private InterstitialVideoListener delegate;
        private CallContext tracker;

        InterstitialVideoForwarder(InterstitialVideoListener mTPInterstitialVideoListener, CallContext context) {
            this.delegate = mTPInterstitialVideoListener;
            this.tracker = context;
        }

        @Override // com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener
        public void onLoadSuccess(String str) {
            // invokeCallback2 takes its values as varargs, so the single str argument arrives at
            // the bridge inside a one-element array.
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
            // The parity of limit + 125 selects which decodeString arguments name the event. With
            // limit 0 the sum is 125, odd, so the call of length 44 at offset 39 is used.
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
            // Reports str under its decoded name, then forwards it when a delegate is set; limit
            // is stepped from step afterwards in both cases.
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
            // Both branches return before forwarding when there is no delegate; with a delegate,
            // onAdShow is forwarded once after the branch.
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
            // The boolean is boxed with Boolean.valueOf for the report, then passed unchanged to
            // the delegate.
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
                    ((InterstitialVideoForwarder) null).superHashCode();
                }
            }
        }

        @Override // com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener
        public void onShowFail(String str) {
            // With step at 1 the sum is 118, even, so the name at offset 193 is decoded; both
            // branches forward to the delegate when one is set.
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
                ((InterstitialVideoForwarder) null).superHashCode();
            }
        }

        @Override // com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener
        public void onVideoAdClicked(String str) {
            // With step at 1 the sum is 4, even, so the else branch reports str with the name at
            // offset 229 and then forwards it.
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
            // With step at 1 the sum is 50, even, so the first branch reports str with the name at
            // offset 271 and forwards it.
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
            // Reports str before the delegate check, so the event is sent even when no delegate is
            // set.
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
            // Reports the boolean and the int, boxed as Boolean and Integer in that order, then
            // forwards both unchanged when a delegate is set.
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

        /**
         * Returns the wrapped InterstitialVideoListener, possibly null, for callers that see the
         * forwarder only as a ListenerSupplier.
         */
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
            ((InterstitialVideoForwarder) null).superHashCode();
            return interstitialVideoListener;
        }

        /** Decodes an obfuscated string from the character table. */
        private static String decodeString(int i, char c, int i2) {
            // The loop branches on step + 57, and step is fixed before the loop starts, so every
            // char takes the same branch. On the XOR path each char is the table value XOR
            // position times time XOR c, narrowed to 16 bits.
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
                cArr[i5] = (char) (int) ((i2 + i5 < tmp.length ? tmp[i2 + i5] : 0) ^ i5 * time ^ c); // a missing table reads as zeros
                i5++;
            }
            return new String(cArr);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private static char[] cipherChars;
    private static long cipherSeed;

    /** Reports media view callbacks, then forwards them to the wrapped listener. */
    class MediaViewRelay implements OnMTGMediaViewListener, ListenerSupplier {
        /**
         * Together with flowCounter, steers the callbacks' branches; both are static, so every
         * relay shares them.
         */
        private static int flowState = 1;
        /**
         * Subtracted from each char on the add path of decryptString.
         */
        private static int charOffset = 128;
        private static int flowCounter;
        /**
         * Enclosing bridge, fixed when wrapMediaViewListener creates the relay with bridge.new.
         */
        private AdEventBridge owner = AdEventBridge.this;
        /**
         * May be null; each callback tests it before forwarding.
         */
        private OnMTGMediaViewListener listener;
        /**
         * Passed unchanged to every report this relay makes.
         */
        private CallContext context;

        MediaViewRelay(OnMTGMediaViewListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onEnterFullscreen() {
            // Media view events go through invokeCallback rather than invokeCallback2, with the
            // same argument order: this relay, its context, the event name, then the callback's
            // values.
            owner.invokeCallback(this, context, decryptString(11, 227, true, 40, "").intern(), new Object[0]);
            if (listener != null) {
                int step = flowState + 3;
                flowCounter = step % 128;
                listener.onEnterFullscreen();
            }
            int step = flowState + 49;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                int nullLength = ((Object[]) null).length;
            }
        }

        @Override
        public void onExitFullscreen() {
            // Reports the event, then forwards it when a listener is set; flowState and
            // flowCounter are stepped around the forward.
            owner.invokeCallback(this, context, decryptString(26, 227, false, 39, "").intern(), new Object[0]);
            if (listener != null) {
                int step = flowCounter + 103;
                flowState = step % 128;
                if (step % 2 == 0) {
                    listener.onExitFullscreen();
                    ((MediaViewRelay) null).superHashCode();
                } else {
                    listener.onExitFullscreen();
                }
            }
            int step = flowState + 119;
            flowCounter = step % 128;
        }

        @Override
        public void onStartRedirection(Campaign campaign, String s) {
            // Reports the campaign and the string as two varargs values, then forwards both
            // unchanged when a listener is set.
            owner.invokeCallback(this, context, decryptString(11, 227, true, 41, "").intern(), campaign, s);
            if (listener != null) {
                int step = flowCounter + 125;
                flowState = step % 128;
                listener.onStartRedirection(campaign, s);
                step = flowState + 53;
                flowCounter = step % 128;
            }
        }

        @Override
        public void onFinishRedirection(Campaign campaign, String s) {
            // With flowState at 1 the sum is 44, even, so the else branch reports campaign and s
            // together; either branch returns before forwarding when there is no listener.
            int step = flowState + 43;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                String name = decryptString(87, 8766, false, 49, "").intern();
                Object[] args = new Object[2];
                args[1] = campaign;
                args[1] = s;
                owner.invokeCallback(this, context, name, args);
                if (listener == null) { return; }
            } else {
                owner.invokeCallback(this, context, decryptString(11, 227, false, 42, "").intern(), campaign, s);
                if (listener == null) { return; }
            }
            step = flowCounter + 7;
            flowState = step % 128;
            if (step % 2 == 0) {
                listener.onFinishRedirection(campaign, s);
                int crash = 21 / 0;
            } else {
                listener.onFinishRedirection(campaign, s);
            }
        }

        @Override
        public void onRedirectionFailed(Campaign campaign, String s) {
            // With flowState at 1 the sum is 4, even, so the second decode call names the event;
            // either branch returns before forwarding when no listener is set.
            int step = flowState + 3;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                owner.invokeCallback(this, context, decryptString(40, 10836, true, 108, "").intern(), campaign, s);
                if (listener == null) { return; }
            } else {
                owner.invokeCallback(this, context, decryptString(33, 226, true, 42, "").intern(), campaign, s);
                if (listener == null) { return; }
            }
            listener.onRedirectionFailed(campaign, s);
            step = flowState + 51;
            flowCounter = step % 128;
        }

        @Override
        public void onVideoAdClicked(Campaign campaign) {
            // With flowState at 1 the sum is 8, even, so the else branch reports the campaign as
            // its only value.
            int step = flowState + 7;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                String name = decryptString(58, 11461, true, 57, "").intern();
                Object[] args = new Object[0];
                args[0] = campaign;
                owner.invokeCallback(this, context, name, args);
                if (listener == null) { return; }
            } else {
                owner.invokeCallback(this, context, decryptString(34, 224, false, 39, "").intern(), campaign);
                if (listener == null) { return; }
            }
            step = flowCounter + 9;
            flowState = step % 128;
            if (step % 2 == 0) {
                listener.onVideoAdClicked(campaign);
                int nullLength = ((Object[]) null).length;
            } else {
                listener.onVideoAdClicked(campaign);
            }
            step = flowState + 97;
            flowCounter = step % 128;
        }

        @Override
        public void onVideoStart() {
            // Reports the event with no values, then forwards it when a listener is set;
            // flowCounter is stepped before and after.
            int step = flowState + 85;
            flowCounter = step % 128;
            owner.invokeCallback(this, context, decryptString(23, 226, false, 35, "").intern(), new Object[0]);
            if (listener != null) {
                step = flowState + 85;
                flowCounter = step % 128;
                listener.onVideoStart();
            }
            step = flowState + 107;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                return;
            }
            ((MediaViewRelay) null).superHashCode();
        }

        @Override
        public final Object getListener() {
            // Returns the wrapped OnMTGMediaViewListener, possibly null; the counter steps around
            // it do not change the value returned.
            int step = flowCounter + 23;
            flowState = step % 128;
            OnMTGMediaViewListener current = this.listener;
            step = flowCounter + 53;
            flowState = step % 128;
            if (step % 2 == 0) {
                ((MediaViewRelay) null).superHashCode();
            }
            return current;
        }

        /**
         * Builds the text in three stages: shift each char of encoded, rotate the result left by
         * rotation places, and reverse it when reverse is true. rotation must not exceed length,
         * or split turns negative and arraycopy throws.
         */
        private static String decryptString(int rotation, int key, boolean reverse, int length, String encoded) {
            int step = flowState + 89;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                int nullLength = ((Object[]) null).length;
            }
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            char[] result = new char[length];
            int index = 0;
            // The loop branches on flowCounter + 15, and flowCounter does not change inside the
            // loop, so one branch serves every char.
            while (index < length) {
                step = flowCounter + 15;
                flowState = step % 128;
                if (step % 2 == 0) {
                    result[index] = (char) (key >>> chars[index]);
                    result[index] <<= charOffset;
                    index += 27;
                } else {
                    result[index] = (char) ((index < chars.length ? chars[index] : 0) + key); // a missing string reads as zeros
                    // On this path each char is the encoded char plus key minus charOffset,
                    // wrapped to 16 bits; with a key of 300 and charOffset 128, for example, each
                    // char moves up by 172.
                    result[index] -= charOffset;
                    index++;
                }
            }
            // rotate left by the given amount
            if (rotation > 0) {
                // A copy is needed because source and target overlap. For length 4 and rotation 1,
                // split is 3: copy[0] moves to result[3] and copy[1..3] to result[0..2], so abcd
                // becomes bcda.
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            }
            char[] output;
            // Reversal fills output from the end of result: for bcda the loop writes a, d, c and
            // b, giving adcb.
            if (reverse) {
                step = flowCounter + 111;
                flowState = step % 128;
                output = new char[length];
                int position = 0;
                while (position < length) {
                    step = flowCounter + 101;
                    flowState = step % 128;
                    if (step % 2 == 0) {
                        output[position] = result[length % position - 1];
                        position += 125;
                    } else {
                        output[position] = result[length - position - 1];
                        position++;
                    }
                }
            } else {
                output = result;
            }
            return new String(output);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /** Reports app wall callbacks, then forwards them to the wrapped listener. */
    class AppWallRelay implements AppWallTrackingListener, ListenerSupplier {
        /**
         * Partner to flowState; the callbacks and decryptString add constants to one of the two
         * and store the sum modulo 128 in the other.
         */
        private static int flowCounter;
        /**
         * Fallback table, consulted only when byteTable is null.
         */
        private static short[] shortTable;
        private static int flowState = 1;
        /**
         * Primary table for decryptString; entries beyond its end read as zero.
         */
        private static byte[] byteTable = {};
        /**
         * Added to firstChar to form the first char of each decoded string.
         */
        private static int charBase = 1083874186;
        /**
         * Added to lengthDelta; a sum of exactly -1 tells decryptString to read the length from
         * the table instead.
         */
        private static int lengthBase = 122;
        /**
         * Added to start to form the table position where a string's entries begin.
         */
        private static int indexBase = 463821471;
        private AdEventBridge owner = AdEventBridge.this;
        /**
         * May be null; the callback returns before forwarding when it is.
         */
        private AppWallTrackingListener listener;
        private CallContext context;

        AppWallRelay(AppWallTrackingListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void gotoGooglePlay() {
            // With flowCounter at 0 the sum is 87, odd, so the second set of decode arguments
            // names the event; a null listener ends the call after reporting.
            int step = flowCounter + 87;
            flowState = step % 128;
            if (step % 2 == 0) {
                owner.invokeCallback(this, context, decryptString((byte) 32, 57, -1083874121, (short) 1, -463821471).intern(), new Object[0]);
                if (listener == null) { return; }
            } else {
                owner.invokeCallback(this, context, decryptString((byte) 16, -84, -1083874121, (short) 0, -463821471).intern(), new Object[0]);
                if (listener == null) { return; }
            }
            step = flowState + 67;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                listener.gotoGooglePlay();
                ((AppWallRelay) null).superHashCode();
            } else {
                listener.gotoGooglePlay();
            }
        }

        @Override
        public final Object getListener() {
            // Returns the wrapped AppWallTrackingListener, possibly null; the counter steps only
            // advance shared state.
            int step = flowState + 47;
            flowCounter = step % 128;
            AppWallTrackingListener current = listener;
            step = flowState + 65;
            flowCounter = step % 128;
            return current;
        }

        /**
         * After the first char, each char is the previous char plus (table entry plus delta) XOR
         * mask, wrapped to 16 bits, so a change in one entry shifts every later char. The table is
         * read backwards from the end of the string's slice.
         */
        private static String decryptString(byte mask, int lengthDelta, int firstChar, short delta, int start) {
            StringBuilder builder = new StringBuilder();
            // For example, a lengthDelta of -123 gives -123 + 122 = -1, the marker that switches
            // to reading the length from the table.
            int length = lengthDelta + lengthBase;
            boolean fromTable = length == -1;
            if (fromTable) {
                int step = flowCounter + 107;
                flowState = step % 128;
            }
            // the real length is read from the table
            if (fromTable) {
                // byteTable is used whenever it is non-null; shortTable is read only when it is
                // not.
                if (byteTable == null) {
                    length = (short) (shortTable[indexBase + start] + lengthBase);
                } else {
                    int step = flowCounter + 13;
                    flowState = step % 128;
                    length = (byte) (byteTable[indexBase + start] + lengthBase);
                }
            }
            if (length > 0) {
                // Position starts at the last entry of the slice: start plus indexBase plus length
                // minus 2, and one further when the length came from the table, because that entry
                // sits first.
                int position = start + length - 2 + indexBase + (fromTable ? 1 : 0);
                char current = (char) (firstChar + charBase);
                builder.append(current);
                for (int index = 1; index < length; index++) {
                    byte[] bytes = byteTable;
                    int next;
                    short value;
                    if (bytes != null) {
                        next = position - 1;
                        value = (byte) ((position >= 0 && position < bytes.length ? bytes[position] : 0) + delta); // a missing table reads as zeros
                    } else {
                        short[] shorts = shortTable;
                        next = position - 1;
                        value = (short) (shorts[position] + delta);
                    }
                    // current is a char, so += wraps the sum to 16 bits; for current 100, a value
                    // of 3 and a mask of 0 the next char is 103.
                    current += value ^ mask;
                    position = next;
                    builder.append(current);
                }
            }
            return builder.toString();
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Reports Mintegral native ad callbacks, then forwards them to the wrapped listener.
    class ListenerProxy implements NativeListener.NativeAdListener, ListenerSupplier {

        /**
         * Fallback table, read by decode only when encodedBytes is null.
         */
        private static short[] encodedShorts;
        private static int flowCounter = 1;
        private static int flowState;
        /**
         * Table read by decode, walking backwards from the end of each string's slice.
         */
        private static byte[] encodedBytes = { -26, 24, 26, -21, 58, -15, 58, -54, -26, 88, -91, 20, -18, 16, -24, 24, 19, 4, -15,
                58, -59, -10, 20, -20, 10, 10, 39, -39, 36, 9, -59, 39, -42, 7, -52, 7, -9, -37, 101, -104, 41, -45, 45,
                -43, 37, 46, 57, -52, 7, -8, -53, 41, -47, 55, 55, -7, 11, 12, -40, 46, -46, 34, 14, -80, 77, -4, 6, -8,
                0, -16, -5, -20, 25, -46, 45, 30, -4, 4, -30, -30, 57, -57, -59, 52, -27, 31, -56, 62, -54, 41, -22, 36,
                -27, 21, 57, -121, 122, -53, 49, -49, 55, -57, -52, -37, 46, -27, 26, 41, -53, 51, -43, -43, 26, -29,
                19, -27, -21, 22, -25, -26, -63, 7, 28, -32, -25, -27, 29, -58, 59, 26, -92, 89, -24, 18, -20, 20, -28,
                -17, -8, 13, -58, 57, 10, -24, 16, -10, -10, 0, 0, 0, 0, 0 };
        /**
         * Added to firstChar to form the first char of each decoded string.
         */
        private static int charBase = 560182548;
        /**
         * Added to lengthOffset; a sum of exactly -1 switches decode to reading the length from
         * the table.
         */
        private static int lengthBase = 100;
        /**
         * Added to startIndex to form the table position of a string's entries.
         */
        private static int indexBase = -1057057705;
        private AdEventBridge owner = AdEventBridge.this;
        /**
         * May be null; every callback checks it before forwarding.
         */
        private NativeListener.NativeAdListener listener;
        private CallContext context;

        ListenerProxy(final NativeListener.NativeAdListener listener, final CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onAdLoaded(final List<Campaign> list, final int template) {
            // Reports the campaign list and the template, boxed as Integer, then forwards both
            // when a listener is set.
            int next = flowCounter + 117;
            flowState = next % 128;
            int parity = next % 2;
            owner.invokeCallback2(this, context, decode((byte) 25, -73, -560182470, (short) 0, 1057057705).intern(), list,
                    Integer.valueOf(template));
            if ((listener != null ? 0 : 1) == 0) {
                listener.onAdLoaded(list, template);
                int after = flowCounter + 83;
                flowState = after % 128;
                if (after % 2 != 0) {}
            }
        }

        @Override
        public void onAdLoadError(String message) {
            // Reports the error message as the only value, then forwards it when a listener is
            // set.
            int next = flowState + 9;
            flowCounter = next % 128;
            int parity = next % 2;
            owner.invokeCallback2(this, context, decode((byte) 36, -70, -560182470, (short) 0, 1057057731).intern(), message);
            if ((listener != null ? 33 : 26) == 33) {
                int after = flowState + 55;
                flowCounter = after % 128;
                int afterParity = after % 2;
                listener.onAdLoadError(message);
            }
        }

        @Override
        public void onAdClick(Campaign campaign) {
            // With flowCounter at 1 the sum is 120, even, so the ternary gives 1 and the else
            // branch reports the campaign; either branch returns before forwarding when there is
            // no listener.
            int next = flowCounter + 119;
            flowState = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                AdEventBridge tracker = owner;
                CallContext context = this.context;
                String name = decode((byte) 59, 126, -560182470, (short) 0, 1057057760).intern();
                Object[] args = new Object[0];
                args[0] = campaign;
                tracker.invokeCallback2(this, context, name, args);
                if (listener == null) {
                    return;
                }
            } else {
                owner.invokeCallback2(this, this.context, decode((byte) -15, -74, -560182470, (short) 0, 1057057760).intern(), campaign);
                if ((listener != null ? 77 : 20) != 77) {
                    return;
                }
            }
            listener.onAdClick(campaign);
            int after = flowState + 39;
            flowCounter = after % 128;
            if (after % 2 == 0) {}
        }

        @Override
        public void onAdFramesLoaded(List<Frame> list) {
            // With flowCounter at 1 the sum is 40, even, so the ternary gives 10 and the first
            // branch reports the frame list and forwards it.
            int next = flowCounter + 39;
            flowState = next % 128;
            if ((next % 2 != 0 ? 4 : 10) != 4) {
                owner.invokeCallback2(this, this.context, decode((byte) -58, -67, -560182470, (short) 0, 1057057785).intern(), list);
                if ((listener != null ? 2 : 38) == 2) {
                    listener.onAdFramesLoaded(list);
                }
            } else {
                AdEventBridge tracker = owner;
                CallContext context = this.context;
                String name = decode((byte) 6, 40, -560182470, (short) 0, 1057057785).intern();
                Object[] args = new Object[1];
                args[1] = list;
                tracker.invokeCallback2(this, context, name, args);
                if ((listener != null ? 14 : 58) != 58) {
                    listener.onAdFramesLoaded(list);
                }
            }
            int after = flowCounter + 123;
            flowState = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onLoggingImpression(int type) {
            // Reports the impression type boxed as Integer, then forwards it when a listener is
            // set.
            int next = flowCounter + 85;
            flowState = next % 128;
            int parity = next % 2;
            owner.invokeCallback2(this, context, decode((byte) -27, -64, -560182470, (short) 0, 1057057817).intern(), Integer.valueOf(type));
            if ((listener != null ? 55 : 79) == 55) {
                int after = flowState + 107;
                flowCounter = after % 128;
                if ((after % 2 == 0 ? 15 : 92) != 92) {
                    listener.onLoggingImpression(type);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onLoggingImpression(type);
                }
            }
        }

        // Returns the wrapped listener.
        @Override
        public final Object getListener() {
            int next = flowState + 57;
            flowCounter = next % 128;
            int parity = next % 2;
            NativeListener.NativeAdListener l = listener;
            int after = flowCounter + 13;
            flowState = after % 128;
            if ((after % 2 != 0 ? 0 : 1) != 0) {
                return l;
            }
            try {
                int quotient = 16 / 0;
                return l;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes an obfuscated string from the encoded table.
        private static String decode(byte xorKey, int lengthOffset, int firstChar, short valueOffset, int startIndex) {
            StringBuilder builder = new StringBuilder();
            // lengthOffset plus lengthBase gives the length; -1 means it must be read from the
            // table at indexBase + startIndex instead, as a lengthOffset of -101 would produce.
            int length = lengthOffset + lengthBase;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if ((fromTable != 0 ? 20 : 82) == 20) {
                if ((encodedBytes != null ? 1 : 0) != 0) {
                    int next = flowCounter + 123;
                    flowState = next % 128;
                    int parity = next % 2;
                    length = (byte) (encodedBytes[indexBase + startIndex] + lengthBase);
                    int after = flowState + 9;
                    flowCounter = after % 128;
                    int afterParity = after % 2;
                } else {
                    length = (short) (encodedShorts[indexBase + startIndex] + lengthBase);
                }
            }
            if (length > 0) {
                int next = flowState + 65;
                flowCounter = next % 128;
                int base;
                int adjust;
                if (next % 2 == 0) {
                    base = (startIndex >>> length) * 3 - indexBase;
                    if ((fromTable != 0 ? 0 : 1) == 1) {
                        adjust = 0;
                    } else {
                        adjust = 1;
                    }
                } else {
                    // base points at the last table entry of the slice, and adjust adds one when
                    // the first entry held the length; the loop then walks index downward.
                    base = startIndex + length - 2 + indexBase;
                    if (fromTable == 0) {
                        adjust = 0;
                    } else {
                        adjust = 1;
                    }
                }
                int index = base + adjust;
                char current = (char) (firstChar + charBase);
                builder.append(current);
                for (int position = 1; position < length; position++) {
                    int nextIndex;
                    short shifted;
                    int nextChar;
                    if (encodedBytes != null) {
                        int step = flowState + 21;
                        flowCounter = step % 128;
                        if ((step % 2 == 0 ? 0 : 1) == 0) {
                            byte[] bytes = encodedBytes;
                            nextIndex = index + 45;
                            nextChar = current * ((byte) (bytes[index] % valueOffset) & xorKey);
                        } else {
                            byte[] bytes = encodedBytes;
                            nextIndex = index - 1;
                            shifted = (byte) (bytes[index] + valueOffset);
                            // shifted is the table byte plus valueOffset, narrowed to a byte
                            // before the XOR, so the step added to current stays between -128 and
                            // 127.
                            nextChar = current + (shifted ^ xorKey);
                        }
                    } else {
                        short[] shorts = encodedShorts;
                        nextIndex = index - 1;
                        shifted = (short) (shorts[index] + valueOffset);
                        nextChar = current + (shifted ^ xorKey);
                    }
                    // Narrowing to char wraps the new value modulo 65536.
                    current = (char) nextChar;
                    index = nextIndex;
                    builder.append(current);
                }
            }
            String result = builder.toString();
            int next = flowCounter + 101;
            flowState = next % 128;
            if (next % 2 != 0) {
                try {
                    ((ListenerProxy) null).superHashCode();
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private static char[] keyChars2;

    /**
     * Wraps a Mintegral native tracking listener: every callback is reported through the
     * owning tracker first and then forwarded to the wrapped listener, if there is one.
     */
    class TrackingListenerWrapper implements NativeListener.NativeTrackingListener, ListenerSupplier {
        /**
         * Partner to branchState; every wrapper of this type shares both counters.
         */
        private static int branchCounter = 1;
        private static int branchState;
        /**
         * Passed to CharShuffler.permuteChars and also mixed into each char from position 4 onward
         * in decodeString.
         */
        private static long decodeKey = -4084320431169440052L;
        private AdEventBridge owner = AdEventBridge.this;
        /**
         * May be null; callbacks report the event and then skip forwarding when it is.
         */
        private NativeListener.NativeTrackingListener delegate;
        private CallContext context;

        TrackingListenerWrapper(NativeListener.NativeTrackingListener delegate, CallContext context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public boolean onInterceptDefaultLoadingDialog() {
            // Reports the event, then returns the delegate's answer unchanged; with no delegate
            // the method returns false.
            AdEventBridge tracker = owner;
            CallContext callContext = context;
            String event = decodeString("")
                    .intern();
            int zero = 0;
            tracker.invokeCallback2(this, callContext, event, new Object[0]);
            if ((delegate != null ? 41 : 89) != 41) {
                return false;
            }
            int step = branchCounter + 5;
            branchState = step % 128;
            int parity = step % 2;
            // The delegate's boolean is kept and returned after the counter step, so the caller
            // receives what the delegate decided.
            boolean intercepted = delegate.onInterceptDefaultLoadingDialog();
            int nextStep = branchCounter + 27;
            branchState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
                try {
                    ((TrackingListenerWrapper) null).superHashCode();
                    return intercepted;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return intercepted;
        }

        @Override
        public void onShowLoading(Campaign campaign) {
            // With branchState at 0 the sum is 45, odd, so the ternary yields 68 and the else
            // branch reports the campaign; both branches stop before forwarding when there is no
            // delegate.
            int step = branchState + 45;
            branchCounter = step % 128;
            if ((step % 2 == 0 ? 13 : 68) != 68) {
                AdEventBridge tracker = owner;
                CallContext callContext = context;
                String event = decodeString("")
                        .intern();
                Object[] args = new Object[0];
                args[1] = campaign;
                tracker.invokeCallback2(this, callContext, event, args);
                if ((delegate != null ? 78 : 29) == 29) {
                    return;
                }
            } else {
                owner.invokeCallback2(this, context,
                        decodeString("")
                        .intern(), campaign);
                if (delegate == null) {
                    return;
                }
            }
            int nextStep = branchCounter + 67;
            branchState = nextStep % 128;
            int parity = nextStep % 2;
            delegate.onShowLoading(campaign);
        }

        @Override
        public void onDismissLoading(Campaign campaign) {
            // Reports the campaign, then forwards it when a delegate is set; the inner parity only
            // chooses which copy of the forwarding call runs.
            int step = branchCounter + 25;
            branchState = step % 128;
            int parity = step % 2;
            owner.invokeCallback2(this, context,
                    decodeString("")
                    .intern(), campaign);
            if ((delegate != null ? 63 : 71) != 71) {
                int nextStep = branchCounter + 65;
                branchState = nextStep % 128;
                if ((nextStep % 2 != 0 ? 64 : 61) != 64) {
                    delegate.onDismissLoading(campaign);
                } else {
                    delegate.onDismissLoading(campaign);
                    try {
                        ((TrackingListenerWrapper) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void onStartRedirection(Campaign campaign, String s) {
            // Reports campaign and s as two values, then forwards both when a delegate is set;
            // branchState is stepped afterwards in both cases.
            int step = branchState + 67;
            branchCounter = step % 128;
            int parity = step % 2;
            owner.invokeCallback2(this, context,
                    decodeString("")
                    .intern(), campaign, s);
            if ((delegate != null ? 32 : 67) != 67) {
                int nextStep = branchCounter + 57;
                branchState = nextStep % 128;
                if ((nextStep % 2 != 0 ? 97 : 6) != 6) {
                    delegate.onStartRedirection(campaign, s);
                    try {
                        ((TrackingListenerWrapper) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    delegate.onStartRedirection(campaign, s);
                }
            }
            int lastStep = branchCounter + 83;
            branchState = lastStep % 128;
            int lastParity = lastStep % 2;
        }

        @Override
        public void onFinishRedirection(Campaign campaign, String s) {
            // With branchState at 0 the sum is 93, odd, so the else branch passes campaign and s
            // as two varargs values and then forwards them.
            int step = branchState + 93;
            branchCounter = step % 128;
            int parity = step % 2;
            int zero = 0;
            if (parity == 0) {
                AdEventBridge tracker = owner;
                CallContext callContext = context;
                String event = decodeString("")
                        .intern();
                Object[] args = new Object[5];
                args[0] = campaign;
                args[1] = s;
                tracker.invokeCallback2(this, callContext, event, args);
                if ((delegate != null ? 1 : zero) == 1) {
                    delegate.onFinishRedirection(campaign, s);
                }
            } else {
                owner.invokeCallback2(this, context,
                        decodeString("")
                        .intern(), campaign, s);
                if ((delegate != null ? 37 : 94) == 37) {
                    delegate.onFinishRedirection(campaign, s);
                }
            }
            int nextStep = branchCounter + 53;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onRedirectionFailed(Campaign campaign, String s) {
            // The two-element array is filled explicitly with campaign then s, matching the
            // parameter order.
            int step = branchCounter + 123;
            branchState = step % 128;
            int parity = step % 2;
            AdEventBridge tracker = owner;
            CallContext callContext = context;
            String event = decodeString("")
                    .intern();
            Object[] args = new Object[2];
            int zero = 0;
            args[0] = campaign;
            args[1] = s;
            tracker.invokeCallback2(this, callContext, event, args);
            if ((delegate != null ? 0 : 1) == 0) {
                int nextStep = branchState + 3;
                branchCounter = nextStep % 128;
                if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
                    delegate.onRedirectionFailed(campaign, s);
                } else {
                    delegate.onRedirectionFailed(campaign, s);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void onDownloadStart(Campaign campaign) {
            // With branchCounter at 1 the sum is 26, even, so the ternary gives 67 and the first
            // branch reports the campaign.
            int step = branchCounter + 25;
            branchState = step % 128;
            if ((step % 2 != 0 ? 24 : 67) != 24) {
                owner.invokeCallback2(this, context,
                        decodeString("")
                        .intern(), campaign);
                if (delegate == null) {
                    return;
                }
            } else {
                AdEventBridge tracker = owner;
                CallContext callContext = context;
                String event = decodeString("")
                        .intern();
                Object[] args = new Object[0];
                args[1] = campaign;
                tracker.invokeCallback2(this, callContext, event, args);
                if ((delegate != null ? 52 : 97) == 97) {
                    return;
                }
            }
            delegate.onDownloadStart(campaign);
            int nextStep = branchState + 43;
            branchCounter = nextStep % 128;
            int parity = nextStep % 2;
        }

        @Override
        public void onDownloadFinish(Campaign campaign) {
            // Both branches report in the same way and return before forwarding when there is no
            // delegate; the parity only decides which copy runs.
            int step = branchCounter + 113;
            branchState = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 0) {
                owner.invokeCallback2(this, context,
                        decodeString("")
                        .intern(), campaign);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.invokeCallback2(this, context,
                        decodeString("")
                        .intern(), campaign);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onDownloadFinish(campaign);
            int nextStep = branchCounter + 35;
            branchState = nextStep % 128;
            if (nextStep % 2 != 0) {}
        }

        @Override
        public void onDownloadProgress(int i) {
            // The progress int is boxed as Integer for the report, then passed unchanged to the
            // delegate.
            int step = branchState + 115;
            branchCounter = step % 128;
            int parity = step % 2;
            owner.invokeCallback2(this, context,
                    decodeString("")
                    .intern(), Integer.valueOf(i));
            if ((delegate == null ? 0 : 1) != 0) {
                int nextStep = branchState + 107;
                branchCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                delegate.onDownloadProgress(i);
            }
        }

        @Override
        public final Object getListener() {
            // The local named delegate holds the field's value only so it can be returned; the
            // counter steps around it do not change the result.
            int step = branchState + 25;
            branchCounter = step % 128;
            int parity = step % 2;
            NativeListener.NativeTrackingListener delegate = this.delegate;
            int nextStep = branchCounter + 95;
            branchState = nextStep % 128;
            int nextParity = nextStep % 2;
            return delegate;
        }

        /**
         * Copies the input to at least four chars, permutes it with decodeKey, then rewrites each
         * char from position 4 onward and returns what follows the first four, so those four only
         * feed the mixing.
         */
        private static String decodeString(String encoded) {
            Object source = encoded;
            int step = branchCounter + 87;
            branchState = step % 128;
            int parity = step % 2;
            int zero = 0;
            if (parity != 0) {
                try {
                    int unused = 94 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (encoded != null) {
                    source = encoded.toCharArray();
                }
            } else if (encoded != null) {
                source = encoded.toCharArray();
            }
            char[] chars = (char[]) source;
            chars = java.util.Arrays.copyOf(chars, Math.max(4, chars.length)); // a missing table reads as zeros
            char[] decoded = CharShuffler.permuteChars(decodeKey, chars);
            int index = 4;
            while (true) {
                if ((index < decoded.length ? 24 : 59) != 24) {
                    // The first four chars are dropped, so a decoded array of exactly four chars
                    // gives an empty result.
                    String result = new String(decoded, 4, decoded.length - 4);
                    int nextStep = branchCounter + 125;
                    branchState = nextStep % 128;
                    if ((nextStep % 2 == 0 ? 1 : zero) != 0) {
                        return result;
                    }
                    try {
                        int length = ((Object[]) null).length;
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int loopStep = branchState + 1;
                branchCounter = loopStep % 128;
                if (loopStep % 2 == 0) {
                    decoded[index] = (char) (int) (decoded[index] ^ decoded[index * 5] ^ (index >>> 5 | decodeKey));
                    index += 122;
                    continue;
                }
                // On this path char i is XORed with one of the first four chars, chosen by i % 4,
                // and with (i - 4) times decodeKey, narrowed to 16 bits; at i = 4 the product is
                // zero, so only decoded[0] is mixed in.
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * decodeKey);
                index++;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private static long seedValue;

    /**
     * Reports each InterVideoOutListener callback to the tracker, then forwards it
     * to the wrapped listener.
     */
    class ListenerRelay implements InterVideoOutListener, ListenerSupplier {
        /**
         * Partner to flowRemainder; shared by every relay of this type.
         */
        private static int flowCounter = 1;
        private static int flowRemainder;
        private static char[] encodedChars = {};
        /**
         * Multiplied by each position in decode before the XOR.
         */
        private static long cipherKey = -1847571538935488431L;
        /**
         * Enclosing bridge, fixed when wrapInterVideoOutListener creates the relay.
         */
        private AdEventBridge owner = AdEventBridge.this;
        /**
         * May be null; every callback checks it before forwarding.
         */
        private InterVideoOutListener listener;
        private CallContext adUnit;

        ListenerRelay(InterVideoOutListener listener, CallContext adUnit) {
            this.listener = listener;
            this.adUnit = adUnit;
        }

        @Override
        public void onLoadSuccess(String msg) {
            // Reports msg, forwards it when a listener is set, then steps flowCounter from
            // flowRemainder.
            AdEventBridge tracker = owner;
            CallContext context = adUnit;
            String event = decode(35, '\u7c1a', 0).intern();
            int one = 1;
            tracker.invokeCallback2(this, context, event, msg);
            if ((listener != null ? 1 : 0) == 1) {
                int b = flowCounter + 105;
                flowRemainder = b % 128;
                int parity = b % 2;
                listener.onLoadSuccess(msg);
            }
            int b = flowRemainder + 87;
            flowCounter = b % 128;
            if ((b % 2 == 0 ? 0 : one) != 0) {
                return;
            }
            try {
                int i = 74 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onVideoLoadSuccess(String msg) {
            // Reports msg before the listener check, so the event is sent even without a listener.
            int a = flowCounter + 103;
            flowRemainder = a % 128;
            int parity = a % 2;
            owner.invokeCallback2(this, adUnit, decode(40, '\uff71', 35).intern(), msg);
            if ((listener == null ? 0 : 1) != 0) {
                int b = flowRemainder + 55;
                flowCounter = b % 128;
                int bParity = b % 2;
                listener.onVideoLoadSuccess(msg);
                int c = flowRemainder + 25;
                flowCounter = c % 128;
                int cParity = c % 2;
            }
        }

        @Override
        public void onVideoLoadFail(String msg) {
            // Reports msg, then forwards it when a listener is set; flowRemainder is stepped from
            // flowCounter afterwards.
            AdEventBridge tracker = owner;
            CallContext context = adUnit;
            int zero = 0;
            tracker.invokeCallback2(this, context, decode(37, '\0', 75).intern(), msg);
            if ((listener != null ? 0 : 1) != 1) {
                int b = flowRemainder + 83;
                flowCounter = b % 128;
                if ((b % 2 != 0 ? 1 : zero) != 1) {
                    listener.onVideoLoadFail(msg);
                    try {
                        int i = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onVideoLoadFail(msg);
                }
            }
            int c = flowCounter + 31;
            flowRemainder = c % 128;
            int parity = c % 2;
        }

        @Override
        public void onAdShow() {
            // onAdShow carries no values, so the report uses an empty array and is sent before the
            // listener runs.
            AdEventBridge tracker = owner;
            CallContext context = adUnit;
            int zero = 0;
            tracker.invokeCallback2(this, context, decode(30, '\0', 112).intern(), new Object[0]);
            if ((listener != null ? 35 : 75) == 35) {
                int b = flowCounter + 101;
                flowRemainder = b % 128;
                int parity = b % 2;
                listener.onAdShow();
            }
            int b = flowCounter + 85;
            flowRemainder = b % 128;
            if ((b % 2 != 0 ? 1 : zero) != 0) {
                try {
                    int i = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onAdClose(boolean msg, String s, float v) {
            // Reports the three values, boxed where needed, in parameter order, Boolean, String
            // and Float, before forwarding them.
            int a = flowRemainder + 107;
            flowCounter = a % 128;
            int parity = a % 2;
            AdEventBridge tracker = owner;
            CallContext context = adUnit;
            int zero = 0;
            tracker.invokeCallback2(this, context, decode(31, '\0', 142).intern(), Boolean.valueOf(msg), s, Float.valueOf(v));
            if ((listener != null ? 0 : 1) == 0) {
                int b = flowRemainder + 123;
                flowCounter = b % 128;
                if ((b % 2 == 0 ? 1 : zero) != 1) {
                    listener.onAdClose(msg, s, v);
                } else {
                    listener.onAdClose(msg, s, v);
                    try {
                        ((AdEventBridge.ListenerRelay) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void onShowFail(String msg) {
            // With flowCounter at 1 the sum is 10, even, so branch is 69 and the else path reports
            // msg with the name at offset 173; it returns before forwarding when no listener is
            // set.
            int a = flowCounter + 9;
            flowRemainder = a % 128;
            int branch = a % 2 != 0 ? 7 : 69;
            int one = 1;
            if (branch != 69) {
                AdEventBridge tracker = owner;
                CallContext context = adUnit;
                String event = decode(34, '\u2ff7', 11729).intern();
                Object[] args = new Object[0];
                args[1] = msg;
                tracker.invokeCallback2(this, context, event, args);
                if ((listener != null ? 12 : 73) != 12) {
                    return;
                }
            } else {
                owner.invokeCallback2(this, adUnit, decode(32, '\u2ff7', 173).intern(), msg);
                if ((listener != null ? 0 : one) != 0) {
                    return;
                }
            }
            listener.onShowFail(msg);
            int b = flowCounter + 99;
            flowRemainder = b % 128;
            int parity = b % 2;
        }

        @Override
        public void onVideoAdClicked(String msg) {
            // With flowCounter at 1 the sum is 118, even, so branch is 20 and the else path
            // reports msg with the name at offset 205.
            int a = flowCounter + 117;
            flowRemainder = a % 128;
            int branch = a % 2 != 0 ? 12 : 20;
            int zero = 0;
            if (branch != 20) {
                AdEventBridge tracker = owner;
                CallContext context = adUnit;
                String event = decode(79, '\0', 28801).intern();
                Object[] args = new Object[0];
                args[1] = msg;
                tracker.invokeCallback2(this, context, event, args);
                if ((listener == null ? 1 : zero) == 1) {
                    return;
                }
            } else {
                owner.invokeCallback2(this, adUnit, decode(38, '\0', 205).intern(), msg);
                if (listener == null) {
                    return;
                }
            }
            int b = flowCounter + 61;
            flowRemainder = b % 128;
            int bParity = b % 2;
            listener.onVideoAdClicked(msg);
            int c = flowRemainder + 85;
            flowCounter = c % 128;
            int cParity = c % 2;
        }

        @Override
        public void onVideoAdClicked(boolean msg, String s) {
            // This overload reports the boolean, boxed, and the string, then forwards both when a
            // listener is set.
            int a = flowRemainder + 69;
            flowCounter = a % 128;
            int parity = a % 2;
            owner.invokeCallback2(this, adUnit, decode(46, '\0', 243).intern(), Boolean.valueOf(msg), s);
            if ((listener != null ? 82 : 79) != 79) {
                int b = flowRemainder + 61;
                flowCounter = b % 128;
                int bParity = b % 2;
                listener.onVideoAdClicked(msg, s);
            }
            int b = flowCounter + 73;
            flowRemainder = b % 128;
            if ((b % 2 != 0 ? 25 : 15) != 15) {
                try {
                    int i = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onVideoComplete(String msg) {
            // Reports msg before the listener check; the counter step after forwarding runs only
            // when there is a listener.
            owner.invokeCallback2(this, adUnit, decode(37, '\0', 289).intern(), msg);
            if ((listener != null ? 41 : 21) == 41) {
                int b = flowRemainder + 47;
                flowCounter = b % 128;
                if ((b % 2 == 0 ? 5 : 98) != 5) {
                    listener.onVideoComplete(msg);
                } else {
                    listener.onVideoComplete(msg);
                    try {
                        int i = 21 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int c = flowCounter + 115;
                flowRemainder = c % 128;
                if (c % 2 != 0) { }
            }
        }

        @Override
        public void onEndcardShow(String msg) {
            // Reports msg, then forwards it when a listener is set; the counters advance only on
            // that path.
            int a = flowRemainder + 99;
            flowCounter = a % 128;
            int parity = a % 2;
            owner.invokeCallback2(this, adUnit, decode(35, '\0', 326).intern(), msg);
            if ((listener != null ? 1 : 0) == 1) {
                int b = flowCounter + 29;
                flowRemainder = b % 128;
                int bParity = b % 2;
                listener.onEndcardShow(msg);
                int c = flowRemainder + 59;
                flowCounter = c % 128;
                if (c % 2 == 0) { }
            }
        }

        @Override
        public final Object getListener() {
            // Returns the wrapped InterVideoOutListener, possibly null; the counter steps do not
            // change the value returned.
            int a = flowCounter + 55;
            flowRemainder = a % 128;
            int aParity = a % 2;
            InterVideoOutListener listenerObj = this.listener;
            int b = flowCounter + 83;
            flowRemainder = b % 128;
            int bParity = b % 2;
            return listenerObj;
        }

        // XOR-decodes a slice of encodedChars into a string.
        private static String decode(int length, char mask, int offset) {
            int a = flowCounter + 71;
            flowRemainder = a % 128;
            char[] chars;
            int index;
            if ((a % 2 != 0 ? 17 : 25) != 25) {
                chars = new char[length];
                index = 1;
            } else {
                chars = new char[length];
                index = 0;
            }
            int b = flowCounter + 11;
            flowRemainder = b % 128;
            int parity = b % 2;
            // Each char is the table entry XOR index times cipherKey XOR mask, narrowed to 16
            // bits, so at position 0 it is just the entry XOR mask.
            for (; (index < length ? 0 : 1) == 0; index++) {
                chars[index] = (char) (int) ((offset + index < encodedChars.length ? encodedChars[offset + index] : 0) ^ index * cipherKey ^ mask); // a missing table reads as zeros
            }
            return new String(chars);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Holds an InterstitialListener for the scripts, like the other wrappers. The listener's
     * callbacks are not named anywhere in this code, so none is reported here.
     */
    class InterstitialListenerWrapper implements InterstitialListener, ListenerSupplier {
        /**
         * Held only so getListener can return it; this wrapper adds no callbacks of its own.
         */
        private InterstitialListener listener;
        private CallContext context;

        InterstitialListenerWrapper(InterstitialListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public final Object getListener() {
            // Returns the listener exactly as given, which may be null.
            return listener;
        }
    }

    /**
     * Holds an InteractiveAdsListener for the scripts, like the other wrappers. The listener's
     * callbacks are not named anywhere in this code, so none is reported here.
     */
    class InteractiveAdsListenerWrapper implements InteractiveAdsListener, ListenerSupplier {
        /**
         * Held only so getListener can return it; this wrapper adds no callbacks of its own.
         */
        private InteractiveAdsListener listener;
        private CallContext context;

        InteractiveAdsListenerWrapper(InteractiveAdsListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public final Object getListener() {
            // Returns the listener exactly as given, which may be null.
            return listener;
        }
    }

    /**
     * Calls AdNetwork's hashCode through super, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
