// Stand-in for the helper that this project places in the MoPub SDK's package to reach the SDK's package-private
// parts (outside code that can't be had here), written from this project's callers (AgentTrackerC).
package com.mopub.mraid;

public final class SoomlaBridge {

    /** The package-private flag that the MRAID bridge keeps. */
    public static boolean ｋ(MraidBridge bridge) {
        return bridge.clicked;
    }
}
