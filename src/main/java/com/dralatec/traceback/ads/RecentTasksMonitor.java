/*
 * Uses the deprecated getRunningTasks, limited to ten tasks, to find tasks whose base activity is
 * in this app's package. For each one, it hands the top activity to TaskMonitor's shared timing
 * check, so several matching tasks mean several checks in one poll.
 */
package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

@SuppressWarnings("deprecation")
public final class RecentTasksMonitor extends TaskMonitor {
    public RecentTasksMonitor(Context context, ForegroundListener foregroundListener) {
        super(context, foregroundListener);
    }

    @Override
    public final void checkTasks() {
        for (ActivityManager.RunningTaskInfo runningTaskInfo : activityManager.getRunningTasks(10)) {
            if (runningTaskInfo != null && isOwnPackage(runningTaskInfo.baseActivity.getPackageName())) {
                ComponentName componentName = runningTaskInfo.baseActivity;
                _checkTopActivity(runningTaskInfo.topActivity);
            }
        }
    }
}
