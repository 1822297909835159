/*
 * Counts the installed applications it receives and puts that number into a new JSON object under
 * a key produced by decode. It then hands the object to the wrapped result callback. On a JSON
 * failure it logs the error and still delivers the object, so the caller gets a result either way.
 */
package com.dralatec.traceback.ads;

import android.content.pm.ApplicationInfo;

import com.dralatec.traceback.LogUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class AppCountCallback implements PackageTracker.InstalledAppsCallback {

    private static final long KEY = -1260376169851123159L;

    private TracebackManager owner;
    private TracebackManager.ResultCallback callback;

    AppCountCallback(TracebackManager owner, TracebackManager.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAppsLoaded(List<ApplicationInfo> packages) {
        JSONObject data = new JSONObject();

        try {
            data.put(decode("").intern(), packages.size());
        } catch (JSONException e) {
            LogUtils.LogError(decode("").intern(), decode("").intern(), e);
            // In this path the object passed on is the one that failed to take the count, so the
            // callback still runs and gets no count.
            callback.onResult(data);
            return;
        }

        callback.onResult(data);
    }

    /**
     * The first char of text acts as a per-string key. Each later char at index i is XORed with i
     * times that key and with KEY, and the low 16 bits become output char i-1. The result is
     * therefore one char shorter than the input.
     */
    private static String decode(String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        char key = chars.length > 0 ? chars[0] : 0;
        char[] result = new char[Math.max(0, chars.length - 1)];
        for (int i = 1; i < chars.length; i++) {
            result[i - 1] = (char) (int) (chars[i] ^ i * key ^ KEY);
        }
        return new String(result);
    }
}
