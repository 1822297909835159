// Stand-in for the Heyzap SDK (outside code that can't be had here), written from this project's callers.
package com.heyzap.house.model;

import com.heyzap.internal.Constants;

public class AdModel {
    public String actionUrl;
    private final String creativeType;
    private final String tag;
    private final Constants.AdUnit adUnit;
    private final String gamePackage;

    public AdModel(String creativeType, String tag, Constants.AdUnit adUnit, String gamePackage) {
        this.creativeType = creativeType;
        this.tag = tag;
        this.adUnit = adUnit;
        this.gamePackage = gamePackage;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public String getTag() {
        return tag;
    }

    public Constants.AdUnit getAdUnit() {
        return adUnit;
    }

    public String getGamePackage() {
        return gamePackage;
    }
}
