// Stand-in for the ironSource SDK class com.ironsource.mediationsdk.IronSource, written from this project's callers:
// IronSourceAdapter only uses the class to see whether the SDK is in the app.
package com.ironsource.mediationsdk;

public class IronSource {
}
