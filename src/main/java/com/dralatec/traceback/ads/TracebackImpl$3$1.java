package com.dralatec.traceback.ads;

final class TracebackImpl$3$1 implements ForbiddenListener {
    TracebackImpl$3$1(TracebackImpl$3 outer) {
        super();
        this.outer = outer;
    }

    private TracebackImpl$3 outer;

    @Override
    public final void onForbidden() {
        // Same owner call as the one made when onReady finds the key not allowed.
        TracebackImpl.access$7900(this.outer.owner);
    }
}
