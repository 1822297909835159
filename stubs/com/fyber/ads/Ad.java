// Stand-in for the Fyber SDK (outside code that can't be had here), written from this project's callers.
package com.fyber.ads;

public class Ad {
    private final AdFormat adFormat;
    private final String placementId;
    private final boolean canStart;

    public Ad(AdFormat adFormat, String placementId, boolean canStart) {
        this.adFormat = adFormat;
        this.placementId = placementId;
        this.canStart = canStart;
    }

    public AdFormat getAdFormat() {
        return adFormat;
    }

    public String getPlacementId() {
        return placementId;
    }

    public boolean canStart() {
        return canStart;
    }
}
