// Stand-in for the Unity Ads SDK (outside code that can't be had here), written from this project's callers.
package com.unity3d.ads;

public final class UnityAds {
    private static IUnityAdsListener listener;
    private static final java.util.Set<IUnityAdsListener> listeners = new java.util.LinkedHashSet<>();

    public enum UnityAdsError {
    }

    public enum FinishState {
    }

    public enum PlacementState {
    }

    /** No SDK build stands behind this stand-in, so it has no version. */
    public static String getVersion() {
        return null;
    }

    public static IUnityAdsListener getListener() {
        return listener;
    }

    public static void setListener(IUnityAdsListener value) {
        listener = value;
    }

    public static void addListener(IUnityAdsListener value) {
        listeners.add(value);
    }

    public static void removeListener(IUnityAdsListener value) {
        listeners.remove(value);
    }
}
