// Stand-in for the helper that this project places in the legacy Inneractive SDK's package to reach the SDK's
// package-private parts (outside code that can't be had here), written from this project's callers (AdAgentBase).
package com.inneractive.api.ads.sdk;

public final class DralatecBridge {

    /** The package-private value that the interstitial view keeps. */
    public static String ｋ(InneractiveInterstitialView view) {
        return view.content;
    }

    /** The SDK class whose package-private parts this helper reaches. */
    public static Class ﻐ() {
        return InneractiveInterstitialView.class;
    }
}
