// Stand-in for the InMobi SDK class com.inmobi.sdk.InMobiSdk, written from this project's callers:
// InMobiProvider only uses the class to see whether the SDK is in the app.
package com.inmobi.sdk;

public class InMobiSdk {
}
