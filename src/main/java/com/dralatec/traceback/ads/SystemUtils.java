/*
 * Gathers a few device and app facts into one JSON object: API level, first supported ABI,
 * processor count, default locale tag and the app's target SDK.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes the system the app runs on.
 */
public final class SystemUtils {

    private SystemUtils() {
    }

    public static Object getSystemInfo(Context context) throws JSONException {
        JSONObject info = new JSONObject();
        info.put("api_level", Build.VERSION.SDK_INT);
        // JSONObject.put with a null value removes the key, so an empty ABI list leaves "abi" out.
        info.put("abi", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null);
        info.put("cores", Runtime.getRuntime().availableProcessors());
        info.put("language", Locale.getDefault().toLanguageTag());
        info.put("target_sdk", context.getApplicationInfo().targetSdkVersion);
        return info;
    }
}
