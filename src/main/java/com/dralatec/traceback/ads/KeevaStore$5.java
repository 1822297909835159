/*
 * Background task behind putWithTimestampAsync that, on the handler thread, stores the value and
 * its companion timestamp entry via putWithTimestamp, then advances the store's static flag
 * counters.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class KeevaStore$5 extends SafeRunnable {
    private KeevaStore store;
    private String key;
    private String value;
    private KeevaStore.JsonCallback jsonCallback;

    KeevaStore$5(KeevaStore store, String key, String value) {
        this.store = store;
        this.key = key;
        this.value = value;
        this.jsonCallback = null;
    }

    @Override
    public final void safeRun() {
        this.store.putWithTimestamp(this.key, this.value);
        KeevaStore.advanceFlags();
    }
}
