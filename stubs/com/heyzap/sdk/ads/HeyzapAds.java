// Stand-in for the Heyzap SDK (outside code that can't be had here), written from this project's callers.
package com.heyzap.sdk.ads;

public class HeyzapAds {
    /** The SDK's settings; the bridge reads the publisher id. */
    public static final Config config = new Config();

    /** The version getVersion() tells; the host (here a test) sets it. */
    public static String version;

    public static String getVersion() {
        return version;
    }

    public static class Config {
        public String publisherId;
    }

    public interface OnStatusListener {
        void onShow(String tag);

        void onClick(String tag);

        void onHide(String tag);

        void onFailedToShow(String tag);

        void onAvailable(String tag);

        void onFailedToFetch(String tag);

        void onAudioStarted();

        void onAudioFinished();
    }

    public interface BannerListener {
        void onAdError(BannerAdView view, BannerError error);

        void onAdLoaded(BannerAdView view);

        void onAdClicked(BannerAdView view);
    }

    public static class BannerError {
    }

    public static class BannerOptions {
    }
}
