/*
 * Background task behind removeNonEncryptedKeyAsync that deletes one plain key on the handler
 * thread and then advances the store's static flag counters; it reports nothing back.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class KeevaStore$3 extends SafeRunnable {
    private KeevaStore store;
    private String key;
    private KeevaStore.JsonCallback jsonCallback;

    KeevaStore$3(KeevaStore store, String key) {
        this.store = store;
        this.key = key;
        this.jsonCallback = null;
    }

    @Override
    public final void safeRun() {
        this.store.removeNonEncryptedKey(this.key);
        KeevaStore.advanceFlags();
    }
}
