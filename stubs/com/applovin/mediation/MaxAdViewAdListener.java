// Stand-in for the AppLovin SDK (outside code that can't be had here), written from this project's callers.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
