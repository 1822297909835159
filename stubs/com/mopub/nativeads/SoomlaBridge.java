// Stand-in for the helper that this project places in the MoPub SDK's package to reach the SDK's package-private
// parts (outside code that can't be had here), written from this project's callers (AgentTrackerC).
package com.mopub.nativeads;

public final class SoomlaBridge {

    /** The SDK class whose package-private parts this helper reaches. */
    public static Class ﾒ() {
        return NativeAd.class;
    }
}
