/*
 * Polls task state on a private background thread and turns it into background and foreground
 * events. The constructor starts a HandlerThread and builds a runnable that calls the subclass's
 * checkTasks, then reposts itself every 50 ms while active. start and stop switch that loop on and
 * off under the object's lock. Subclasses feed top activities into _checkTopActivity, which times
 * how long one named activity stays on top. Past a limit read from SyncManager, it posts
 * onBackground once; when the activity leaves the top, it posts onForeground and resets the timer.
 */
package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

public abstract class TaskMonitor {
    /**
     * The single key used by concatStr for both the CharShuffler permutation and the XOR step.
     */
    private static long decodeKey = 4563013514072771339L;
    protected ForegroundListener taskEventSink;
    private SafeRunnable checkRunnable;
    protected ActivityManager activityManager;
    private Handler handler;
    private HandlerThread handlerThread;
    private Looper looper;
    private String packageName;
    private long startTime;
    private boolean active = false;
    private boolean suspended = false;

    /**
     * First undoes the order with CharShuffler, then XORs each char from index 4 onward with one
     * of the first four chars and with its offset times the key. It returns only the text after
     * those four chars.
     */
    private static String concatStr(String value) {
        char[] chars = value != null ? value.toCharArray() : null;
        char[] decoded = CharShuffler.permuteChars(decodeKey, chars);
        // The first four chars are the XOR seed for the rest
        for (int i = 4; i < decoded.length; i++) {
            // The long product is cast down to char, so only its low 16 bits take part in the XOR.
            decoded[i] = (char) (int) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * decodeKey);
        }
        // Math.min and Math.max keep the bounds valid for input shorter than four chars. For
        // example, two chars give offset 2 and count 0, which is an empty string.
        return new String(decoded, Math.min(4, decoded.length), Math.max(0, decoded.length - 4));
    }

    public abstract void checkTasks();

    public TaskMonitor(Context context, ForegroundListener foregroundListener) {
        this.checkRunnable = new SafeRunnable() {
            @Override
            public final void safeRun() throws Exception {
                checkTasks();
                // The loop reposts only while active. stop clears the flag and removes any queued
                // run, which ends the chain.
                if (isActive()) {
                    handler.postDelayed(this, 50L);
                }
            }
        };
        this.activityManager = (ActivityManager) context.getSystemService(concatStr("")
                .intern());
        this.packageName = context.getPackageName();
        this.taskEventSink = foregroundListener;
        this.handlerThread = new HandlerThread(concatStr("")
                .intern());
        this.handlerThread.start();
        this.looper = this.handlerThread.getLooper();
        // getLooper returns null unless the thread is alive, so the thread is started before the
        // looper is read and the Handler is bound to it.
        this.handler = new Handler(this.looper);
    }

    /**
     * suspended false means timing a stretch on top; true means onBackground has been posted and
     * the code is waiting for the activity to leave. A null component never matches.
     */
    protected final void _checkTopActivity(ComponentName componentName) {
        if (!this.suspended) {
            boolean matches;
            if (componentName != null) {
                matches = concatStr("")
                        .intern().equalsIgnoreCase(componentName.getClassName());
            } else {
                matches = false;
            }
            if (matches) {
                // A startTime of zero means no stretch is in progress, so the first matching poll
                // stamps the current time.
                if (this.startTime == 0L) {
                    this.startTime = System.currentTimeMillis();
                }
                // Watched activity stayed on top past the threshold
                if (System.currentTimeMillis() - this.startTime >= SyncManager.getInstance().getMaxBatchSize()) {
                    // Setting suspended before posting sends later polls past the first block, so
                    // onBackground is posted only once per stretch.
                    this.suspended = true;
                    if (this.taskEventSink != null) {
                        ThreadHelper.postToMainThread(new TaskMonitor$1(this));
                    }
                }
                // Returning here keeps the reset below from clearing startTime while the activity
                // is still on top.
                return;
            }
            // Left the top before the threshold: the next stretch on top starts a new count
            this.startTime = 0L;
        }
        if (this.suspended) {
            boolean matches;
            if (componentName == null) {
                matches = false;
            } else {
                matches = concatStr("")
                        .intern().equalsIgnoreCase(componentName.getClassName());
            }
            // Watched activity left the top, so reset
            if (!matches) {
                // Both fields are cleared, so the next appearance on top starts timing from zero
                // in the first block.
                this.startTime = 0L;
                this.suspended = false;
                if (this.taskEventSink != null) {
                    ThreadHelper.postToMainThread(new TaskMonitor$3(this));
                }
            }
        }
    }

    protected final boolean isOwnPackage(String packageName) {
        // equalsIgnoreCase returns false for a null argument, so tasks with no package simply do
        // not match.
        return this.packageName.equalsIgnoreCase(packageName);
    }

    public final synchronized void start() {
        if (!isActive()) {
            setActive(true);
            // Each start clears startTime, so a stretch begun before a stop is not counted across
            // the restart.
            this.startTime = 0;
            this.handler.post(this.checkRunnable);
        }
    }

    public final synchronized void stop() {
        if (isActive()) {
            setActive(false);
            this.handler.removeCallbacks(this.checkRunnable);
        }
    }

    /**
     * This is synchronized because isActive is also read from the handler thread inside the
     * polling runnable.
     */
    private synchronized void setActive(boolean z) {
        this.active = z;
    }


    public final synchronized boolean isActive() {
        return this.active;
    }
}
