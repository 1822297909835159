// Stand-in for the Facebook Audience Network SDK (outside code that can't be had here), written from this project's callers.
package com.facebook.ads;

public class BuildConfig {
    /** The SDK's version, read by a field name; the host (here a test) sets it. */
    public static String VERSION_NAME;
}
