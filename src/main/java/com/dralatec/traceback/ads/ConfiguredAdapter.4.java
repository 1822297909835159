package com.dralatec.traceback.ads;

import android.net.Uri;
import com.smaato.soma.AdSettings;
import com.smaato.soma.AdType;
import com.smaato.soma.AlertBannerStateListener;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerView;
import com.smaato.soma.BaseView;
import com.smaato.soma.FullScreenBanner;
import com.smaato.soma.SentryClient;
import com.smaato.soma.ToasterBanner;
import com.smaato.soma.VideoInterface;
import com.smaato.soma.internal.ReceivedBanner;
import com.smaato.soma.internal.vast.CompanionAd;
import com.smaato.soma.internal.vast.VASTAd;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialAdListener;
import com.smaato.soma.video.RewardedVideo;
import com.smaato.soma.video.VASTAdListener;
import com.smaato.soma.video.VASTView;
import com.smaato.soma.video.Video;
import java.util.List;
import java.util.Vector;

/**
 * Static accessors wrapping calls into the Smaato SDK.
 */
public final class ConfiguredAdapter extends AdNetwork {
    /**
     * cursorA and cursorB only ever take a non-negative sum reduced modulo 128, so both stay
     * within 0..127 and none of the small additions here can overflow an int.
     */
    private static int cursorA;
    /**
     * Starting at 1 means the first call to getRichMediaData computes step 6 (1 + 5) and stores 6
     * in cursorA.
     */
    private static int cursorB = 1;
    private static char[] keyChars;

