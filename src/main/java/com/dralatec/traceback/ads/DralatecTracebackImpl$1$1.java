package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * Hands the UID to the callback held by the enclosing task.
 */
final class DralatecTracebackImpl$1$1 extends SafeRunnable {
    
    /**
     * Creates a runnable that delivers the UID.
     * @param callback  the enclosing task, which holds the UID callback
     * @param uid       the UID to deliver
     */
    DralatecTracebackImpl$1$1(DralatecTracebackImpl$1 callback, String uid) {
        super();
        this.callback = callback;
        this.uid = uid;
    }
    
    private DralatecTracebackImpl$1 callback;
    
    private String uid;

    @Override
    public final void safeRun() {
        // Runs on the main looper because DralatecTracebackImpl$1 posts it there, so the callback is
        // always invoked on the main thread. The UID is passed as is, even when null.
        callback.callback.onUidReady(uid);
    }
}
