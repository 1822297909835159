package com.dralatec.traceback.ads;

import android.content.Context;

// Tenjin attribution tracker. No line of this code shows which Tenjin data it reads, so it reports nothing.
final class TenjinTracker implements Reporter2 {
    @Override
    public final void start2(Context context, ReportCallback callback) {
    }
}
