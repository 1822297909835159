// Stand-in for the AppLovin SDK (outside code that can't be had here), written from this project's callers.
package com.applovin.adview;

/** An ad view and the controller that shows its ads. */
public class AppLovinAdView {
    private final AdViewController adViewController = new AdViewController();

    public AdViewController getAdViewController() {
        return adViewController;
    }
}
