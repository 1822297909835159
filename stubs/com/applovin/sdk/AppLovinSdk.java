// Stand-in for the AppLovin SDK (outside code that can't be had here), written from this project's callers.
// AppLovinBridge reads the SDK's version from a static String field under a hidden name; the stand-in has none.
// AdapterContext uses the class to see whether the SDK is in the app.
package com.applovin.sdk;

public class AppLovinSdk {
}
