// Stand-in for the Fyber SDK (outside code that can't be had here), written from this project's callers.
package com.fyber.inneractive.sdk.c;

/** The content of a loaded ad, as the SDK names it internally. */
public class f {
    private final boolean videoAd;
    private final boolean fullscreenAd;
    private final String clickThroughUrl;

    public f(boolean videoAd, boolean fullscreenAd, String clickThroughUrl) {
        this.videoAd = videoAd;
        this.fullscreenAd = fullscreenAd;
        this.clickThroughUrl = clickThroughUrl;
    }

    public boolean isVideoAd() {
        return videoAd;
    }

    public boolean isFullscreenAd() {
        return fullscreenAd;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }
}
