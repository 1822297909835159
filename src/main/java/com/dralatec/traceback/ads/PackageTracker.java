/*
 * Answers questions about installed packages through the application context's PackageManager:
 * presence, uid, install and update times, and the full or filtered list of installed apps. The
 * list queries post an InstalledAppsTask to ThreadHelper.postToBackground and deliver their
 * results through callbacks. The other queries run on the caller's thread and return 0, -1 or
 * false when the lookup fails. The static step counters are shared by every instance and every
 * call.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK-internal lookup for package metadata.
 */
public final class PackageTracker {
    /**
     * Set to the application context in the constructor, so the tracker does not hold on to an
     * Activity.
     */
    Context context;

    /**
     * Supplies the per-char deltas in decodeString; while it is non-null, shortTable is never
     * read.
     */
    private static byte[] byteTable = {};
    private static short[] shortTable;

    private static int keyA = -1922515089;
    private static int keyB = 84;
    private static int keyOffset = 579679489;

    // Step counters woven into the control flow; some branches throw on purpose.
    static int stepCounter = 1;
    static int stepIndex;

    /**
     * Static accessor that InstalledAppsTask uses to reach a tracker's package-private context.
     */
    static Context contextOf(PackageTracker tracker) {
        int step = stepCounter + 19;
        stepIndex = step % 128;
        Context result = tracker.context;
        if (step % 2 != 0) {
            int unused = 55 / 0;
        }
        return result;
    }

    public PackageTracker(Context context) {
        this.context = context.getApplicationContext();
    }


    /**
     * Keeps only the installed package names that appear in packageIds, using exact string
     * equality through List.contains. Each check is linear in the size of packageIds. Result order
     * follows the installed list, and duplicates in packageIds do not repeat a result. Example:
     * packageIds [a, b] with installed apps [b, c] gives [b]; a failed query gives an empty
     * result.
     */
    public void filterInstalledPackages(final java.util.List<String> packageIds, final FilterCallback callback) {
        InstalledAppsCallback internalCallback = new InstalledAppsCallback() {
            @Override
            public void onAppsLoaded(List<ApplicationInfo> installedApps) {
                List<String> matched = new ArrayList<>();
                for (ApplicationInfo app : installedApps) {
                    if (packageIds.contains(app.packageName)) {
                        matched.add(app.packageName);
                    }
                }
                callback.onResult(matched);
            }
        };

        ThreadHelper.postToBackground(new InstalledAppsTask(this, internalCallback));
        int step = stepIndex + 89;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }


    /**
     * Passes the caller's callback straight to the task, so it receives the unfiltered list, or an
     * empty one if the query fails.
     */
    public void queryInstalledApps(InstalledAppsCallback callback) {
        ThreadHelper.postToBackground(new InstalledAppsTask(this, callback));
        stepIndex = (stepCounter + 97) % 128;
    }

    /**
     * Returns the first install time in milliseconds since the epoch. It returns 0 when
     * getPackageInfo throws, including when the package is not installed, so 0 has to be read as
     * unknown.
     */
    public long getFirstInstallTime(String appId) {
        stepIndex = (stepCounter + 99) % 128;
        long firstInstallTime;
        try {
            firstInstallTime = context.getPackageManager().getPackageInfo(appId, 0).firstInstallTime;
        } catch (Throwable t) {
            return 0;
        }
        stepCounter = (stepIndex + 29) % 128;
        return firstInstallTime;
    }

