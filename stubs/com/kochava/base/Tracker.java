// Stand-in for the Kochava SDK class com.kochava.base.Tracker, written from this project's callers:
// AttributionManager2 checks that the class is present, KochavaTracker reads the attribution (a JSON text, empty
// until Kochava has it). The host (here a test) sets the state it hands out.
package com.kochava.base;

public class Tracker {
    public static String attribution = "";

    public static String getAttribution() {
        return attribution;
    }
}
