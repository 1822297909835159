/*
 * Exercises KeevaStore's unencrypted key-value calls and the RecordStore event queue built on it.
 * Stores opened under the same name share their data, while a store under another name sees none
 * of it. RecordStore's store, query, delete and index calls are asynchronous. idle drains
 * KeevaStore's handler looper and then the main looper, and it is called before each result is
 * read.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void idle() {
        // The handler's queue is run first so that results it posts to the main looper are
        // delivered by the second idle.
        shadowOf(KeevaStore.getHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void valueSurvivesIntoNewStoreOnSameName() {
        KeevaStore first = new KeevaStore(context, "store", "key");
        first.putNonEncryptedKey("launches", "3");
        first.putNonEncryptedKey("session", "abc");
        // A removed key reads back as null, even from a store opened later.
        first.removeNonEncryptedKey("session");

        KeevaStore second = new KeevaStore(context, "store", "key");
        assertEquals("3", second.getNonEncryptedValue("launches"));
        assertNull(second.getNonEncryptedValue("session"));
        // Same key argument but another store name, so none of the first store's values are
        // visible.
        assertNull(new KeevaStore(context, "other", "key").getNonEncryptedValue("launches"));
    }

    @Test
    public void prefixQueriesWithAndWithoutLimit() {
        KeevaStore store = new KeevaStore(context, "store", "key");
        store.putNonEncryptedKey("ev.1", "a");
        store.putNonEncryptedKey("ev.2", "b");
        store.putNonEncryptedKey("other", "c");

        assertEquals(2, store.countNonEncrypted("ev."));
        // The map's order is not fixed, so it is copied into a TreeMap to make the string
        // comparison stable.
        assertEquals("{ev.1=a, ev.2=b}", new java.util.TreeMap<>(store.queryNonEncrypted("ev.")).toString());
        // With two matches and a limit of 1, one entry comes back.
        assertEquals(1, store.queryNonEncryptedLimit("ev.", 1).size());
    }

    @Test
    public void eventsQueuedListedInOrderAndDeleted() throws Exception {
        RecordStore events = new RecordStore("log", "ev.", new KeevaStore(context, "events", "key"));
        for (int i = 0; i < 3; i++) {
            // Each record carries its loop index n, which shows the order later.
            TraceEntry entry = new TraceEntry(RecordStore.toRecord(new JSONObject().put("n", i)));
            events.storeEvent(entry.getRecord(), null);
        }
        idle();

        final List<StoredItem> loaded = new ArrayList<>();
        events.queryRecords(10, loaded::addAll);
        idle();
        // The PriorityQueue orders entries by TraceEntry's own comparison. Polling gives 0, 1, 2,
        // the order in which they were stored.
        PriorityQueue<TraceEntry> queue = new PriorityQueue<>();
        for (StoredItem record : loaded) {
            queue.add(new TraceEntry(record));
        }
        List<Integer> order = new ArrayList<>();
        for (TraceEntry entry = queue.poll(); entry != null; entry = queue.poll()) {
            order.add(entry.getJson().getInt("n"));
        }
        assertEquals("[0, 1, 2]", order.toString());

        events.delete(loaded.get(0));
        // A one-element array lets the lambda write the result. The value -1 remains if the
        // callback never runs.
        final int[] count = {-1};
        events.requestIndex(index -> count[0] = index);
        idle();
        // Three records minus the one deleted leaves an index of 2.
        assertEquals(2, count[0]);
    }
}