    /**
     * Same contract as getFirstInstallTime, but reads lastUpdateTime; 0 means the lookup failed.
     */
    public long getLastUpdateTime(String appId) {
        stepIndex = (stepCounter + 27) % 128;
        long lastUpdateTime;
        try {
            PackageManager pm = context.getPackageManager();
            lastUpdateTime = pm.getPackageInfo(appId, 0).lastUpdateTime;
        } catch (Throwable t) {
            return 0;
        }
        int step = stepIndex + 113;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            ((PackageTracker) null).superHashCode();
        }
        return lastUpdateTime;
    }

    /**
     * Returns false both when the package is not installed and when the lookup fails for another
     * reason, because findApplicationInfo returns null in both cases.
     */
    public boolean isInstalled(String appId) {
        boolean exists = findApplicationInfo(appId) != null;
        if (exists) {
            stepIndex = (stepCounter + 39) % 128;
            return true;
        }
        int step = stepIndex + 75;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 53 / 0;
        }
        return false;
    }

    /**
     * Looks up the uid of the package whose name decodeString produces, and returns -1 when
     * findApplicationInfo finds nothing.
     */
    public int getUid() {
        stepCounter = (stepIndex + 5) % 128;
        String appId = decodeString((byte) 0x51, -0x41, 1922515188, (short) 0x49, -579679489).intern();
        ApplicationInfo info = findApplicationInfo(appId);
        if (info == null) {
            return -1;
        }
        int step = stepCounter + 33;
        stepIndex = step % 128;
        int uid = info.uid;
        if (step % 2 != 0) {
            ((PackageTracker) null).superHashCode();
        }
        int nextStep = stepCounter + 5;
        stepIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((PackageTracker) null).superHashCode();
        }
        return uid;
    }

    /**
     * Shared lookup for isInstalled and getUid. It returns null when the package is not installed,
     * which is silent, or when the query throws anything else, which is logged with the exception
     * message.
     */
    private ApplicationInfo findApplicationInfo(String packageName) {
        stepIndex = (stepCounter + 115) % 128;
        boolean inTryBlock = stepIndex % 2 != 0;
        try {
            return inTryBlock ? context.getPackageManager().getApplicationInfo(packageName, 0) : context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // app not installed
        } catch (Exception e) {
            LogUtils.LogError(decodeString((byte) 0x51, -0x3F, 1922515172, (short) -110, -579679471).intern(), decodeString((byte) 0, -0x32, 1922515158, (short) -54, -579679451).intern() + e.getLocalizedMessage());
        }
        int step = stepCounter + 49;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 44 / 0;
        }
        return null;
    }


    // Decodes an obfuscated string from the key tables.
    private static String decodeString(byte keyS, int keyC, int startChar, short shift, int keyI) {
        StringBuilder output = new StringBuilder();
        // The length is keyC + keyB. A sum of exactly -1 means the length is read from the table
        // at keyOffset + keyI instead. Example: getUid passes keyC -0x41, so len = -65 + 84 = 19.
        int len = keyC + keyB;
        boolean lengthFromTable = len == -1;
        if (lengthFromTable) {
            if (byteTable != null) {
                stepIndex = (stepCounter + 5) % 128;
                len = (byte) (byteTable[keyOffset + keyI] + keyB);
            } else {
                len = (short) (shortTable[keyOffset + keyI] + keyB);
            }
        }
        // A zero or negative length returns an empty string.
        if (len > 0) {
            int step = stepCounter + 9;
            stepIndex = step % 128;
            int k;
            if (step % 2 != 0) {
                k = keyI % len >>> 5 >> keyOffset;
            } else {
                k = keyI + len - 2 + keyOffset;
            }
            k += lengthFromTable ? 1 : 0;

            char ch = (char) (startChar + keyA);
            output.append(ch);

            for (int pos = 1; pos < len; pos++) {
                byte[] table = byteTable;
                if (table != null) {
                    // An index k outside byteTable reads as 0 instead of throwing, and the char
                    // sum wraps at 16 bits.
                    ch += (byte) ((k >= 0 && k < table.length ? table[k] : 0) + shift) ^ keyS;
                    stepCounter = (stepIndex + 103) % 128;
                } else {
                    ch += (short) (shortTable[k] + shift) ^ keyS;
                }
                // k steps back one table entry for each char appended.
                k = k - 1;
                output.append(ch);
            }
        }

        return output.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Receives the matched package names from filterInstalledPackages.
     */
    public interface FilterCallback {
        void onResult(List<String> packageIds);
    }

    /**
     * Receives the installed list from InstalledAppsTask, or an empty list after a failed query.
     */
    public interface InstalledAppsCallback {
        void onAppsLoaded(List<ApplicationInfo> installedApps);
    }
}
