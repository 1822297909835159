package com.dralatec.traceback.ads;

// Build flags: the SDK is built against the ad and attribution SDK classes (stand-ins in stubs/ here), so it
// checks for them through those class references instead of looking classes up by their hidden names.
final class Prode {
    private static final boolean DIRECT_CLASSES = true;

    static boolean isAvailable() {
        return DIRECT_CLASSES;
    }

    static boolean isEnabled() {
        return DIRECT_CLASSES;
    }

    static boolean isActive() {
        return DIRECT_CLASSES;
    }

    static boolean useDirectSdkCheck() {
        return DIRECT_CLASSES;
    }
}
