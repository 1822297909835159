// Stand-in for the Pangle SDK class com.bytedance.sdk.openadsdk.TTAdSdk, written from this project's callers:
// PangleAdapter only uses the class to see whether the SDK is in the app.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
}
