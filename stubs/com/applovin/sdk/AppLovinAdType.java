// Stand-in for the AppLovin SDK (outside code that can't be had here), written from this project's callers.
package com.applovin.sdk;

public final class AppLovinAdType {
    public static final AppLovinAdType INCENTIVIZED = new AppLovinAdType();

    private AppLovinAdType() {
    }
}
