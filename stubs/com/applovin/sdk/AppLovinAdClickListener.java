// Stand-in for the AppLovin SDK (outside code that can't be had here), written from this project's callers.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
