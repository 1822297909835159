/*
 * Background task behind getNonEncryptedValueAsync: it reads one plain value on the handler
 * thread, then posts KeevaStore$4$5 to the main thread to deliver it.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class KeevaStore$4 extends SafeRunnable {
    private KeevaStore store;
    private String key;
    /**
     * Not private because KeevaStore$4$5 reads it through its outer reference.
     */
    final KeevaStore.StringCallback callback;

    KeevaStore$4(KeevaStore keevaStore, String str, KeevaStore.StringCallback stringCallback) {
        this.store = keevaStore;
        this.key = str;
        this.callback = stringCallback;
    }

    @Override
    public final void safeRun() {
        String nonEncryptedValue = this.store.getNonEncryptedValue(this.key);
        ThreadHelper.runOnMainThread(new KeevaStore$4$5(this, nonEncryptedValue));
    }
}
