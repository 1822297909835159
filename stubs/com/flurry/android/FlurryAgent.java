// Stand-in for the Flurry SDK (outside code that can't be had here), written from this project's callers.
package com.flurry.android;

public class FlurryAgent {
    /** The SDK's version; the host (here a test) sets it. */
    public static String releaseVersion;

    public static String getReleaseVersion() {
        return releaseVersion;
    }
}
