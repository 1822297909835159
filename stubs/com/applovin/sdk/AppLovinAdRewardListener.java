// Stand-in for the AppLovin SDK (outside code that can't be had here), written from this project's callers.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
    void userRewardVerified(AppLovinAd ad, Map map);

    void userOverQuota(AppLovinAd ad, Map map);

    void userRewardRejected(AppLovinAd ad, Map map);

    void validationRequestFailed(AppLovinAd ad, int code);

    void userDeclinedToViewAd(AppLovinAd ad);
}
