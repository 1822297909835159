// Stand-in for the AdColony SDK (outside code that can't be had here), written from this project's callers.
package com.adcolony.sdk;

public class AdColonyZone {
    private final boolean rewarded;
    private final int zoneType;

    public AdColonyZone(boolean rewarded, int zoneType) {
        this.rewarded = rewarded;
        this.zoneType = zoneType;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public int getZoneType() {
        return zoneType;
    }
}
