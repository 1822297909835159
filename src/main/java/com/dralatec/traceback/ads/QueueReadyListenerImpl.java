/*
 * Retries a deferred send once the connectivity queue calls finish. It unregisters itself from the
 * owner's dispatcher queue, then dispatches the same callback and provider again.
 */
package com.dralatec.traceback.ads;

final class QueueReadyListenerImpl implements Finishable {
    private FetchTask owner;
    private StatusListener callback;
    private TraceDispatcher.DataProvider provider;

    QueueReadyListenerImpl(FetchTask owner, StatusListener callback,
            TraceDispatcher.DataProvider provider) {
        this.owner = owner;
        this.callback = callback;
        this.provider = provider;
    }

    @Override
    public final void finish() {
        // Removing first means a later readiness signal cannot repeat this dispatch.
        owner.dispatcher.queue.removeListener(this);
        owner.dispatcher.dispatch(callback, provider);
    }
}
