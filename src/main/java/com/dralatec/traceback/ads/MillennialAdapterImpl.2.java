package com.dralatec.traceback.ads;

import com.millennialmedia.AppInfo;
import com.millennialmedia.BidRequestListener;
import com.millennialmedia.CreativeInfo;
import com.millennialmedia.InlineAd;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMSDK;
import com.millennialmedia.TestInfo;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.AdContainer;
import com.millennialmedia.internal.AdMetadata;
import com.millennialmedia.internal.AdPlacement;
import com.millennialmedia.internal.AdPlacementMetadata;
import com.millennialmedia.internal.AdPlacementReporter;
import com.millennialmedia.internal.MMActivity;
import com.millennialmedia.internal.MMIntentWrapperActivity;
import com.millennialmedia.internal.MMWebView;
import com.millennialmedia.internal.PlayList;
import com.millennialmedia.internal.adadapters.InlineAdapter;
import com.millennialmedia.internal.adadapters.InterstitialAdapter;
import com.millennialmedia.internal.adcontrollers.AdController;
import com.millennialmedia.internal.adcontrollers.LightboxController;
import com.millennialmedia.internal.adcontrollers.VASTVideoController;
import com.millennialmedia.internal.adcontrollers.WebController;
import com.millennialmedia.internal.adwrapper.AdWrapper;
import com.millennialmedia.internal.video.InlineWebVideoView;
import com.millennialmedia.internal.video.LightboxView;
import com.millennialmedia.internal.video.MMVideoView;
import com.millennialmedia.internal.video.VASTParser;
import com.millennialmedia.internal.video.VASTVideoView;
import com.millennialmedia.internal.video.VPAIDWebView;
import com.dralatec.traceback.IAgent;

/**
 * Adapter for the Millennial SDK. It maps string keys to SDK classes or to this package's listener
 * proxy classes, and it caches a value read through the agent. All instances share the static
 * branch fields, so a call on any instance can change what a later call sees.
 */
public final class MillennialAdapterImpl extends AdNetwork {

    // Branch state shared by the methods of this class
    private static int branchCounter;
    /**
     * Starts at 1, while branchCounter starts at 0. Every update keeps both in 0..127, because
     * each is a non-negative sum taken modulo 128.
     */
    private static int branchSeed = 1;
    private static char[] charTable;
    private static long charSeed;

    /**
     * Cache for getName2. Null means it has not been read yet, or the last read returned null.
     */
    private String adUnitId;

    public MillennialAdapterImpl(String version, IAgent agent) {
        super(version, agent);
    }

