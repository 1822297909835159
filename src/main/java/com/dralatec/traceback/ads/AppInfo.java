/*
 * Static helpers that read this app's own package details and runtime environment. hasPermission
 * checks a permission, putPackageInfo writes package name, installer, version code and name, and
 * label into a caller's JSONObject, getVersionName returns the version name, and detectPlatform
 * probes for classes to pick a one-character code. JSON keys, log tags and messages are all built
 * by decodeString. Every method updates the shared static counters tempIndex and tempCounter, and
 * their parity picks between branches, so some paths depend on earlier calls.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfo {

    /**
     * Returns true only when checkCallingOrSelfPermission reports PERMISSION_GRANTED for the
     * caller or this process. The parity of tempCounter + 49 picks the branch; for example,
     * tempCounter 1 gives 50, which is even, so the else branch does the plain check.
     */
    public static boolean hasPermission(Context ctx, String permission) {
        int next = tempCounter + 49;
        tempIndex = next % 128;
        if (next % 2 != 0) {
            int result = ctx.checkCallingOrSelfPermission(permission);
            // deliberately fails with a NullPointerException on odd counter values
            ((AppInfo) null).baseHashCode();
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } else if (ctx.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        tempIndex = (tempCounter + 97) % 128;
        return true;
    }

    /**
     * Writes into packageInfo in place. Each group of puts has its own try, so a failure in one
     * group is logged and later groups still run. A failed application lookup or label put returns
     * early and skips the counter update at the end.
     */
    public static void putPackageInfo(Context context, JSONObject packageInfo) {
        tempCounter = (tempIndex + 11) % 128;
        // Computed once and reused as the log tag for every failure below.
        String TAG = decodeString(15, '\0', 2).intern();
        String name = context.getPackageName();
        try {
            packageInfo.put(decodeString(2, '\u3744', 0).intern(), name);
        } catch (JSONException e) {
            LogUtils.LogError(TAG, decodeString(34, '\0', 17).intern(), e);
        }
        PackageManager pm = context.getPackageManager();
        try {
            // getInstallerPackageName can return null, and org.json's put with a null value
            // removes the key rather than storing it.
            packageInfo.put(decodeString(2, '\ua55d', 51).intern(), pm.getInstallerPackageName(name));
        } catch (JSONException e) {
            LogUtils.LogDebug(TAG, new StringBuilder().append(decodeString(52, '\u7fc4', 53).intern()).append(e.getLocalizedMessage()).toString());
        }
        try {
            PackageInfo appPackageInfo = pm.getPackageInfo(name, 0);
            // The version code is stored as a decimal string, so 42 becomes "42". If this put
            // throws, versionName is skipped.
            packageInfo.put(decodeString(2, '\ueacd', 105).intern(), Integer.toString(appPackageInfo.versionCode));
            packageInfo.put(decodeString(2, '\0', 107).intern(), appPackageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The message is a prefix, the package name, a separator and the exception text.
            LogUtils.LogDebug(TAG, new StringBuilder().append(decodeString(33, '\ua4ed', 109).intern()).append(name).append(decodeString(10, '\0', 142).intern()).append(e.getLocalizedMessage()).toString());
        } catch (JSONException e) {
            LogUtils.LogDebug(TAG, new StringBuilder().append(decodeString(46, '\0', 152).intern()).append(e.getLocalizedMessage()).toString());
        }
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(name, 0);
            packageInfo.put(decodeString(2, '\u519e', 198).intern(), pm.getApplicationLabel(applicationInfo).toString());
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.LogDebug(TAG, new StringBuilder().append(decodeString(33, '\ua4ed', 109).intern()).append(name).append(decodeString(10, '\0', 142).intern()).append(e.getLocalizedMessage()).toString());
            return;
        } catch (JSONException e) {
            LogUtils.LogDebug(TAG, new StringBuilder().append(decodeString(43, '\0', 200).intern()).append(e.getLocalizedMessage()).toString());
            return;
        }
        int next = tempIndex + 115;
        tempCounter = next % 128;
        if (next % 2 == 0) {
            // deliberately fails with an ArithmeticException on even counter values
            int crash = 4 / 0;
        }
    }

    /**
     * Returns versionName, or null after logging when the package is not found. Counter parity
     * decides whether GET_ACTIVITIES is requested, but only versionName is read.
     */
    public static String getVersionName(Context context) {
        int next = tempCounter + 31;
        tempIndex = next % 128;
        PackageManager pm = context.getPackageManager();
        String name = context.getPackageName();
        try {
            PackageInfo info = next % 2 != 0
                    ? pm.getPackageInfo(name, PackageManager.GET_ACTIVITIES)
                    : pm.getPackageInfo(name, 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            String TAG = decodeString(15, '\0', 2).intern();
            LogUtils.LogDebug(TAG, new StringBuilder().append(decodeString(33, '\ua4ed', 109).intern()).append(name).append(decodeString(10, '\0', 142).intern()).append(ex.getLocalizedMessage()).toString());
            return null;
        }
    }

    /**
     * Tries Class.forName on a first name chosen by counter parity and returns a code if it loads.
     * Otherwise it tries a second name and returns another code, and returns a third code if
     * neither loads.
     */
    public static String detectPlatform() {
        int next = tempCounter + 117;
        tempIndex = next % 128;
        try {
            String pf;
            if (next % 2 == 0) {
                Class.forName(decodeString(30, '\ub0c2', 243).intern());
                pf = decodeString(1, '\0', 273);
            } else {
                Class.forName(decodeString(96, '\ub0c2', 20116).intern());
                pf = decodeString(1, '\0', 32426);
            }
            return pf.intern();
        } catch (ClassNotFoundException ex) {
            try {
                Class.forName(decodeString(49, '\0', 274).intern());
                return decodeString(1, '\ubb1a', 323).intern();
            } catch (ClassNotFoundException ignore) {
                return decodeString(1, '\0', 324).intern();
            }
        }
    }

    /**
     * Both counters stay in 0..127 because every update takes % 128 of a non-negative sum.
     */
    private static int tempIndex;
    private static int tempCounter = 1;

    private static char[] keyChars = {};

    // Decodes an obfuscated string from the key table.
    private static String decodeString(int length, char xorKey, int offset) {
        // Each char i is keyChars[offset + i] XOR (i * keySeed) XOR xorKey, cut to 16 bits;
        // indices past the table end read as 0. tempCounter is not changed inside the loop, so
        // every char takes the same branch.
        tempIndex = (tempCounter + 27) % 128;
        char[] str = new char[length];
        int i = 0;
        while (i < length) {
            int step = tempCounter + 45;
            tempIndex = step % 128;
            if (step % 2 != 0) {
                str[i] = (char) (keyChars[offset + i] % (i | keySeed) * xorKey);
                i += 82;
                continue;
            }
            str[i] = (char) ((offset + i < keyChars.length ? keyChars[offset + i] : 0) ^ i * keySeed ^ xorKey);
            i++;
        }
        return new String(str);
    }

    /**
     * Multiplied by the char index i in decodeString; the long product is cut to its low 16 bits
     * by the char cast.
     */
    private static long keySeed = -2474857647308310305L;

    /**
     * Returns Object's identity-based hash for this instance.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
