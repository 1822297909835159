/*
 * Drives DralatecTraceback through its public calls under Robolectric and checks what reaches the
 * init listener, the stored records and the event stream. Each test begins and ends with a fresh
 * SDK: newSdk clears the DralatecTracebackImpl singleton and SyncManager's listener lists by
 * reflection, then takes a new instance. Work the SDK posts to loopers or other threads runs only
 * while settle sleeps and idles every looper, so each assertion follows a settle, often through
 * eventsWith. start initializes fully and only then subscribes to eventSender, so the counts leave
 * out the events of the start itself.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecTraceback;
import com.dralatec.traceback.LocalEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Init listener outcomes in call order. config() wires results::add into every config it
     * builds, so each initialize with a config adds one entry.
     */
    private final List<Boolean> results = new ArrayList<>();
    /**
     * Holds the toString form of each event, so checks are substring matches on the serialized
     * text.
     */
    private final List<String> events = new ArrayList<>();
    private DralatecTraceback sdk;

    @Before
    @After // a shut-down SDK would refuse the next test class's ad work
    public void newSdk() throws Exception {
        forgetSdk();
        sdk = DralatecTraceback.getInstance();
    }

    // One SDK a process: a test forgets the earlier one, and the config listeners that its start left on SyncManager
    static void forgetSdk() throws Exception {
        // Clearing the static field makes the next getInstance build a new implementation instead
        // of returning one that a previous test started or shut down.
        Field instance = DralatecTracebackImpl.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The SyncManager singleton itself is not reset, so without clearing these lists its
        // entries would pile up from test to test.
        for (String name : new String[]{"retryItems", "pendingItems"}) {
            Field listeners = SyncManager.class.getDeclaredField(name);
            listeners.setAccessible(true);
            ((List<?>) listeners.get(SyncManager.getInstance())).clear();
        }
    }

    private DralatecConfig.Builder config() {
        // The fixed user id becomes the slug, which shutdownRefusesEveryLaterCall checks is still
        // "user-1" after a later change attempt.
        return new DralatecConfig.Builder().setUserId("user-1").setInitListener(results::add);
    }

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private DralatecTracebackImpl impl() {
        return DralatecTracebackImpl.getInstance();
    }

    // Starts the SDK as an app does and records every event it generates from then on
    private void start() {
        sdk.initialize(activity(), "api-key", config().build());
        settle();
        // The listener is added after settle, so events from the initialize above are never
        // recorded.
        impl().eventSender.addEventListener(event -> events.add(event.toString()));
    }

    static void settle() {
        // Each of five rounds sleeps 20 ms so background threads can post, then idles every looper
        // so posted and chained tasks run. Work still busy after about 100 ms of sleep may remain
        // pending.
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure rather than ignored.
                throw new AssertionError(e);
            }
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }
    }

    // The advertising-id lookup runs on a thread of its own
    private void awaitStart() {
        // This runs at most 50 settle rounds, so at most 50 × 5 × 20 ms = 5 s of sleep, and stops
        // as soon as started is set.
        for (int i = 0; i < 50 && !impl().started; i++) {
            settle();
        }
    }

    private int eventsWith(String text) {
        settle();
        return count(events, text);
    }

    static int count(List<String> texts, String value) {
        int count = 0;
        for (String text : texts) {
            // Counts events, not occurrences: an event whose text holds the value twice still adds
            // 1.
            count += text.contains(value) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void everyInitializeFormStarts() throws Exception {
        // without a user id in the config the SDK takes the advertising id, else the Android id
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
        // A bare initialize takes no config, so it adds nothing to results; only the last two
        // forms report there.
        sdk.initialize(app, "api-key");
        awaitStart();
        assertTrue(impl().started);
        // Only one SDK is allowed per process, so each form needs the earlier one forgotten first.
        newSdk();
        sdk.initialize(activity(), "api-key");
        awaitStart();
        assertTrue(impl().started);
        // With no user id in the config, the slug comes from the Android id stored in
        // Settings.Secure above.
        assertEquals("android-id-1", impl().getUserSettings().getSlug());
        newSdk();
        sdk.initialize(app, "api-key", config().build());
        settle();
        newSdk();
        sdk.initialize(activity(), "api-key", config().build());
        settle();
        // Two true values, one from each initialize that passed a config.
        assertEquals(Arrays.asList(true, true), results);
    }

    @Test
    public void initializeStoresTheStartEvent() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
        // in test mode every SDK error report goes out, not a random few percent of them
        sdk.initialize(activity(), "api-key", config().setTestMode(true).build());
        awaitStart();
        List<StoredItem> records = new ArrayList<>();
        // Records are written asynchronously, so the query repeats up to 50 times until four
        // arrive. The list is cleared before each query so an earlier partial read is not counted
        // twice.
        for (int i = 0; i < 50 && records.size() < 4; i++) {
            records.clear();
            impl().eventSender.eventStore.queryRecords(100, records::addAll);
            settle();
        }
        // the start event (with the connectors of every SDK found), the launch report, the AppsFlyer hand-off and
        // ClockSync's error report (the configuration gives no expiry)
        assertEquals(4, records.size());
        // The first key of buildAdsJson names the connectors object. A record counts only if it
        // holds an object of the same size under that key.
        JSONObject ads = impl().serviceHub.buildAdsJson();
        String connectors = ads.keys().next();
        int withConnectors = 0;
        for (StoredItem record : records) {
            JSONObject stored = record.getData().optJSONObject(connectors);
            withConnectors += stored != null && stored.length() == ads.getJSONObject(connectors).length() ? 1 : 0;
        }
        // Of the four records, only the start event carries the full connectors object.
        assertEquals(1, withConnectors);
    }

    @Test
    public void badStartsReportFailure() throws Exception {
        // Three refused configurations follow: an empty api key, an empty user id, and no user id
        // with advertising-id collection off.
        sdk.initialize(app, "", config().build());
        sdk.initialize(app, "api-key", config().setUserId("").build());
        sdk.initialize(app, "api-key", config().setUserId(null).setCollectAdvertisingId(false).build());
        settle();
        start();
        sdk.initialize(app, "api-key", config().build());
        sdk.shutdown();
        sdk.initialize(app, "api-key", config().build());
        settle();
        // Trace: three refusals give false, start gives true, a second initialize of the started
        // SDK gives false, and an initialize after shutdown gives false.
        assertEquals(Arrays.asList(false, false, false, true, false, false), results);
    }

    @Test
    public void userIdsReachTheEvents() {
        start();
        sdk.changeUserId("user-2");
        sdk.addExtraUserId("extra-1");
        settle();
        // This repeat of the same extra id comes after settle, and the count below shows it adds
        // no second event.
        sdk.addExtraUserId("extra-1");
        assertEquals("user-2", impl().getUserSettings().getSlug());
        assertEquals(1, eventsWith("extra-1"));
    }

    @Test
    public void consentAndCountryReachTheEvents() {
        start();
        sdk.overrideCountryCode("XQ");
        sdk.addTags(Collections.singletonList("first"));
        sdk.setUserConsent(false);
        sdk.addTags(Collections.singletonList("second"));
        assertEquals(2, eventsWith("XQ"));
        // Withdrawing consent turns the user settings off.
        assertFalse(impl().getUserSettings().isEnabled());
    }

    @Test
    public void tagsAreSentWithoutOverlongOnes() {
        start();
        // The array holds 51 NUL chars, each replaced by 'x', giving a 51-character tag.
        String overlong = new String(new char[51]).replace('\0', 'x');
        sdk.addTags(Arrays.asList("tag-a", overlong));
        sdk.removeTags(Collections.singletonList("tag-b"));
        assertEquals(1, eventsWith("tag-a"));
        // The overlong tag is dropped while tag-a from the same call is still sent.
        assertEquals(0, eventsWith(overlong));
        // Removing a tag that was never added still sends an event.
        assertEquals(1, eventsWith("tag-b"));
    }

    @Test
    public void purchaseIsSent() {
        start();
        sdk.onInAppPurchaseCompleted("sku-1", 1.5, "EUR");
        assertEquals(1, eventsWith("sku-1"));
    }

    @Test
    public void adReportsAreSentAndReachTheAdListener() {
        final List<String> told = new ArrayList<>();
        sdk.setAdListener(new AdListener() {
            @Override
            public void adDisplayed(String slotId, Advertising.AdType adType) {
                told.add("displayed");
            }

            @Override
            public void adClosed(String slotId, Advertising.AdType adType) {
                told.add("closed");
            }
        });
        start();
        sdk.onAdDisplayed("slot-1", Advertising.AdType.BANNER, new JSONObject());
        sdk.onAdClicked("slot-1", Advertising.AdType.BANNER, new JSONObject());
        sdk.onVideoCompleted("slot-1", Advertising.AdType.BANNER, new JSONObject());
        sdk.onAdClosed("slot-1", Advertising.AdType.BANNER, new JSONObject());
        sdk.onAdDisplayed("slot-1", Advertising.AdType.UNKNOWN, new JSONObject());
        // Display, click, video completion and close of the BANNER make four events; the UNKNOWN
        // display adds no slot-1 event.
        assertEquals(4, eventsWith("slot-1"));
        // The AdListener hears only displays and closes, and it does not hear the UNKNOWN display.
        assertEquals(Arrays.asList("displayed", "closed"), told);

        // Cross-promotion events carry no slot id, so they are counted by the growth of the list
        // instead.
        int before = events.size();
        sdk.onCrossPromotionAdDisplayed(new Object(), Advertising.AdType.INTERSTITIAL, "promo-1");
        sdk.onCrossPromotionAdClicked(new Object(), Advertising.AdType.INTERSTITIAL, "promo-1");
        sdk.onCrossPromotionAdClosed(new Object(), Advertising.AdType.INTERSTITIAL, "promo-1");
        settle();
        assertEquals(before + 3, events.size());
    }

    @Test
    public void statusListenerAndCustomDataReachTheAdsController() throws Exception {
        final List<String> statuses = new ArrayList<>();
        final JSONObject custom = new JSONObject().put("level", 3);
        // Both hooks are set before start; the assertions show the SDK hands them on to
        // serviceHub.
        sdk.setConnectorStatusListener((connector, status, message) -> statuses.add(connector + " " + status));
        sdk.setAdsCustomData((appKey, adType, data) -> custom);
        start();
        AdsController ads = impl().serviceHub;
        ads.connectorListener.onStatusReceived("network-1", "ready", "");
        assertEquals(Collections.singletonList("network-1 ready"), statuses);
        assertEquals(custom, ads.customData.getImpressionCustomData("key", Advertising.AdType.BANNER, new JSONObject()));
    }

    @Test
    public void pendingPauseRebroadcastsEachEvent() {
        final List<String> rebroadcast = new ArrayList<>();
        BroadcastDispatcher.registerReceiver(app, StringTable.RECEIVED_EVENT, new LocalEvent() {
            @Override
            public void onEvent(JSONObject payload, Object... args) {
                rebroadcast.add(payload.toString());
            }
        });
        // Set before start: while a pause is pending, each event is also broadcast under
        // StringTable.RECEIVED_EVENT to registered receivers.
        impl().setPendingPause(true);
        start();
        sdk.addTags(Collections.singletonList("paused-tag"));
        settle();
        assertEquals(1, rebroadcast.stream().filter(event -> event.contains("paused-tag")).count());
    }

    @Test
    public void urlHooksSetTheServerAddresses() {
        // Both URL hooks are called before start, and start applies them to eventBuilder. The
        // addresses are only compared as text here.
        impl().recordEvent("http://127.0.0.1:1/events");
        impl().removeEvent("http://127.0.0.1:1/config");
        start();
        assertTrue(impl().eventSender.eventBuilder.buildKey("batch").startsWith("http://127.0.0.1:1/events"));
        assertEquals("http://127.0.0.1:1/config", impl().eventSender.eventBuilder.getSuffix());
    }

    @Test
    public void shutdownRefusesEveryLaterCall() {
        start();
        sdk.shutdown();
        settle();
        assertTrue(impl().isSessionActive());
        // Events from the shutdown itself are discarded so that only the later calls are judged.
        events.clear();
        sdk.addTags(Collections.singletonList("late"));
        sdk.changeUserId("user-late");
        sdk.onAdDisplayed("slot-late", Advertising.AdType.BANNER, new JSONObject());
        sdk.onInAppPurchaseCompleted("sku-late", 1, "EUR");
        settle();
        assertEquals(Collections.emptyList(), events);
        // The user id change after shutdown is refused too, so the slug keeps the config's value.
        assertEquals("user-1", impl().getUserSettings().getSlug());
    }
}
