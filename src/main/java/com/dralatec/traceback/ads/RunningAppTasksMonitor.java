/*
 * Same role as the running-tasks variant, but reads getAppTasks, which needs API 23 and lists the
 * app's own tasks. Each task's RecentTaskInfo that passes the package check has its top activity
 * passed to _checkTopActivity, once per task on every poll.
 */
package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.RequiresApi;

import java.util.Iterator;

@RequiresApi(api = 23)
public final class RunningAppTasksMonitor extends TaskMonitor {
    public RunningAppTasksMonitor(Context context, ForegroundListener foregroundListener) {
        super(context, foregroundListener);
    }

    @Override
    public final void checkTasks() {
        Iterator<ActivityManager.AppTask> i = activityManager.getAppTasks().iterator();
        while (i.hasNext()) {
            ActivityManager.RecentTaskInfo recentTaskInfo = i.next().getTaskInfo();
            // Skips tasks with no info or no base activity before calling getPackageName, so those
            // nulls never reach the compare.
            if (recentTaskInfo != null && recentTaskInfo.baseActivity != null && isOwnPackage(recentTaskInfo.baseActivity.getPackageName())) {
                ComponentName baseActivity = recentTaskInfo.baseActivity;
                _checkTopActivity(recentTaskInfo.topActivity);
            }
        }
    }
}
