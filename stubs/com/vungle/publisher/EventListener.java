// Stand-in for the Vungle SDK (outside code that can't be had here), written from this project's callers.
package com.vungle.publisher;

public interface EventListener {
    void onAdEnd(boolean successful, boolean clicked);

    void onAdStart();

    void onAdUnavailable(String reason);

    void onAdPlayableChanged(boolean playable);

    void onVideoView(boolean completed, int watchedMillis, int durationMillis);
}
