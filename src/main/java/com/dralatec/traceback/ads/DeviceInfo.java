/*
 * Collects device facts for event payloads: ids, OS version, country, network, battery, memory,
 * last known location and screen size. Most add* methods write into a caller's JSONObject and skip
 * a key when a permission or system service is missing. Battery and display readings are pushed in
 * beforehand by updateBatteryInfo and updateDisplayMetrics and kept in static fields, so the add
 * methods only report the latest pushed values. The advertising id is reached through reflection,
 * so devices without that client fall back to the Android id.
 */
package com.dralatec.traceback.ads;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.TrafficStats;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the device: ids, OS, network, battery, memory, location and display.
 */
public final class DeviceInfo {

    // Google Play services' advertising id client, looked up by reflection: it is there only on devices that have it.
    private static final String AD_ID_CLIENT = "com.google.android.gms.ads.identifier.AdvertisingIdClient";

    /**
     * -1 means no battery broadcast has been seen yet; addBatteryInfo then leaves out both battery
     * keys.
     */
    private static int batteryLevel = -1;
    private static int batteryStatus = -1;
    /**
     * Null until updateDisplayMetrics gets an activity; addDisplayInfo then uses the system
     * resources' metrics.
     */
    private static DisplayMetrics displayMetrics;

    private DeviceInfo() {
    }

    /** The advertising id where the device offers one, else the Android id. */
    public static String getDeviceId(Context context) {
        String id = getAdvertisingId(context);
        return id != null ? id : getAndroidId(context);
    }

    public static String getAdvertisingId(Context context) {
        Object info = advertisingIdInfo(context);
        // Looks up the info object a second time for each call, so getId and
        // isLimitAdTrackingEnabled may each cost a full lookup.
        return info == null ? null : (String) invoke(info, "getId");
    }

    public static boolean isAdTrackingLimited(Context context) {
        Object info = advertisingIdInfo(context);
        // False both when tracking is not limited and when the info or the method is unavailable.
        return info != null && Boolean.TRUE.equals(invoke(info, "isLimitAdTrackingEnabled"));
    }

    private static Object advertisingIdInfo(Context context) {
        try {
            // Static method, hence the null target. Any failure, such as a missing class or method
            // or an exception inside the call, lands in the catch and yields null.
            return Class.forName(AD_ID_CLIENT).getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Object invoke(Object target, String method) {
        try {
            // Only finds a public no-argument method on the object's runtime class; any failure
            // gives null.
            return target.getClass().getMethod(method).invoke(target);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getCountryCode(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Order: SIM country, then network country, then the default locale's country. For
        // example, an empty SIM value with network "de" gives "DE".
        String country = telephony != null ? telephony.getSimCountryIso() : null;
        if (TextUtils.isEmpty(country) && telephony != null) {
            country = telephony.getNetworkCountryIso();
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        // The locale's country can be empty, so the result may be an empty string, though it is
        // never null here.
        return country.toUpperCase(Locale.US);
    }

    public static void addWifiInfo(Context context, JSONObject json) throws JSONException {
        // Without the permission the "wifi" key is absent altogether; with it, no active network
        // gives false.
        if (!AppInfo.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = connectivity == null ? null
                : connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        json.put("wifi", capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
    }

    public static void addTelephonyInfo(Context context, JSONObject json, boolean includeDetails) throws JSONException {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) {
            return;
        }
        json.put("carrier", telephony.getNetworkOperatorName());
        json.put("mcc_mnc", telephony.getNetworkOperator());
        if (includeDetails) {
            json.put("sim_operator", telephony.getSimOperatorName());
            json.put("phone_type", telephony.getPhoneType());
            // network_type is added only when details are asked for and READ_PHONE_STATE is
            // granted; carrier and mcc_mnc need neither.
            if (AppInfo.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                json.put("network_type", telephony.getDataNetworkType());
            }
        }
    }

    /** Keeps the battery state of an ACTION_BATTERY_CHANGED intent for the events that follow. */
    public static void updateBatteryInfo(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Scales to a percentage with integer division, for example level 7 and scale 9 give 77. A
        // missing extra or a zero scale gives -1.
        batteryLevel = level >= 0 && scale > 0 ? level * 100 / scale : -1;
        batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    }

    public static void addBatteryInfo(JSONObject json) throws JSONException {
        if (batteryLevel >= 0) {
            json.put("battery_level", batteryLevel);
        }
        if (batteryStatus >= 0) {
            // Full counts as charging, so a device at 100 percent on power reports true.
            json.put("charging", batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING
                    || batteryStatus == BatteryManager.BATTERY_STATUS_FULL);
        }
    }

    public static void addNetworkTraffic(JSONObject json) throws JSONException {
        // Totals since boot; each is TrafficStats.UNSUPPORTED (-1) where the device does not count
        // traffic.
        json.put("rx_bytes", TrafficStats.getTotalRxBytes());
        json.put("tx_bytes", TrafficStats.getTotalTxBytes());
    }

    public static void addMemoryInfo(Context context, JSONObject json) throws JSONException {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memory);
        json.put("mem_available", memory.availMem);
        json.put("mem_total", memory.totalMem);
        // lowMemory is the system's own flag that available memory has fallen to its threshold.
        json.put("mem_low", memory.lowMemory);
    }

    public static void addLocation(Context context, JSONObject json) throws JSONException {
        // Either location permission is enough. Fine location alone also passes.
        if (!AppInfo.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                && !AppInfo.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location best = null;
        // Only enabled providers are asked. Of their last known fixes, the most recent by
        // timestamp wins, whatever its accuracy.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            json.put("lat", best.getLatitude());
            json.put("lon", best.getLongitude());
        }
    }

    /** Keeps the display metrics of the activity on screen (none when the SDK was started without one). */
    public static void updateDisplayMetrics(Activity activity) {
        if (activity == null) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // Copies the values into a separate object, so later changes to the activity's metrics do
        // not alter the kept snapshot.
        metrics.setTo(activity.getResources().getDisplayMetrics());
        displayMetrics = metrics;
    }

    public static void addDisplayInfo(JSONObject json) throws JSONException {
        // Falls back to the system resources' metrics when no activity has been seen.
        DisplayMetrics metrics = displayMetrics != null ? displayMetrics : Resources.getSystem().getDisplayMetrics();
        json.put("screen_width", metrics.widthPixels);
        json.put("screen_height", metrics.heightPixels);
        json.put("screen_dpi", metrics.densityDpi);
    }
}
