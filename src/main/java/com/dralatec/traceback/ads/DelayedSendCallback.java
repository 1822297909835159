/*
 * When the record store reports its current index, this cancels every pending task on the owner's
 * handler. It then posts one DelayedFlushTask, either at once or after a delay, so repeated
 * requests collapse into a single scheduled flush.
 */
package com.dralatec.traceback.ads;

final class DelayedSendCallback implements RecordStore.IndexCallback {
    private boolean forceFlush;
    final TracebackManager owner;

    DelayedSendCallback(TracebackManager owner, boolean forceFlush) {
        this.owner = owner;
        this.forceFlush = forceFlush;
    }

    @Override
    public void onIndex(int index) {
        // Passing null removes all callbacks and messages, so only the task posted below remains
        // queued.
        owner.handler.removeCallbacksAndMessages(null);

        long delay = 0; // start immediately
        // wait for more events unless the batch is full or the flush is forced
        if ((owner.getSessionConfig() == null || index < owner.getSessionConfig().getMaxRetries()) && !forceFlush) {
            delay = (owner.getSessionConfig() != null ? (!SyncManager.getInstance().isTestMode() ?
                    owner.getSessionConfig().getTimeout() : 100) : 100);
        }

        owner.handler.postDelayed(new DelayedFlushTask(this), delay);
    }
}
