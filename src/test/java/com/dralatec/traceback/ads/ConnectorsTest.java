/*
 * Tests AdsController's path from a network provider to app callbacks and tracked events. Loading
 * modules caches the provider's JSON, and the provider's tracker becomes a bridge. When a
 * VerifyCallback hands on the module text, the ad is registered unless versions are validated.
 * Events sent by a handler bound to that ad reach both the app's AdListener and the
 * TracebackManager's event listener, and waitFor polls for them. Manual reports and purchases are
 * checked as events too, and a controller that validates versions reports the connector as
 * rejected instead.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectorsTest {

    private Context context;
    private TracebackManager manager;
    /**
     * Listeners append to these lists while waitFor reads them between looper idles, hence
     * copy-on-write lists.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<String> statuses = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = new TracebackManager(context, new SessionState(), new TextKeys(), true, "1.0");
        // Each event is kept as its string form, so eventWith can search for any value inside it.
        manager.addEventListener(event -> events.add(event.toString()));
    }

    private AdsController controller(boolean validateVersions) {
        // validateVersions is the switch the rejection test turns on; each connector status is
        // recorded as status/message for that test to match.
        AdsController controller = new AdsController(context, new TraceDispatcher(context), manager, validateVersions, "1.0", false);
        controller.setConnectorListener((connector, status, message) -> statuses.add(status + "/" + message));
        return controller;
    }

    // the module text arriving for a present SDK's provider, as the agent hands it on
    private static void moduleArrives(AdsController controller, NetworkProvider provider, AdNetwork bridge) {
        // The empty JSON object is the module text handed to the callback for the admob provider
        // and its bridge.
        new VerifyCallback(controller, RuntimeEnvironment.getApplication(), "admob", "admob-key", provider, bridge).handle("{}");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 100 rounds of idling the main looper and sleeping 50 ms, about five seconds,
        // then fails through assertTrue if the condition still does not hold.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean eventWith(String marker) {
        for (String event : events) {
            if (event.contains(marker)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void presentProviderGivesBridgeWhoseHandlerReportsDisplayAndClose() throws Exception {
        AdsController controller = controller(false);
        final List<String> appCalls = new CopyOnWriteArrayList<>();
        controller.addAdListener(new AdListener() {
            @Override
            public void adDisplayed(String slotId, Advertising.AdType type) {
                appCalls.add("displayed " + slotId);
            }

            @Override
            public void adClosed(String slotId, Advertising.AdType type) {
                appCalls.add("closed " + slotId);
            }
        });
        AdMobNetwork provider = new AdMobNetwork();

        // Loading modules for the single provider caches its JSON under the key passed in.
        AdsController.loadModules(controller, context, "admob", "admob-key", Collections.<NetworkProvider>singletonList(provider));
        assertNotNull(controller.getCachedJson().get("admob-key"));
        AdNetwork bridge = provider.createTracker(controller.agent);
        assertTrue(bridge instanceof GoogleAdsBridge);

        moduleArrives(controller, provider, bridge);
        // The ad is registered asynchronously, so the test waits for the controller's ad list to
        // fill before binding a handler to its first entry.
        waitFor(() -> !controller.getAds().isEmpty());
        // start and stop are left empty because only the abstract handler's sendEvent is under
        // test here.
        AbstractAdHandler handler = new AbstractAdHandler(controller.getAds().get(0)) {
            @Override
            public void start() {
            }

            @Override
            public void stop() {
            }
        };
        JSONObject ad = new JSONObject().put(EventKeys.SLOT_ID, "slot-1").put(EventKeys.IMPRESSION_ID, "imp-1")
                .put(EventKeys.AD_TYPE, Advertising.AdType.INTERSTITIAL.getValue());
        handler.sendEvent(StringTable.EVENT_AD_DISPLAYED, ad);
        handler.sendEvent(StringTable.EVENT_AD_CLOSED, ad);

        // Both app callbacks must arrive, in order, and at least two tracked events must be seen
        // before the checks run.
        waitFor(() -> appCalls.size() == 2 && events.size() >= 2);
        assertEquals("displayed slot-1", appCalls.get(0));
        assertEquals("closed slot-1", appCalls.get(1));
        assertTrue(eventWith("slot-1")); // the impression id shares its hidden key with the ad type
    }

    @Test
    public void manualAdDisplayedReportBecomesAnEvent() throws Exception {
        AdsController controller = controller(true);

        // A report for an SDK named only by a string still flows through the controller's event
        // sender, and its extra placement value shows up in the event text.
        new AdExtraEventReporter(controller.getAdEventSender())
                .report("manual-sdk", Advertising.AdType.REWARDED_VIDEO, new JSONObject().put("placement", "level-end"));

        waitFor(() -> eventWith("level-end"));
    }

    @Test
    public void purchaseBecomesAnEvent() throws Exception {
        // trackPurchase is static and takes the manager directly, so no controller is involved;
        // the sku and the currency both appear in the resulting event.
        PurchaseTracker.trackPurchase("sku-42", 1.99, "EUR", manager);

        waitFor(() -> eventWith("sku-42"));
        assertTrue(eventWith("EUR"));
    }

    @Test
    public void connectorOfUnsupportedVersionIsReportedRejected() throws Exception {
        AdsController controller = controller(true);
        AdMobNetwork provider = new AdMobNetwork();

        moduleArrives(controller, provider, provider.createTracker(controller.agent));

        // With validation on, the connector ends with state NONE and result REJECTED, and no ad is
        // registered.
        waitFor(() -> statuses.contains(AdState.StateValue.NONE + "/" + AdState.StateResult.REJECTED));
        assertTrue(controller.getAds().isEmpty());
    }
}
