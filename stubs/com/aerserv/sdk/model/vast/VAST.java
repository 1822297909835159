// Stand-in for the AerServ SDK (outside code that can't be had here), written from this project's callers.
package com.aerserv.sdk.model.vast;

import java.util.TreeSet;

public class VAST {
    private final TreeSet ads;

    public VAST(TreeSet ads) {
        this.ads = ads;
    }

    public TreeSet getAds() {
        return ads;
    }
}
