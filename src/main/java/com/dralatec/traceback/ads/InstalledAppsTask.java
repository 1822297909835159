/*
 * Loads the installed-application list on whatever thread runs the task, then hands the list to
 * the callback through ThreadHelper.runOnMainThread. If the PackageManager query throws, the error
 * is logged and the callback gets an empty list instead. The static key fields and counters are
 * shared by every instance and are read and written by decodeString.
 */
package com.dralatec.traceback.ads;

import android.content.pm.ApplicationInfo;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

final class InstalledAppsTask
        extends SafeRunnable {
    private PackageTracker owner;
    /**
     * Package-private so the anonymous runnable in safeRun can reach it after this task has
     * finished its own work.
     */
    final PackageTracker.InstalledAppsCallback callback;

    private static int keyInt = 1456359884;
    private static long keyLong;

    private static char keyChar;
    private static int cursor;
    private static int stepCount = 1;

    InstalledAppsTask(PackageTracker tracker, PackageTracker.InstalledAppsCallback callback) {
        this.owner = tracker;
        this.callback = callback;
    }

    @Override
    public void safeRun() {
        // Starts as an empty list so the callback still gets a list when the query below throws.
        List<ApplicationInfo> installedApps = new ArrayList<>();

        try {
            // Flag 0 asks for the basic ApplicationInfo fields only, with no optional metadata.
            installedApps = PackageTracker.contextOf(owner).getPackageManager().getInstalledApplications(0);
            cursor = (stepCount + 97) % 128;
        } catch (Exception ex) {
            LogUtils.LogError(decodeString(1982145074, "", "\0\0\0\0", '\0', "").intern(),
                    decodeString(0, "", "\0\0\0\0", '\0', "").intern() + ex.getLocalizedMessage());
        }

        // Copied into a local that is never reassigned because the anonymous runnable below
        // captures it, and installedApps is reassigned inside the try.
        final List<ApplicationInfo> finalApps = installedApps;
        ThreadHelper.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                callback.onAppsLoaded(finalApps);
            }
        });
    }

    // Decodes an obfuscated string with a rolling key state.
    private static String decodeString(int shift, String seed, String keyText, char xorKey, String encodedText) {
        int step = cursor + 1;
        stepCount = step % 128;
        if (step % 2 == 0) {
            ((InstalledAppsTask) null).superHashCode();
        }
        char[] encodedChars = encodedText != null ? encodedText.toCharArray() : null;
        char[] keyChars = null;
        if (keyText != null) {
            stepCount = (cursor + 19) % 128;
            keyChars = keyText.toCharArray();
        }
        // Gives state at least four slots, so indexes 0 to 3 used below always exist.
        char[] state = java.util.Arrays.copyOf(seed.toCharArray(), Math.max(4, seed.length())); // missing seed chars read as zeros
        char[] key = keyChars.clone();
        state[0] = (char) (state[0] ^ xorKey);
        key[2] = (char) (key[2] + (char) shift);
        int length = encodedChars.length;
        char[] decoded = new char[length];
        // Each output char is the input char XORed with state slot (i + 3) % 4, after
        // CipherMixer.mix has updated state for index i, and then with the static key fields. For
        // example, i = 0 reads slot 3 and i = 1 reads slot 0.
        for (int i = 0; i < length; i++) {
            stepCount = (cursor + 59) % 128;
            CipherMixer.mix(state, key, i);
            decoded[i] = (char) (encodedChars[i] ^ state[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(decoded);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
