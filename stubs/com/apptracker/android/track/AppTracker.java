// Stand-in for the AppTracker SDK class com.apptracker.android.track.AppTracker, written from this project's callers:
// AppTrackerProvider only uses the class to see whether the SDK is in the app.
package com.apptracker.android.track;

public class AppTracker {
}
