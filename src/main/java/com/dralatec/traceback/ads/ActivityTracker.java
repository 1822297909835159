package com.dralatec.traceback.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.dralatec.traceback.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ActivityTracker implements ForegroundListener {
    private static char decodeMask = '\u7ab9';
    private static long decodeLongKey;
    private static int decodeIntKey;

    protected TaskMonitor monitor;

    boolean changingConfigurations = false;

    /**
     * Keeps hard references to {@link LifecycleListener}.
     */
    private Set<LifecycleListener> listeners = new HashSet<>();
    private ListenerGuard listenerGuard = new ListenerGuard();


    private ForegroundListener listener;

    public final void setListener(ForegroundListener listener){
        this.listener = listener;
    }


    public static synchronized ActivityTracker getInstance() {
        if (null == instance) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                instance = new LifecycleTracker();
            } else {
                instance = new ProcessTracker();
                LogUtils.LogDebug(decodeString(2107864533, "", "\u0000\u0000\u0000\u0000", '\u0000', "").intern(),
                        decodeString(
                                -1952328346,
                                "",
                                "\u0000\u0000\u0000\u0000",
                                '\u0723',
                                "").intern());
            }
        }

        return instance;
    }

    /**
     * Adds a {@link LifecycleListener} that receives activity lifecycle events.
     *
     * @param listener the listener to add.
     */
    public final synchronized void addListener(LifecycleListener listener) {
        listeners.add(listener);
    }

    public final synchronized void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns a snapshot of the listeners that can be iterated outside the lock.
     */
    protected final synchronized List<LifecycleListener> getListeners() {
        return new ArrayList<>(listeners);
    }


    @Override
    public final void onBackground() {
        if (listener != null) {
            listener.onBackground();
        }
    }

    @Override
    public final void onForeground() {
        if (listener != null) {
            listener.onForeground();
        }
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decodeString(int keyOffset, String seed, String keyState, char seedMask, String data) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = keyState != null ? keyState.toCharArray() : null;
        char[] seedChars = (seed != null ? seed.toCharArray() : null).clone();
        char[] state = stateChars.clone();
        seedChars[0] = (char) (seedMask ^ seedChars[0]);
        state[2] += (char) keyOffset;
        int length = dataChars.length;
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            CipherMixer.mix(seedChars, state, i);
            out[i] = (char) (dataChars[i] ^ seedChars[(i + 3) % 4] ^ decodeLongKey ^ decodeIntKey ^ decodeMask);
        }
        return new String(out);
    }

    public abstract void attach(Application application, Activity currentActivity);

    public abstract Activity getCurrentActivity();

    public abstract boolean isInForeground();

    private static ActivityTracker instance;

    private ActivityTracker() {
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    static final class LifecycleTracker extends ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private WeakReference<Application> applicationRef;
        private WeakReference<Activity> currentActivityRef;

        /**
         * Activities that are currently started. Weak keys let destroyed activities drop out.
         */
        private Map<Activity, Boolean> startedActivities = new WeakHashMap<>();

        private LifecycleTracker() {
        }

        @Override
        public final void attach(Application application, Activity activity) {
            synchronized (this) {
                if (null == applicationRef) {
                    applicationRef = new WeakReference<>(application);

                    final Context context = application.getApplicationContext();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        monitor = new RunningAppTasksMonitor(context, this);
                    } else {
                        monitor = new RecentTasksMonitor(context, this);
                    }
                    if (null != activity) {
                        currentActivityRef = new WeakReference<>(activity);
                        DeviceInfo.updateDisplayMetrics(activity);
                        synchronized (this) {
                            // The given activity is already running, so count it as started
                            startedActivities.put(activity, true);
                        }
                    }
                    application.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        @Override
        public final Activity getCurrentActivity() {
            return currentActivityRef != null ? currentActivityRef.get() : null;
        }

        @Override
        public final synchronized boolean isInForeground() {
            return startedActivities.size() > 0;
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            LogUtils.LogDebug(decodeString(37, '\u0000', 0).intern(),
                    decodeString(18, '\u0000', 37).intern() + activity);
            try {
                this.currentActivityRef = new WeakReference<>(activity);
                DeviceInfo.updateDisplayMetrics(activity);
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivityResumed(activity);
                }
            } catch (Exception e) {
                ErrorLogger.logError(decodeString(37, '\u0000', 0).intern(),
                        decodeString(26, '\u0000', 55).intern(), e, false);
            }
            if (this.monitor != null) {
                this.monitor.stop();
            }
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            LogUtils.LogDebug(decodeString(37, '\u0000', 0).intern(),
                    decodeString(17, '\u074b', 81).intern() + activity);
            try {
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivityPaused(activity);
                }
            } catch (Exception e) {
                ErrorLogger.logError(decodeString(37, '\u0000', 0).intern(),
                        decodeString(25, '\u0000', 98).intern(), e, false);
            }

            if (monitor == null) {
                Context context = activity.getApplicationContext();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    monitor = new RunningAppTasksMonitor(context, this);
                } else {
                    monitor = new RecentTasksMonitor(context, this);
                }
            }
            monitor.start();
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            LogUtils.LogDebug(decodeString(37, '\u0000', 0).intern(),
                    decodeString(18, '\ua214', 123).intern() + activity);
            try {
                synchronized (ActivityTracker.class) {
                    if (null == currentActivityRef) {
                        this.currentActivityRef = new WeakReference<>(activity);
                        DeviceInfo.updateDisplayMetrics(activity);
                        ActivityTracker.class.notifyAll();
                    }
                }

                for (LifecycleListener listener : getListeners()) {
                    listener.onActivityCreated(activity, bundle);
                }
            } catch (Exception e) {
                ErrorLogger.logError(decodeString(37, '\u0000', 0).intern(),
                        decodeString(26, '\u130b', 141).intern(), e, false);
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            LogUtils.LogDebug(decodeString(37, '\u0000', 0).intern(),
                    decodeString(18, '\u0000', 167).intern() + activity);
            try {
                if (null == currentActivityRef) {
                    this.currentActivityRef = new WeakReference<>(activity);
                    DeviceInfo.updateDisplayMetrics(activity);
                }
                for (LifecycleListener listener: getListeners()) {
                    listener.onActivityStarted(activity);
                }
                if (activity.getLocalClassName().equals(decodeString(
                        43,
                        '\ud434',
                        185).intern()))
                return;

                synchronized (this) {
                    startedActivities.put(activity, true);
                    if (startedActivities.size() == 1 && !changingConfigurations) {
                        dispatchReturnedToForeground(activity);
                        LogUtils.LogDebug(decodeString(
                                37,
                                '\u0000',
                                0).intern(),
                                decodeString(
                                        17,
                                        '\ub1f9',
                                        228).intern());
                    } else {
                        LogUtils.LogDebug(
                                decodeString(
                                        37,
                                        '\u0000',
                                        0).intern(),
                                decodeString(
                                        16,
                                        '\u0000',
                                        245).intern());
                    }
                }
            } catch (Exception e) {
                ErrorLogger.logError(decodeString(37, '\u0000', 0).intern(),
                        decodeString(26, '\u0000', 261).intern(), e, false);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            LogUtils.LogDebug(decodeString(37, '\u0000', 0).intern(),
                    decodeString(18, '\ud4e3', 287).intern() + activity);
            try {
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivityStopped(activity);
                }
                changingConfigurations = activity.isChangingConfigurations();

                int activitiesCount = -1;
                synchronized (this) {
                    if (startedActivities.containsKey(activity)
                            && !activity.getLocalClassName().equals(
                                    decodeString(
                                            43,
                                            '\ud434',
                                            185).intern())) {
                        startedActivities.remove(activity);
                        activitiesCount = startedActivities.size();
                    }
                }
                if (activitiesCount >= 0) {
                    if (activitiesCount == 0 && !changingConfigurations) {
                        dispatchSentToBackground(activity);
                        LogUtils.LogDebug(decodeString(
                                37,
                                '\u0000',
                                0).intern(),
                                decodeString(
                                        17,
                                        '\u0000',
                                        305).intern());
                    } else {
                        LogUtils.LogDebug(decodeString(
                                37,
                                '\u0000',
                                0).intern(),
                                decodeString(
                                        16,
                                        '\u0000',
                                        245).intern());
                    }
                }
            } catch (Exception e) {
                ErrorLogger.logError(decodeString(
                        37,
                        '\u0000',
                        0).intern(),
                        decodeString(
                                26,
                                '\u0000',
                                322).intern(), e, false);
            }
            if (null != monitor) monitor.stop();
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            LogUtils.LogDebug(decodeString(
                    37,
                    '\u0000',
                    0).intern(),
                    decodeString(
                            28,
                            '\u0000',
                            348).intern() + activity);

            try {
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivitySaveInstanceState(activity, bundle);
                }
            } catch (Exception e) {
                ErrorLogger.logError(decodeString(37, '\u0000', 0).intern(),
                        decodeString(36, '\u7e08', 376).intern(), e, false);
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            LogUtils.LogDebug(decodeString(37, '\u0000', 0).intern(),
                    decodeString(20, '\u0000', 412).intern() + activity);

            try {
                for (LifecycleListener listener : getListeners()) {
                    listener.onActivityDestroyed(activity);
                }
            } catch (Exception e) {
                ErrorLogger.logError(decodeString(37, '\u0000', 0).intern(),
                        decodeString(28, '\u0000', 432).intern(), e, false);
            }
        }

        private void dispatchSentToBackground(Activity activity) {
            Iterable<LifecycleListener> listeners = getListeners();
            for (LifecycleListener listener : listeners) {
                listener.onAppSentToBackground(activity);
            }
        }

        private void dispatchReturnedToForeground(Activity activity) {
            Iterable<LifecycleListener> listeners = getListeners();
            for (LifecycleListener listener : listeners) {
                listener.onAppReturnedToForeground(activity);
            }
        }
        private static char[] decodeTable = {};

        private static long decodeKey = -3056955928090031317L;

        /**
         * Decodes an obfuscated string constant from the table.
         */
        private static String decodeString(int length, char mask, int offset) {
            char[] c = new char[length];
            for (int i = 0; i < length; i++) {
                c[i] = (char) ((offset + i < decodeTable.length ? decodeTable[offset + i] : 0) ^ i * decodeKey ^ mask);
            }
            return new String(c);
        }
    }

    static final class ProcessTracker extends ActivityTracker {
        private Context context;

        private ProcessTracker() {
        }

        @Override
        public final synchronized void attach(Application application, Activity activity) {
            if (application != null) {
                this.context = application.getApplicationContext();
            } else if (activity != null) {
                this.context = activity.getApplicationContext();
            }
        }

        @Override
        public final Activity getCurrentActivity() {
            return null;
        }

        @Override
        public final boolean isInForeground() {
            ActivityManager am = (ActivityManager) this.context.getSystemService(decodeString((byte) 0, "", 8).intern());
            List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
            if (procInfos == null) return false;
            String myPackage = this.context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
                if (procInfo.importance != 100) continue;
                if (!procInfo.processName.equals(myPackage)) continue;
                return true;
            }
            return false;
        }
        private static char[] decodeTable = {};
        private static char decodeModulus2 = '\u0003';

        /**
         * Decodes an obfuscated string constant, two characters at a time, through the character grid.
         */
        private static String decodeString(byte shift, String data, int length) {
            char[] chars = data != null ? data.toCharArray() : null;
            char[] table = decodeTable;
            char size = decodeModulus2;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char first = chars[i];
                    int next = i + 1;
                    char second = chars[next];
                    if (first == second) {
                        out[i] = (char) (first - shift);
                        out[next] = (char) (second - shift);
                    } else {
                        int firstRow = ModularMath.divide(first, size);
                        int firstColumn = ModularMath.remainder(first, size);
                        int secondRow = ModularMath.divide(second, size);
                        int secondColumn = ModularMath.remainder(second, size);
                        if (firstColumn == secondColumn) {
                            int firstShifted = ModularMath.previousIndex(firstRow, size);
                            int secondShifted = ModularMath.previousIndex(secondRow, size);
                            out[i] = table[ModularMath.linearCombine(firstShifted, firstColumn, size)];
                            out[next] = table[ModularMath.linearCombine(secondShifted, secondColumn, size)];
                        } else if (firstRow == secondRow) {
                            int firstShifted = ModularMath.previousIndex(firstColumn, size);
                            int secondShifted = ModularMath.previousIndex(secondColumn, size);
                            out[i] = table[ModularMath.linearCombine(firstRow, firstShifted, size)];
                            out[next] = table[ModularMath.linearCombine(secondRow, secondShifted, size)];
                        } else {
                            out[i] = table[ModularMath.linearCombine(firstRow, secondColumn, size)];
                            out[next] = table[ModularMath.linearCombine(secondRow, firstColumn, size)];
                        }
                    }
                }
            }
            return new String(out);
        }
    }

}
