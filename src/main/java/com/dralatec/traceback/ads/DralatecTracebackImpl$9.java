package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class DralatecTracebackImpl$9 extends SafeRunnable {
    private DralatecTracebackImpl this$0;

    DralatecTracebackImpl$9(DralatecTracebackImpl outer) {
        super();
        this.this$0 = outer;
    }

    @Override
    public final void safeRun() throws Exception {
        if (DralatecTracebackImpl.access$6900(this.this$0) != null) {
            DralatecTracebackImpl.access$6900(this.this$0).onSdkConfigured();
            DralatecTracebackImpl.access$7300(this.this$0);
        }
    }
}
