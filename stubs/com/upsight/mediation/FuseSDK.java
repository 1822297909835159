// Stand-in for the Fuse (Upsight) SDK (outside code that can't be had here), written from this project's callers.
// FuseAdapter only uses the class to see whether the SDK is in the app.
package com.upsight.mediation;

public class FuseSDK {
}
