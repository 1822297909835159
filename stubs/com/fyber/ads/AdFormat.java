// Stand-in for the Fyber SDK (outside code that can't be had here), written from this project's callers.
package com.fyber.ads;

public enum AdFormat {
    OFFER_WALL, REWARDED_VIDEO, INTERSTITIAL, BANNER, UNKNOWN
}
