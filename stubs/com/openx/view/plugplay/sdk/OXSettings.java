// Stand-in for the OpenX SDK class com.openx.view.plugplay.sdk.OXSettings, written from this project's callers:
// OpenXAdapterInfo only uses the class to see whether the SDK is in the app.
package com.openx.view.plugplay.sdk;

public class OXSettings {
}
