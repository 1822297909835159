/*
 * Posts the init-finished outcome to the outer object's init listener, passing the success flag
 * captured at construction. If no listener is set, the run does nothing.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class DralatecTracebackImpl$7 extends SafeRunnable {
    private DralatecTracebackImpl this$0;
    private boolean val$success;

    DralatecTracebackImpl$7(DralatecTracebackImpl outer, boolean success) {
        super();
        this.this$0 = outer;
        this.val$success = success;
    }

    @Override
    public final void safeRun() throws Exception {
        if (DralatecTracebackImpl.getInitListener(this.this$0) != null) {
            DralatecTracebackImpl.getInitListener(this.this$0).onInitFinished(this.val$success);
        }
    }
}
