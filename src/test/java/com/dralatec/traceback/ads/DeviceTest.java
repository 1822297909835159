/*
 * Checks device and app data collection under Robolectric. DeviceInfoCollector fills an event's
 * JSON with model, maker, package, a device id and battery figures, and DeviceInfo falls back to
 * the Android id when no advertising id is present. PackageTracker lists and filters installed
 * packages through callbacks. Local events posted by name reach only receivers of that name, and
 * stop reaching them once the DeviceRegistry is stopped. Each test seeds the secure ANDROID_ID so
 * the id fallback has a known value.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.LocalEventManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric's settings provider keeps this value, so getDeviceId and the collected JSON
        // can be compared with a fixed string.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
    }

    /**
     * Not every field name in the collected JSON is asserted, so several checks search its values
     * instead; key order does not matter.
     */
    private static List<Object> values(JSONObject json) {
        List<Object> values = new ArrayList<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            values.add(json.opt(keys.next()));
        }
        return values;
    }

    @Test
    public void collectsDeviceAndAppFieldsForAnEvent() throws Exception {
        // A level of 30 on a scale of 60 is expected as battery_level 50, that is 30 * 100 / 60,
        // and the charging status as charging true.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 60)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        // The battery figures are stored statically in DeviceInfo before the collector reads them.
        DeviceInfo.updateBatteryInfo(battery);

        JSONObject json = new DeviceInfoCollector(app, new SessionState()).collect(null, true, true, true);

        List<Object> values = values(json);
        assertTrue(values.contains(Build.MODEL));
        assertTrue(values.contains(Build.MANUFACTURER));
        assertTrue(values.contains(app.getPackageName()));
        // no advertising id on this device: the Android id goes with the event
        assertTrue(values.contains("android-id-1"));
        assertEquals(50, json.getInt("battery_level"));
        assertTrue(json.getBoolean("charging"));
        assertTrue(json.has("mem_total"));
        assertTrue(json.getInt("screen_width") > 0);
        assertTrue(json.has("carrier"));
    }

    @Test
    public void deviceIdFallsBackToAndroidIdWithoutAdvertisingId() {
        // With no advertising id available here, the id is null, limited tracking reads false, and
        // getDeviceId returns the seeded Android id.
        assertNull(DeviceInfo.getAdvertisingId(app));
        assertFalse(DeviceInfo.isAdTrackingLimited(app));
        assertEquals("android-id-1", DeviceInfo.getDeviceId(app));
    }

    @Test
    public void detectsInstalledApps() throws Exception {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        // The shadow package manager makes the added package visible to queryInstalledApps and
        // isInstalled.
        shadowOf(app.getPackageManager()).installPackage(other);
        PackageTracker tracker = new PackageTracker(app);

        final List<String> all = new ArrayList<>();
        final List<String> matched = new ArrayList<>();
        tracker.queryInstalledApps(new PackageTracker.InstalledAppsCallback() {
            @Override
            public void onAppsLoaded(List<ApplicationInfo> apps) {
                for (ApplicationInfo info : apps) {
                    all.add(info.packageName);
                }
            }
        });
        // Of the two requested ids, only the installed one is expected back, in a list holding
        // just that id.
        tracker.filterInstalledPackages(Arrays.asList("com.example.other", "com.example.missing"),
                new PackageTracker.FilterCallback() {
                    @Override
                    public void onResult(List<String> packageIds) {
                        matched.addAll(packageIds);
                    }
                });
        // The filter answers asynchronously, so the test sleeps and idles the main looper for up
        // to 100 rounds of 20 ms until a result arrives.
        for (int i = 0; i < 100 && matched.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(all.contains("com.example.other"));
        assertEquals(Arrays.asList("com.example.other"), matched);
        assertTrue(tracker.isInstalled("com.example.other"));
        assertFalse(tracker.isInstalled("com.example.missing"));
    }

    @Test
    public void localEventReachesReceiversOfItsNameUntilStopped() throws Exception {
        final List<JSONObject> received = new ArrayList<>();
        BroadcastDispatcher.registerReceiver(app, "local.event", new LocalEvent() {
            @Override
            public void onEvent(JSONObject payload, Object... args) {
                received.add(payload);
            }
        });
        // The registry is registered before posting and stopped later; after stop, the same event
        // name no longer reaches the receiver.
        DeviceRegistry.forContext(app).register();

        LocalEventManager.post(app, "local.event", new JSONObject().put("n", 1));
        LocalEventManager.post(app, "other.event", new JSONObject().put("n", 2));
        // Delivery needs the main looper to run, so it is idled before counting; the post under
        // other.event must not reach this receiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals(1, received.get(0).getInt("n"));

        DeviceRegistry.getInstance(app).stop();
        LocalEventManager.post(app, "local.event", new JSONObject().put("n", 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
    }
}
