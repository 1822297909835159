package com.dralatec.traceback.ads;

/**
 * Told when the server refuses the SDK's events with 403 (TracebackManager.addErrorListener).
 */
public interface ForbiddenListener {
    void onForbidden();
}
