// Stand-in for the MoPub SDK (outside code that can't be had here), written from this project's callers.
package com.mopub.mraid;

public class MraidBridge {
    /** A flag the SDK keeps to itself; only classes of this package (SoomlaBridge) read it. */
    boolean clicked;

    public static class MraidWebView {
    }

    public interface MraidBridgeListener {
    }
}
