// Stand-in for the InMobi SDK class com.inmobi.ads.InMobiInterstitial, written from this project's callers:
// InMobiProvider only loads the nested listener type to tell the SDK's versions apart.
package com.inmobi.ads;

public class InMobiInterstitial {

    public interface InterstitialAdListener2 {
    }
}
