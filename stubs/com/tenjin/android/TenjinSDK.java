// Stand-in for the Tenjin SDK class com.tenjin.android.TenjinSDK, written from this project's callers:
// AttributionManager2 only checks that the class is present.
package com.tenjin.android;

public class TenjinSDK {
}
