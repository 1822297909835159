// Stand-in for the AerServ SDK (outside code that can't be had here), written from this project's callers.
package com.aerserv.sdk.view.vastplayer;

import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.controller.listener.PlayPauseListener;

public interface VpaidPlayerListener {
    void onFailure();

    void onComplete();

    void onStop();

    void onAerServEvent(AerServEvent event);

    void onTime(int current, int duration, Integer volume);

    void onPlayPauseListenerCreated(PlayPauseListener listener);
}
