package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.millennialmedia.AppInfo;
import com.millennialmedia.BidRequestErrorStatus;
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
import com.millennialmedia.internal.SizableStateManager;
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
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MillennialAdapterImpl extends AdNetwork {
    private static char[] keyChars;
    private static long hashKey;
    private static int toggleCounter = 1;
    /**
     * Cache for getFullSdkVersion. Null means it has not been read yet, or the last read returned null.
     */
    private String cachedFullSdkVersion;

    // Loads the encoded character table and its key.
    static {
        try {
            char[] cs = new char[2074];
            java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer();
            buffer.get(cs, 0, Math.min(2074, buffer.remaining()));
            keyChars = cs;
            hashKey = -7722108860282455136L;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Adapter for the Millennial SDK. It maps string keys to SDK classes or to this package's listener
    // proxy classes, and it caches a value read through the agent. All instances share the static
    // branch fields, so a call on any instance can change what a later call sees.
    // Branch state shared by the methods of this class
    private static int branchCounter;
    /**
     * Starts at 1, while branchCounter starts at 0. Every update keeps both in 0..127, because
     * each is a non-negative sum taken modulo 128.
     */
    private static int branchSeed = 1;
    private static char[] charTable;
    private static long charSeed;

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
                    if (name.equals(decodeString(19, '\0', 928).intern())) {
                        // Some matches also advance the shared branch state. The index chosen here
                        // does not depend on it, but later parity checks read the new value.
                        int step = branchSeed + 1;
                        branchCounter = step % 128;
                        index = 58;
                        break resolve;
                    }
                    break;
                case -2089473447:
                    if (name.equals(decodeString(9, '\u1412', 142).intern())) {
                        index = 11;
                        break resolve;
                    }
                    break;
                case -2001045979:
                    if (name.equals(decodeString(18, '\0', 720).intern())) {
                        index = 47;
                        break resolve;
                    }
                    break;
                case -1937827642:
                    if (name.equals(decodeString(23, '\ufb16', 530).intern())) {
                        index = 35;
                        break resolve;
                    }
                    break;
                case -1889281594:
                    if (name.equals(decodeString(18, '\0', 442).intern())) {
                        index = 29;
                        break resolve;
                    }
                    break;
                case -1771346764:
                    if (name.equals(decodeString(20, '\0', 947).intern())) {
                        int step = branchCounter + 115;
                        branchSeed = step % 128;
                        index = 59;
                        break resolve;
                    }
                    break;
                case -1716191362:
                    if (name.equals(decodeString(11, '\0', 674).intern())) {
                        index = 42;
                        break resolve;
                    }
                    break;
                case -1366746198:
                    if (name.equals(decodeString(38, '\0', 151).intern())) {
                        index = 12;
                        break resolve;
                    }
                    break;
                case -1354498665:
                    if (name.equals(decodeString(12, '\u3d68', 685).intern())) {
                        index = 43;
                        break resolve;
                    }
                    break;
                case -1331404914:
                    if (name.equals(decodeString(22, '\0', 877).intern())) {
                        index = 56;
                        break resolve;
                    }
                    break;
                case -1278033713:
                    if (name.equals(decodeString(10, '\ud97a', 5).intern())) {
                        index = 1;
                        break resolve;
                    }
                    break;
                case -1275452944:
                    if (name.equals(decodeString(13, '\u3e52', 797).intern())) {
                        index = 52;
                        break resolve;
                    }
                    break;
                case -1170141121:
                    if (name.equals(decodeString(12, '\ufe5c', 738).intern())) {
                        index = 48;
                        break resolve;
                    }
                    break;
                case -1082464128:
                    if (name.equals(decodeString(8, '\u8b66', 503).intern())) {
                        index = 32;
                        break resolve;
                    }
                    break;
                case -1059356248:
                    if (name.equals(decodeString(21, '\0', 482).intern())) {
                        index = 31;
                        break resolve;
                    }
                    break;
                case -967881211:
                    if (name.equals(decodeString(16, '\0', 206).intern())) {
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
                    if (name.equals(decodeString(23, '\0', 991).intern())) {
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
                    if (name.equals(decodeString(29, '\u6336', 899).intern())) {
                        index = 57;
                        break resolve;
                    }
                    break;
                case -751072710:
                    if (name.equals(decodeString(28, '\u8f80', 810).intern())) {
                        index = 53;
                        break resolve;
                    }
                    break;
                case -630655854:
                    if (name.equals(decodeString(10, '\u7c70', 520).intern())) {
                        index = 34;
                        break resolve;
                    }
                    break;
                case -616337818:
                    if (name.equals(decodeString(12, '\u7af6', 611).intern())) {
                        index = 38;
                        break resolve;
                    }
                    break;
                case -348325474:
                    if (name.equals(decodeString(39, '\u9af0', 15).intern())) {
                        index = 2;
                        break resolve;
                    }
                    break;
                case -219241679:
                    if (name.equals(decodeString(19, '\u877a', 655).intern())) {
                        index = 41;
                        break resolve;
                    }
                    break;
                case -196277021:
                    if (name.equals(decodeString(19, '\u1f93', 103).intern())) {
                        index = 8;
                        break resolve;
                    }
                    break;
                case -163796646:
                    if (name.equals(decodeString(12, '\uf335', 708).intern())) {
                        index = 46;
                        break resolve;
                    }
                    break;
                case -150968480:
                    if (name.equals(decodeString(9, '\u7d5b', 697).intern())) {
                        index = 44;
                        break resolve;
                    }
                    break;
                case -72887600:
                    if (name.equals(decodeString(9, '\0', 511).intern())) {
                        index = 33;
                        break resolve;
                    }
                    break;
                case -1053043:
                    if (name.equals(decodeString(14, '\0', 308).intern())) {
                        index = 21;
                        break resolve;
                    }
                    break;
                case 2115:
                    if (name.equals(decodeString(2, '\0', 706).intern())) {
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
                    if (name.equals(decodeString(5, '\0', 0).intern())) {
                        break resolve;
                    }
                    break;
                case 129944908:
                    if (name.equals(decodeString(26, '\0', 274).intern())) {
                        index = 19;
                        break resolve;
                    }
                    break;
                case 164034560:
                    if (name.equals(decodeString(11, '\u84c8', 222).intern())) {
                        index = 15;
                        break resolve;
                    }
                    break;
                case 320151695:
                    if (name.equals(decodeString(14, '\0', 322).intern())) {
                        index = 22;
                        break resolve;
                    }
                    break;
                case 409586876:
                    if (name.equals(decodeString(8, '\0', 300).intern())) {
                        index = 20;
                        break resolve;
                    }
                    break;
                case 411121297:
                    if (name.equals(decodeString(18, '\0', 750).intern())) {
                        index = 49;
                        break resolve;
                    }
                    break;
                case 487704034:
                    if (name.equals(decodeString(11, '\u7805', 61).intern())) {
                        index = 4;
                        break resolve;
                    }
                    break;
                case 607148630:
                    if (name.equals(decodeString(13, '\0', 356).intern())) {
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
                    if (name.equals(decodeString(24, '\0', 967).intern())) {
                        index = 60;
                        break resolve;
                    }
                    break;
                case 642436394:
                    if (name.equals(decodeString(21, '\u3ab1', 369).intern())) {
                        index = 25;
                        break resolve;
                    }
                    break;
                case 649032291:
                    if (name.equals(decodeString(19, '\ubabd', 390).intern())) {
                        index = 26;
                        break resolve;
                    }
                    break;
                case 732661815:
                    if (name.equals(decodeString(27, '\0', 409).intern())) {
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
                    if (name.equals(decodeString(23, '\0', 854).intern())) {
                        index = 55;
                        break resolve;
                    }
                    break;
                case 777920635:
                    if (name.equals(decodeString(16, '\u9035', 838).intern())) {
                        index = 54;
                        break resolve;
                    }
                    break;
                case 870380111:
                    if (name.equals(decodeString(7, '\0', 54).intern())) {
                        index = 3;
                        break resolve;
                    }
                    break;
                case 874390598:
                    if (name.equals(decodeString(20, '\uec85', 635).intern())) {
                        index = 40;
                        break resolve;
                    }
                    break;
                case 1057517146:
                    if (name.equals(decodeString(18, '\u7272', 256).intern())) {
                        index = 18;
                        break resolve;
                    }
                    break;
                case 1145503791:
                    if (name.equals(decodeString(11, '\u8b63', 72).intern())) {
                        index = 5;
                        break resolve;
                    }
                    break;
                case 1229221076:
                    if (name.equals(decodeString(13, '\0', 233).intern())) {
                        index = 16;
                        break resolve;
                    }
                    break;
                case 1297340448:
                    if (name.equals(decodeString(20, '\0', 336).intern())) {
                        index = 23;
                        break resolve;
                    }
                    break;
                case 1302943115:
                    if (name.equals(decodeString(10, '\u5580', 246).intern())) {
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
                    if (name.equals(decodeString(22, '\0', 460).intern())) {
                        index = 30;
                        break resolve;
                    }
                    break;
                case 1456502626:
                    if (name.equals(decodeString(12, '\0', 122).intern())) {
                        index = 9;
                        break resolve;
                    }
                    break;
                case 1472587863:
                    if (name.equals(decodeString(52, '\u5118', 553).intern())) {
                        index = 36;
                        break resolve;
                    }
                    break;
                case 1485629997:
                    if (name.equals(decodeString(17, '\0', 189).intern())) {
                        index = 13;
                        break resolve;
                    }
                    break;
                case 1596126859:
                    if (name.equals(decodeString(19, '\u0792', 778).intern())) {
                        index = 51;
                        break resolve;
                    }
                    break;
                case 1749748328:
                    if (name.equals(decodeString(12, '\0', 623).intern())) {
                        index = 39;
                        break resolve;
                    }
                    break;
                case 1787536408:
                    if (name.equals(decodeString(10, '\u7f24', 768).intern())) {
                        index = 50;
                        break resolve;
                    }
                    break;
                case 1885066191:
                    if (name.equals(decodeString(8, '\u672e', 83).intern())) {
                        int step = branchCounter + 71;
                        branchSeed = step % 128;
                        index = 6;
                        break resolve;
                    }
                    break;
                case 1942105373:
                    if (name.equals(decodeString(12, '\u8cd6', 91).intern())) {
                        index = 7;
                        break resolve;
                    }
                    break;
                case 1943165458:
                    if (name.equals(decodeString(8, '\0', 134).intern())) {
                        index = 10;
                        break resolve;
                    }
                    break;
                case 1989572116:
                    if (name.equals(decodeString(6, '\uecf2', 605).intern())) {
                        index = 37;
                        break resolve;
                    }
                    break;
                case 2001146706:
                    if (name.equals(decodeString(6, '\ud762', 436).intern())) {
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
                return IncentivizedListenerWrapper.class;
            case 54:
                return InlineListenerWrapper.class;
            case 55:
                return ForwardingListener.class;
            case 56:
                return InterstitialListenerWrapper.class;
            case 57:
                return MillennialAdapterImpl.InterstitialAdapterCallback.class;
            case 58:
                return WebViewForwarder.class;
            case 59:
                return BidRequestForwarder.class;
            case 60:
                return VideoListenerProxy.class;
            case 61:
                return VideoListenerProxy2.class;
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
        String fullVersion = getFullSdkVersion();
        // A null from getFullSdkVersion returns null before split is reached. The branch state is still
        // advanced on this path.
        if (fullVersion == null) {
            int nullStep = branchCounter + 5;
            branchSeed = nullStep % 128;
            return null;
        }
        int splitStep = branchCounter + 77;
        branchSeed = splitStep % 128;
        // split takes a regular expression, and [0] keeps the text before the first match, or the
        // whole string when nothing matches. An empty fullVersion yields an empty string. The two
        // branches differ only in the offset passed to decode.
        return splitStep % 2 == 0 ? fullVersion.split(decodeString(1, '\u232a', 22418).intern())[0]
                : fullVersion.split(decodeString(1, '\u232a', 1014).intern())[0];
    }

    @Override
    public final String getFullSdkVersion() {
        int step = branchSeed + 115;
        branchCounter = step % 128;
        // The lookup runs only while the cache is null, so after a non-null result the agent is
        // not queried again. A null result leaves the cache empty, and the next call repeats the
        // lookup.
        if (cachedFullSdkVersion == null) {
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
            cachedFullSdkVersion = agent.getFirstString(sdkClass, decodeString(length, '\u4d9e', offset).intern());
            // setName is called after every lookup, including one that returned null, so the name
            // always matches the cached value.
            setName(cachedFullSdkVersion);
        }
        return cachedFullSdkVersion;
    }

    // Bridge between string-keyed calls and the Millennial Media SDK. Each entry unpacks positional
    // arguments, casts them to the SDK type the target method expects, and returns the SDK value, or
    // null for setters.
    // State shuffled by the control-flow checks below; it has no effect on the results.
    private static int eventSeed;
    private static int counter = 1;

    // Maps encoded function names to handlers that call into the Millennial Media SDK.
    @Override
    final Map<String, FunctionBridge.Handler> createFunctionMap() {
        Map<String, FunctionBridge.Handler> functions = new HashMap<>();
        // Inside the anonymous handlers `this` is the handler itself, so the bridge instance is
        // captured here for the wrap calls that need it.
        final MillennialAdapterImpl self = this;
        // Keys are produced at runtime by decodeString and interned. HashMap compares keys with
        // equals, so if two decoded names are equal, the later put replaces the earlier handler.
        functions.put(decodeString(10, '\u47e8', 1032).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                // Takes no arguments, so the args list may be empty here.
                return MillennialAdapterImpl.getAppInfo();
            }
        });
        functions.put(decodeString(9, '\0', 1042).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                // Every handler reads arguments by position. A list that is too short throws
                // IndexOutOfBoundsException, and an element of the wrong type throws
                // ClassCastException at the cast. A null element passes the cast and reaches the
                // target method unchanged.
                return MillennialAdapterImpl.getSiteId((AppInfo) args.get(0));
            }
        });
        functions.put(decodeString(14, '\0', 1051).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getPlacementId((AdPlacement) args.get(0));
            }
        });
        functions.put(decodeString(15, '\u0355', 1065).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getCreativeInfo((AdPlacement) args.get(0));
            }
        });
        functions.put(decodeString(13, '\ua0f5', 1080).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getCreativeId((CreativeInfo) args.get(0));
            }
        });
        functions.put(decodeString(15, '\0', 1093).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getDemandSource((CreativeInfo) args.get(0));
            }
        });
        functions.put(decodeString(22, '\0', 1108).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                // The argument is the nested AdPlacement.RequestState, not an AdPlacement.
                return MillennialAdapterImpl.getAdPlacementReporter((AdPlacement.RequestState) args.get(0));
            }
        });
        functions.put(decodeString(14, '\0', 1130).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.isInterstitial((MMWebView.MMWebViewOptions) args.get(0));
            }
        });
        functions.put(decodeString(25, '\0', 1144).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getAdPlacementMetaDataMap((AdPlacement) args.get(0));
            }
        });
        functions.put(decodeString(23, '\0', 1169).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getIncentivizedListener((AdPlacement) args.get(0));
            }
        });
        functions.put(decodeString(23, '\0', 1192).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                // Argument order is placement first, listener second. The setter has no result, so
                // the handler returns null.
                MillennialAdapterImpl.setIncentivizedListener((AdPlacement) args.get(0), (XIncentivizedEventListener) args.get(1));
                return null;
            }
        });
        functions.put(decodeString(17, '\0', 1215).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                // Same two-argument order as the incentivized setter: the ad, then the listener.
                MillennialAdapterImpl.setInlineListener((InlineAd) args.get(0), (InlineAd.InlineListener) args.get(1));
                return null;
            }
        });
        functions.put(decodeString(23, '\u5815', 1232).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                MillennialAdapterImpl.setInterstitialListener((InterstitialAd) args.get(0), (InterstitialAd.InterstitialListener) args.get(1));
                return null;
            }
        });
        functions.put(decodeString(28, '\u1a4f', 1255).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                // The wrap handlers are the only ones that use self and the caller's CallContext.
                // Whatever object the wrap method builds is returned to the caller in place of the
                // original listener.
                return MillennialAdapterImpl.wrapIncentivizedEventListener(self, (XIncentivizedEventListener) args.get(0), context);
            }
        });
        functions.put(decodeString(22, '\uafc6', 1283).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.wrapInlineListener(self, (InlineAd.InlineListener) args.get(0), context);
            }
        });
        functions.put(decodeString(29, '\0', 1305).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                // Wraps the adapter-level listener interface, which is distinct from
                // InlineAd.InlineListener wrapped above.
                return MillennialAdapterImpl.wrapInlineAdapterListener(self, (InlineAdapter.InlineAdapterListener) args.get(0), context);
            }
        });
        functions.put(decodeString(28, '\u941d', 1334).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.wrapInterstitialListener(self, (InterstitialAd.InterstitialListener) args.get(0), context);
            }
        });
        functions.put(decodeString(35, '\ufa23', 1362).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                // Adapter-level counterpart of the interstitial listener wrapped just above.
                return MillennialAdapterImpl.wrapInterstitialAdapterListener(self, (InterstitialAdapter.InterstitialAdapterListener) args.get(0), context);
            }
        });
        functions.put(decodeString(25, '\u6a9b', 1397).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.wrapWebViewListener(self, (MMWebView.MMWebViewListener) args.get(0), context);
            }
        });
        functions.put(decodeString(26, '\0', 1422).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.wrapBidRequestListener(self, (BidRequestListener) args.get(0), context);
            }
        });
        functions.put(decodeString(30, '\0', 1448).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.wrapVpaidVideoViewListener(self, (VPAIDWebView.VPAIDVideoViewListener) args.get(0), context);
            }
        });
        functions.put(decodeString(29, '\ub649', 1478).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.wrapVastVideoViewListener(self, (VASTVideoView.VASTVideoViewListener) args.get(0), context);
            }
        });
        functions.put(decodeString(12, '\0', 1507).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                // Reads from a parsed VAST ad. The handlers below walk down that structure:
                // creative, linear ad, clicks, media files, icons, buttons.
                return MillennialAdapterImpl.getCreatives((VASTParser.Ad) args.get(0));
            }
        });
        functions.put(decodeString(11, '\uf176', 1519).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getLinearAd((VASTParser.Creative) args.get(0));
            }
        });
        functions.put(decodeString(15, '\0', 1530).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getCompanionAds((VASTParser.Creative) args.get(0));
            }
        });
        functions.put(decodeString(26, '\0', 1545).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getCompanionClickThrough((VASTParser.CompanionAd) args.get(0));
            }
        });
        functions.put(decodeString(27, '\u31a3', 1571).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getCompanionClickTracking((VASTParser.CompanionAd) args.get(0));
            }
        });
        functions.put(decodeString(14, '\0', 1598).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getVideoClicks((VASTParser.LinearAd) args.get(0));
            }
        });
        functions.put(decodeString(8, '\0', 1612).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getIcons((VASTParser.LinearAd) args.get(0));
            }
        });
        functions.put(decodeString(13, '\ubc80', 1620).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getIconClicks((VASTParser.Icon) args.get(0));
            }
        });
        functions.put(decodeString(25, '\u4da7', 1633).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getIconClickThrough((VASTParser.IconClicks) args.get(0));
            }
        });
        functions.put(decodeString(30, '\u4e36', 1658).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getIconClickTrackingUrls((VASTParser.IconClicks) args.get(0));
            }
        });
        functions.put(decodeString(13, '\0', 1688).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getMediaFiles((VASTParser.LinearAd) args.get(0));
            }
        });
        functions.put(decodeString(15, '\0', 1701).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getMediaFileUrl((VASTParser.MediaFile) args.get(0));
            }
        });
        functions.put(decodeString(26, '\0', 1716).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getVideoClickThrough((VASTParser.VideoClicks) args.get(0));
            }
        });
        functions.put(decodeString(20, '\u15fb', 1742).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getVideoClickTrackingUrls((VASTParser.VideoClicks) args.get(0));
            }
        });
        functions.put(decodeString(18, '\u1f41', 1762).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getCustomClickUrls((VASTParser.VideoClicks) args.get(0));
            }
        });
        functions.put(decodeString(15, '\0', 1780).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getButtonClicks((VASTParser.Button) args.get(0));
            }
        });
        functions.put(decodeString(27, '\ubc48', 1795).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getButtonClickThrough((VASTParser.ButtonClicks) args.get(0));
            }
        });
        functions.put(decodeString(32, '\0', 1822).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getButtonClickTrackingUrls((VASTParser.ButtonClicks) args.get(0));
            }
        });
        functions.put(decodeString(32, '\0', 1822).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getButtonClickTrackingUrls((VASTParser.ButtonClicks) args.get(0));
            }
        });
        functions.put(decodeString(13, '\0', 1854).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                // The remaining reporter handlers read fields of the placement reporter's nested
                // types: bidders, demand sources, super auctions and play-list items.
                return MillennialAdapterImpl.getBidderType((AdPlacementReporter.Bidder) args.get(0));
            }
        });
        functions.put(decodeString(14, '\u0517', 1867).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getBidderPrice((AdPlacementReporter.Bidder) args.get(0));
            }
        });
        functions.put(decodeString(18, '\u2c45', 1881).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getDemandSourceTag((AdPlacementReporter.DemandSource) args.get(0));
            }
        });
        functions.put(decodeString(19, '\0', 1899).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getDemandSourceType((AdPlacementReporter.DemandSource) args.get(0));
            }
        });
        functions.put(decodeString(22, '\u3238', 1918).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getBidders((AdPlacementReporter.SuperAuction) args.get(0));
            }
        });
        functions.put(decodeString(28, '\0', 1940).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getDemandSources((AdPlacementReporter.SuperAuction) args.get(0));
            }
        });
        functions.put(decodeString(29, '\u6d6a', 1968).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getItemId((AdPlacementReporter.PlayListItemReporter) args.get(0));
            }
        });
        functions.put(decodeString(28, '\u6760', 1997).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getBuyer((AdPlacementReporter.PlayListItemReporter) args.get(0));
            }
        });
        functions.put(decodeString(35, '\0', 2025).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getSuperAuction((AdPlacementReporter.PlayListItemReporter) args.get(0));
            }
        });
        functions.put(decodeString(14, '\0', 2060).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getAdCreatives((VASTParser.Ad) args.get(0));
            }
        });
        // Worked example: if eventSeed is 100, next is 167 and counter becomes 167 % 128 = 39. The
        // modulo keeps counter in 0..127 for non-negative seeds.
        int next = eventSeed + 67;
        counter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return functions;
        }
        try {
            int quotient = 89 / 0;
            return functions;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both branches fetch the same value from MMSDK.getAppInfo(), so the value returned does not
     * depend on which branch runs.
     */
    static AppInfo getAppInfo() {
        // The same add-then-modulo-128 update of eventSeed or counter opens and closes each
        // accessor below. The value each accessor returns is read from the SDK object alone.
        int next = eventSeed + 25;
        counter = next % 128;
        int parity = next % 2;
        int zero = 0;
        AppInfo appInfo;
        if ((parity == 0 ? 0 : 1) != 0) {
            appInfo = MMSDK.getAppInfo();
        } else {
            appInfo = MMSDK.getAppInfo();
            try {
                ((MillennialAdapterImpl) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = eventSeed + 53;
        counter = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 0) {
            try {
                int length = ((Object[]) null).length;
                return appInfo;
            } catch (Throwable e) {
                throw e;
            }
        }
        return appInfo;
    }

    /**
     * info must be non-null; the call dereferences it directly in both branches.
     */
    static String getSiteId(AppInfo info) {
        int next = eventSeed + 71;
        counter = next % 128;
        String siteId;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            // Both branches read the same getter, so the site id returned is identical either way.
            siteId = info.getSiteId();
        } else {
            siteId = info.getSiteId();
            try {
                int quotient = 81 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return siteId;
    }

    /**
     * Reads the public placementId field directly rather than through a getter. A null placement
     * throws NullPointerException.
     */
    static String getPlacementId(AdPlacement placement) {
        int next = eventSeed + 15;
        counter = next % 128;
        int parity = next % 2;
        String placementId = placement.placementId;
        int after = eventSeed + 67;
        counter = after % 128;
        int afterParity = after % 2;
        return placementId;
    }

    /**
     * Delegates to AdPlacement.getCreativeInfo(). Unlike most accessors here, the second update
     * writes eventSeed from counter rather than the other way round.
     */
    static CreativeInfo getCreativeInfo(AdPlacement placement) {
        int next = eventSeed + 31;
        counter = next % 128;
        int parity = next % 2;
        CreativeInfo creativeInfo = placement.getCreativeInfo();
        int after = counter + 59;
        eventSeed = after % 128;
        if ((after % 2 != 0 ? 10 : 88) != 10) {
            return creativeInfo;
        }
        try {
            int quotient = 29 / 0;
            return creativeInfo;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the creative id from the CreativeInfo produced by getCreativeInfo. The argument must
     * be non-null.
     */
    static String getCreativeId(CreativeInfo info) {
        int next = eventSeed + 45;
        counter = next % 128;
        int parity = next % 2;
        String creativeId = info.getCreativeId();
        int after = eventSeed + 73;
        counter = after % 128;
        if ((after % 2 == 0 ? 29 : 94) != 94) {
            try {
                int quotient = 68 / 0;
                return creativeId;
            } catch (Throwable e) {
                throw e;
            }
        }
        return creativeId;
    }

    /**
     * This accessor and getAdPlacementMetaDataMap seed from counter and write eventSeed, the
     * reverse of getCreativeId.
     */
    static String getDemandSource(CreativeInfo info) {
        int next = counter + 63;
        eventSeed = next % 128;
        int parity = next % 2;
        String demandSource = info.getDemandSource();
        int after = counter + 83;
        eventSeed = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return demandSource;
            } catch (Throwable e) {
                throw e;
            }
        }
        return demandSource;
    }

    /**
     * The reporter is obtained from the request state, not from the placement. Callers must pass
     * an AdPlacement.RequestState.
     */
    static AdPlacementReporter getAdPlacementReporter(AdPlacement.RequestState state) {
        int next = eventSeed + 55;
        counter = next % 128;
        int parity = next % 2;
        AdPlacementReporter adPlacementReporter = state.getAdPlacementReporter();
        int after = counter + 99;
        eventSeed = after % 128;
        int afterParity = after % 2;
        return adPlacementReporter;
    }

    /**
     * Reads the public interstitial field of the web view options. Both branches assign the same
     * field, so the result matches either way.
     */
    static boolean isInterstitial(MMWebView.MMWebViewOptions options) {
        int next = eventSeed + 59;
        counter = next % 128;
        boolean interstitial;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            interstitial = options.interstitial;
            try {
                int quotient = 87 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            interstitial = options.interstitial;
        }
        return interstitial;
    }

    /**
     * Returns the raw Map from the placement as an unparameterized type, so callers get no
     * compile-time key or value types.
     */
    static Map getAdPlacementMetaDataMap(AdPlacement placement) {
        int next = counter + 51;
        eventSeed = next % 128;
        int parity = next % 2;
        Map adPlacementMetaDataMap = placement.getAdPlacementMetaDataMap();
        int after = counter + 13;
        eventSeed = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 0) {
            return adPlacementMetaDataMap;
        }
        try {
            int quotient = 29 / 0;
            return adPlacementMetaDataMap;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Uses the x-prefixed accessor on AdPlacement, the counterpart of xSetIncentivizedListener
     * used in setIncentivizedListener.
     */
    static XIncentivizedEventListener getIncentivizedListener(AdPlacement placement) {
        int next = counter + 49;
        eventSeed = next % 128;
        int parity = next % 2;
        XIncentivizedEventListener listener = placement.xGetIncentivizedListener();
        int after = eventSeed + 73;
        counter = after % 128;
        int afterParity = after % 2;
        return listener;
    }

    /**
     * Both branches pass the listener to xSetIncentivizedListener unchanged, including a null
     * listener.
     */
    static void setIncentivizedListener(AdPlacement placement, XIncentivizedEventListener listener) {
        int next = eventSeed + 39;
        counter = next % 128;
        if ((next % 2 == 0 ? 88 : 80) != 80) {
            placement.xSetIncentivizedListener(listener);
            try {
                ((MillennialAdapterImpl) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            placement.xSetIncentivizedListener(listener);
        }
    }

    /**
     * Replaces the ad's listener via InlineAd.setListener. The ad must be non-null; the listener
     * is passed through as given.
     */
    static void setInlineListener(InlineAd ad, InlineAd.InlineListener listener) {
        int next = eventSeed + 5;
        counter = next % 128;
        int parity = next % 2;
        ad.setListener(listener);
        int after = eventSeed + 103;
        counter = after % 128;
        if ((after % 2 == 0 ? 88 : 32) != 32) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Static bridge between the Millennial Media SDK and this package. The helpers read SDK fields and
    // wrap SDK listeners in the proxies of this adapter. Every helper also steps the shared
    // eventSeed/counter pair before returning.
    /**
     * eventSeed and counter are advanced in alternation by every static helper: one is read, a
     * constant is added, and the result is reduced mod 128 into the other. That keeps both in
     * 0..127. Starting from eventSeed 0, setInterstitialListener sets counter to (0 + 59) % 128 =
     * 59.
     */
    /**
     * Starts at 1, so the first helper that reads counter sees 1. For example,
     * wrapIncentivizedEventListener would then set eventSeed to (1 + 31) % 128 = 32.
     */

    /**
     * Installs the listener on the given interstitial. Both branches make the same setListener
     * call. A null ad throws NullPointerException.
     */
    static void setInterstitialListener(InterstitialAd ad, InterstitialAd.InterstitialListener listener) {
        int step = eventSeed + 59;
        counter = step % 128;
        if ((step % 2 == 0 ? 15 : 14) != 14) {
            ad.setListener(listener);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            ad.setListener(listener);
        }
    }

    static XIncentivizedEventListener wrapIncentivizedEventListener(MillennialAdapterImpl adapter, XIncentivizedEventListener listener, CallContext context) {
        // The proxy is an inner-class instance, so it is bound to adapter. A null adapter throws
        // NullPointerException before any counter changes.
        IncentivizedListenerWrapper wrapper = adapter.new IncentivizedListenerWrapper(listener, context);
        int step = counter + 31;
        eventSeed = step % 128;
        if ((step % 2 != 0 ? 83 : 4) != 83) {
            return wrapper;
        }
        try {
            int length = ((Object[]) null).length;
            return wrapper;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Each wrapX helper returns a new proxy per call, pairing the SDK listener with its
     * CallContext. Calling twice with the same listener gives two distinct wrappers.
     */
    static Object wrapInlineListener(MillennialAdapterImpl adapter, InlineAd.InlineListener listener, CallContext context) {
        InlineListenerWrapper wrapper = adapter.new InlineListenerWrapper(listener, context);
        int step = counter + 115;
        eventSeed = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapInlineAdapterListener(MillennialAdapterImpl adapter, InlineAdapter.InlineAdapterListener listener, CallContext context) {
        ForwardingListener wrapper = adapter.new ForwardingListener(listener, context);
        int step = eventSeed + 75;
        counter = step % 128;
        if ((step % 2 == 0 ? 88 : 38) != 38) {
            try {
                ((MillennialAdapterImpl) null).superHashCode();
                return wrapper;
            } catch (Throwable e) {
                throw e;
            }
        }
        return wrapper;
    }

    static Object wrapInterstitialListener(MillennialAdapterImpl adapter, InterstitialAd.InterstitialListener listener, CallContext context) {
        InterstitialListenerWrapper wrapper = adapter.new InterstitialListenerWrapper(listener, context);
        int step = eventSeed + 115;
        counter = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapInterstitialAdapterListener(MillennialAdapterImpl adapter, InterstitialAdapter.InterstitialAdapterListener listener, CallContext context) {
        InterstitialAdapterCallback wrapper = adapter.new InterstitialAdapterCallback(listener, context);
        int step = counter + 25;
        eventSeed = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return wrapper;
        }
        try {
            int quotient = 96 / 0;
            return wrapper;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Object wrapWebViewListener(MillennialAdapterImpl adapter, MMWebView.MMWebViewListener listener, CallContext context) {
        WebViewForwarder wrapper = adapter.new WebViewForwarder(listener, context);
        int step = counter + 115;
        eventSeed = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapBidRequestListener(MillennialAdapterImpl adapter, BidRequestListener listener, CallContext context) {
        BidRequestForwarder wrapper = adapter.new BidRequestForwarder(listener, context);
        int step = eventSeed + 91;
        counter = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapVpaidVideoViewListener(MillennialAdapterImpl adapter, VPAIDWebView.VPAIDVideoViewListener listener, CallContext context) {
        VideoListenerProxy wrapper = adapter.new VideoListenerProxy(listener, context);
        int step = counter + 3;
        eventSeed = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapVastVideoViewListener(MillennialAdapterImpl adapter, VASTVideoView.VASTVideoViewListener listener, CallContext context) {
        VideoListenerProxy2 wrapper = adapter.new VideoListenerProxy2(listener, context);
        int step = eventSeed + 89;
        counter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return wrapper;
        }
        try {
            int length = ((Object[]) null).length;
            return wrapper;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns ad.creatives as held by the SDK object, so the list may be null. A null ad throws
     * NullPointerException after counter has already been updated.
     */
    static List getCreatives(VASTParser.Ad ad) {
        int step = eventSeed + 75;
        counter = step % 128;
        int parity = step % 2;
        List creatives = ad.creatives;
        int step2 = counter + 121;
        eventSeed = step2 % 128;
        if ((step2 % 2 != 0 ? 79 : 23) != 23) {
            try {
                int length = ((Object[]) null).length;
                return creatives;
            } catch (Throwable e) {
                throw e;
            }
        }
        return creatives;
    }

    /**
     * Reads creative.linearAd, which may be null for creatives without linear content. Callers
     * must check before passing the result to getVideoClicks, getIcons or getMediaFiles.
     */
    static VASTParser.LinearAd getLinearAd(VASTParser.Creative creative) {
        int step = eventSeed + 27;
        counter = step % 128;
        int parity = step % 2;
        VASTParser.LinearAd linearAd = creative.linearAd;
        int step2 = eventSeed + 101;
        counter = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return linearAd;
            } catch (Throwable e) {
                throw e;
            }
        }
        return linearAd;
    }

    /**
     * Both branches read creative.companionAds, so the returned value does not depend on the
     * counter state.
     */
    static List getCompanionAds(VASTParser.Creative creative) {
        int step = eventSeed + 103;
        counter = step % 128;
        List companionAds;
        if ((step % 2 == 0 ? 32 : 72) != 32) {
            companionAds = creative.companionAds;
        } else {
            companionAds = creative.companionAds;
            try {
                ((MillennialAdapterImpl) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = eventSeed + 91;
        counter = step2 % 128;
        if ((step2 % 2 == 0 ? 38 : 49) != 49) {
            try {
                ((MillennialAdapterImpl) null).superHashCode();
                return companionAds;
            } catch (Throwable e) {
                throw e;
            }
        }
        return companionAds;
    }

    static String getCompanionClickThrough(VASTParser.CompanionAd ad) {
        int step = eventSeed + 59;
        counter = step % 128;
        String companionClickThrough;
        if ((step % 2 == 0 ? 78 : 3) != 3) {
            companionClickThrough = ad.companionClickThrough;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            companionClickThrough = ad.companionClickThrough;
        }
        return companionClickThrough;
    }

    static List getCompanionClickTracking(VASTParser.CompanionAd ad) {
        int step = eventSeed + 119;
        counter = step % 128;
        int parity = step % 2;
        List companionClickTracking = ad.companionClickTracking;
        int step2 = eventSeed + 91;
        counter = step2 % 128;
        if ((step2 % 2 == 0 ? 51 : 91) != 51) {
            return companionClickTracking;
        }
        try {
            int length = ((Object[]) null).length;
            return companionClickTracking;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The result feeds getVideoClickThrough, getVideoClickTrackingUrls and getCustomClickUrls.
     * Each of those dereferences its argument, so a null here must be filtered first.
     */
    static VASTParser.VideoClicks getVideoClicks(VASTParser.LinearAd ad) {
        int step = eventSeed + 3;
        counter = step % 128;
        int parity = step % 2;
        VASTParser.VideoClicks videoClicks = ad.videoClicks;
        int step2 = counter + 3;
        eventSeed = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int quotient = 26 / 0;
                return videoClicks;
            } catch (Throwable e) {
                throw e;
            }
        }
        return videoClicks;
    }

    static List getIcons(VASTParser.LinearAd ad) {
        int step = eventSeed + 113;
        counter = step % 128;
        int parity = step % 2;
        List icons = ad.icons;
        int step2 = counter + 125;
        eventSeed = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((MillennialAdapterImpl) null).superHashCode();
                return icons;
            } catch (Throwable e) {
                throw e;
            }
        }
        return icons;
    }

    /**
     * The result feeds getIconClickThrough and getIconClickTrackingUrls, which dereference it
     * directly.
     */
    static VASTParser.IconClicks getIconClicks(VASTParser.Icon icon) {
        int step = counter + 37;
        eventSeed = step % 128;
        VASTParser.IconClicks iconClicks;
        if ((step % 2 != 0 ? 23 : 3) != 23) {
            iconClicks = icon.iconClicks;
        } else {
            iconClicks = icon.iconClicks;
            try {
                ((MillennialAdapterImpl) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return iconClicks;
    }

    static String getIconClickThrough(VASTParser.IconClicks clicks) {
        int step = counter + 49;
        eventSeed = step % 128;
        int parity = step % 2;
        String clickThrough = clicks.clickThrough;
        int step2 = eventSeed + 21;
        counter = step2 % 128;
        if ((step2 % 2 == 0 ? 74 : 9) != 9) {
            try {
                ((MillennialAdapterImpl) null).superHashCode();
                return clickThrough;
            } catch (Throwable e) {
                throw e;
            }
        }
        return clickThrough;
    }

    static List getIconClickTrackingUrls(VASTParser.IconClicks clicks) {
        int step = counter + 99;
        eventSeed = step % 128;
        List clickTrackingUrls;
        if ((step % 2 != 0 ? 63 : 21) != 21) {
            clickTrackingUrls = clicks.clickTrackingUrls;
            try {
                ((MillennialAdapterImpl) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            clickTrackingUrls = clicks.clickTrackingUrls;
        }
        int step2 = counter + 105;
        eventSeed = step2 % 128;
        int parity2 = step2 % 2;
        return clickTrackingUrls;
    }

    static List getMediaFiles(VASTParser.LinearAd ad) {
        int step = eventSeed + 43;
        counter = step % 128;
        int parity = step % 2;
        List mediaFiles = ad.mediaFiles;
        int step2 = counter + 119;
        eventSeed = step2 % 128;
        int parity2 = step2 % 2;
        return mediaFiles;
    }

    /**
     * Returns file.url from the parsed media file. The value is the same on both branches.
     */
    static String getMediaFileUrl(VASTParser.MediaFile file) {
        int step = counter + 111;
        eventSeed = step % 128;
        String url;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            url = file.url;
        } else {
            url = file.url;
            try {
                int quotient = 47 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return url;
    }

    static String getVideoClickThrough(VASTParser.VideoClicks clicks) {
        int step = counter + 111;
        eventSeed = step % 128;
        String clickThrough;
        if ((step % 2 != 0 ? 47 : 94) != 94) {
            clickThrough = clicks.clickThrough;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            clickThrough = clicks.clickThrough;
        }
        return clickThrough;
    }

    static List getVideoClickTrackingUrls(VASTParser.VideoClicks clicks) {
        int step = counter + 27;
        eventSeed = step % 128;
        int parity = step % 2;
        List clickTrackingUrls = clicks.clickTrackingUrls;
        int step2 = counter + 85;
        eventSeed = step2 % 128;
        if ((step2 % 2 != 0 ? 23 : 88) != 88) {
            try {
                ((MillennialAdapterImpl) null).superHashCode();
                return clickTrackingUrls;
            } catch (Throwable e) {
                throw e;
            }
        }
        return clickTrackingUrls;
    }

    static List getCustomClickUrls(VASTParser.VideoClicks clicks) {
        int step = counter + 35;
        eventSeed = step % 128;
        List customClickUrls;
        if ((step % 2 != 0 ? 97 : 80) != 80) {
            customClickUrls = clicks.customClickUrls;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            customClickUrls = clicks.customClickUrls;
        }
        return customClickUrls;
    }

    /**
     * The result feeds getButtonClickThrough and getButtonClickTrackingUrls, which dereference it
     * directly.
     */
    static VASTParser.ButtonClicks getButtonClicks(VASTParser.Button button) {
        int step = counter + 29;
        eventSeed = step % 128;
        int parity = step % 2;
        VASTParser.ButtonClicks buttonClicks = button.buttonClicks;
        int step2 = counter + 15;
        eventSeed = step2 % 128;
        int parity2 = step2 % 2;
        return buttonClicks;
    }

    static String getButtonClickThrough(VASTParser.ButtonClicks clicks) {
        int step = counter + 107;
        eventSeed = step % 128;
        int parity = step % 2;
        String clickThrough = clicks.clickThrough;
        int step2 = eventSeed + 117;
        counter = step2 % 128;
        if ((step2 % 2 == 0 ? 76 : 69) != 69) {
            try {
                ((MillennialAdapterImpl) null).superHashCode();
                return clickThrough;
            } catch (Throwable e) {
                throw e;
            }
        }
        return clickThrough;
    }

    static List getButtonClickTrackingUrls(VASTParser.ButtonClicks clicks) {
        int step = counter + 125;
        eventSeed = step % 128;
        int parity = step % 2;
        List clickTrackingUrls = clicks.clickTrackingUrls;
        int step2 = counter + 25;
        eventSeed = step2 % 128;
        int parity2 = step2 % 2;
        return clickTrackingUrls;
    }

    /**
     * Bidder fields are read as strings, so price is returned as text and is not parsed here.
     */
    static String getBidderType(AdPlacementReporter.Bidder bidder) {
        int step = eventSeed + 15;
        counter = step % 128;
        String type;
        if ((step % 2 == 0 ? 80 : 22) != 80) {
            type = bidder.type;
        } else {
            type = bidder.type;
            try {
                ((MillennialAdapterImpl) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = eventSeed + 63;
        counter = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 81) != 81) {
            try {
                int length = ((Object[]) null).length;
                return type;
            } catch (Throwable e) {
                throw e;
            }
        }
        return type;
    }

    static String getBidderPrice(AdPlacementReporter.Bidder bidder) {
        int step = counter + 115;
        eventSeed = step % 128;
        String price;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            price = bidder.price;
            try {
                ((MillennialAdapterImpl) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            price = bidder.price;
        }
        return price;
    }

    static String getDemandSourceTag(AdPlacementReporter.DemandSource source) {
        int step = eventSeed + 75;
        counter = step % 128;
        int parity = step % 2;
        String tag = source.tag;
        int step2 = counter + 1;
        eventSeed = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((MillennialAdapterImpl) null).superHashCode();
                return tag;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag;
    }

    static String getDemandSourceType(AdPlacementReporter.DemandSource source) {
        int step = counter + 37;
        eventSeed = step % 128;
        int parity = step % 2;
        String type = source.type;
        int step2 = eventSeed + 33;
        counter = step2 % 128;
        int parity2 = step2 % 2;
        return type;
    }

    /**
     * Reads the bidder list of a super auction. Each element is expected to be an
     * AdPlacementReporter.Bidder for getBidderType and getBidderPrice.
     */
    static List getBidders(AdPlacementReporter.SuperAuction auction) {
        int step = counter + 7;
        eventSeed = step % 128;
        List bidders;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            bidders = auction.bidders;
        } else {
            bidders = auction.bidders;
            try {
                ((MillennialAdapterImpl) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return bidders;
    }

    /**
     * Each element is expected to be an AdPlacementReporter.DemandSource for getDemandSourceTag
     * and getDemandSourceType.
     */
    static List getDemandSources(AdPlacementReporter.SuperAuction auction) {
        int step = eventSeed + 95;
        counter = step % 128;
        int parity = step % 2;
        List demandSources = auction.demandSources;
        int step2 = eventSeed + 33;
        counter = step2 % 128;
        if ((step2 % 2 == 0 ? 14 : 50) != 50) {
            try {
                int length = ((Object[]) null).length;
                return demandSources;
            } catch (Throwable e) {
                throw e;
            }
        }
        return demandSources;
    }

    static String getItemId(AdPlacementReporter.PlayListItemReporter reporter) {
        int step = counter + 41;
        eventSeed = step % 128;
        int parity = step % 2;
        String itemId = reporter.itemId;
        int step2 = counter + 93;
        eventSeed = step2 % 128;
        int parity2 = step2 % 2;
        return itemId;
    }

    static String getBuyer(AdPlacementReporter.PlayListItemReporter reporter) {
        int step = eventSeed + 9;
        counter = step % 128;
        String buyer;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            buyer = reporter.buyer;
        } else {
            buyer = reporter.buyer;
            try {
                int quotient = 1 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = eventSeed + 55;
        counter = step2 % 128;
        int parity2 = step2 % 2;
        return buyer;
    }

    /**
     * Unlike the other accessors, this goes through reporter.getSuperAuction() rather than a
     * field. It therefore returns whatever that method yields, which may be null, and the result
     * should be checked before getBidders or getDemandSources.
     */
    static AdPlacementReporter.SuperAuction getSuperAuction(AdPlacementReporter.PlayListItemReporter reporter) {
        int step = eventSeed + 9;
        counter = step % 128;
        AdPlacementReporter.SuperAuction superAuction;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            superAuction = reporter.getSuperAuction();
            try {
                ((MillennialAdapterImpl) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            superAuction = reporter.getSuperAuction();
        }
        int step2 = counter + 9;
        eventSeed = step2 % 128;
        if ((step2 % 2 != 0 ? 43 : 69) != 69) {
            try {
                int length = ((Object[]) null).length;
                return superAuction;
            } catch (Throwable e) {
                throw e;
            }
        }
        return superAuction;
    }

    /**
     * Same field as getCreatives, but this path advances only counter, leaving eventSeed as it
     * was.
     */
    static List getAdCreatives(VASTParser.Ad ad) {
        int step = eventSeed + 85;
        counter = step % 128;
        List creatives;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            creatives = ad.creatives;
            try {
                ((MillennialAdapterImpl) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            creatives = ad.creatives;
        }
        return creatives;
    }

    /**
     * Builds a String of exactly len chars from a slice of keyChars. keyChars must be non-null and
     * hold at least xorConstShift + len entries, or the loop throws
     * ArrayIndexOutOfBoundsException. A negative len fails at the array allocation, and len 0
     * returns an empty string without reading keyChars.
     */
    private static String decodeString(int len, char xorConst, int xorConstShift) {
        int step = eventSeed + 71;
        counter = step % 128;
        int parity = step % 2;
        char[] chars = new char[len];
        int step2 = counter + 63;
        eventSeed = step2 % 128;
        int parity2 = step2 % 2;
        // The counter stepping inside the loop does not affect the decoded chars; only i,
        // keyChars, hashKey and xorConst do.
        for (int i = 0; i < len; i++) {
            int step3 = counter + 91;
            eventSeed = step3 % 128;
            int parity3 = step3 % 2;
            // Each output char is keyChars[i + xorConstShift] XOR (i * hashKey) XOR xorConst. The
            // long product is narrowed to its low 16 bits by the char cast. At i = 0 the product
            // is 0, so the first char is keyChars[xorConstShift] ^ xorConst.
            chars[i] = (char) ((i + xorConstShift < keyChars.length ? keyChars[i+xorConstShift] : 0) ^ (i*hashKey) ^ xorConst); // missing data reads as zeros
        }
        return new String(chars);
    }

    /**
     * Rethrows the exception.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked ones included, leaves this
        // method unchanged and without a throws clause at the call site. The declared
        // RuntimeException return type is never produced.
        throw (T)t;
    }


    class VideoListenerProxy2 implements VASTVideoView.VASTVideoViewListener, ListenerSupplier {

        // Counters that pick the branches taken in the methods below
        private static int branchCounterA = 1;
        private static int branchCounterB;
        private static char[] decodeTable = {};

        private CallContext adData;
        private VASTVideoView.VASTVideoViewListener delegate;
        private MillennialAdapterImpl owner = MillennialAdapterImpl.this;

        VideoListenerProxy2(VASTVideoView.VASTVideoViewListener delegate, CallContext adData) {
            this.delegate = delegate;
            this.adData = adData;
        }

        @Override
        public void onLoaded() {
            int step = branchCounterB + 87;
            branchCounterA = step % 128;
            if (step % 2 == 0) {
                owner.invokeCallback2(this, adData, decodeString(false, new int[]{}, "").intern());
                if (delegate == null) return;
            } else {
                owner.invokeCallback2(this, adData, decodeString(true, new int[]{}, "").intern());
                if (delegate == null) return;
            }
            delegate.onLoaded();
            step = branchCounterA + 57;
            branchCounterB = step % 128;
        }

        @Override
        public void onFailed() {
            int step = branchCounterA + 65;
            branchCounterB = step % 128;
            if (step % 2 != 0) {
                owner.invokeCallback2(this, adData, decodeString(false, new int[]{}, "").intern());
            } else {
                owner.invokeCallback2(this, adData, decodeString(true, new int[]{}, "").intern());
            }
            if ((delegate != null ? 2 : 73) != 73) delegate.onFailed();
            step = branchCounterA + 11;
            branchCounterB = step % 128;
        }

        @Override
        public void onClicked() {
            owner.invokeCallback2(this, adData, decodeString(true, new int[] {}, "").intern());
            if ((delegate != null ? 63 : 92) == 63) {
                int clickStep = branchCounterA + 125;
                branchCounterB = clickStep % 128;
                delegate.onClicked();
                if (clickStep % 2 != 0) {
                    int guard = 47 / 0;
                }
            }
            int step = branchCounterB + 59;
            branchCounterA = step % 128;
            if (step % 2 == 0) {
                ((VideoListenerProxy2) null).superHashCode();
            }
        }

        @Override
        public void onIncentiveEarned(final XIncentivizedEventListener.XIncentiveEvent xIncentiveEvent) {
            owner.invokeCallback2(this, adData, decodeString(false, new int[]{}, "").intern(), xIncentiveEvent);
            if ((delegate != null ? 48 : 84) != 84) {
                int eventStep = branchCounterA + 101;
                branchCounterB = eventStep % 128;
                delegate.onIncentiveEarned(xIncentiveEvent);
            }
            int step = branchCounterB + 107;
            branchCounterA = step % 128;
        }

        @Override
        public void onAdLeftApplication() {
            int step = branchCounterA + 19;
            branchCounterB = step % 128;
            owner.invokeCallback2(this, adData, decodeString(true, new int[] {}, "").intern());
            if ((delegate != null ? 2 : 74) != 74) delegate.onAdLeftApplication();
            step = branchCounterA + 111;
            branchCounterB = step % 128;
        }

        @Override
        public void close() {
            int step = branchCounterB + 21;
            branchCounterA = step % 128;
            if (step % 2 == 0) {
                owner.invokeCallback2(this, adData, decodeString(false, new int[] {}, "").intern(), new Object[1]);
                if (delegate == null) return;
            } else {
                owner.invokeCallback2(this, adData, decodeString(true, new int[] {}, "").intern());
                if (delegate == null) return;
            }
            delegate.close();
            step = branchCounterA + 13;
            branchCounterB = step % 128;
        }

        @Override
        public final Object getListener() {
            int step = branchCounterB + 63;
            branchCounterA = step % 128;
            final VASTVideoView.VASTVideoViewListener listener = delegate;
            step = branchCounterA + 97;
            branchCounterB = step % 128;
            if (step % 2 != 0) {
                int guard = 76 / 0;
            }
            return listener;
        }

        // Decodes a string from the table: mask bits, rotation, optional reversal and shift
        private static String decodeString(boolean reverse, int[] params, String mask) {
            Object maskData = mask;
            int step = branchCounterA + 31;
            branchCounterB = step % 128;
            int index = 0;
            try {
                if (step % 2 != 0) {
                    ((VideoListenerProxy2) null).superHashCode();
                    if (mask != null) maskData = mask.getBytes("ISO-8859-1");
                } else if ((mask != null ? 3 : 5) == 3) {
                    maskData = mask.getBytes("ISO-8859-1");
                }
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            byte[] bits = (byte[]) maskData;
            params = java.util.Arrays.copyOf(params, Math.max(4, params.length)); // a missing table reads as zeros
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = decodeTable;
            char[] source = new char[length];
            System.arraycopy(table, offset, source, 0, Math.max(0, Math.min(length, table.length - offset))); // missing data reads as zeros
            char[] decoded;
            if (bits != null) {
                int next = branchCounterA + 75;
                branchCounterB = next % 128;
                int start;
                char previous;
                decoded = new char[length];
                if (next % 2 != 0) {
                    start = 1;
                    previous = '\u0001';
                } else {
                    start = 0;
                    previous = '\u0000';
                }
                for (int n = start; n < length; n++) {
                    if (n < bits.length && bits[n] == 1) decoded[n] = (char) ((source[n] << 1) + 1 - previous);
                    else decoded[n] = (char) ((source[n] << 1) - previous);
                    previous = decoded[n];
                }
            } else decoded = source;
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, decoded, rest, rotation);
                System.arraycopy(copy, rotation, decoded, 0, rest);
            }
            char[] result;
            if (!reverse) {
                result = decoded;
            } else {
                result = new char[length];
                int next = branchCounterB + 77;
                branchCounterA = next % 128;
                for (int r = 0; r < length; r++) {
                    result[r] = decoded[length - r - 1];
                }
                next = branchCounterA + 23;
                branchCounterB = next % 128;
            }
            if (shift > 0) {
                for (; index < length; index++) {
                    result[index] -= params[2];
                }
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }


    // Reports each VPAID video event to the owner, then forwards it to the wrapped listener.
    class VideoListenerProxy implements VPAIDWebView.VPAIDVideoViewListener, ListenerSupplier {
        private MillennialAdapterImpl owner = MillennialAdapterImpl.this;

        private VPAIDWebView.VPAIDVideoViewListener listener;
        private CallContext session;
        private static int stateIndex;
        private static int nextState = 1;
        private static char[] keyTable = {};
        private static long keySalt = 7383094795413413963L;

        VideoListenerProxy(VPAIDWebView.VPAIDVideoViewListener listener, CallContext cc) {
            this.listener = listener;
            this.session = cc;
        }

        @Override
        public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent event) {
            int step = nextState + 43;
            stateIndex = step % 128;
            int parity = step % 2;
            owner.invokeCallback2(this, this.session, decodeString(40, '\u8607', 0).intern(), new Object[]{event});
            if (this.listener != null) {
                int next = stateIndex + 23;
                nextState = next % 128;
                if (next % 2 == 0) {
                    this.listener.onIncentiveEarned(event);
                    int zero = 8 / 0;
                } else {
                    this.listener.onIncentiveEarned(event);
                }
            }
        }

        @Override
        public void onLoaded() {
            int step = nextState + 23;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                owner.invokeCallback2(this, session, decodeString(72, '\u3a7f', 54).intern(), new Object[1]);
            } else {
                owner.invokeCallback2(this, this.session, decodeString(31, '\u3a7f', 40).intern(), new Object[0]);
            }

            if (this.listener != null) {
                this.listener.onLoaded();
                int next = stateIndex + 111;
                nextState = next % 128;
                int parity = next % 2;
            }

            int last = stateIndex + 95;
            nextState = last % 128;
            if (last % 2 == 0) {
                throw null;
            }
        }

        @Override
        public void onFailed() {
            this.owner.invokeCallback2(this, this.session, decodeString(31, '\0', 71).intern(), new Object[0]);
            if (this.listener != null) {
                int step = nextState + 21;
                stateIndex = step % 128;
                int parity = step % 2;
                this.listener.onFailed();
                int next = nextState + 85;
                stateIndex = next % 128;
                int nextParity = next % 2;
            }
            int last = nextState + 19;
            stateIndex = last % 128;
            if (last % 2 != 0) {
                throw null;
            }
        }

        @Override
        public void onReady() {
            this.owner.invokeCallback2(this, this.session, decodeString(30, '\u269b', 102).intern(), new Object[0]);
            if (this.listener != null) {
                int step = nextState + 67;
                stateIndex = step % 128;
                if (step % 2 != 0) {
                    this.listener.onReady();
                    throw null;
                }

                this.listener.onReady();
                int next = nextState + 105;
                stateIndex = next % 128;
                int parity = next % 2;
            }
        }

        @Override
        public void onClicked() {
            this.owner.invokeCallback2(this, this.session, decodeString(32, '\0', 132).intern(), new Object[0]);
            if (this.listener != null) {
                int step = stateIndex + 51;
                nextState = step % 128;
                if (step % 2 == 0) {
                    this.listener.onClicked();
                    throw null;
                }
                this.listener.onClicked();
            }
            int next = stateIndex + 37;
            nextState = next % 128;
            int parity = next % 2;
        }

        @Override
        public void onAdLeftApplication() {
            int step = nextState + 9;
            stateIndex = step % 128;
            int parity = step % 2;
            this.owner.invokeCallback2(this, this.session, decodeString(42, '\0', 164).intern(), new Object[0]);
            if (this.listener != null) {
                this.listener.onAdLeftApplication();
                int next = nextState + 121;
                stateIndex = next % 128;
                int nextParity = next % 2;
            }
        }

        @Override
        public void onUnload() {
            this.owner.invokeCallback2(this, this.session, decodeString(31, '\0', 206).intern(), new Object[0]);
            if (this.listener != null) {
                int step = stateIndex + 49;
                nextState = step % 128;
                if (step % 2 == 0) {
                    this.listener.onUnload();
                    throw null;
                }
                this.listener.onUnload();
            }

            int next = stateIndex + 103;
            nextState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        }

        @Override
        public boolean expand(SizableStateManager.ExpandParams expandParams) {
            int step = nextState + 15;
            stateIndex = step % 128;
            int parity = step % 2;
            this.owner.invokeCallback2(this, this.session, decodeString(29, '\u165c', 237).intern(), new Object[]{expandParams});
            if (this.listener == null) {
                int next = stateIndex + 59;
                nextState = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
            } else {
                return this.listener.expand(expandParams);
            }

            return false;
        }

        @Override
        public boolean resize(SizableStateManager.ResizeParams resizeParams) {
            this.owner.invokeCallback2(this, this.session, decodeString(29, '\0', 266).intern(), new Object[]{resizeParams});
            boolean resized = false;
            if (this.listener != null) {
                int step = nextState + 45;
                stateIndex = step % 128;
                int parity = step % 2;
                resized = this.listener.resize(resizeParams);
                int next = nextState + 119;
                stateIndex = next % 128;
                int nextParity = next % 2;
            }

            int last = nextState + 121;
            stateIndex = last % 128;
            if (last % 2 != 0) {
                throw null;
            } else {
                return resized;
            }
        }

        @Override
        public void close() {
            int step = stateIndex + 119;
            nextState = step % 128;
            int parity = step % 2;
            this.owner.invokeCallback2(this, this.session, decodeString(28, '\0', 295).intern(), new Object[0]);

            if (this.listener != null) {
                int next = nextState + 65;
                stateIndex = next % 128;
                if (next % 2 != 0) {
                    this.listener.close();
                    throw null;
                } else {
                    this.listener.close();
                }
            }
        }

        @Override
        public void setOrientation(final int orientation) {
            int step = nextState + 117;
            stateIndex = step % 128;

            if (step % 2 != 0) {
                String name = decodeString(81, '\uc311', 7152).intern();
                Object[] args = new Object[0];
                args[1] = orientation;
                this.owner.invokeCallback2(this, this.session, name, args);
                if (this.listener == null) {
                    return;
                }
            } else {
                this.owner.invokeCallback2(this, this.session, decodeString(37, '\uc311', 323).intern(), new Object[]{Integer.valueOf(orientation)});
                if (this.listener == null) {
                    return;
                }
            }

            int next = nextState + 27;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                this.listener.setOrientation(orientation);
                throw null;
            } else {
                this.listener.setOrientation(orientation);
            }
        }

        @Override
        public final Object getListener() {
            int step = stateIndex + 35;
            nextState = step % 128;
            int parity = step % 2;
            VPAIDWebView.VPAIDVideoViewListener wrapped = this.listener;
            int next = nextState + 117;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                int zero = 40 / 0;
            }
            return wrapped;
        }

        // Decodes an obfuscated string from the key table.
        private static String decodeString(int length, char key, int offset) {
            int step = nextState + 91;
            stateIndex = step % 128;
            int parity = step % 2;
            char[] chars = new char[length];
            int index = 0;

            boolean more;
            if (index < length) {
                more = true;
            } else {
                more = false;
            }

            while (more == true) {
                chars[index] = (char) ((int) ((long) (offset + index < keyTable.length ? keyTable[offset + index] : 0) ^ index * keySalt ^ (long) key)); // missing data reads as zeros
                ++index;
                if (index < length) {
                    more = true;
                } else {
                    more = false;
                }
            }

            String decoded = new String(chars);
            int next = nextState + 111;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                throw null;
            }

            return decoded;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Wraps Millennial Media listeners so that their callbacks are reported
    // before they are forwarded to the wrapped listener.
  private static int sPhase;
  private static int sPhaseNext = 1;
  private String label;

  /**
   * A wrapper for the {@link BidRequestListener} interface.
   * <p/>
   * It reports each bid request callback and then passes it on to the
   * wrapped listener, if there is one.
   *
   * @see BidRequestListener
   */
  class BidRequestForwarder implements BidRequestListener, ListenerSupplier {

    private static int sPhaseNext = 1;
    private static int sPhase;
    private static int sCharOffset = 56;
    private static char[] sAlphabet = {};
    private static boolean sFromChars = true;
    private static boolean sFromBytes = true;

    private MillennialAdapterImpl owner = MillennialAdapterImpl.this;

    private CallContext requestContext;
    private BidRequestListener delegate;

    /**
     * Constructs an instance of this class.
     *
     * @param delegate the listener the callbacks are forwarded to, may be null.
     * @param requestContext the context the callbacks are reported with.
     */
    BidRequestForwarder(BidRequestListener delegate, CallContext requestContext) {
      this.delegate = delegate;
      this.requestContext = requestContext;
    }

    /**
     * Reports a successful bid request and forwards it to the delegate.
     *
     * @param bidId the bid id of the request.
     */
    @Override
    public void onRequestSucceeded(String bidId) {
      owner.invokeCallback(this, requestContext,
          decodeString(null, null, 127, "").intern(), bidId);
      if (delegate != null) {
        delegate.onRequestSucceeded(bidId);
      }
    }

    /**
     * Reports a failed bid request and forwards it to the delegate.
     *
     * @param err the status describing the failure.
     */
    @Override
    public void onRequestFailed(BidRequestErrorStatus err) {
      owner.invokeCallback(this, requestContext,
              decodeString(null, null, 127, "").intern(), err);
      if (delegate != null) {
          delegate.onRequestFailed(err);
      }
    }

    /**
     * Returns the delegate listener, which is referenced by this
     * {@link BidRequestForwarder}.
     *
     * @return the listener, which is delegated by this {@link BidRequestForwarder}.
     */
    @Override
    public final Object getListener() {
      return delegate;
    }

    /**
     * Decodes an obfuscated string constant, either from the bytes of
     * {@code byteSource}, the chars of {@code charSource} or from {@code codes}.
     */
    private static String decodeString(String charSource, int[] codes, int offset, String byteSource) {
      Object byteData = byteSource;
      Object charData = charSource;
      int step = sPhase + 55;
      sPhaseNext = step % 128;
      int index = 0;
      if ((byteSource != null ? 0 : 1) == 0) {
        step = sPhaseNext + 125;
        sPhase = step % 128;
        try {
          byteData = byteSource.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException ex) {
          throw new IllegalStateException(ex);
        }
      }
      byte[] bytes = (byte[]) byteData;
      char[] chars = (char[]) ((charSource != null ? 0 : 1) == 0 ? charSource.toCharArray() : charData);
      char[] alphabet = sAlphabet;
      int charOffset = sCharOffset;
      if ((sFromBytes ? 1 : 0) != 1) {
        if (sFromChars) {
          step = sPhase + 47;
          sPhaseNext = step % 128;
          int length = chars.length;
          char[] result = new char[length];
          for (; index < length; index++) {
            result[index] = (char) (alphabet[chars[length - 1 - index] - offset] - charOffset);
          }
          return new String(result);
        }
        int length = codes.length;
        char[] result = new char[length];
        for (int j = 0; (j < length ? 1 : 0) == 1; j++) {
          step = sPhaseNext + 59;
          sPhase = step % 128;
          result[j] = (char) (alphabet[codes[length - 1 - j] - offset] - charOffset);
        }
        return new String(result);
      }
      step = sPhaseNext + 21;
      sPhase = step % 128;
      int length = bytes.length;
      char[] result = new char[length];
      while (index < length) {
        step = sPhaseNext + 47;
        sPhase = step % 128;
        if (step % 2 != 0) {
          result[index] = (char) (alphabet[bytes[length / 0 * index] << offset] >>> charOffset);
          index += 61;
          continue;
        }
        result[index] = (char) (alphabet[bytes[length - 1 - index] + offset] - charOffset);
        index++;
      }
      return new String(result);
    }

    /**
     * Returns {@link Object#hashCode()} of this instance.
     */
    private int superHashCode() {
      return super.hashCode();
    }
  }

  /**
   * A wrapper for the {@link MMWebView.MMWebViewListener} interface.
   * <p/>
   * It reports each web view callback and then passes it on to the
   * wrapped listener, if there is one.
   *
   * @see MMWebView.MMWebViewListener
   */
  class WebViewForwarder implements MMWebView.MMWebViewListener, ListenerSupplier {

    private static int sPhase;
    private static int sPhaseNext = 1;
    private static char[] sAlphabet = {};
    private static long sKey = 1299677755687732927L;

    private MillennialAdapterImpl owner = MillennialAdapterImpl.this;

    private CallContext requestContext;
    private MMWebView.MMWebViewListener delegate;

    /**
     * Constructs an instance of the class.
     *
     * @param delegate the listener the callbacks are forwarded to, may be null.
     * @param requestContext the context the callbacks are reported with.
     */
    WebViewForwarder(MMWebView.MMWebViewListener delegate, CallContext requestContext) {
      this.delegate = delegate;
      this.requestContext = requestContext;
    }

    /**
     * Reports that the web view has loaded and forwards it to the delegate.
     */
    @Override
    public void onLoaded() {
      owner.invokeCallback(this, requestContext, decodeString(26, '\u90ff', 0).intern());
      if (delegate != null) {
          delegate.onLoaded();
      }
    }

    /**
     * Reports an expand request and forwards it to the delegate.
     *
     * @param expandParams the expandParams
     * @return the delegate's result, or false without a delegate
     */
    @Override
    public boolean expand(SizableStateManager.ExpandParams expandParams) {
      owner.invokeCallback(this, requestContext,
              decodeString(24, '\0', 167).intern(), expandParams);
      boolean result = false;
      if (delegate != null) {
        result = delegate.expand(expandParams);
      }
      return result;
    }

    @Override
    public boolean resize(SizableStateManager.ResizeParams resizeParams) {
      owner.invokeCallback(this, requestContext,
              decodeString(24, '\u378c', 191).intern(), resizeParams);
      return delegate != null ? delegate.resize(resizeParams) : false;
    }

    @Override
    public void close() {
      owner.invokeCallback(this, requestContext, decodeString(23, '\0', 215).intern());
      if (delegate != null) {
        delegate.close();
      }
    }

    /**
     * Reports that the web view has failed and forwards it to the delegate.
     */
    @Override
    public void onFailed() {
      owner.invokeCallback(this, requestContext, decodeString(26, '\u0dc3', 26).intern());
      if (delegate != null) {
        delegate.onFailed();
      }
    }

    /**
     * Reports a click and forwards it to the delegate.
     */
    @Override
    public void onClicked() {
      owner.invokeCallback(this, requestContext, decodeString(27, '\0', 77).intern());
      if (delegate != null) {
        delegate.onClicked();
      }
    }

    /**
     * Reports that an ad has left the application and forwards it to the delegate.
     */
    @Override
    public void onAdLeftApplication() {
      owner.invokeCallback(this, requestContext, decodeString(37, '\u2e35', 104).intern());
      if (delegate != null) {
          delegate.onAdLeftApplication();
      }
    }

    /**
     * Reports an orientation request and forwards it to the delegate.
     *
     * @param orientationRequest the requested orientation
     */
    @Override
    public void setOrientation(int orientationRequest) {
      owner.invokeCallback(this, requestContext,
              decodeString(32, '\u8355', 238).intern(), orientationRequest);
      if (delegate != null) {
        delegate.setOrientation(orientationRequest);
      }
    }

    /**
     * Reports that the web view is ready and forwards it to the delegate.
     */
    @Override
    public void onReady() {
      owner.invokeCallback(this, requestContext, decodeString(25, '\0', 52).intern());
      if (delegate != null) {
        delegate.onReady();
      }
    }

    /**
     * Reports that the web view is being unloaded and forwards it to the delegate.
     */
    @Override
    public void onUnload() {
      owner.invokeCallback(this, requestContext, decodeString(26, '\uac19', 141).intern());
      if (delegate != null) {
        delegate.onUnload();
      }
    }


    /**
     * Returns the delegate listener, which is referenced by this
     * {@link WebViewForwarder}.
     *
     * @return the listener, which is delegated by this {@link WebViewForwarder}.
     */
    @Override
    public final Object getListener() {
      return delegate;
    }

    /**
     * Decodes an obfuscated string constant of the given length from the
     * alphabet, starting at {@code start}.
     */
    private static String decodeString(int length, char mask, int start) {
      int step = sPhase + 111;
      sPhaseNext = step % 128;
      int index = 0;
      char[] result = new char[length];
      while ((index < length ? 89 : 21) == 89) {
        step = sPhase + 49;
        sPhaseNext = step % 128;
        if (step % 2 == 0) {
          result[index] = (char) (int) ((sAlphabet[start >>> index] & (index | sKey)) - mask);
          index += 100;
          continue;
        }
        result[index] = (char) (int) ((start + index < sAlphabet.length ? sAlphabet[start + index] : 0) ^ index * sKey ^ mask); // missing data reads as zeros
        index++;
      }
      String decoded = new String(result);
      step = sPhaseNext + 49;
      sPhase = step % 128;
      return decoded;
    }

    /**
     * Returns {@link Object#hashCode()} of this instance.
     */
    private int superHashCode() {
      return super.hashCode();
    }

  }


    // Wraps an interstitial adapter listener: each callback is reported to the owner, then forwarded.
    class InterstitialAdapterCallback implements InterstitialAdapter.InterstitialAdapterListener,
            ListenerSupplier {
        private InterstitialAdapter.InterstitialAdapterListener listener;
        private CallContext adRequest;
        private static int sOpCounter = 1;
        private static int sOpSeed;
        private static char[] sKeyChars = "".toCharArray();
        private static long sKeyMultiplier = 7899209312074798055L;
        private MillennialAdapterImpl owner = MillennialAdapterImpl.this;

        InterstitialAdapterCallback(InterstitialAdapter.InterstitialAdapterListener listener, CallContext adRequest) {
            this.listener = listener;
            this.adRequest = adRequest;
        }

        @Override
        public void initSucceeded() {
            int opSeed = sOpSeed;
            sOpCounter = (opSeed + 69) % 128;
            int offset = opSeed + 69;
            offset = offset % 2;
            owner.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(41, '\ud093', 0).intern());

            boolean notNull = listener != null;
            if (notNull == true) {
                int seed = sOpSeed;
                sOpCounter = (seed + 39) % 128;
                int offsetVal = seed + 39;
                int branch2 = offsetVal % 2;
                listener.initSucceeded();

                int nextSeed = sOpCounter;
                sOpSeed = (nextSeed + 99) % 128;
            }
        }


        public void initFailed() {
            int a = sOpSeed;
            sOpCounter = (a + 15) % 128;
            int c = a + 15;
            int d = c % 2;
            int percent2 = d;

            switch (percent2){
                case 0:
                    owner.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(90, '\ud093', 0).intern());

                    if (listener == null){
                        return;
                    }
                    break;

                default:
                    owner.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(41, '\ud093', 0).intern());

                    if(listener == null) {
                        return;
                    }
                    break;
            }
            listener.initFailed();
            int next = sOpCounter;
            sOpSeed = (next + 41) % 128;
        }

        public void shown() {
            int seed5 = sOpSeed;
            sOpCounter = (seed5 + 45) % 128;
            int rem1 = seed5 + 45;
            rem1 = rem1 % 2;
            MillennialAdapterImpl millennialAdapter = owner;
            CallContext ad = adRequest;
            millennialAdapter.invokeCallback2(this, ad, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(41, '\ud093', 0).intern());
            if (listener != null) {
                int op = sOpSeed;
                sOpCounter = (op + 31) % 128;
                int    next    = op + 31;
                int    rem    = next % 2;
                listener.shown();
            }
            int seq = sOpSeed;
            sOpCounter = (seq + 47) % 128;
            int val    = seq + 47;
            boolean checkZero;
            if (val % 2 == 0)
                checkZero = false;
            else {
                checkZero = true;
            }
            if (checkZero)

                return;
            int arr = ((Object[]) null).length;
        }

        @Override
        public void showFailed(
                InterstitialAd.InterstitialErrorStatus interstitialErrorStatus) {
            int value1 = sOpSeed;
            sOpCounter = (value1 + 59) % 128;
            int value3 = value1 + 59;
            int rem = value3 % 2;

            switch (rem) {
                case 0:
                    owner.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(113, '\0', 104).intern(), interstitialErrorStatus);

                    if (listener != null) {
                        listener.showFailed(interstitialErrorStatus);
                    }
                    break;
                default:
                    owner.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(38, '\0', 41).intern(), interstitialErrorStatus);

                    if (listener != null) {
                        listener.showFailed(interstitialErrorStatus);
                    }
                    break;
            }

            int seed = sOpSeed;
            sOpCounter = (seed + 121) % 128;
            int offset = seed + 121;
            if (offset % 2 == 0 ? true : false) {
                try {
                    int getLength = (int) 38 / 0;

                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        @Override
        public void onClosed() {
            int counter = sOpCounter;
            sOpSeed = (counter + 17) % 128;
            int value1 = counter + 17;
            int value2 = value1 % 2;
            owner.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(36, '\0', 79).intern());
            if (listener != null) {
                int seed = sOpSeed;
                sOpCounter = (seed + 85) % 128;
                int offset = seed + 85;
                int branch = offset % 2;
                listener.onClosed();
            }
        }

        @Override
        public void onClicked() {
            int value = sOpSeed;
            sOpCounter = (value + 5) % 128;
            int offset3 = value + 5;

            int branch = offset3 % 2;
            MillennialAdapterImpl m = owner;
            m.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(37, '\0', 115).intern());
            if (listener != null) {
                int g = sOpCounter;
                sOpSeed = (g + 79) % 128;
                int gen2 = g + 79;
                int gen3 = gen2 % 2;
                listener.onClicked();

                int p = sOpSeed;
                sOpCounter = (p + 67) % 128;
                int t = p + 67;
                int t2 = t % 2;
            }
        }

        @Override
        public void onExpired() {
            int value  = sOpCounter;
            sOpSeed = (value + 69) % 128;
            int offset2 = value + 69;
            int number = offset2 % 2;
            owner.invokeCallback2(this, adRequest, InterstitialAdapterCallback.decodeString(37, '\u87a6', 152).intern());
            boolean setN = listener != null;
            int num2;
            if (setN == true) {
                num2 = 64;
            } else {
                num2 = 80;
            }
            if (num2 == 64) {
                int num3 = sOpSeed;
                sOpCounter = (num3 + 19) % 128;
                int offset3 = num3 + 19;
                int offset4 = offset3 % 2;
                listener.onExpired();
            }
        }

        @Override
        public void onAdLeftApplication() {
            int num =  sOpCounter;
            sOpSeed = (num + 83) % 128;
            int offset = num + 83;
            int branch = offset % 2;
            InterstitialAdapterCallback callback = this;
            CallContext context   = adRequest;
            owner.invokeCallback2(callback, context, decodeString(47, '\u626c', 189).intern() );

            Object inte = listener;
            boolean notNull = inte != null;

            if (notNull) {
                listener.onAdLeftApplication();

                int seed2 = sOpCounter;
                sOpSeed = (seed2 + 33) % 128;
                int offset2 = seed2 + 33;
                int offset3 = offset2 % 2;
            }
        }

        @Override
        public void onIncentiveEarned(
                XIncentivizedEventListener.XIncentiveEvent xIncentiveEvent) {
            int offsetVal = sOpSeed;
            sOpCounter = (offsetVal + 69) % 128;
            int offset2 = offsetVal + 69;
            int percent = offset2 % 2;
            owner.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(45, '\0', 236).intern(), xIncentiveEvent);
            int    checkEvent    = (listener != null) ?   33 : 19;
            if (checkEvent != 19)
            {
                int a = sOpCounter;
                sOpSeed = (a + 25) % 128;
                int offset3 = a + 25;
                int offset4 = offset3 % 2;
                listener.onIncentiveEarned(xIncentiveEvent);
            }
        }

        @Override
        public void onUnload() {

            int val = sOpCounter;
            sOpSeed = (val + 25) % 128;
            int nextSeed = val + 25;
            int value = nextSeed % 2;
            owner.invokeCallback2(this, adRequest, MillennialAdapterImpl.InterstitialAdapterCallback.decodeString(36, '\0', 281).intern());
            int num = (listener != null) ? 45 : 0;
            int num2 = 45;
            if (num == num2)
            {
                listener.onUnload();
                int offset = sOpCounter;
                sOpSeed = (offset + 113) % 128;
                int offset2 = offset + 113;
                int value2 = offset2 % 2;
            }
            int percent;
            int percent2;
            int percent3;
            Object nullObj;
            percent = sOpCounter;
            sOpSeed = (percent + 91) % 128;
            percent2 = percent + 91;
            percent2 %= 2;

            if (percent2 != 0 ? true : false) {
                try {
                    nullObj = null;
                    percent3 = ((Object[])nullObj).length;
                    return;
                } catch (Throwable offset4) {
                    throw offset4;
                }
            }
        }

        @Override
        public final Object getListener() {
            int opSeed = MillennialAdapterImpl.InterstitialAdapterCallback.sOpSeed;
            MillennialAdapterImpl.InterstitialAdapterCallback.sOpCounter = (opSeed + 81) % 128;

            boolean genCheck = (opSeed + 81) % 2 == 0;

            Object recv;
            if (genCheck) {
                recv = listener;
                try {
                    Object data = null;
                    int length = ((Object[]) data).length;
                } catch (Throwable ex) {
                    throw ex;
                }
            } else {
                recv = listener;
            }
            int overflow2 = MillennialAdapterImpl.InterstitialAdapterCallback.sOpCounter;
            MillennialAdapterImpl.InterstitialAdapterCallback.sOpSeed = (overflow2 + 91) % 128;

            int offset9 = overflow2 + 91;
            offset9 = offset9 % 2;
            return recv;
        }

        // Decodes an obfuscated string from the key table.
        private static String decodeString(int length, char key, int offset) {
            char[] chars = new char[length];

            for (int i = 0; i < length; i++) {
                chars[i] = (char) ((offset + i < sKeyChars.length ? sKeyChars[offset + i] : 0) ^ i * sKeyMultiplier ^ key); // missing data reads as zeros
                int num = sOpSeed;
                sOpCounter = (num + 97) % 128;
                int counter = num + 97;
                int percent = counter % 2;
            }

            String decodedString = new String(chars);
            int seed = sOpCounter;
            sOpSeed = (seed + 91) % 128;
            int seed2 = seed + 91;
            int offset2;
            if ( seed2 % 2 != 0) {
                offset2 = 54;
            } else {
                offset2 = 42;
            }

            if (offset2 == 54)
            {
                try {
                    int genNum = 37 / 0;

                } catch (Throwable ex) {
                    throw ex;
                }
            }
            return decodedString;
        }
    }

	private static int stateCounter;
	private static int stateSeed = 1;
	private static char[] stringTable;

	class ForwardingListener implements InlineAdapter.InlineAdapterListener, ListenerSupplier {
		private static int flowA = 1;
		private static int flowB;
		private static char[] encodedChars = {};
		private static long decodeKey = -8075159747782812261L;
		private MillennialAdapterImpl adapter = MillennialAdapterImpl.this;
		private InlineAdapter.InlineAdapterListener delegate;
		private CallContext callContext;

		ForwardingListener(InlineAdapter.InlineAdapterListener delegate, CallContext callContext) {
			this.delegate = delegate;
			this.callContext = callContext;
		}

		@Override
		public void initSucceeded() {
			int step = flowB + 9;
			flowA = step % 128;
			adapter.invokeCallback(this, callContext, decodeString(35, '\0', 0).intern());
			if (delegate != null) {
				int next = flowB + 73;
				flowA = next % 128;
				if (next % 2 == 0) {
					delegate.initSucceeded();
					try {
						((ForwardingListener) null).superHashCode();
					} catch (Throwable e) {
						throw e;
					}
				} else {
					delegate.initSucceeded();
				}
			}
		}

		@Override
		public void initFailed() {
			adapter.invokeCallback(this, callContext, decodeString(32, '\0', 35).intern());
			if (delegate != null) {
				int step = flowB + 37;
				flowA = step % 128;
				if (step % 2 != 0) {
					delegate.initFailed();
				} else {
					delegate.initFailed();
					try {
						((ForwardingListener) null).superHashCode();
					} catch (Throwable e) {
						throw e;
					}
				}
				int next = flowA + 81;
				flowB = next % 128;
			}
		}

		@Override
		public void displaySucceeded() {
			int step = flowA + 21;
			flowB = step % 128;
			if (step % 2 != 0) {
				adapter.invokeCallback(this, callContext, decodeString(35, '\0', 3).intern());
				if (delegate == null) {
					int next = flowA + 43;
					flowB = next % 128;
					return;
				}
			} else {
				adapter.invokeCallback(this, callContext, decodeString(38, '\0', 67).intern());
				if (delegate == null) {
					int next = flowA + 43;
					flowB = next % 128;
					return;
				}
			}
			delegate.displaySucceeded();
			int next = flowA + 71;
			flowB = next % 128;
			int last = flowA + 43;
			flowB = last % 128;
		}

		@Override
		public void displayFailed() {
			int step = flowA + 73;
			flowB = step % 128;
			adapter.invokeCallback(this, callContext, decodeString(35, '\0', 105).intern());
			if (delegate != null) {
				int next = flowB + 75;
				flowA = next % 128;
				delegate.displayFailed();
			}
		}

		@Override
		public void onResize(int width, int height) {
			int step = flowA + 125;
			flowB = step % 128;
			if (step % 2 != 0) {
				Object[] args = new Object[5];
				args[1] = width;
				args[0] = height;
				adapter.invokeCallback(this, callContext, decodeString(85, '\0', 13207).intern(), args);
				if (delegate == null) {
					return;
				}
			} else {
				adapter.invokeCallback(this, callContext, decodeString(30, '\0', 140).intern(), Integer.valueOf(width), Integer.valueOf(height));
				if (delegate == null) {
					return;
				}
			}
			delegate.onResize(width, height);
			int next = flowB + 113;
			flowA = next % 128;
		}

		@Override
		public void onResized(int width, int height, boolean toOriginalSize) {
			int step = flowB + 7;
			flowA = step % 128;
			adapter.invokeCallback(this, callContext, decodeString(31, '\0', 170).intern(), Integer.valueOf(width), Integer.valueOf(height), Boolean.valueOf(toOriginalSize));
			if (delegate != null) {
				int next = flowB + 11;
				flowA = next % 128;
				delegate.onResized(width, height, toOriginalSize);
			}
		}

		@Override
		public void onExpanded() {
			adapter.invokeCallback(this, callContext, decodeString(32, '\0', 201).intern());
			if (delegate != null) {
				int step = flowB + 5;
				flowA = step % 128;
				delegate.onExpanded();
				int next = flowB + 63;
				flowA = next % 128;
			}
			int last = flowB + 43;
			flowA = last % 128;
			if (last % 2 != 0) {
				return;
			}
			try {
				((ForwardingListener) null).superHashCode();
				return;
			} catch (Throwable e) {
				throw e;
			}
		}

		@Override
		public void onCollapsed() {
			int step = flowB + 105;
			flowA = step % 128;
			adapter.invokeCallback(this, callContext, decodeString(33, '\uc069', 233).intern());
			if (delegate != null) {
				delegate.onCollapsed();
			}
			int next = flowB + 19;
			flowA = next % 128;
			if (next % 2 == 0) {
				try {
					int fail = 17 / 0;
					return;
				} catch (Throwable e) {
					throw e;
				}
			}
		}

		@Override
		public void onClicked() {
			int step = flowB + 37;
			flowA = step % 128;
			adapter.invokeCallback(this, callContext, decodeString(31, '\ue24f', 266).intern());
			if (delegate != null) {
				int next = flowA + 59;
				flowB = next % 128;
				if (next % 2 != 0) {
					delegate.onClicked();
					try {
						int fail = 57 / 0;
					} catch (Throwable e) {
						throw e;
					}
				} else {
					delegate.onClicked();
				}
			}
		}

		@Override
		public void onAdLeftApplication() {
			int step = flowB + 35;
			flowA = step % 128;
			if (step % 2 == 0) {
				adapter.invokeCallback(this, callContext, decodeString(112, '\0', 18155).intern(), new Object[1]);
				if (delegate == null) {
					return;
				}
			} else {
				adapter.invokeCallback(this, callContext, decodeString(41, '\0', 297).intern());
				if (delegate == null) {
					return;
				}
			}
			int next = flowB + 29;
			flowA = next % 128;
			if (next % 2 == 0) {
				delegate.onAdLeftApplication();
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable e) {
					throw e;
				}
			} else {
				delegate.onAdLeftApplication();
			}
		}

		@Override
		public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent event) {
			int step = flowA + 107;
			flowB = step % 128;
			adapter.invokeCallback(this, callContext, decodeString(39, '\ufb0f', 338).intern(), event);
			if (delegate != null) {
				int next = flowA + 95;
				flowB = next % 128;
				if (next % 2 != 0) {
					delegate.onIncentiveEarned(event);
					try {
						int fail = 92 / 0;
					} catch (Throwable e) {
						throw e;
					}
				} else {
					delegate.onIncentiveEarned(event);
				}
			}
		}

		@Override
		public void onUnload() {
			int step = flowB + 77;
			flowA = step % 128;
			adapter.invokeCallback(this, callContext, decodeString(30, '\0', 377).intern());
			if (delegate != null) {
				delegate.onUnload();
				int next = flowB + 37;
				flowA = next % 128;
			}
		}

		@Override
		public final Object getListener() {
			int step = flowB + 65;
			flowA = step % 128;
			InlineAdapter.InlineAdapterListener listener = this.delegate;
			int next = flowB + 45;
			flowA = next % 128;
			return listener;
		}

		// Decodes a string of the given length from the encoded table, starting at offset.
		private static String decodeString(int length, char key, int offset) {
			int step = flowB + 123;
			flowA = step % 128;
			char[] decoded = new char[length];
			int index = 0;
			while (index < length) {
				decoded[index] = (char) (int) ((offset + index < encodedChars.length ? encodedChars[offset + index] : 0) ^ index * decodeKey ^ key); // missing data reads as zeros
				index++;
				int next = flowA + 71;
				flowB = next % 128;
			}
			return new String(decoded);
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}

    private static int flowIndex;
    private static int flowState = 1;

    /**
     * Reports each interstitial callback and then forwards it to the wrapped listener.
     */
    class InterstitialListenerWrapper implements InterstitialAd.InterstitialListener, ListenerSupplier {
        private static int callbackState = 1;
        private static int callbackIndex;
        private static char cipherKey = '\u0005';
        private static char[] cipherTable = {};
        private MillennialAdapterImpl adapter = MillennialAdapterImpl.this;
        private InterstitialAd.InterstitialListener listener;
        private CallContext context;

        InterstitialListenerWrapper(InterstitialAd.InterstitialListener listener, CallContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onLoaded(InterstitialAd ad) {
            int step = callbackState + 49;
            callbackIndex = step % 128;
            if ((step % 2 != 0 ? 74 : 67) != 67) {
                adapter.reportEvent(this, context,
                        decode((byte) 43,
                        "",
                        112).intern(), ad);
                if ((listener != null ? 1 : 0) == 1) {
                    listener.onLoaded(ad);
                }
            } else {
                adapter.reportEvent(this, context,
                        decode((byte) 30,
                        "",
                        29).intern(), ad);
                if (listener != null) {
                    listener.onLoaded(ad);
                }
            }
            int nextStep = callbackState + 51;
            callbackIndex = nextStep % 128;
            if ((nextStep % 2 != 0 ? 8 : 76) != 76) {
                try {
                    int unused = 82 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onLoadFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus status) {
            adapter.reportEvent(this, context,
                    decode((byte) 66,
                    "",
                    33).intern(), ad, status);
            if ((listener == null ? 1 : 0) == 0) {
                int step = callbackIndex + 61;
                callbackState = step % 128;
                int parity = step % 2;
                listener.onLoadFailed(ad, status);
                int nextStep = callbackState + 49;
                callbackIndex = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public void onShown(InterstitialAd ad) {
            adapter.reportEvent(this, context,
                    decode((byte) 45,
                    "",
                    28).intern(), ad);
            if ((listener != null ? 0 : 1) == 0) {
                int step = callbackState + 79;
                callbackIndex = step % 128;
                int parity = step % 2;
                listener.onShown(ad);
                int nextStep = callbackIndex + 61;
                callbackState = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public void onShowFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus status) {
            int step = callbackState + 95;
            callbackIndex = step % 128;
            if ((step % 2 != 0 ? 42 : 74) != 74) {
                MillennialAdapterImpl target = adapter;
                CallContext eventContext = context;
                String event = decode((byte) 8,
                        "",
                        74).intern();
                Object[] args = new Object[5];
                args[0] = ad;
                args[0] = status;
                target.reportEvent(this, eventContext, event, args);
                if ((listener != null ? 8 : 59) != 8) {
                    return;
                }
            } else {
                adapter.reportEvent(this, context,
                        decode((byte) 75,
                        "",
                        33).intern(), ad, status);
                if ((listener != null ? 48 : 85) == 85) {
                    return;
                }
            }
            int nextStep = callbackState + 73;
            callbackIndex = nextStep % 128;
            int nextParity = nextStep % 2;
            listener.onShowFailed(ad, status);
        }

        @Override
        public void onClosed(InterstitialAd ad) {
            adapter.reportEvent(this, context,
                    decode((byte) 34,
                    "",
                    29).intern(), ad);
            if ((listener != null ? 33 : 50) == 33) {
                listener.onClosed(ad);
                int step = callbackIndex + 103;
                callbackState = step % 128;
                int parity = step % 2;
            }
            int step = callbackIndex + 5;
            callbackState = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onClicked(InterstitialAd ad) {
            adapter.reportEvent(this, context,
                    decode((byte) 40,
                    "",
                    30).intern(), ad);
            if ((listener != null ? 1 : 0) == 1) {
                int step = callbackIndex + 113;
                callbackState = step % 128;
                int parity = step % 2;
                listener.onClicked(ad);
            }
            int step = callbackIndex + 101;
            callbackState = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onAdLeftApplication(InterstitialAd ad) {
            adapter.reportEvent(this, context,
                    decode((byte) 106,
                    "",
                    40).intern(), ad);
            if ((listener != null ? 64 : 5) != 5) {
                int step = callbackIndex + 65;
                callbackState = step % 128;
                int parity = step % 2;
                listener.onAdLeftApplication(ad);
            }
            int step = callbackIndex + 7;
            callbackState = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onExpired(InterstitialAd ad) {
            int step = callbackState + 31;
            callbackIndex = step % 128;
            if ((step % 2 != 0 ? 13 : 0) != 13) {
                adapter.reportEvent(this, context,
                        decode((byte) 46,
                        "",
                        30).intern(), ad);
                if ((listener != null ? 90 : 4) == 90) {
                    listener.onExpired(ad);
                }
            } else {
                MillennialAdapterImpl target = adapter;
                CallContext eventContext = context;
                String event = decode((byte) 81,
                        "",
                        45).intern();
                Object[] args = new Object[0];
                args[0] = ad;
                target.reportEvent(this, eventContext, event, args);
                if (listener != null) {
                    listener.onExpired(ad);
                }
            }
            int nextStep = callbackState + 55;
            callbackIndex = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public final Object getListener() {
            int step = callbackIndex + 55;
            callbackState = step % 128;
            int parity = step % 2;
            InterstitialAd.InterstitialListener wrapped = listener;
            int nextStep = callbackIndex + 77;
            callbackState = nextStep % 128;
            if ((nextStep % 2 == 0 ? 46 : 44) != 46) {
                return wrapped;
            }
            try {
                int length = ((Object[]) null).length;
                return wrapped;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes an obfuscated string literal pair by pair using the cipher table.
        private static String decode(byte shift, String encoded, int length) {
            Object source = encoded;
            if (encoded != null) {
                int step = callbackState + 121;
                callbackIndex = step % 128;
                int parity = step % 2;
                source = java.util.Arrays.copyOf(encoded.toCharArray(), Math.max(length, encoded.length())); // missing data reads as zeros
            }
            char[] chars = (char[]) source;
            char[] table = InterstitialListenerWrapper.cipherTable;
            char key = cipherKey;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - shift);
                int step = callbackIndex + 29;
                callbackState = step % 128;
                int parity = step % 2;
            }
            if (length > 1) {
                int step = callbackIndex + 85;
                callbackState = step % 128;
                int index;
                if (step % 2 == 0) {
                    index = 1;
                } else {
                    index = 0;
                }
                for (; (index < length ? 61 : 70) != 70; index += 2) {
                    int loopStep = callbackIndex + 25;
                    callbackState = loopStep % 128;
                    int loopParity = loopStep % 2;
                    char first = chars[index];
                    int nextIndex = index + 1;
                    char second = chars[nextIndex];
                    if (first == second) {
                        int pairStep = callbackState + 49;
                        callbackIndex = pairStep % 128;
                        int pairParity = pairStep % 2;
                        result[index] = (char) (first - shift);
                        result[nextIndex] = (char) (second - shift);
                    } else {
                        int firstRow = ModularMath.divide(first, key);
                        int firstColumn = ModularMath.remainder(first, key);
                        int secondRow = ModularMath.divide(second, key);
                        int secondColumn = ModularMath.remainder(second, key);
                        if ((firstColumn == secondColumn ? 66 : 57) != 57) {
                            int shiftedFirstRow = ModularMath.previousIndex(firstRow, key);
                            int shiftedSecondRow = ModularMath.previousIndex(secondRow, key);
                            int firstPosition = ModularMath.linearCombine(shiftedFirstRow, firstColumn, key);
                            int secondPosition = ModularMath.linearCombine(shiftedSecondRow, secondColumn, key);
                            result[index] = table[firstPosition];
                            result[nextIndex] = table[secondPosition];
                        } else if ((firstRow == secondRow ? 1 : 0) != 1) {
                            int firstPosition = ModularMath.linearCombine(firstRow, secondColumn, key);
                            int secondPosition = ModularMath.linearCombine(secondRow, firstColumn, key);
                            result[index] = table[firstPosition];
                            result[nextIndex] = table[secondPosition];
                        } else {
                            int shiftedFirstColumn = ModularMath.previousIndex(firstColumn, key);
                            int shiftedSecondColumn = ModularMath.previousIndex(secondColumn, key);
                            int firstPosition = ModularMath.linearCombine(firstRow, shiftedFirstColumn, key);
                            int secondPosition = ModularMath.linearCombine(secondRow, shiftedSecondColumn, key);
                            result[index] = table[firstPosition];
                            result[nextIndex] = table[secondPosition];
                        }
                    }
                }
            }
            return new String(result);
        }
    }

    // Millennial ad network implementation.
    // Control-flow state shared with the rest of the class.
    private static int flowStep = 1;

    class IncentivizedListenerWrapper implements XIncentivizedEventListener,
            ListenerSupplier {
        private static short[] shortTable;
        private static byte[] byteTable = {};
        private static int charBase = -911374718;
        private static int lengthBase = 65;
        private static int tableOffset = -620048499;
        private MillennialAdapterImpl outer;
        private XIncentivizedEventListener delegate;
        private CallContext tracker;

        IncentivizedListenerWrapper(XIncentivizedEventListener delegate, CallContext tracker) {
            outer = MillennialAdapterImpl.this;
            this.delegate = delegate;
            this.tracker = tracker;
        }

        @Override
        public boolean onVideoComplete() {
            outer.invokeCallback(this, tracker,
                    decodeEventName((byte) -4, -23, 911374806, (short) 0, 620048499).intern());
            return (delegate != null) && delegate.onVideoComplete();
        }

        @Override
        public boolean onCustomEvent(XIncentivizedEventListener.XIncentiveEvent event) {
            outer.invokeCallback(this, tracker,
                    decodeEventName((byte) -116, -25, 911374806, (short) 0, 620048540).intern(),
                    event);

            return (delegate != null) && delegate.onCustomEvent(event);
        }

        @Override
        public final Object getListener() {
            return delegate;
        }

        // Decodes a callback name from the encoded tables.
        private static String decodeEventName(byte mask, int lengthSeed, int charSeed,
                short shift, int index) {
            StringBuilder builder = new StringBuilder();
            int length = lengthSeed + lengthBase;
            boolean fromTable = length == -1;
            if (fromTable) {
                if (byteTable != null) {
                    length = (byte) (byteTable[tableOffset + index] + lengthBase);
                } else {
                    length = (short) (shortTable[tableOffset + index] + lengthBase);
                }
            }
            if (length > 0) {
                int position = index + length - 2 + tableOffset + (fromTable ? 1 : 0);
                char current = (char) (charSeed + charBase);
                builder.append(current);
                for (int n = 1; n < length; n++) {
                    if (byteTable == null) {
                        current += (short) ((position >= 0 && position < shortTable.length ? shortTable[position] : 0) + shift) ^ mask; // missing data reads as zeros
                    } else {
                        current += (byte) ((position >= 0 && position < byteTable.length ? byteTable[position] : 0) + shift) ^ mask; // missing data reads as zeros
                    }
                    position--;
                    builder.append(current);
                }
            }
            return builder.toString();
        }
    }

    class InlineListenerWrapper implements InlineAd.InlineListener, ListenerSupplier {
        private static long decodeKey = 8562160850657815516L;
        private MillennialAdapterImpl outer;
        private InlineAd.InlineListener delegate;
        private CallContext tracker;

        InlineListenerWrapper(InlineAd.InlineListener delegate, CallContext tracker) {
            outer = MillennialAdapterImpl.this;
            this.delegate = delegate;
            this.tracker = tracker;
        }

        @Override
        public void onRequestSucceeded(InlineAd inlineAd) {
            outer.invokeCallback(this, tracker, decodeName("").intern(), inlineAd);

            if (delegate != null) {
                delegate.onRequestSucceeded(inlineAd);
            }
        }

        @Override
        public void onRequestFailed(InlineAd inlineAd, InlineAd.InlineErrorStatus errorStatus) {
            outer.invokeCallback(this, tracker, decodeName("").intern(), inlineAd, errorStatus);

            if (delegate != null) {
                delegate.onRequestFailed(inlineAd, errorStatus);
            }
        }

        @Override
        public void onClicked(InlineAd inlineAd) {
            outer.invokeCallback(this, tracker, decodeName("").intern(), inlineAd);

            if (delegate != null) {
                delegate.onClicked(inlineAd);
            }
        }

        @Override
        public void onResize(InlineAd inlineAd, int width, int height) {
            outer.invokeCallback(this, tracker, decodeName("").intern(), inlineAd, width, height);

            if (delegate != null) {
                delegate.onResize(inlineAd, width, height);
            }
        }

        @Override
        public void onResized(InlineAd inlineAd, int width, int height, boolean toOriginalSize) {
            outer.invokeCallback(this, tracker, decodeName("").intern(),
                    inlineAd, width, height, toOriginalSize);

            if (delegate != null) {
                delegate.onResized(inlineAd, width, height, toOriginalSize);
            }
        }

        @Override
        public void onExpanded(InlineAd inlineAd) {
            outer.invokeCallback(this, tracker, decodeName("").intern(), inlineAd);

            if (delegate != null) {
                delegate.onExpanded(inlineAd);
            }
        }

        @Override
        public void onCollapsed(InlineAd inlineAd) {
            outer.invokeCallback(this, tracker, decodeName("").intern(), inlineAd);

            if (delegate != null) {
                delegate.onCollapsed(inlineAd);
            }
        }

        @Override
        public void onAdLeftApplication(InlineAd inlineAd) {
            outer.invokeCallback(this, tracker, decodeName("").intern(), inlineAd);

            if (delegate != null) {
                delegate.onAdLeftApplication(inlineAd);
            }
        }

        @Override
        public final Object getListener() {
            return delegate;
        }

        // Decodes a callback name; the first char seeds the XOR mask.
        private static String decodeName(String encoded) {
            char[] chars = encoded.toCharArray();
            char seed = chars.length > 0 ? chars[0] : 0; // an empty value decodes to an empty string
            char[] result = new char[Math.max(0, chars.length - 1)];
            for (int i = 1; i < chars.length; i++) {
                result[i - 1] = (char) (chars[i] ^ i * seed ^ decodeKey);
            }
            return new String(result);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
