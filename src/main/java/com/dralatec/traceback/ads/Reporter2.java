package com.dralatec.traceback.ads;

import android.content.Context;

 public interface Reporter2 {
        void start2(final Context context, ReportCallback callback);
    }
