// Stand-in for the Facebook Audience Network SDK (outside code that can't be had here), written from this project's callers.
package com.facebook.ads;

public class AdView implements Ad {
    private final String placementId;
    private AdListener adListener;

    public AdView(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }
}
