/*
 * Starts reporting for a Context and delivers results through a ReportCallback.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

 public interface Reporter2 {
        void start(final Context context, ReportCallback callback);
    }
