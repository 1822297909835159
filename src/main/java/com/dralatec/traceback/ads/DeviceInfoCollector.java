/*
 * Assembles a JSON snapshot of the session and device for a request. collect starts from extraInfo
 * and adds the session title. With includeSessionDetails set, it also adds session fields, the
 * timezone offset and platform code, an advertising or Android ID, hardware and OS details,
 * country and source. It then hands the same object to AppInfo.putPackageInfo and to the
 * DeviceInfo helpers, which add their own sections. Keys come from this class's own decodeString,
 * and its counters are separate from AppInfo's.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Build;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {

    private Context context;
    private SessionState session;
    private PackageTracker prefs;

    public DeviceInfoCollector(Context context, SessionState session) {
        this.context = context;
        this.session = session;
        // The PackageTracker is built from the same context for the lifetime of this collector.
        prefs = new PackageTracker(context);
    }

    /**
     * Starts from JsonUtils.cleanCopy of extraInfo, or of a new empty object when extraInfo is
     * null. When includeSessionDetails is false, only the title is added. Any put failing
     * propagates as JSONException, and includeTelephonyDetails is passed straight to
     * addTelephonyInfo.
     */
    public JSONObject collect(JSONObject extraInfo,
                              boolean readyToPlay,
                              boolean includeSessionDetails,
                              boolean includeTelephonyDetails) throws JSONException {

        JSONObject deviceInfo = JsonUtils.cleanCopy(extraInfo == null ? new JSONObject() : extraInfo);

        deviceInfo.put(decodeString(6, '\0', 0).intern(), session.getTitle());

        if (includeSessionDetails) {
            deviceInfo.put(decodeString(3, '\0', 6).intern(), session.getSlug());

            deviceInfo.put(decodeString(2, '\u54aa', 9).intern(), session.isEnabled());

            String utcOffsetKey = decodeString(2, '\0', 11).intern();
            // The raw offset leaves out daylight saving. For example, UTC+5:30 gives 19,800,000
            // ms, which becomes 5.5 below.
            double utcOffsetHrs = Calendar.getInstance().getTimeZone().getRawOffset();
            // milliseconds to hours
            deviceInfo.put(utcOffsetKey, utcOffsetHrs / 3.6E06);

            deviceInfo.put(decodeString(5, '\0', 13).intern(), decodeString(5, '\0', 18).intern());

            deviceInfo.put(decodeString(1, '\0', 23).intern(), AppInfo.detectPlatform());
            // IDs are added only for a visible session, and the Android ID only when no
            // advertising ID is returned.
            if (session.isVisible()) {
                tempIndex = (tempCounter + 59) % 128;
                String ad_id = DeviceInfo.getAdvertisingId(context);
                deviceInfo.put(decodeString(3, '\0', 24).intern(), ad_id);

                if (ad_id == null) {
                    deviceInfo.put(decodeString(3, '\0', 27).intern(), DeviceInfo.getAndroidId(context));
                }
            }
            if (DeviceInfo.isAdTrackingLimited(context)) {
                int next = tempIndex + 5;
                tempCounter = next % 128;
                // Counter parity picks which of two decoded keys receives true.
                deviceInfo.put((next % 2 != 0 ? decodeString(3, '\0', 22) : decodeString(4, '\0', 30)).intern(), true);
            }
            deviceInfo.put(decodeString(5, '\u577a', 34).intern(), SystemUtils.getSystemInfo(context));
            deviceInfo.put(decodeString(5, '\0', 39).intern(), Build.MODEL);
            deviceInfo.put(decodeString(12, '\u77c4', 44).intern(), Build.MANUFACTURER);
            deviceInfo.put(decodeString(8, '\ua829', 56).intern(), decodeString(7, '\ue67a', 64).intern());
            deviceInfo.put(decodeString(3, '\u2f0e', 71).intern(), DeviceInfo.getOsVersion());
            deviceInfo.put(decodeString(2, '\ua010', 74).intern(), DeviceInfo.getCountryCode(context));
            deviceInfo.put(decodeString(3, '\ue7b3', 76).intern(), session.getSource());

            // Adds its keys directly to deviceInfo, and its own failures are logged there rather
            // than thrown.
            AppInfo.putPackageInfo(context, deviceInfo);
            DeviceInfo.addWifiInfo(context, deviceInfo);
            DeviceInfo.addTelephonyInfo(context, deviceInfo, includeTelephonyDetails);
            DeviceInfo.addBatteryInfo(deviceInfo);
            // The returned value is not used here.
            prefs.getUid();
            DeviceInfo.addNetworkTraffic(deviceInfo);
            deviceInfo.put(decodeString(4, '\0', 79).intern(), readyToPlay);
            DeviceInfo.addMemoryInfo(context, deviceInfo);
            DeviceInfo.addLocation(context, deviceInfo);
            DeviceInfo.addDisplayInfo(deviceInfo);
        }
        return deviceInfo;
    }

    /**
     * Returns the session given to the constructor and advances tempCounter from tempIndex + 9.
     */
    public final SessionState getSession() {
        int next = tempIndex + 9;
        tempCounter = next % 128;
        SessionState result = session;
        if (next % 2 != 0) {
            // deliberately fails with a NullPointerException on odd counter values
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Start values differ from AppInfo's pair: tempIndex 1, tempCounter 0.
     */
    private static int tempIndex = 1;
    private static int tempCounter;
    private static long keySeed = 4273332596006751310L;
    private static char[] keyChars = {};

    // Decodes an obfuscated string from the key table.
    private static String decodeString(int length, char xorKey, int offset) {
        // Uses the same char formula as AppInfo's decoder. When tempCounter + 25 is even, index 0
        // is skipped and stays '\0'; for example, tempCounter 1 gives 26.
        int next = tempCounter + 25;
        tempIndex = next % 128;
        char[] str = new char[length];
        int i = next % 2 == 0 ? 1 : 0;
        for (; i < length; i++) {
            str[i] = (char) ((offset + i < keyChars.length ? keyChars[offset + i] : 0) ^ i * keySeed ^ xorKey);
        }
        String result = new String(str);
        int after = tempCounter + 75;
        tempIndex = after % 128;
        if (after % 2 == 0) {
            // deliberately fails with an ArithmeticException on even counter values
            int crash = 69 / 0;
        }
        return result;
    }
}
