// Stand-in for the AerServ SDK (outside code that can't be had here), written from this project's callers.
package com.aerserv.sdk.model.ad;

public enum AdType {
    EXPANDED_MRAID, THIRD_PARTY, HTML, VAST, MRAID, VIDEO, VIDEO_WITH_END_CARD
}
