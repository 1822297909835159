/*
 * Main-thread task that delivers a freshness result, computed on the background thread by
 * KeevaStore$10, to that task's BooleanCallback.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class KeevaStore$10$3 extends SafeRunnable {
    private KeevaStore$10 outer;
    private boolean fresh;

    KeevaStore$10$3(KeevaStore$10 keevaStore$10, boolean z) {
        this.outer = keevaStore$10;
        this.fresh = z;
    }

    @Override
    public final void safeRun() {
        this.outer.callback.onBooleanResult(this.fresh);
    }
}
