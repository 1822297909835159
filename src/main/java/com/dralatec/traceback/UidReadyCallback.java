package com.dralatec.traceback;

/**
 * Receives the user id that the SDK made from the advertising id, on the main thread.
 */
public interface UidReadyCallback {

    void onUidReady(String uid);
}
