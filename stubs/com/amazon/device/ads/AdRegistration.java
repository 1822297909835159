// Stand-in for the Amazon Mobile Ads SDK (outside code that can't be had here), written from this project's callers.
package com.amazon.device.ads;

public class AdRegistration {
    /** The SDK's version; the host (here a test) sets it. */
    public static String version;

    public static String getVersion() {
        return version;
    }
}
