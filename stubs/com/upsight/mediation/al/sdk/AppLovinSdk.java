// Stand-in for the Upsight AppLovin SDK (outside code that can't be had here), written from this project's callers.
// AdapterContext only uses the class to see whether the SDK is in the app.
package com.upsight.mediation.al.sdk;

public class AppLovinSdk {
}
