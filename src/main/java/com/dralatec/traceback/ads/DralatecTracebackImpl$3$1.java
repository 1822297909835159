package com.dralatec.traceback.ads;

final class DralatecTracebackImpl$3$1 implements ForbiddenListener {
    DralatecTracebackImpl$3$1(DralatecTracebackImpl$3 outer) {
        super();
        this.outer = outer;
    }

    private DralatecTracebackImpl$3 outer;

    @Override
    public final void onForbidden() {
        // Same owner call as the one made when onReady finds the key not allowed.
        DralatecTracebackImpl.callActivateSession(this.outer.owner);
    }
}
