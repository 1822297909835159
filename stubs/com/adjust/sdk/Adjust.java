// Stand-in for the Adjust SDK class com.adjust.sdk.Adjust, written from this project's callers
// (AdjustAttributionReporter, AttributionManager2). The host (here a test) sets the state it hands out.
package com.adjust.sdk;

public class Adjust {
    private static final Adjust DEFAULT = new Adjust();
    public static String adid;
    public AdjustAttribution attribution;

    public static Adjust getDefaultInstance() {
        return DEFAULT;
    }

    public static String getAdid() {
        return adid;
    }

    public AdjustAttribution getAttribution() {
        return attribution;
    }
}