    // Resolves a class key to the matching SDK class or listener class
    @Override
    final Class loadClassByName(String name) {
        // The switch matches on String.hashCode first and then confirms with equals, since
        // different strings can share a hash. A hash match whose equals check fails falls out of
        // the switch like an unknown key. A null name throws NullPointerException here.
        int hashCode = name.hashCode();
        int index = 0;
        // Every confirmed match leaves this block with break resolve, which skips the index = -1
        // below. Only unmatched names reach that assignment.
        resolve: {
            switch (hashCode) {
                case -2112796289:
                    if (name.equals(decode(19, '\0', 928).intern())) {
                        // Some matches also advance the shared branch state. The index chosen here
                        // does not depend on it, but later parity checks read the new value.
                        int step = branchSeed + 1;
                        branchCounter = step % 128;
                        index = 58;
                        break resolve;
                    }
                    break;
                case -2089473447:
                    if (name.equals(decode(9, '\u1412', 142).intern())) {
                        index = 11;
                        break resolve;
                    }
                    break;
                case -2001045979:
                    if (name.equals(decode(18, '\0', 720).intern())) {
                        index = 47;
                        break resolve;
                    }
                    break;
                case -1937827642:
                    if (name.equals(decode(23, '\ufb16', 530).intern())) {
                        index = 35;
                        break resolve;
                    }
                    break;
                case -1889281594:
                    if (name.equals(decode(18, '\0', 442).intern())) {
                        index = 29;
                        break resolve;
                    }
                    break;
                case -1771346764:
                    if (name.equals(decode(20, '\0', 947).intern())) {
                        int step = branchCounter + 115;
                        branchSeed = step % 128;
                        index = 59;
                        break resolve;
                    }
                    break;
                case -1716191362:
                    if (name.equals(decode(11, '\0', 674).intern())) {
                        index = 42;
                        break resolve;
                    }
                    break;
                case -1366746198:
                    if (name.equals(decode(38, '\0', 151).intern())) {
                        index = 12;
                        break resolve;
                    }
                    break;
                case -1354498665:
                    if (name.equals(decode(12, '\u3d68', 685).intern())) {
                        index = 43;
                        break resolve;
                    }
                    break;
                case -1331404914:
                    if (name.equals(decode(22, '\0', 877).intern())) {
                        index = 56;
                        break resolve;
                    }
                    break;
                case -1278033713:
                    if (name.equals(decode(10, '\ud97a', 5).intern())) {
                        index = 1;
                        break resolve;
                    }
                    break;
                case -1275452944:
                    if (name.equals(decode(13, '\u3e52', 797).intern())) {
                        index = 52;
                        break resolve;
                    }
                    break;
                case -1170141121:
                    if (name.equals(decode(12, '\ufe5c', 738).intern())) {
                        index = 48;
                        break resolve;
                    }
                    break;
                case -1082464128:
                    if (name.equals(decode(8, '\u8b66', 503).intern())) {
                        index = 32;
                        break resolve;
                    }
                    break;
                case -1059356248:
                    if (name.equals(decode(21, '\0', 482).intern())) {
                        index = 31;
                        break resolve;
                    }
                    break;
                case -967881211:
                    if (name.equals(decode(16, '\0', 206).intern())) {
                        int step = branchSeed + 91;
                        branchCounter = step % 128;
                        // Here the result depends on the shared state, so the same name can
                        // resolve to different classes across calls. With branchSeed at 1, step is
                        // 92, which is even, so the index is 14 and the class is MMWebViewOptions.
                        // An odd step gives index 5 and CompanionAd.
                        if (step % 2 != 0) {
                            index = 5;
                            break resolve;
                        }
                        index = 14;
                        break resolve;
                    }
                    break;
                case -946083846:
                    if (name.equals(decode(23, '\0', 991).intern())) {
                        int step = branchSeed + 85;
                        branchCounter = step % 128;
                        if (step % 2 != 0) {
                            index = 88;
                            break resolve;
                        }
                        index = 61;
                        break resolve;
                    }
                    break;
                case -809080567:
                    if (name.equals(decode(29, '\u6336', 899).intern())) {
                        index = 57;
                        break resolve;
                    }
                    break;
                case -751072710:
                    if (name.equals(decode(28, '\u8f80', 810).intern())) {
                        index = 53;
                        break resolve;
                    }
                    break;
                case -630655854:
                    if (name.equals(decode(10, '\u7c70', 520).intern())) {
                        index = 34;
                        break resolve;
                    }
                    break;
                case -616337818:
                    if (name.equals(decode(12, '\u7af6', 611).intern())) {
                        index = 38;
                        break resolve;
                    }
                    break;
                case -348325474:
                    if (name.equals(decode(39, '\u9af0', 15).intern())) {
                        index = 2;
                        break resolve;
                    }
                    break;
                case -219241679:
                    if (name.equals(decode(19, '\u877a', 655).intern())) {
                        index = 41;
                        break resolve;
                    }
                    break;
                case -196277021:
                    if (name.equals(decode(19, '\u1f93', 103).intern())) {
                        index = 8;
                        break resolve;
                    }
                    break;
                case -163796646:
                    if (name.equals(decode(12, '\uf335', 708).intern())) {
                        index = 46;
                        break resolve;
                    }
                    break;
                case -150968480:
                    if (name.equals(decode(9, '\u7d5b', 697).intern())) {
                        index = 44;
                        break resolve;
                    }
                    break;
                case -72887600:
                    if (name.equals(decode(9, '\0', 511).intern())) {
                        index = 33;
                        break resolve;
                    }
                    break;
                case -1053043:
                    if (name.equals(decode(14, '\0', 308).intern())) {
                        index = 21;
                        break resolve;
                    }
                    break;
                case 2115:
                    if (name.equals(decode(2, '\0', 706).intern())) {
                        int step = branchSeed + 119;
                        branchCounter = step % 128;
                        if (step % 2 != 0) {
                            index = 127;
                            break resolve;
                        }
                        index = 45;
                        break resolve;
                    }
                    break;
                case 73486970:
                    // This key keeps the initial index 0, which maps to MMSDK.
                    if (name.equals(decode(5, '\0', 0).intern())) {
                        break resolve;
                    }
                    break;
                case 129944908:
                    if (name.equals(decode(26, '\0', 274).intern())) {
                        index = 19;
                        break resolve;
                    }
                    break;
                case 164034560:
                    if (name.equals(decode(11, '\u84c8', 222).intern())) {
                        index = 15;
                        break resolve;
                    }
                    break;
                case 320151695:
                    if (name.equals(decode(14, '\0', 322).intern())) {
                        index = 22;
                        break resolve;
                    }
                    break;
                case 409586876:
                    if (name.equals(decode(8, '\0', 300).intern())) {
                        index = 20;
                        break resolve;
                    }
                    break;
                case 411121297:
                    if (name.equals(decode(18, '\0', 750).intern())) {
                        index = 49;
                        break resolve;
                    }
                    break;
                case 487704034:
                    if (name.equals(decode(11, '\u7805', 61).intern())) {
                        index = 4;
                        break resolve;
                    }
                    break;
                case 607148630:
                    if (name.equals(decode(13, '\0', 356).intern())) {
                        int step = branchCounter + 105;
                        branchSeed = step % 128;
                        if (step % 2 == 0) {
                            index = 119;
                            break resolve;
                        }
                        index = 24;
                        break resolve;
                    }
                    break;
                case 632873600:
                    if (name.equals(decode(24, '\0', 967).intern())) {
                        index = 60;
                        break resolve;
                    }
                    break;
                case 642436394:
                    if (name.equals(decode(21, '\u3ab1', 369).intern())) {
                        index = 25;
                        break resolve;
                    }
                    break;
                case 649032291:
                    if (name.equals(decode(19, '\ubabd', 390).intern())) {
                        index = 26;
                        break resolve;
                    }
                    break;
                case 732661815:
                    if (name.equals(decode(27, '\0', 409).intern())) {
                        int step = branchSeed + 101;
                        branchCounter = step % 128;
                        if (step % 2 != 0) {
                            index = 75;
                            break resolve;
                        }
                        index = 27;
                        break resolve;
                    }
                    break;
                case 755708796:
                    if (name.equals(decode(23, '\0', 854).intern())) {
                        index = 55;
                        break resolve;
                    }
                    break;
                case 777920635:
                    if (name.equals(decode(16, '\u9035', 838).intern())) {
                        index = 54;
                        break resolve;
                    }
                    break;
                case 870380111:
                    if (name.equals(decode(7, '\0', 54).intern())) {
                        index = 3;
                        break resolve;
                    }
                    break;
                case 874390598:
                    if (name.equals(decode(20, '\uec85', 635).intern())) {
                        index = 40;
                        break resolve;
                    }
                    break;
                case 1057517146:
                    if (name.equals(decode(18, '\u7272', 256).intern())) {
                        index = 18;
                        break resolve;
                    }
                    break;
                case 1145503791:
                    if (name.equals(decode(11, '\u8b63', 72).intern())) {
                        index = 5;
                        break resolve;
                    }
                    break;
                case 1229221076:
                    if (name.equals(decode(13, '\0', 233).intern())) {
                        index = 16;
                        break resolve;
                    }
                    break;
                case 1297340448:
                    if (name.equals(decode(20, '\0', 336).intern())) {
                        index = 23;
                        break resolve;
                    }
                    break;
                case 1302943115:
                    if (name.equals(decode(10, '\u5580', 246).intern())) {
                        int step = branchCounter + 11;
                        branchSeed = step % 128;
                        if (step % 2 == 0) {
                            index = 102;
                            break resolve;
                        }
                        index = 17;
                        break resolve;
                    }
                    break;
                case 1416396434:
                    if (name.equals(decode(22, '\0', 460).intern())) {
                        index = 30;
                        break resolve;
                    }
                    break;
                case 1456502626:
                    if (name.equals(decode(12, '\0', 122).intern())) {
                        index = 9;
                        break resolve;
                    }
                    break;
                case 1472587863:
                    if (name.equals(decode(52, '\u5118', 553).intern())) {
                        index = 36;
                        break resolve;
                    }
                    break;
                case 1485629997:
                    if (name.equals(decode(17, '\0', 189).intern())) {
                        index = 13;
                        break resolve;
                    }
                    break;
                case 1596126859:
                    if (name.equals(decode(19, '\u0792', 778).intern())) {
                        index = 51;
                        break resolve;
                    }
                    break;
                case 1749748328:
                    if (name.equals(decode(12, '\0', 623).intern())) {
                        index = 39;
                        break resolve;
                    }
                    break;
                case 1787536408:
                    if (name.equals(decode(10, '\u7f24', 768).intern())) {
                        index = 50;
                        break resolve;
                    }
                    break;
                case 1885066191:
                    if (name.equals(decode(8, '\u672e', 83).intern())) {
                        int step = branchCounter + 71;
                        branchSeed = step % 128;
                        index = 6;
                        break resolve;
                    }
                    break;
                case 1942105373:
                    if (name.equals(decode(12, '\u8cd6', 91).intern())) {
                        index = 7;
                        break resolve;
                    }
                    break;
                case 1943165458:
                    if (name.equals(decode(8, '\0', 134).intern())) {
                        index = 10;
                        break resolve;
                    }
                    break;
                case 1989572116:
                    if (name.equals(decode(6, '\uecf2', 605).intern())) {
                        index = 37;
                        break resolve;
                    }
                    break;
                case 2001146706:
                    if (name.equals(decode(6, '\ud762', 436).intern())) {
                        int step = branchSeed + 1;
                        branchCounter = step % 128;
                        index = 28;
                        break resolve;
                    }
                    break;
                default:
                    break;
            }
            // Reached only when no case both matched the hash and passed equals. There is no case
            // for -1 below, so the result is null.
            index = -1;
        }
        // Several indexes map to the same class (1 and 2, 11 and 12, 35 and 36, 6 and 18), so
        // distinct keys can yield one class. Any index without a case here returns null.
        switch (index) {
            case 0:
                return MMSDK.class;
            case 1:
            case 2:
                return MMActivity.class;
            case 3:
                return AppInfo.class;
            case 4:
                return AdPlacement.class;
            case 5:
                return VASTParser.CompanionAd.class;
            case 6:
                return VASTParser.Creative.class;
            case 7:
                return CreativeInfo.class;
            case 8:
                return AdPlacementReporter.class;
            case 9:
                return AdPlacement.RequestState.class;
            case 10:
                return PlayList.class;
            case 11:
            case 12:
                return MMWebView.class;
            case 13:
                return MMWebView.MMWebViewListener.class;
            case 14:
                return MMWebView.MMWebViewOptions.class;
            case 15:
                return MMVideoView.class;
            case 16:
                return VASTVideoView.class;
            case 17:
                return VASTParser.class;
            case 18:
                return VASTParser.Creative.class;
            case 19:
                return XIncentivizedEventListener.class;
            case 20:
                return InlineAd.class;
            case 21:
                return InlineAd.InlineListener.class;
            case 22:
                return InterstitialAd.class;
            case 23:
                return InterstitialAd.InterstitialListener.class;
            case 24:
                return InlineAdapter.class;
            case 25:
                return InlineAdapter.InlineAdapterListener.class;
            case 26:
                return InterstitialAdapter.class;
            case 27:
                return InterstitialAdapter.InterstitialAdapterListener.class;
            case 28:
                return VASTParser.Button.class;
            case 29:
                return BidRequestListener.class;
            case 30:
                return VPAIDWebView.VPAIDVideoViewListener.class;
            case 31:
                return VASTVideoView.VASTVideoViewListener.class;
            case 32:
                return TestInfo.class;
            case 33:
                return AdWrapper.class;
            case 34:
                return AdMetadata.class;
            case 35:
            case 36:
                return MMIntentWrapperActivity.class;
            case 37:
                return AdPlacementReporter.Bidder.class;
            case 38:
                return AdPlacementReporter.DemandSource.class;
            case 39:
                return AdPlacementReporter.SuperAuction.class;
            case 40:
                return AdPlacementReporter.PlayListItemReporter.class;
            case 41:
                return AdPlacementMetadata.class;
            case 42:
                return AdContainer.class;
            case 43:
                return VPAIDWebView.class;
            case 44:
                return VASTParser.MediaFile.class;
            case 45:
                return VASTParser.Ad.class;
            case 46:
                return LightboxView.class;
            case 47:
                return InlineWebVideoView.class;
            case 48:
                return AdController.class;
            case 49:
                return LightboxController.class;
            case 50:
                return LightboxController.LightboxAd.class;
            case 51:
                return VASTVideoController.class;
            case 52:
                return WebController.class;
            // From index 53 on, the classes are proxy types declared in this package rather than
            // SDK types.
            case 53:
                return IncentivizedEventProxy.class;
            case 54:
                return InlineListenerProxy.class;
            case 55:
                return InlineAdapterListenerProxy.class;
            case 56:
                return InterstitialListenerProxy.class;
            case 57:
                return MillennialAdapterImpl.InterstitialAdapterListenerProxy.class;
            case 58:
                return WebViewListenerProxy.class;
            case 59:
                return BidRequestListenerProxy.class;
            case 60:
                return VpaidVideoListenerProxy.class;
            case 61:
                return VastVideoListenerProxy.class;
            default:
                return null;
        }
    }