    /**
     * Returns the banner's rich-media payload. Both branches make the same getRichMediaData call,
     * so the value read does not depend on the cursor parity.
     */
    static String getRichMediaData(ReceivedBanner banner) {
        // Each accessor advances one cursor from the other. For example, cursorB 127 plus 5 gives
        // 132, which is stored as 4.
        int step = cursorB + 5;
        cursorA = step % 128;
        String richMediaData;
        if ((step % 2 != 0 ? 45 : 22) != 45) {
            richMediaData = banner.getRichMediaData();
        } else {
            richMediaData = banner.getRichMediaData();
            try {
                int trap = 54 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = cursorB + 115;
        cursorA = nextStep % 128;
        int nextParity = nextStep % 2;
        return richMediaData;
    }

    /**
     * Reads the AdSettings held by any BaseView. The getter is called once on either branch,
     * before anything else touches the result.
     */
    static AdSettings getBaseViewAdSettings(BaseView view) {
        int step = cursorB + 125;
        cursorA = step % 128;
        AdSettings adSettings;
        if ((step % 2 != 0 ? 9 : 34) != 9) {
            adSettings = view.getAdSettings();
        } else {
            adSettings = view.getAdSettings();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        return adSettings;
    }

    /**
     * The publisher id is returned as the long that AdSettings reports, with no narrowing or
     * conversion.
     */
    static long getPublisherId(AdSettings settings) {
        int step = cursorA + 25;
        cursorB = step % 128;
        long publisherId;
        if ((step % 2 == 0 ? 56 : 7) != 56) {
            publisherId = settings.getPublisherId();
        } else {
            publisherId = settings.getPublisherId();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        return publisherId;
    }

    /**
     * Same pattern as getPublisherId, for the adspace id.
     */
    static long getAdspaceId(AdSettings settings) {
        int step = cursorA + 15;
        cursorB = step % 128;
        long adspaceId;
        if ((step % 2 == 0 ? 58 : 88) != 88) {
            adspaceId = settings.getAdspaceId();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            adspaceId = settings.getAdspaceId();
        }
        return adspaceId;
    }

    /**
     * getAdType is read exactly once, before the second cursor update, so the read happens
     * whatever the cursor values are.
     */
    static AdType getAdType(ReceivedBanner banner) {
        int step = cursorB + 3;
        cursorA = step % 128;
        int parity = step % 2;
        AdType adType = banner.getAdType();
        int nextStep = cursorB + 5;
        cursorA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((ConfiguredAdapter) null).super$hashCode();
                return adType;
            } catch (Throwable error) {
                throw error;
            }
        }
        return adType;
    }

    /**
     * Hands back the banner's click URL string exactly as received, with no parsing into a Uri.
     */
    static String getClickUrl(ReceivedBanner banner) {
        int step = cursorA + 85;
        cursorB = step % 128;
        String clickUrl;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            clickUrl = banner.getClickUrl();
        } else {
            clickUrl = banner.getClickUrl();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        return clickUrl;
    }

    /**
     * Returns the listener currently set on the view. Pairs with setBannerStateListener when a
     * listener is swapped for a wrapper.
     */
    static BannerStateListener getBannerStateListener(BaseView view) {
        int step = cursorA + 7;
        cursorB = step % 128;
        BannerStateListener bannerStateListener;
        if ((step % 2 == 0 ? 96 : 69) != 96) {
            bannerStateListener = view.getBannerStateListener();
        } else {
            bannerStateListener = view.getBannerStateListener();
            try {
                int trap = 56 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = cursorB + 85;
        cursorA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return bannerStateListener;
        }
        try {
            int trap = 9 / 0;
            return bannerStateListener;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * The listener is passed through unchanged. The cursor updates that follow only touch the
     * static counters, never the view.
     */
    static void setBannerStateListener(BaseView view, BannerStateListener listener) {
        int step = cursorB + 95;
        cursorA = step % 128;
        int parity = step % 2;
        view.setBannerStateListener(listener);
        int nextStep = cursorB + 85;
        cursorA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Counterpart of getBannerStateListener for FullScreenBanner's alert listener.
     */
    static AlertBannerStateListener getAlertBannerStateListener(FullScreenBanner banner) {
        int step = cursorA + 97;
        cursorB = step % 128;
        AlertBannerStateListener alertBannerStateListener;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            alertBannerStateListener = banner.getAlertBannerStateListener();
            try {
                int trap = 54 / 0;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            alertBannerStateListener = banner.getAlertBannerStateListener();
        }
        int nextStep = cursorA + 17;
        cursorB = nextStep % 128;
        int nextParity = nextStep % 2;
        return alertBannerStateListener;
    }

    /**
     * Installs the given alert listener on the banner. The same setter runs on both branches.
     */
    static void setAlertBannerStateListener(FullScreenBanner banner, AlertBannerStateListener listener) {
        int step = cursorB + 41;
        cursorA = step % 128;
        if ((step % 2 != 0 ? 6 : 57) != 6) {
            banner.setAlertBannerStateListener(listener);
        } else {
            banner.setAlertBannerStateListener(listener);
            try {
                int trap = 58 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Reads AdSettings from an Interstitial. This is a separate accessor because the parameter
     * type differs from BaseView.
     */
    static AdSettings getInterstitialAdSettings(Interstitial interstitial) {
        int step = cursorA + 77;
        cursorB = step % 128;
        int parity = step % 2;
        AdSettings adSettings = interstitial.getAdSettings();
        int nextStep = cursorA + 109;
        cursorB = nextStep % 128;
        int nextParity = nextStep % 2;
        return adSettings;
    }

    /**
     * Reads AdSettings from a Video. The getter is called before either parity check.
     */
    static AdSettings getVideoAdSettings(Video video) {
        int step = cursorB + 69;
        cursorA = step % 128;
        AdSettings adSettings;
        if ((step % 2 != 0 ? 2 : 75) != 2) {
            adSettings = video.getAdSettings();
        } else {
            adSettings = video.getAdSettings();
            try {
                ((ConfiguredAdapter) null).super$hashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = cursorA + 119;
        cursorB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 39 : 5) != 5) {
            try {
                ((ConfiguredAdapter) null).super$hashCode();
                return adSettings;
            } catch (Throwable error) {
                throw error;
            }
        }
        return adSettings;
    }

    /**
     * Reads AdSettings from a RewardedVideo.
     */
    static AdSettings getRewardedVideoAdSettings(RewardedVideo video) {
        int step = cursorB + 57;
        cursorA = step % 128;
        int parity = step % 2;
        AdSettings adSettings = video.getAdSettings();
        int nextStep = cursorA + 99;
        cursorB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return adSettings;
        }
        try {
            int trap = 71 / 0;
            return adSettings;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Reads AdSettings from a BannerView.
     */
    static AdSettings getBannerViewAdSettings(BannerView view) {
        int step = cursorA + 93;
        cursorB = step % 128;
        int parity = step % 2;
        AdSettings adSettings = view.getAdSettings();
        int nextStep = cursorB + 91;
        cursorA = nextStep % 128;
        if ((nextStep % 2 == 0 ? 79 : 93) != 79) {
            try {
                int length = ((Object[]) null).length;
                return adSettings;
            } catch (Throwable error) {
                throw error;
            }
        }
        return adSettings;
    }

    /**
     * Reads AdSettings from a ToasterBanner.
     */
    static AdSettings getToasterBannerAdSettings(ToasterBanner banner) {
        int step = cursorB + 15;
        cursorA = step % 128;
        AdSettings adSettings;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            adSettings = banner.getAdSettings();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            adSettings = banner.getAdSettings();
        }
        int nextStep = cursorA + 55;
        cursorB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 24 / 0;
                return adSettings;
            } catch (Throwable error) {
                throw error;
            }
        }
        return adSettings;
    }

    /**
     * Reports whether the VAST view is marked as a rewarded video, as the view itself states it.
     */
    static boolean isRewardedVideo(VASTView view) {
        int step = cursorA + 31;
        cursorB = step % 128;
        boolean rewardedVideo;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            rewardedVideo = view.isRewardedVideo();
        } else {
            rewardedVideo = view.isRewardedVideo();
            try {
                int trap = 63 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = cursorB + 55;
        cursorA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 18 : 9) != 18) {
            return rewardedVideo;
        }
        try {
            int trap = 36 / 0;
            return rewardedVideo;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Returns the VASTAd currently held by the view.
     */
    static VASTAd getVastAd(VASTView view) {
        int step = cursorB + 3;
        cursorA = step % 128;
        int parity = step % 2;
        VASTAd vastAd = view.getVastAd();
        int nextStep = cursorB + 89;
        cursorA = nextStep % 128;
        int nextParity = nextStep % 2;
        return vastAd;
    }

    /**
     * Returns the click-through string of the video creative as the ad reports it.
     */
    static String getVideoClickThrough(VASTAd ad) {
        int step = cursorA + 117;
        cursorB = step % 128;
        String videoClickThrough;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            videoClickThrough = ad.getVideoClickThrough();
        } else {
            videoClickThrough = ad.getVideoClickThrough();
            try {
                ((ConfiguredAdapter) null).super$hashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = cursorA + 95;
        cursorB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 3 / 0;
                return videoClickThrough;
            } catch (Throwable error) {
                throw error;
            }
        }
        return videoClickThrough;
    }

    /**
     * SentryClient.getInstance() is called on every request. Nothing is cached in this class.
     */
    static SentryClient getSentryClient() {
        int step = cursorA + 63;
        cursorB = step % 128;
        int parity = step % 2;
        SentryClient instance = SentryClient.getInstance();
        int nextStep = cursorA + 15;
        cursorB = nextStep % 128;
        int nextParity = nextStep % 2;
        return instance;
    }

    /**
     * Reads the public publisherId field at call time, so a later change on the client is seen by
     * the next call.
     */
    static String getSentryPublisherId(SentryClient client) {
        int step = cursorA + 15;
        cursorB = step % 128;
        int parity = step % 2;
        String publisherId = client.publisherId;
        int nextStep = cursorB + 55;
        cursorA = nextStep % 128;
        int nextParity = nextStep % 2;
        return publisherId;
    }

    /**
     * Installs the VAST listener. The same setter call appears on both branches.
     */
    static void setVastAdListener(VASTView view, VASTAdListener listener) {
        int step = cursorA + 59;
        cursorB = step % 128;
        if ((step % 2 == 0 ? 15 : 4) != 4) {
            view.setVastAdListener(listener);
            try {
                int trap = 13 / 0;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            view.setVastAdListener(listener);
        }
    }

    /**
     * Returns the companion creative attached to the VAST ad.
     */
    static CompanionAd getCompanionAd(VASTAd ad) {
        int step = cursorB + 5;
        cursorA = step % 128;
        int parity = step % 2;
        CompanionAd companionAd = ad.getCompanionAd();
        int nextStep = cursorB + 29;
        cursorA = nextStep % 128;
        int nextParity = nextStep % 2;
        return companionAd;
    }

    /**
     * Returns the video location as the android.net.Uri the ad holds, unchanged.
     */
    static Uri getVideoUrl(VASTAd ad) {
        int step = cursorA + 111;
        cursorB = step % 128;
        Uri videoURL;
        if ((step % 2 == 0 ? 95 : 71) != 71) {
            videoURL = ad.getVideoURL();
            try {
                ((ConfiguredAdapter) null).super$hashCode();
            } catch (Throwable error) {
                throw error;
            }
        } else {
            videoURL = ad.getVideoURL();
        }
        int nextStep = cursorA + 93;
        cursorB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return videoURL;
        }
        try {
            ((ConfiguredAdapter) null).super$hashCode();
            return videoURL;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * The ad returns a Vector, which is handed out through the raw List type. Vector implements
     * List, so this method makes no copy.
     */
    static List getVideoClickTracking(VASTAd ad) {
        int step = cursorB + 3;
        cursorA = step % 128;
        Vector videoClickTracking;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            videoClickTracking = ad.getVideoClickTracking();
        } else {
            videoClickTracking = ad.getVideoClickTracking();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextStep = cursorA + 5;
        cursorB = nextStep % 128;
        int nextParity = nextStep % 2;
        return videoClickTracking;
    }

    /**
     * Same as getVideoClickTracking, for the impression tracker list.
     */
    static List getImpressionTracker(VASTAd ad) {
        int step = cursorB + 117;
        cursorA = step % 128;
        Vector impressionTracker;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            impressionTracker = ad.getImpressionTracker();
            try {
                int trap = 84 / 0;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            impressionTracker = ad.getImpressionTracker();
        }
        int nextStep = cursorB + 95;
        cursorA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 55 : 18) != 18) {
            try {
                ((ConfiguredAdapter) null).super$hashCode();
                return impressionTracker;
            } catch (Throwable error) {
                throw error;
            }
        }
        return impressionTracker;
    }

    /**
     * Returns the companion's own click-through string, distinct from the video click-through.
     */
    static String getCompanionClickThrough(CompanionAd ad) {
        int step = cursorA + 71;
        cursorB = step % 128;
        String companionClickThrough;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            companionClickThrough = ad.getCompanionClickThrough();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            companionClickThrough = ad.getCompanionClickThrough();
        }
        return companionClickThrough;
    }

    /**
     * Returns the companion's static resource string as the ad reports it.
     */
    static String getStaticResource(CompanionAd ad) {
        int step = cursorA + 45;
        cursorB = step % 128;
        String staticResource;
        if ((step % 2 == 0 ? 4 : 1) != 4) {
            staticResource = ad.getStaticResource();
        } else {
            staticResource = ad.getStaticResource();
            try {
                ((ConfiguredAdapter) null).super$hashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        return staticResource;
    }

    /**
     * Returns the companion's event Vector as a raw List, with no copy made here.
     */
    static List getCompanionEvents(CompanionAd ad) {
        int step = cursorA + 51;
        cursorB = step % 128;
        int parity = step % 2;
        Vector events = ad.getEvents();
        int nextStep = cursorB + 19;
        cursorA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return events;
        }
        try {
            ((ConfiguredAdapter) null).super$hashCode();
            return events;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Returns the companion's HTML resource string as the ad reports it.
     */
    static String getHtmlResource(CompanionAd ad) {
        int step = cursorB + 109;
        cursorA = step % 128;
        int parity = step % 2;
        String htmlResource = ad.getHTMLResource();
        int nextStep = cursorA + 17;
        cursorB = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return htmlResource;
            } catch (Throwable error) {
                throw error;
            }
        }
        return htmlResource;
    }

    // Maps a state name to the matching VideoInterface.VideoState, or null when unknown.
    static Enum parseVideoState(String s) {
        // -1 means "no name matched" and leads to the null return at the end.
        int index = -1;
        // s.hashCode() runs unguarded, so s must not be null; a null argument throws
        // NullPointerException before any comparison.
        int hashCode = s.hashCode();
        int one = 1;
        // The switch only narrows candidates by hash. Each case confirms the match with equals, so
        // another string with a colliding hash still leaves index at -1.
        switch (hashCode) {
            case -2026200673:
                // equals compares contents, so calling intern on the expected string does not
                // change the outcome of the test.
                if (s.equals(decodeString(7, '\0', 2078).intern())) {
                    int step = cursorA + 123;
                    cursorB = step % 128;
                    int parity = step % 2;
                    index = 4;
                }
                break;
            case -1941992146:
                if (s.equals(decodeString(6, '\0', 2065).intern())) {
                    index = 2;
                }
                break;
            case -1166336595:
                // The ternary reduces to a plain equality test. A mismatch breaks out with index
                // still -1, and a match sets index to 3.
                if ((s.equals(decodeString(7, '\0', 2071).intern()) ? 80 : 97) != 80) {
                    break;
                }
                index = 3;
                break;
            case 66096429:
                if (s.equals(decodeString(5, '\0', 2052).intern())) {
                    int step = cursorA + 53;
                    cursorB = step % 128;
                    int parity = step % 2;
                    int nextStep = cursorB + 13;
                    cursorA = nextStep % 128;
                    int nextParity = nextStep % 2;
                    index = 0;
                }
                break;
            case 108966002:
                if (s.equals(decodeString(8, '\0', 2057).intern())) {
                    index = 1;
                }
                break;
            // Any hash not listed leaves index at -1.
            default:
                break;
        }
        // The index selects the state: 0 EMPTY, 1 FINISHED, 2 PAUSED, 3 STOPPED, 4 RUNNING. Any
        // other value, including -1, returns null. Keep these numbers in step with the case labels
        // above.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            return null;
                        }
                        return VideoInterface.VideoState.RUNNING;
                    }
                    VideoInterface.VideoState state = VideoInterface.VideoState.STOPPED;
                    int step = cursorB + 5;
                    cursorA = step % 128;
                    if (step % 2 != 0) {
                        try {
                            int trap = 45 / 0;
                            return state;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                    return state;
                }
                VideoInterface.VideoState state = VideoInterface.VideoState.PAUSED;
                int step = cursorB + 3;
                cursorA = step % 128;
                if ((step % 2 != 0 ? 0 : one) != 0) {
                    return state;
                }
                try {
                    int length = ((Object[]) null).length;
                    return state;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return VideoInterface.VideoState.FINISHED;
        }
        return VideoInterface.VideoState.EMPTY;
    }

    /**
     * AlertBannerListenerWrapper is an inner class and needs an enclosing instance. A null adapter
     * makes the qualified new throw NullPointerException before any wrapper exists.
     */
    static AlertBannerListenerWrapper newAlertBannerListenerWrapper(ConfiguredAdapter adapter, AlertBannerStateListener listener, AdEventHandler handler) {
        AlertBannerListenerWrapper wrapper = adapter.new AlertBannerListenerWrapper(listener, handler);
        int step = cursorA + 111;
        cursorB = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 9 / 0;
                return wrapper;
            } catch (Throwable error) {
                throw error;
            }
        }
        return wrapper;
    }

    /**
     * Same construction as newAlertBannerListenerWrapper, for banner state listeners. The adapter
     * must not be null.
     */
    static BannerListenerWrapper newBannerListenerWrapper(ConfiguredAdapter adapter, BannerStateListener listener, AdEventHandler handler) {
        BannerListenerWrapper wrapper = adapter.new BannerListenerWrapper(listener, handler);
        int step = cursorB + 49;
        cursorA = step % 128;
        if ((step % 2 != 0 ? 83 : 80) != 80) {
            try {
                int trap = 74 / 0;
                return wrapper;
            } catch (Throwable error) {
                throw error;
            }
        }
        return wrapper;
    }

    /**
     * Builds the interstitial wrapper bound to the given adapter, listener and handler. The
     * adapter must not be null.
     */
    static InterstitialListenerWrapper newInterstitialListenerWrapper(ConfiguredAdapter adapter, InterstitialAdListener listener, AdEventHandler handler) {
        InterstitialListenerWrapper wrapper = adapter.new InterstitialListenerWrapper(listener, handler);
        int step = cursorA + 99;
        cursorB = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    /**
     * Builds the VAST listener wrapper. Its result is what setVastAdListener would receive in
     * place of the original listener.
     */
    static VastAdListenerWrapper newVastAdListenerWrapper(ConfiguredAdapter adapter, VASTAdListener listener, AdEventHandler handler) {
        VastAdListenerWrapper wrapper = adapter.new VastAdListenerWrapper(listener, handler);
        int step = cursorA + 39;
        cursorB = step % 128;
        int parity = step % 2;
        return wrapper;
    }
}
