// Stand-in for the Amazon Mobile Ads SDK (outside code that can't be had here), written from this project's callers.
package com.amazon.device.ads;

public class SoomlaBridge {
    /** The object the SDK hands out here; the host (here a test) sets it. */
    public static Object value;

    public static Object ﻐ() {
        return value;
    }
}
