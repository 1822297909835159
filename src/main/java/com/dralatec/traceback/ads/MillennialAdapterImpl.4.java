package com.dralatec.traceback.ads;

import com.millennialmedia.BidRequestListener;
import com.millennialmedia.InlineAd;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.AdPlacementReporter;
import com.millennialmedia.internal.MMWebView;
import com.millennialmedia.internal.adadapters.InlineAdapter;
import com.millennialmedia.internal.adadapters.InterstitialAdapter;
import com.millennialmedia.internal.video.VASTParser;
import com.millennialmedia.internal.video.VASTVideoView;
import com.millennialmedia.internal.video.VPAIDWebView;
import java.util.List;

/**
 * Static bridge between the Millennial Media SDK and this package. The helpers read SDK fields and
 * wrap SDK listeners in the proxies of this adapter. Every helper also steps the shared
 * eventSeed/counter pair before returning.
 */
public final class MillennialAdapterImpl extends AdNetwork {

    /**
     * eventSeed and counter are advanced in alternation by every static helper: one is read, a
     * constant is added, and the result is reduced mod 128 into the other. That keeps both in
     * 0..127. Starting from eventSeed 0, setInterstitialListener sets counter to (0 + 59) % 128 =
     * 59.
     */
    private static int eventSeed = 0;
    /**
     * Starts at 1, so the first helper that reads counter sees 1. For example,
     * wrapIncentivizedEventListener would then set eventSeed to (1 + 31) % 128 = 32.
     */
    private static int counter = 1;
    private static char[] keyChars;
    private static long hashKey;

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

    static XIncentivizedEventListener wrapIncentivizedEventListener(MillennialAdapterImpl adapter, XIncentivizedEventListener listener, ListenerContext context) {
        // The proxy is an inner-class instance, so it is bound to adapter. A null adapter throws
        // NullPointerException before any counter changes.
        IncentivizedEventListenerProxy wrapper = adapter.new IncentivizedEventListenerProxy(listener, context);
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
     * ListenerContext. Calling twice with the same listener gives two distinct wrappers.
     */
    static Object wrapInlineListener(MillennialAdapterImpl adapter, InlineAd.InlineListener listener, ListenerContext context) {
        InlineListenerProxy wrapper = adapter.new InlineListenerProxy(listener, context);
        int step = counter + 115;
        eventSeed = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapInlineAdapterListener(MillennialAdapterImpl adapter, InlineAdapter.InlineAdapterListener listener, ListenerContext context) {
        InlineAdapterListenerProxy wrapper = adapter.new InlineAdapterListenerProxy(listener, context);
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

    static Object wrapInterstitialListener(MillennialAdapterImpl adapter, InterstitialAd.InterstitialListener listener, ListenerContext context) {
        InterstitialListenerProxy wrapper = adapter.new InterstitialListenerProxy(listener, context);
        int step = eventSeed + 115;
        counter = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapInterstitialAdapterListener(MillennialAdapterImpl adapter, InterstitialAdapter.InterstitialAdapterListener listener, ListenerContext context) {
        InterstitialAdapterListenerProxy wrapper = adapter.new InterstitialAdapterListenerProxy(listener, context);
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

    static Object wrapWebViewListener(MillennialAdapterImpl adapter, MMWebView.MMWebViewListener listener, ListenerContext context) {
        WebViewListenerProxy wrapper = adapter.new WebViewListenerProxy(listener, context);
        int step = counter + 115;
        eventSeed = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapBidRequestListener(MillennialAdapterImpl adapter, BidRequestListener listener, ListenerContext context) {
        BidRequestListenerProxy wrapper = adapter.new BidRequestListenerProxy(listener, context);
        int step = eventSeed + 91;
        counter = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapVpaidVideoViewListener(MillennialAdapterImpl adapter, VPAIDWebView.VPAIDVideoViewListener listener, ListenerContext context) {
        VpaidVideoViewListenerProxy wrapper = adapter.new VpaidVideoViewListenerProxy(listener, context);
        int step = counter + 3;
        eventSeed = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    static Object wrapVastVideoViewListener(MillennialAdapterImpl adapter, VASTVideoView.VASTVideoViewListener listener, ListenerContext context) {
        VastVideoViewListenerProxy wrapper = adapter.new VastVideoViewListenerProxy(listener, context);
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
            chars[i] = (char) (keyChars[i+xorConstShift] ^ (i*hashKey) ^ xorConst);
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

}
