// Stand-in for the Tapjoy SDK (outside code that can't be had here), written from this project's callers.
package com.tapjoy;

public class Tapjoy {
    /** The version the app's SDK reports. */
    public static String version;

    public static String getVersion() {
        return version;
    }
}
