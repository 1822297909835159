/*
 * Background task that stores one plain key-value pair through KeevaStore.putNonEncryptedKey, then
 * advances the store's static flag counters; putNonEncryptedKeyAsync posts it to the shared
 * handler thread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class KeevaStore$1 extends SafeRunnable {
    private KeevaStore store;
    private String key;
    private String value;
    private KeevaStore.JsonCallback jsonCallback;

    KeevaStore$1(KeevaStore store, String key, String value) {
        this.store = store;
        this.key = key;
        this.value = value;
        this.jsonCallback = null;
    }

    @Override
    public final void safeRun() {
        this.store.putNonEncryptedKey(this.key, this.value);
        KeevaStore.advanceFlags();
    }
}