    @Override
    public final String getListener() {
        // With branchSeed at 1 this gives 58. The parity of splitStep below, not of this step,
        // picks the split pattern.
        int step = branchSeed + 57;
        branchCounter = step % 128;
        String name2 = getName2();
        // A null from getName2 returns null before split is reached. The branch state is still
        // advanced on this path.
        if (name2 == null) {
            int nullStep = branchCounter + 5;
            branchSeed = nullStep % 128;
            return null;
        }
        int splitStep = branchCounter + 77;
        branchSeed = splitStep % 128;
        // split takes a regular expression, and [0] keeps the text before the first match, or the
        // whole string when nothing matches. An empty name2 yields an empty string. The two
        // branches differ only in the offset passed to decode.
        return splitStep % 2 == 0 ? name2.split(decode(1, '\u232a', 22418).intern())[0]
                : name2.split(decode(1, '\u232a', 1014).intern())[0];
    }

    @Override
    public final String getName2() {
        int step = branchSeed + 115;
        branchCounter = step % 128;
        // The lookup runs only while the cache is null, so after a non-null result the agent is
        // not queried again. A null result leaves the cache empty, and the next call repeats the
        // lookup.
        if (adUnitId == null) {
            int keyStep = branchSeed + 91;
            branchCounter = keyStep % 128;
            IAgent agent;
            Class<MMSDK> sdkClass;
            int length;
            int offset;
            // Both branches query the same agent with MMSDK.class. Only the length and offset
            // passed to decode differ, and the parity of keyStep picks the pair. With branchSeed
            // at 1, keyStep is 92, so the 17 and 1015 pair is used.
            if (keyStep % 2 == 0) {
                agent = getAgent();
                sdkClass = MMSDK.class;
                length = 17;
                offset = 1015;
            } else {
                agent = getAgent();
                sdkClass = MMSDK.class;
                length = 79;
                offset = 3485;
            }
            adUnitId = agent.getFirstString(sdkClass, decode(length, '\u4d9e', offset).intern());
            // setName is called after every lookup, including one that returned null, so the name
            // always matches the cached value.
            setName(adUnitId);
        }
        return adUnitId;
    }

}
