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

/**
 * This is the Mintegral-specific AdNetwork. It resolves string keys to Mintegral SDK classes or to
 * the local relay classes. It is final, so the lookup table cannot be overridden.
 */
public final class AdEventBridge extends AdNetwork {

    /**
     * callCounter and lastIndex are static, so every instance and every call shares them. Each
     * counter-updating case reads one of them, adds a constant, and stores the sum mod 128 into
     * the other. Both therefore stay in 0..127, and each call can change the result of a later
     * call for a different key.
     */
    private static int callCounter = 1;
    private static int lastIndex;
    private static long seed;

    // Maps an encoded class key to the SDK class (or local relay class) it stands for.
    @Override
    final Class loadClassByName(String name) {
        // The switch runs on String.hashCode first, and equals then confirms the full string. This
        // means two names with the same hash cannot be confused. Each case decodes only one
        // candidate string, so each hash value maps to at most one key.
        int hashCode = name.hashCode();
        // noMatchMarker is read only by the 2095560678 case. Any value other than 52 would work
        // there as the no-match result.
        int noMatchMarker = 16;
        // index starts at 0 so that cases which match without assigning index still resolve, to
        // MTGConfiguration. Several inverted tests also rely on 0 meaning "matched".
        int index = 0;
        // A labeled "break lookup" jumps past the "index = -1" reset with the chosen index kept. A
        // plain "break" only leaves the switch, so the reset runs. Every non-matching path,
        // including the default branch and a hash hit whose string differs, ends at -1 and then
        // null.
        lookup: {
            switch (hashCode) {
                case -2128525576:
                    // The candidate string is decoded again on every call. equals compares
                    // content, so the intern call does not change which branch matches.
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
                        // The same name can resolve to two different classes. The parity of
                        // lastIndex + 111 picks MintegralBaseView (79) when even and
                        // MintegralNativeEndCardView (76) when odd. With lastIndex still 0 this
                        // gives 111, which is odd, so 76 is chosen and callCounter becomes 111.
                        // The answer for this key therefore depends on which keys were looked up
                        // before it.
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
                    // The test is inverted here. A mismatch sets index to 1, and the following
                    // check turns that into a plain break, so the method returns null. A match
                    // leaves index at 0 and falls through to index 71, which is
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
                    if (name.equals(decodeString(16, '\u251d', 19).intern())) {
                        // This match never sets index, so it keeps its starting value 0 and the
                        // method returns MTGConfiguration. This is the only path to case 0. Only
                        // callCounter changes here; the parity has no effect on the result.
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
                    // A mismatch sets index to 1, and the check below then breaks to null. Only a
                    // match leaves index at 0 and reaches the counter step.
                    if (!name.equals(decodeString(24, '\ucb9b', 429).intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        // A match reads callCounter + 33. An odd sum sets index 127, which the
                        // class switch has no case for, so the method returns null. An even sum
                        // returns MTGBidRewardVideoHandler (21). With callCounter at its starting
                        // value 1 the sum is 34, so the class is returned and lastIndex becomes
                        // 34.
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
                    // match becomes InterstitialListenerAdapter (93).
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
                    // A match sets index to 1, and only that value continues on to index 86
                    // (MintegralH5EndCardView). Any other value breaks to null.
                    if (name.equals(decodeString(54, '\0', 2034).intern())) {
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
                    // A match yields 50, which differs from 56 and so selects IDownloadListener
                    // (58). A mismatch yields 56 and breaks to null.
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
                        // lastIndex + 69 selects InterstitialListener (15) when even or the class
                        // named interstitial (62) when odd. From lastIndex 0 the sum is 69, which
                        // is odd, so 62 is the result and callCounter becomes 69.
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
                    // Here a match sets index to 1. The check on the next line then treats any
                    // non-zero index as a hit and maps it to CampaignEx (10). A mismatch leaves
                    // index at 0, and the plain break sends it to null.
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
                        // The counter is advanced, writing callCounter + 11 mod 128 into
                        // lastIndex, but the result is always MintegralLandingPageView (88). The
                        // parity does not change it.
                        int counter = callCounter + 11;
                        lastIndex = counter % 128;
                        int parity = counter % 2;
                        index = 88;
                        break lookup;
                    }
                    break;
                case 787683072:
                    if (name.equals(decodeString(12, '\0', 982).intern())) {
                        // An odd lastIndex + 9 sets index to 1, which leads to MTGImageView (49).
                        // An even sum leaves index at 0, which leads to AbstractActivity (3). From
                        // lastIndex 0 the sum is 9, so MTGImageView is returned and callCounter
                        // becomes 9.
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
                        // callCounter + 67 decides between index 118, which has no case below and
                        // so yields null, and BrowserView (44). Starting from callCounter 1 the
                        // sum is 68, which is even, so BrowserView comes back and lastIndex
                        // becomes 68.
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
                        // lastIndex + 33 selects MTGInteractiveHandler (17) when even or
                        // BaseWebView (65) when odd. From lastIndex 0 the sum is 33, giving
                        // BaseWebView and setting callCounter to 33.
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
                    // A match selects index 1, which is MTGRewardVideoActivity. The 1 here is a
                    // real table slot, not a flag.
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
                        // lastIndex + 53 selects MintegralClickCTAView (78) when even or
                        // CommonJumpLoader (48) when odd. From lastIndex 0 the sum is 53, giving
                        // CommonJumpLoader and setting callCounter to 53.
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
                    // The test is inverted here, in the same way as the -1702626105 case. A
                    // mismatch sets index to 1 and breaks to null. A match keeps 0 and becomes
                    // AppReceiver (47).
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
                        // lastIndex + 37 decides between index 116, which yields null, and
                        // BaseWebView (66). From lastIndex 0 the sum is 37, which is odd, so
                        // BaseWebView is returned and callCounter becomes 37.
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
                    // A match yields 34, which differs from 12 and so selects
                    // MTGInterstitialHandler (16). A mismatch yields 12 and breaks to null.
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
                    // noMatchMarker (16) is the no-match value for this case only. Anything other
                    // than 52 breaks to null.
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
            // This line is reached after any plain break, including the default branch, so an
            // unknown or unmatched name always ends as index -1.
            index = -1;
        }
        // The second switch turns the chosen index into a class. Several neighbouring indexes
        // share one class, for example 23 and 24 both give WallFragment, so different keys can
        // resolve to the same class. Indexes outside 0..100, such as -1, 116, 118 and 127, reach
        // default and return null.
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
                // Indexes 92 to 100 return local relay and adapter classes instead of SDK classes.
                // The nested relay is named through AdEventBridge.
                return AdEventBridge.InterVideoOutRelay.class;
            case 93:
                return InterstitialListenerAdapter.class;
            case 94:
                return InteractiveListenerAdapter.class;
            case 95:
                return InterstitialVideoForwarder.class;
            case 96:
                return RewardVideoRelay.class;
            case 97:
                return TrackingListenerWrapper.class;
            case 98:
                return NativeAdRelay.class;
            case 99:
                return AppWallRelay.class;
            case 100:
                return MediaViewRelay.class;
            default:
                // Callers must handle null, which covers unknown keys, mismatched strings, and
                // counter-driven branches that select an index with no class.
                return null;
        }
    }
}
