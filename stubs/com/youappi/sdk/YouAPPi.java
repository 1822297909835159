// Stand-in for the YouAppi SDK class com.youappi.sdk.YouAPPi, written from this project's callers:
// YouAppiDescriptor only uses the class to see whether the SDK is in the app.
package com.youappi.sdk;

public class YouAPPi {
}
