// Stand-in for the Presage SDK (outside code that can't be had here), written from this project's callers.
package io.presage.common;

public class PresageSdk {
    /** The version the app's SDK reports. */
    public static String adsSdkVersion;

    public static String getAdsSdkVersion() {
        return adsSdkVersion;
    }
}
