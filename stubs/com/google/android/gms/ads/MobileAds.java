// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.MobileAds, written from this project's callers:
// AdMobNetwork only uses the class to see whether the SDK is in the app.
package com.google.android.gms.ads;

public class MobileAds {
}
