// Stand-in for the Inneractive (legacy) SDK (outside code that can't be had here), written from this project's callers.
package com.inneractive.api.ads.sdk;

import android.app.Activity;

public class InneractiveInterstitialAdActivity extends Activity {
    private static Object activeAdListener;

    public static Object getActiveAdListener() {
        return activeAdListener;
    }
}
