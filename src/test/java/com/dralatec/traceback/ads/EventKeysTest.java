/*
 * Starts the public DralatecTraceback SDK on a Robolectric activity and checks what ad displays
 * produce. The app's ad listener hears each slot with its type, and each display is stored as an
 * event tagged with its slot id. The second test first writes a rule disabling slot-a into the
 * SDK's key-value store under SyncManager.CONFIG_KEY. It then shows that the slot's event is still
 * stored after the display and is dropped only at the flush. The SDK is forgotten before and after
 * each test, so the singleton starts fresh.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecTraceback;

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

@RunWith(RobolectricTestRunner.class)
public class EventKeysTest {

    private final List<String> told = new ArrayList<>();
    private DralatecTraceback sdk;

    @Before
    @After
    public void newSdk() throws Exception {
        StartTest.forgetSdk();
        sdk = DralatecTraceback.getInstance();
    }

    // Starts the SDK as an app does, with an ad listener, and reports a display of two ad slots
    private TracebackManager startAndDisplayTwoSlots() {
        sdk.setAdListener(new AdListener() {
            @Override
            public void adDisplayed(String slotId, Advertising.AdType adType) {
                told.add(slotId + " " + adType);
            }

            @Override
            public void adClosed(String slotId, Advertising.AdType adType) {
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.initialize(activity, "api-key", new DralatecConfig.Builder().setUserId("user-1").build());
        StartTest.settle();
        sdk.onAdDisplayed("slot-a", Advertising.AdType.BANNER, new JSONObject());
        sdk.onAdDisplayed("slot-b", Advertising.AdType.INTERSTITIAL, new JSONObject());
        StartTest.settle();
        // The manager that sends events is read from the implementation's singleton, so the tests
        // can query its store.
        return DralatecTracebackImpl.getInstance().eventSender;
    }

    // the tags of the stored events that name an ad slot
    private static List<String> storedSlotTags(TracebackManager manager) {
        List<StoredItem> records = new ArrayList<>();
        // queryRecords answers through a callback, so settle runs before the list is read; only
        // tags starting with slot- are kept, and they are sorted so the order of storage does not
        // matter.
        manager.eventStore.queryRecords(100, records::addAll);
        StartTest.settle();
        List<String> tags = new ArrayList<>();
        for (StoredItem record : records) {
            String tag = new TraceEntry(record).getTag();
            if (tag.startsWith("slot-")) {
                tags.add(tag);
            }
        }
        Collections.sort(tags);
        return tags;
    }

    @Test
    public void eachDisplayReachesTheListenerWithItsSlotAndTypeAndTagsItsEvent() {
        TracebackManager manager = startAndDisplayTwoSlots();

        assertEquals(Arrays.asList("slot-a BANNER", "slot-b INTERSTITIAL"), told);
        assertEquals(Arrays.asList("slot-a", "slot-b"), storedSlotTags(manager));
    }

    @Test
    public void storedRuleThatDisablesASlotDropsItsEventsAtTheFlush() throws Exception {
        // The store is opened with the separator that TextKeys supplies, and the rule is written
        // before the SDK starts, so it is present when the SDK loads its configuration.
        new KeevaStore(RuntimeEnvironment.getApplication(), new TextKeys().getSeparator(), "STORE_KEY_PLACEHOLDER")
                .putNonEncryptedKey(SyncManager.CONFIG_KEY, new JSONObject().put("rules",
                        new JSONObject().put("slot-a", new JSONObject().put("disabled", true))).toString());
        TracebackManager manager = startAndDisplayTwoSlots();
        // The rule does not keep the event out of the store: both slots are there before the
        // flush.
        assertEquals(Arrays.asList("slot-a", "slot-b"), storedSlotTags(manager));

        manager.setFlushing(false); // an earlier batch may still wait for a network that this host never reports
        manager.flushEvents();
        StartTest.settle();
        assertEquals(Collections.singletonList("slot-b"), storedSlotTags(manager));
    }
}
