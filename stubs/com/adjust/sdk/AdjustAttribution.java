// Stand-in for the Adjust SDK class com.adjust.sdk.AdjustAttribution, written from this project's callers:
// AdjustAttributionReporter reports every non-null String field it declares.
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;
    public String campaign;
}
