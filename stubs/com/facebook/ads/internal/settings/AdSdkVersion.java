// Stand-in for the Facebook Audience Network SDK (outside code that can't be had here), written from this project's callers.
package com.facebook.ads.internal.settings;

public class AdSdkVersion {
    /** The SDK's version, found by its type; the host (here a test) sets it. */
    public static String version;
}
