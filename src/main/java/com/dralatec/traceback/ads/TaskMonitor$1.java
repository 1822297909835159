/*
 * TaskMonitor posts this to the main thread to call onBackground on its listener.
 */
package com.dralatec.traceback.ads;

final class TaskMonitor$1 implements Runnable {
    private TaskMonitor this$0;

    TaskMonitor$1(TaskMonitor monitor) {
        this.this$0 = monitor;
    }

    @Override
    public final void run() {
        this.this$0.taskEventSink.onBackground();
    }
}
