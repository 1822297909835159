package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * Posted to the main thread after an event is stored. It asks the owner for an unforced flush, so
 * DelayedSendCallback may wait for more events before sending.
 */
final class ScheduleRunnable extends SafeRunnable {

    private EventDispatchHandler outer;

    ScheduleRunnable(EventDispatchHandler outer) {
        this.outer = outer;
    }

    @Override
    public final void safeRun() {
        outer.owner.scheduleFlush(false);
    }
}
