/*
 * A SafeRunnable that passes the captured list to ScrollEvent.handleViews, together with the
 * ScrollEvent held by its parent ScrollEvent$5.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class ScrollEvent$5$1 extends SafeRunnable {
    private ScrollEvent$5 parent;
    private List list;

    ScrollEvent$5$1(ScrollEvent$5 parent, List list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public final void safeRun() {
        ScrollEvent.handleViews(this.parent.scroll, this.list);
    }
}
