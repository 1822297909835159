package com.dralatec.traceback.ads;

import android.content.Context;

// Kochava attribution tracker. No line of this code shows which Kochava data it reads, so it reports nothing.
final class KochavaTracker implements Reporter2 {
    private static final KochavaTracker INSTANCE = new KochavaTracker();

    static KochavaTracker getInstance() {
        return INSTANCE;
    }

    @Override
    public final void start2(Context context, ReportCallback callback) {
    }
}
