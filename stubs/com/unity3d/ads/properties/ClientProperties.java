// Stand-in for the Unity Ads SDK (outside code that can't be had here), written from this project's callers.
package com.unity3d.ads.properties;

public final class ClientProperties {
    private static String gameId;

    /** The game id the app started the SDK with; nothing starts it here, so it stays null. */
    public static String getGameId() {
        return gameId;
    }
}
