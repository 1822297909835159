// Stand-in for the Mintegral SDK (outside code that can't be had here), written from this project's callers.
package com.mintegral.msdk.out;

public interface OnMTGMediaViewListener {
    void onEnterFullscreen();

    void onExitFullscreen();

    void onStartRedirection(Campaign campaign, String s);

    void onFinishRedirection(Campaign campaign, String s);

    void onRedirectionFailed(Campaign campaign, String s);

    void onVideoAdClicked(Campaign campaign);

    void onVideoStart();
}
