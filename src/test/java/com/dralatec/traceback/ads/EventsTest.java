/*
 * Follows events through TracebackManager from sendEvent to storage and HTTP. An event is stored
 * with session and device fields, a flush hands the batch to HttpClient, and the response status
 * decides whether the batch is kept or removed. SDK errors and crashes are checked too: an error
 * becomes an event, and a crash triggers a flush. HTTP attempts are counted from ProtocolException
 * entries in ShadowLog, which appear only with LogUtils.logDebug on, and the queue is marked
 * connected by reflection. Each test creates its own manager through start; tearDown stops it and
 * restores the default uncaught exception handler and the debug flag.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.dralatec.traceback.LogUtils;

import java.lang.reflect.Field;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test object is built, before start creates a manager, so tearDown can
     * restore it after the crash test replaces it.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    private TracebackManager manager;

    @Before
    public void setUp() throws Exception {
        StartTest.forgetSdk();
        LogUtils.logDebug = true; // HttpClient's error line goes out only then
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        // tearDown relies on start having set manager; every test here calls start.
        manager.stop();
        Thread.setDefaultUncaughtExceptionHandler(previous);
        LogUtils.logDebug = false;
    }

    private void start() {
        SessionState session = new SessionState();
        session.setTitle("app-key");
        TextKeys keys = new TextKeys();
        keys.setPrefix("http://127.0.0.1:9/"); // as DralatecTracebackImpl.recordEvent sets it
        manager = new TracebackManager(context, session, keys, true, "1.0");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 300 rounds of 10 ms, about three seconds, idling the main looper each time.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    // runs what the store and the main thread still have queued (each stored event asks twice for a flush)
    private static void settle() {
        // Three rounds, since work run on one looper can post more work to the other.
        for (int i = 0; i < 3; i++) {
            shadowOf(KeevaStore.getHandler().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<StoredItem> stored() {
        List<StoredItem> records = new ArrayList<>();
        manager.eventStore.queryRecords(100, records::addAll);
        settle();
        return records;
    }

    // the request stops at HttpClient's hidden method name: the JDK refuses it
    private static int httpAttempts() {
        int attempts = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Each refused request leaves one log entry carrying a ProtocolException, so the count
            // rises by one per attempt.
            if (item.throwable instanceof ProtocolException) {
                attempts++;
            }
        }
        return attempts;
    }

    // the connectivity broadcast's action and extras are hidden, so no broadcast can mark the queue connected
    private void markConnected() throws Exception {
        Field connected = ConnectivityReceiver.class.getDeclaredField("connected");
        connected.setAccessible(true);
        // Sets the private connected field on the connection monitor's queue, so a flush proceeds
        // as if the device were online.
        connected.set(manager.connectionMonitor.getQueue(), true);
    }

    private void sendAndStore() throws Exception {
        List<JSONObject> received = new ArrayList<>();
        // The listener fires once the event is built; settle then lets the store finish writing
        // it.
        manager.addEventListener(received::add);
        manager.sendEvent("test_event", new JSONObject().put("k", "v"));
        waitFor(() -> !received.isEmpty());
        settle();
    }

    @Test
    public void eventLandsInStoreWithSessionAndDeviceFields() throws Exception {
        start();
        sendAndStore();

        List<StoredItem> records = stored();
        assertEquals(1, records.size());
        String json = records.get(0).getData().toString();
        // The event name, the payload pair, the session title set in start and the device model
        // must all appear in the stored JSON.
        for (String value : new String[]{"\"test_event\"", "\"k\":\"v\"", "\"app-key\"", "\"" + Build.MODEL + "\""}) {
            assertTrue(value + " in " + json, json.contains(value));
        }
    }

    @Test
    public void flushSendsStoredEventsWithTheSessionIdToHttpClient() throws Exception {
        start();
        markConnected();
        sendAndStore();
        // Taken after the event is stored, so only attempts from this flush can raise the count.
        final int before = httpAttempts(); // a request of an earlier test may still be logging

        SyncManager.getInstance().load(null); // the configuration arrives: sending starts with a flush
        waitFor(() -> httpAttempts() > before);
        List<StoredItem> records = stored();
        assertEquals(1, records.size()); // no 2xx: the event stays for a retry
        // the flush stored the batch's entry again once the clock offsets had shifted it
        JSONObject entry = records.get(0).getData();
        // The stored entry carries SyncManager's unique id and the session config's port under
        // TraceEntry's keys.
        assertEquals(SyncManager.getInstance().uniqueId.getId(), entry.getString(TraceEntry.VALUE_KEY));
        assertEquals(manager.getSessionConfig().getPort(), entry.getInt(TraceEntry.PORT_KEY));
    }

    @Test
    public void responseStatusDecidesWhatHappensToTheBatch() throws Exception {
        start();
        sendAndStore();
        List<TraceEntry> batch = new ArrayList<>();
        for (StoredItem record : stored()) {
            batch.add(new TraceEntry(record));
        }
        final List<String> calls = new ArrayList<>();
        manager.addErrorListener(() -> calls.add("forbidden"));
        StatusListener status = new StatusListener() {
            @Override
            public void onEncode(EventRecord event) {
                calls.add("sent");
            }

            @Override
            public void onResult(EventRecord event, String result) {
                calls.add("failed");
            }
        };
        // The handler passes each EventRecord's status on to EventGeneratedHandler, whose
        // callbacks run once the main looper is idled after each record.
        SendResponseHandler handler = new SendResponseHandler(
                new EventGeneratedHandler(manager, new JSONArray(), batch, status));

        // Status 500: only onResult fires, and the event stays stored.
        handler.onEncode(new EventRecord("", 500, "error", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[failed]", calls.toString());
        assertEquals(1, stored().size());

        calls.clear();
        // Status 403 also calls the manager's error listener before onResult, and the event still
        // stays.
        handler.onEncode(new EventRecord("", 403, "forbidden", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[forbidden, failed]", calls.toString());
        assertEquals(1, stored().size());

        calls.clear();
        // Status 204 is a 2xx: onEncode fires and the batch is deleted from the store.
        handler.onEncode(new EventRecord("", 204, "", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[sent]", calls.toString());
        assertEquals(0, stored().size());
    }

    @Test
    public void flushThatDropsEveryEntryStillLetsTheNextFlushSend() throws Exception {
        start();
        markConnected();
        sendAndStore();
        String tag = new TraceEntry(stored().get(0)).getTag();
        // a rule turns the event's tag off: the flush drops the entry and has nothing to send
        SyncManager.getInstance().load(new JSONObject().put("rules",
                new JSONObject().put(tag, new JSONObject().put("disabled", true))).toString());
        // Waits for the flush to remove the dropped entry from the store.
        waitFor(() -> stored().isEmpty());

        // A null load replaces the rule set before a second event is sent; that event must still
        // reach HttpClient, so the flush that dropped everything left sending open.
        SyncManager.getInstance().load(null);
        sendAndStore();
        final int before = httpAttempts();
        manager.flushEvents();
        waitFor(() -> httpAttempts() > before);
    }

    @Test
    public void sendThatThrowsReportsItsErrorOnTheMainThread() throws Exception {
        start();
        markConnected();
        final List<Boolean> onMainThread = new CopyOnWriteArrayList<>();
        // The task throws, yet the listener's onResult must still run, and on the main looper,
        // which it records.
        manager.connectionMonitor.dispatch(new StatusListener() {
            @Override
            public void onEncode(EventRecord event) {
            }

            @Override
            public void onResult(EventRecord event, String error) {
                onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
            }
        }, () -> {
            throw new IllegalStateException("no route");
        });
        waitFor(() -> !onMainThread.isEmpty());
        assertEquals(Collections.singletonList(true), onMainThread);
    }

    @Test
    public void sdkErrorIsSentAsEvent() throws Exception {
        start();
        // Reset to false in finally, so test mode does not carry into later tests.
        SyncManager.getInstance().init(context, null, new TextKeys(), true); // test mode: no sampling of reports
        try {
            EventReporter reporter = new EventReporter(manager);
            List<JSONObject> received = new ArrayList<>();
            manager.addEventListener(received::add);
            // The logged error reaches the event listener through the EventReporter created on the
            // manager above, and the event text holds the exception class and message.
            ErrorLogger.logError("tag", "failed", new IllegalStateException("broken"), false);
            waitFor(() -> !received.isEmpty());
            assertTrue(reporter != null && received.get(0).toString().contains("IllegalStateException: broken"));
        } finally {
            SyncManager.getInstance().init(context, null, new TextKeys(), false);
        }
    }

    @Test
    public void crashHandlerFlushesAndPassesTheExceptionOn() throws Exception {
        final List<Throwable> passedOn = new ArrayList<>();
        // Installed before start, so the manager's crash handling can pass crashes on to this
        // handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        start();
        markConnected();
        SyncManager.getInstance().load(null);
        sendAndStore(); // the next flush waits for the send delay
        final int before = httpAttempts(); // a request of an earlier test may still be logging

        RuntimeException crash = new RuntimeException("crash");
        // Invoked directly, the default handler must pass the same exception on exactly once and
        // start a flush that reaches HttpClient.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(1, passedOn.size());
        assertSame(crash, passedOn.get(0));
        waitFor(() -> httpAttempts() > before);
    }
}
