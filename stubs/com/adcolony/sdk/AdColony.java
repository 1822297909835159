// Stand-in for the AdColony SDK (outside code that can't be had here), written from this project's callers.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColony {
    /** The SDK's version; the host (here a test) sets it. */
    public static String sdkVersion;
    /** The zones the SDK knows, by zone id; the host (here a test) fills it. */
    public static final Map<String, AdColonyZone> zones = new HashMap<>();
    private static AdColonyRewardListener rewardListener;
    private static AdColonyAppOptions appOptions;

    public static String getSDKVersion() {
        return sdkVersion;
    }

    public static AdColonyZone getZone(String zoneId) {
        return zones.get(zoneId);
    }

    public static AdColonyRewardListener getRewardListener() {
        return rewardListener;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    public static AdColonyAppOptions getAppOptions() {
        return appOptions;
    }

    public static void setAppOptions(AdColonyAppOptions options) {
        appOptions = options;
    }
}
