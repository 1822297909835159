// Stand-in for the Fyber SDK (outside code that can't be had here), written from this project's callers.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    /** The version getVersion() tells; the host (here a test) sets it. */
    public static String version;

    public static String getVersion() {
        return version;
    }
}
