/*
 * Background task behind queryNonEncryptedAsync: it runs the plain-entry query on the handler
 * thread, then posts KeevaStore$2$1 to the main thread so the MapCallback sees the result there.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.HashMap;

final class KeevaStore$2 extends SafeRunnable {
    private KeevaStore store;
    private String key;
    /**
     * Not private because KeevaStore$2$1 reads it through its outer reference.
     */
    final KeevaStore.MapCallback callback;

    KeevaStore$2(KeevaStore keevaStore, String str, KeevaStore.MapCallback mapCallback) {
        this.store = keevaStore;
        this.key = str;
        this.callback = mapCallback;
    }

    @Override
    public final void safeRun() {
        HashMap<String, String> queryNonEncrypted = this.store.queryNonEncrypted(this.key);
        ThreadHelper.runOnMainThread(new KeevaStore$2$1(this, queryNonEncrypted));
    }
}
