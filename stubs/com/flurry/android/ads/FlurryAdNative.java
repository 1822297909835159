// Stand-in for the Flurry SDK (outside code that can't be had here), written from this project's callers.
package com.flurry.android.ads;

import java.util.List;

public class FlurryAdNative {
    private final String adSpace;
    private FlurryAdNativeListener listener;

    private final boolean videoAd;
    private final List<FlurryAdNativeAsset> assets;

    public FlurryAdNative(String adSpace, boolean videoAd, List<FlurryAdNativeAsset> assets) {
        this.adSpace = adSpace;
        this.videoAd = videoAd;
        this.assets = assets;
    }

    public boolean isVideoAd() {
        return videoAd;
    }

    public List<FlurryAdNativeAsset> getAssetList() {
        return assets;
    }

    public String getAdSpace() {
        return adSpace;
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }
}
