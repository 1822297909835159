package com.dralatec.traceback.ads;

/**
 * The class behind one of FacebookAdsBridge's lookup names. Which class that name stood for is not known from its
 * caller, so the lookup answers as it does for a name it doesn't know.
 */
final class FallbackBridge {

    static Class fallbackClass() {
        return null;
    }
}
