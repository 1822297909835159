// Stand-in for the RFM SDK class com.rfm.sdk.AdManager, written from this project's callers:
// RfmAdapterInfo only uses the class to see whether the SDK is in the app.
package com.rfm.sdk;

public class AdManager {
}
