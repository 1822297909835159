// Stand-in for the LifeStreet SDK (outside code that can't be had here), written from this project's callers.
package com.lifestreet.android.lsmsdk.mraid;

public class MRAIDController {
    /** MRAIDPlacementType is the third constant that this project's caller (AdBridge) names. */
    public enum MRAIDPlacementType {
        INLINE, INTERSTITIAL, MRAIDPlacementType
    }

    private final boolean interstitial;
    private final MRAIDPlacementType placementType;

    public MRAIDController(boolean interstitial, MRAIDPlacementType placementType) {
        this.interstitial = interstitial;
        this.placementType = placementType;
    }

    public boolean isInterstitial() {
        return interstitial;
    }

    public MRAIDPlacementType getPlacementType() {
        return placementType;
    }
}
