package com.dralatec.traceback.ads;

import android.view.View;

import java.util.List;

/**
 * The entry's {@link ViewWatcher} listener: the root views are handled on the main thread.
 */
final class ScrollEvent$5 implements ViewWatcher.Listener {
    final ScrollEvent scroll;

    ScrollEvent$5(ScrollEvent scroll) {
        this.scroll = scroll;
    }

    @Override
    public final void onRootViews(List<View> rootViews) {
        ThreadHelper.runOnMainThread(new ScrollEvent$5$1(this, rootViews));
    }
}
