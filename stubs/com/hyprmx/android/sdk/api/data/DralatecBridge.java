// Stand-in for the helper that this project places in the HyprMX SDK's package to reach the SDK's package-private
// parts (outside code that can't be had here), written from this project's callers (HyprMXBridge).
package com.hyprmx.android.sdk.api.data;

public final class DralatecBridge {

    /** The package-private number that the ad keeps. */
    public static int ﾒ(Ad ad) {
        return ad.priority;
    }

    /** The package-private text that the ad keeps. */
    public static String ﻐ(Ad ad) {
        return ad.token;
    }
}
