/*
 * Background task behind isFreshAsync: it runs isFresh on the handler thread, then posts
 * KeevaStore$10$3 so the boolean reaches the caller on the main thread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class KeevaStore$10 extends SafeRunnable {
    private KeevaStore store;
    private String key;
    private long timeout;
    /**
     * Not private because KeevaStore$10$3 reads it through its outer reference.
     */
    final KeevaStore.BooleanCallback callback;

    KeevaStore$10(KeevaStore keevaStore, String str, long j, KeevaStore.BooleanCallback booleanCallback) {
        this.store = keevaStore;
        this.key = str;
        this.timeout = j;
        this.callback = booleanCallback;
    }

    @Override
    public final void safeRun() {
        boolean isFresh = this.store.isFresh(this.key, this.timeout);
        ThreadHelper.runOnMainThread(new KeevaStore$10$3(this, isFresh));
    }
}
