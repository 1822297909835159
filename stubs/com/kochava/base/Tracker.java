// Stand-in for the Kochava SDK class com.kochava.base.Tracker, written from this project's callers:
// AttributionManager2 only checks that the class is present.
package com.kochava.base;

public class Tracker {
}
