/*
 * Main-thread task that hands the string read by KeevaStore$4 to that task's StringCallback, so
 * callers receive values on the main thread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class KeevaStore$4$5 extends SafeRunnable {
    private KeevaStore$4 outer;
    private String value;

    KeevaStore$4$5(KeevaStore$4 keevaStore$4, String str) {
        this.outer = keevaStore$4;
        this.value = str;
    }

    @Override
    public final void safeRun() {
        this.outer.callback.onStringResult(this.value);
    }
}
