// Stand-in for the MobFox SDK class com.mobfox.sdk.logging.MobFoxReport, written from this project's callers:
// MobFoxAdapterInfo only uses the class to see whether the SDK is in the app.
package com.mobfox.sdk.logging;

public class MobFoxReport {
}
