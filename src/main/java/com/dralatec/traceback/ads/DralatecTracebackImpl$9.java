package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * Tells the outer object's SDK config listener that configuration has finished, then clears it. A
 * later run then finds null and does nothing.
 */
final class DralatecTracebackImpl$9 extends SafeRunnable {
    private DralatecTracebackImpl this$0;

    DralatecTracebackImpl$9(DralatecTracebackImpl outer) {
        super();
        this.this$0 = outer;
    }

    @Override
    public final void safeRun() throws Exception {
        if (DralatecTracebackImpl.getSdkConfigListener(this.this$0) != null) {
            DralatecTracebackImpl.getSdkConfigListener(this.this$0).onSdkConfigured();
            DralatecTracebackImpl.clearSdkConfigListener(this.this$0);
        }
    }
}
