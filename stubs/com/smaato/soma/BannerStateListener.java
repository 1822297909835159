// Stand-in for the Smaato SDK (outside code that can't be had here), written from this project's callers.
package com.smaato.soma;

public interface BannerStateListener {
    void onWillOpenLandingPage(BaseView baseView);

    void onWillCloseLandingPage(BaseView baseView);
}
