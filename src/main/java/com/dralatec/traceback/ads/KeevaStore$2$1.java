/*
 * Main-thread task that passes the map fetched by KeevaStore$2 on the background thread to that
 * task's MapCallback.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.HashMap;

final class KeevaStore$2$1 extends SafeRunnable {
    private KeevaStore$2 outer;
    private HashMap map;

    KeevaStore$2$1(KeevaStore$2 keevaStore$2, HashMap hashMap) {
        this.outer = keevaStore$2;
        this.map = hashMap;
    }

    @Override
    public final void safeRun() {
        this.outer.callback.onMapResult(this.map);
    }
}
