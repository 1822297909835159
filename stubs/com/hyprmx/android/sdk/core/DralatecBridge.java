// Stand-in for the helper that this project places in the HyprMX SDK's package to reach the SDK's package-private
// parts (outside code that can't be had here), written from this project's callers (HyprMXBridge).
package com.hyprmx.android.sdk.core;

public final class DralatecBridge {

    /** The SDK's running controller, which the SDK keeps package-private. */
    public static HyprMXController ﻐ() {
        return HyprMXController.current;
    }
}
