package com.dralatec.traceback.ads;

import com.millennialmedia.AppInfo;
import com.millennialmedia.BidRequestListener;
import com.millennialmedia.CreativeInfo;
import com.millennialmedia.InlineAd;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMSDK;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.AdPlacement;
import com.millennialmedia.internal.AdPlacementReporter;
import com.millennialmedia.internal.MMWebView;
import com.millennialmedia.internal.adadapters.InlineAdapter;
import com.millennialmedia.internal.adadapters.InterstitialAdapter;
import com.millennialmedia.internal.video.VASTParser;
import com.millennialmedia.internal.video.VASTVideoView;
import com.millennialmedia.internal.video.VPAIDWebView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge between string-keyed calls and the Millennial Media SDK. Each entry unpacks positional
 * arguments, casts them to the SDK type the target method expects, and returns the SDK value, or
 * null for setters.
 */
public final class MillennialAdapterImpl extends FunctionBridge {
    // State shuffled by the control-flow checks below; it has no effect on the results.
    private static int eventSeed;
    private static int counter = 1;
    private String adUnitId;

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
                return MillennialAdapterImpl.wrapIncentivizedListener(self, (XIncentivizedEventListener) args.get(0), context);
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
                return MillennialAdapterImpl.getCompanionAdString((VASTParser.CompanionAd) args.get(0));
            }
        });
        functions.put(decodeString(27, '\u31a3', 1571).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getCompanionAdItems((VASTParser.CompanionAd) args.get(0));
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
                return MillennialAdapterImpl.getIconClickTrackers((VASTParser.IconClicks) args.get(0));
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
                return MillennialAdapterImpl.getClickThrough((VASTParser.VideoClicks) args.get(0));
            }
        });
        functions.put(decodeString(20, '\u15fb', 1742).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getClickTrackers((VASTParser.VideoClicks) args.get(0));
            }
        });
        functions.put(decodeString(18, '\u1f41', 1762).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getCustomClicks((VASTParser.VideoClicks) args.get(0));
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
                return MillennialAdapterImpl.getButtonClickTrackers((VASTParser.ButtonClicks) args.get(0));
            }
        });
        functions.put(decodeString(32, '\0', 1822).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getButtonClickTrackers((VASTParser.ButtonClicks) args.get(0));
            }
        });
        functions.put(decodeString(13, '\0', 1854).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                // The remaining reporter handlers read fields of the placement reporter's nested
                // types: bidders, demand sources, super auctions and play-list items.
                return MillennialAdapterImpl.getBidderId((AdPlacementReporter.Bidder) args.get(0));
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
                return MillennialAdapterImpl.getDemandSourceId((AdPlacementReporter.DemandSource) args.get(0));
            }
        });
        functions.put(decodeString(19, '\0', 1899).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getDemandSourceName((AdPlacementReporter.DemandSource) args.get(0));
            }
        });
        functions.put(decodeString(22, '\u3238', 1918).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getSuperAuctionBidders((AdPlacementReporter.SuperAuction) args.get(0));
            }
        });
        functions.put(decodeString(28, '\0', 1940).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getSuperAuctionDemandSources((AdPlacementReporter.SuperAuction) args.get(0));
            }
        });
        functions.put(decodeString(29, '\u6d6a', 1968).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getPlayListItemId((AdPlacementReporter.PlayListItemReporter) args.get(0));
            }
        });
        functions.put(decodeString(28, '\u6760', 1997).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getPlayListItemStatus((AdPlacementReporter.PlayListItemReporter) args.get(0));
            }
        });
        functions.put(decodeString(35, '\0', 2025).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getPlayListItemSuperAuction((AdPlacementReporter.PlayListItemReporter) args.get(0));
            }
        });
        functions.put(decodeString(14, '\0', 2060).intern(), new FunctionBridge.Handler() {
            @Override
            public final Object execute(List<Object> args, CallContext context) {
                return MillennialAdapterImpl.getAdEntries((VASTParser.Ad) args.get(0));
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
                ((MillennialAdapterImpl) null).super$hashCode();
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
                ((MillennialAdapterImpl) null).super$hashCode();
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
}
