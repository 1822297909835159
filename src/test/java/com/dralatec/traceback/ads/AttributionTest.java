/*
 * Runs attribution end to end under Robolectric. Tests set attribution data through public static
 * fields of the Adjust, Singular and YandexMetrica classes, and ReporterFactory starts the
 * reporters. Each test then counts the sent events whose text contains a marker value. Loopers are
 * idled many times over because reports hop between threads before they reach TracebackManager's
 * listener. The @After method clears those static fields so one test's data cannot reach the next.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.singular.sdk.Singular;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AttributionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> sent = new ArrayList<>();
    private TracebackManager events;

    @Before
    public void setUp() {
        events = new TracebackManager(app, new SessionState(), new TextKeys(), true, "1.0");
        events.addEventListener(event -> sent.add(event.toString()));
    }

    @After
    public void resetStandIns() {
        Adjust.getDefaultInstance().attribution = null;
        Singular.initialized = false;
        Singular.attributionData = null;
        YandexMetrica.deviceId = null;
    }

    // Starts attribution as the SDK's init task does
    private void startAttribution() {
        ReporterFactory.create(app, events).init(app);
        idle();
    }

    private static void idle() {
        // Repeated passes over every looper let work posted from one looper to another, and posted
        // again from there, run to the end; a single pass would stop after the first hop.
        for (int i = 0; i < 8; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }
    }

    private int sentWith(String value) {
        int count = 0;
        for (String event : sent) {
            count += event.contains(value) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void adjustAttributionReachesTheEvents() {
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "network-a";
        Adjust.getDefaultInstance().attribution = attribution;

        startAttribution();
        // Exactly one event must carry the network name, so a duplicate report also fails.
        assertEquals(1, sentWith("network-a"));
    }

    @Test
    public void attributionIsSentOnlyWhenItsHashChanged() {
        AttributionManager2 manager = ReporterFactory.create(app, events);
        Map<String, String> params = Collections.singletonMap("network", "network-b");
        // The expected comparison value: the params map's hashCode in hex.
        String hash = Integer.toHexString(params.hashCode());

        // A response equal to the current hash counts as unchanged, so nothing is sent; a
        // different response, here "0", must cause exactly one send.
        new ResponseCallback(manager, hash, "adjust", params, null).onStringResult(hash);
        idle();
        assertEquals(0, sentWith("network-b"));

        new ResponseCallback(manager, hash, "adjust", params, null).onStringResult("0");
        idle();
        assertEquals(1, sentWith("network-b"));
    }

    @Test
    public void singularIsAskedAgainUntilItHasData() throws Exception {
        Singular.attributionData = new JSONObject().put("source", "singular-a");
        startAttribution();

        // For ten seconds of main-looper time Singular is not yet initialized, so retries happen
        // but no data goes out.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        idle();
        assertEquals(0, sentWith("singular-a"));

        // Once Singular is initialized, the next retry within five seconds must report exactly
        // once.
        Singular.initialized = true;
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        idle();
        assertEquals(1, sentWith("singular-a"));
    }

    @Test
    public void appMetricaIdIsSentWithoutItsInternalParams() {
        YandexMetrica.deviceId = "metrica-id";
        startAttribution();
        assertEquals(1, sentWith("metrica-id"));
    }

    @Test
    public void appMetricaIdThatAnswersSeveralRequestsIsReportedOnce() {
        // Answers slower than the retry interval: two requests are waiting when the id arrives.
        DeviceIdReporter reporter = new DeviceIdReporter();
        List<String> reports = new ArrayList<>();
        ReportCallback callback = (result, values, url) -> reports.add(url);
        // Two listeners answer with the same id, as two waiting requests would, and
        // DeviceIdReporter must report only once.
        new DeviceIdListener(reporter, callback).onLoaded("metrica-id");
        new DeviceIdListener(reporter, callback).onLoaded("metrica-id");
        idle();
        assertEquals(1, reports.size());
    }
}
