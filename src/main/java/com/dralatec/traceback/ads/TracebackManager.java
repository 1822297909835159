/*
 * Collects app events, stores them in a RecordStore and sends them in batches from a dedicated
 * handler thread. The constructor installs CrashHandler, keeps a launch counter and a session id
 * in KeevaStore, and wires lifecycle, connectivity and config callbacks. Sending stays disabled
 * until SyncManager calls back and resume runs. dispatchEvent hands events to EventDispatcher, and
 * EventDispatchHandler stores them. scheduleFlush asks the store for its index,
 * DelayedSendCallback posts the flush task, and flushEvents loads records, sends one batch and
 * clears the flushing flag when the batch ends.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects events, stores them locally and sends them in batches.
 */
public final class TracebackManager {

    /**
     * A shared table that decode slices by offset and length. The call sites use distinct offsets,
     * so each call yields its own string.
     */
    private static final char[] ENCODED_CHARS = {};
    private static final long XOR_KEY = 6257251136293426752L;

    /**
     * Passed with each entry's tag to SyncManager.isTagAllowed, which decides whether a stored
     * entry is sent or deleted.
     */
    private final String sessionKey;
    TextKeys eventBuilder;
    private final PackageTracker packageScanner;
    private final EventDispatcher eventSender;

    /**
     * Merges server time into event objects both when they are generated and again just before a
     * batch is sent.
     */
    ClockSync eventFilter;
    /**
     * Bound to the looper of the HandlerThread started in the constructor. DelayedFlushTask runs
     * here, so flushes happen off the main thread.
     */
    Handler handler;
    /**
     * Set when a flush starts and cleared when its batch ends or fails. While it is set,
     * flushEvents returns early, so at most one batch is in flight.
     */
    private boolean flushing;
    private Finishable configListener;

    /**
     * False after construction and after stop, and true only after resume. flushEvents sends
     * nothing while it is false.
     */
    private boolean enabled;
    private Context context;
    RecordStore eventStore;
    TraceDispatcher connectionMonitor;
    /**
     * Starts as the inverse of firstUse and is set by onBackground. The next foreground return
     * reports the app count once and clears it.
     */
    private boolean wasBackgrounded;

    /**
     * Both listener lists are changed and read only under the instance lock. Readers either copy
     * them or iterate inside a synchronized block.
     */
    List<EventReceiver> eventListeners = new ArrayList<>();
    List<ForbiddenListener> errorListeners = new ArrayList<>();
    /**
     * Field initialisers run before the constructor body, so this captures the previous default
     * handler before CrashHandler replaces it. CrashHandler chains to it.
     */
    Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public TracebackManager(Context context, SessionState sessionState, TextKeys eventBuilder,
                            final boolean firstUse, final String sessionKey) {
        // Installing the handler first means a crash later in construction still passes through
        // CrashHandler. CrashHandler then calls onBackground on this partly built object.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        this.eventBuilder = eventBuilder;
        this.context = context;

        // package manager scanner
        this.packageScanner = new PackageTracker(this.context);

        // One key store backs the launch counter and session id below and is also handed to the
        // record store.
        KeevaStore keyStorage = new KeevaStore(context, decode(25, '\u8b2c', 0).intern(),
                decode(24, '\0', 25).intern());
        this.eventStore = new RecordStore(decode(8, '\0', 49).intern(), decode(6, '\0', 57).intern(),
                keyStorage);

        // increment the stored counter
        int count = 0;
        // Example: a stored "4" becomes 5 and is written back. An empty or absent value starts the
        // count at 1.
        String launchStr = keyStorage.getNonEncryptedValue(decode(10, '\u5205', 305).intern());
        if (!TextUtils.isEmpty(launchStr)) {
            count = Integer.parseInt(launchStr);
            count++;
        } else {
            count = 1;
        }
        keyStorage.putNonEncryptedKey(decode(10, '\u5205', 305).intern(), String.valueOf(count));

        // The id is created once as a random UUID and reused on later launches for as long as the
        // stored value remains.
        String session = keyStorage.getNonEncryptedValue(decode(16, '\0', 315).intern());
        if (TextUtils.isEmpty(session)) {
            // generate and store an id when none is stored yet
            session = UUID.randomUUID().toString();
            keyStorage.putNonEncryptedKey(decode(16, '\0', 315).intern(), session);
        }

        // The launch count and session id go to EventDispatcher, and the count also goes to
        // ClockSync below.
        this.eventSender = new EventDispatcher(context, sessionState, count, session);
        this.connectionMonitor = new TraceDispatcher(context);

        this.enabled = false;

        // The thread must be started before getLooper, which waits for the looper to exist.
        // Without the start there would be no looper for the Handler.
        HandlerThread handlerThread = new HandlerThread(decode(14, '\0', 63).intern());
        handlerThread.start();

        Looper looper = handlerThread.getLooper();
        this.handler = new Handler(looper);

        this.eventFilter = new ClockSync(context, count);

        // Inverts firstUse: when it is false, the first foreground return reports the
        // installed-app count.
        this.wasBackgrounded = !firstUse;
        this.sessionKey = sessionKey;

        // flush any pending events
        scheduleFlush(true);

        // Requests an unforced flush whenever the connection monitor's queue signals finish. It is
        // kept in a field so stop can unregister it.
        this.configListener = new Finishable() {
            @Override
            public void finish() {
                scheduleFlush(false);
            }
        };
        this.connectionMonitor.getQueue().addListener(this.configListener);

        // ScreenEventReporter reaches the lifecycle callbacks through LifecycleWatcher. stop
        // disposes it.
        ActivityStateListener listener = new ScreenEventReporter(this);

        this.lifecycleWatcher = new LifecycleWatcher(listener);

        // A foreground return after a background event reports the count through
        // EventSendCallback. The flag is cleared in every case, so the report happens at most once
        // per background.
        ActivityTracker.getInstance().addListener(new AppStateListener() {
            @Override
            public void onAppSentToBackground(Activity activity) {
                onBackground();
            }

            @Override
            public void onAppReturnedToForeground(Activity activity) {
                if (wasBackgrounded) {
                    // report the number of installed apps
                    packageScanner.queryInstalledApps(new AppCountCallback(
                            TracebackManager.this, new EventSendCallback(TracebackManager.this)));
                }
                wasBackgrounded = false;
            }
        });

        // resume, and with it any sending, waits for this ready callback.
        SyncManager.getInstance().addRetryItem(new ConfigListener() {
            @Override
            public void onReady() {
                resume();
            }
        });

        // Background and foreground transitions also produce events through ForegroundTracker,
        // separately from the listener above.
        ActivityTracker.getInstance().setListener(new ForegroundTracker(this));
    }

    /**
     * Stops sending events and releases the registered listeners.
     */
    public final synchronized void stop() {
        this.enabled = false;  // this will prevent sending data

        // Clearing the handler drops any queued DelayedFlushTask, so no flush already waiting can
        // start after stop.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        this.connectionMonitor.flushQueue();

        if (this.configListener != null) {
            this.connectionMonitor.getQueue().removeListener(this.configListener);
        }

        lifecycleWatcher.dispose();
        lifecycleWatcher = null;
    }

    /**
     * Re-enables sending and schedules a flush.
     */
    private synchronized void resume() {
        // The forced flush has zero delay, so stored events go out as soon as sending is enabled
        // instead of after the config timeout.
        this.enabled = true;

        scheduleFlush(true);
    }

    /**
     * Add a listener for received events
     *
     * @param event    the listener to add
     */
    public final synchronized void addEventListener(EventReceiver event) {
        eventListeners.add(event);
    }

    /**
     * Add a listener for error events
     *
     * @param event    the listener to add
     */
    public final synchronized void addErrorListener(ForbiddenListener event) {
        errorListeners.add(event);
    }

    /**
     * Reports the number of installed applications.
     */
    public final void reportInstalledApps() {
        // The count is sent under SessionEventCallback's event name. reportLaunch differs only by
        // using EventSendCallback's name.
        packageScanner.queryInstalledApps(new AppCountCallback(
                this, new SessionEventCallback(this)));
    }

    /**
     * Reports the number of installed applications.
     */
    public final void reportLaunch() {
        packageScanner.queryInstalledApps(new AppCountCallback(
                this, new EventSendCallback(this)));
    }

    /**
     * For tracking events across the application
     * automatically.
     */
    private LifecycleWatcher lifecycleWatcher;

    /**
     * Called by the lifecycle listener and by CrashHandler. It sets the flag, reports the app
     * count, cancels queued tasks and forces an immediate flush. Exceptions are logged rather than
     * thrown, so CrashHandler still reaches the earlier handler.
     */
    public final void onBackground() {
        try {
            this.wasBackgrounded = true;

            this.packageScanner.queryInstalledApps(new AppCountCallback(
                    TracebackManager.this, new SessionEventCallback(TracebackManager.this)));

            // Cancelling and rescheduling under the instance lock keeps other synchronized methods
            // from running between the two steps.
            synchronized (TracebackManager.this) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                scheduleFlush(true);
            }
        } catch (Exception e) {
            ErrorLogger.logError(decode(16, '\0', 77).intern(),
                    decode(26, '\0', 93).intern(), e, false);
        }
    }

    /**
     * Builds an event JSON object from the given fields and merges the extra data into it.
     * @return event object
     */
    public static JSONObject buildEventJson(String key, String name, String type, String value, JSONObject data) {
        // Puts key, name and type, puts value only when it is non-empty, then merges data when it
        // is non-null. On a JSONException it logs the error and returns the fields added so far.
        JSONObject record = new JSONObject();
        try {
            record.put(decode(5, '\u7ab1', 119).intern(), key);
            record.put(decode(5, '\u26d9', 124).intern(), name);
            record.put(decode(6, '\ufec1', 129).intern(), type);
            if (!TextUtils.isEmpty(value)) {
                record.put(decode(5, '\0', 135).intern(), value);
            }
            if (data != null) {
                JsonUtils.mergeJson(record, data);
            }
        } catch (JSONException e) {
            LogUtils.LogError(decode(16, '\0', 77).intern(), decode(26, '\0', 140).intern(), e);
        }

        return record;
    }

    /**
     * Record event for user's app session and send it if apropriate.
     * @param event    name of the event
     * @param data     additional data for the event
     */
    public final void sendEvent(String event, JSONObject data) {
        dispatchEvent(event, data, null);
    }

    /**
     * Generate event for user's app session and send it if apropriate.
     * @param event    name of the event
     * @param data     additional data for the event
     * @param extra    further data for the event, may be null
     */
    public final void dispatchEvent(String event, JSONObject data, JSONObject extra) {
        LogUtils.LogDebug(decode(16, '\0', 77).intern(),
                decode(22, '\u326a', 166).intern() + event + decode(17, '\uaa7d', 188).intern(), data);
        try {
            // Names found in the config's whitelist are logged and dropped without being sent. Any
            // exception, including one from a null config, is logged and the event is not sent.
            boolean inWhitelist = getSessionConfig().getWhitelist().contains(event);
            if (inWhitelist) {
                LogUtils.LogDebug(decode(16, '\0', 77).intern(),
                        decode(29, '\0', 205).intern() + event + decode(21, '\0', 234).intern());
                return;
            }
            LogUtils.LogDebug(decode(16, '\0', 77).intern(), decode(32, '\u1456', 255).intern() + event);
            // Passes the current connectivity of the monitor's queue. The generated event comes
            // back to EventDispatchHandler for storage.
            this.eventSender.sendEvent(event, data, extra,
                    connectionMonitor.getQueue().isConnected(), new EventDispatchHandler(this));
        } catch (Exception e) {
            ErrorLogger.logError(decode(16, '\0', 77).intern(), decode(18, '\uc469', 287).intern(), e, false);
        }
    }

    private synchronized boolean isFlushing() {
        return flushing;
    }

    /**
     * Set the flushing mode. This mode blocks any flushing attempts.
     * @param mode    on or off
     */
    synchronized void setFlushing(boolean mode) {
        flushing = mode;
    }

    /**
     * Returns SyncManager's current settings. DelayedSendCallback allows this to be null.
     */
    final synchronized TracebackSettings getSessionConfig() {
        return SyncManager.getInstance().getSettingsStore();
    }

    private synchronized boolean isEnabled() {
        return enabled;
    }

    /**
     * Asks the store for its size and schedules a flush accordingly.
     */
    final synchronized void scheduleFlush(boolean force) {
        // The store reports its index asynchronously, and DelayedSendCallback chooses the delay
        // from it. A force of true means no delay.
        eventStore.requestIndex(new DelayedSendCallback(this, force));
    }

    /**
     * Flush all pending events during this session to
     * the remote host.
     * This action is being executed by the "scheduleFlush" method in a dedicated thread.
     */
    final synchronized void flushEvents() {
        // don't send if stopped
        if (!isEnabled()) {
            return;
        }

        // Nothing is sent until EventDispatcher's session info has a non-empty id.
        if (!TextUtils.isEmpty(eventSender.getSessionInfo().getId())) {
            if (isFlushing()) {
                return; // a flush is already running
            }
            // Set before the asynchronous query. Every exit of RecordListHandler clears it,
            // directly or once the sent batch ends.
            setFlushing(true);
            LogUtils.LogDebug(decode(16, '\0', 77).intern(), decode(25, '\u1299', 331).intern());

            // Serves both as the records callback and as the status listener for the batch it
            // sends.
            final class RecordListHandler implements StatusListener, RecordStore.RecordsCallback {
                private TracebackManager owner;

                RecordListHandler(TracebackManager owner) {
                    this.owner = owner;
                }

                @Override
                public final void onRecordsLoaded(List<StoredItem> records) {
                    try {
                        if (records != null && !records.isEmpty()) {
                            // Entries come out of the queue in TraceEntry's natural ordering.
                            Queue<TraceEntry> queue = new PriorityQueue<>();
                            for (StoredItem record : records) {
                                queue.add(new TraceEntry(record));
                            }
                            List<TraceEntry> entries = new ArrayList<>();
                            for (TraceEntry entry = queue.poll(); entry != null; entry = queue.poll()) {
                                // Entries whose tag is not allowed for sessionKey are deleted
                                // instead of sent. Entries with no value get the current session
                                // id before sending.
                                if (owner.shouldSend(entry)) {
                                    if (TextUtils.isEmpty(entry.getValue())) {
                                        entry.setValue(owner.eventSender.getSessionInfo().getId());
                                    }
                                    entries.add(entry);
                                } else {
                                    owner.eventStore.delete(entry.getRecord());
                                }
                            }
                            // When entries remain, the flag stays set until onEncode or onResult.
                            // When none remain, it is cleared just below.
                            if (!entries.isEmpty()) {
                                owner.sendEntries(entries, this);
                                return;
                            }
                        }
                        owner.setFlushing(false);
                    } catch (Exception e) {
                        // Clearing the flag on any exception keeps later flushes from being
                        // blocked.
                        owner.setFlushing(false);
                    }
                }

                @Override
                public final void onEncode(EventRecord record) {
                    // Reached after a 2xx response. The next unforced flush picks up records left
                    // beyond this batch.
                    owner.setFlushing(false);
                    owner.scheduleFlush(false);
                }

                @Override
                public final void onResult(EventRecord record, String error) {
                    // Reached after a non-2xx response or an error. This path clears the flag but
                    // schedules no retry.
                    owner.setFlushing(false);
                }
            }

            // At most getMaxRetries records are loaded. The same value is the threshold at which
            // DelayedSendCallback sends without waiting.
            this.eventStore.queryRecords(getSessionConfig().getMaxRetries(), new RecordListHandler(this));
        }
    }

    private boolean shouldSend(TraceEntry entry) {
        return SyncManager.getInstance().isTagAllowed(entry.getTag(), sessionKey);
    }

    /**
     * Sends the given entries as one batch.
     */
    private void sendEntries(List list, StatusListener listener) {
        JSONArray array = new JSONArray();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            TraceEntry entry = (TraceEntry) iterator.next();
            JSONObject object = entry.getJson();
            // When the decoded field is absent, it is filled from EventFields.SOURCE_KEY. optLong
            // gives 0 when that key is absent too.
            if (!object.has(decode(3, '\u112b', 356).intern())) {
                try {
                    object.put(decode(3, '\u112b', 356).intern(), object.optLong(EventFields.SOURCE_KEY));
                } catch (JSONException e) {
                    // the entry is sent without this field
                }
            }
            // When mergeServerTime returns true, the entry's record is stored again, with no
            // follow-up callback.
            if (eventFilter.mergeServerTime(object)) {
                eventStore.storeEvent(entry.getRecord(), null);
            }
            array.put(object);
        }
        // The array and list go to EventGeneratedHandler, so a 2xx response can delete exactly
        // these entries.
        eventSender.sendBatch(array, connectionMonitor.getQueue().isConnected(),
                new EventGeneratedHandler(this, array, list, listener));
    }

    /**
     * Reads length chars of ENCODED_CHARS from offset, using 0 past the end of the array, and XORs
     * each with i times XOR_KEY and with mask. For example, decode(16, '\0', 77) reads entries 77
     * to 92, and that result is the first argument of every log call here.
     */
    private static String decode(int length, char mask, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) ((offset + i < ENCODED_CHARS.length ? ENCODED_CHARS[offset + i] : 0) ^ i * XOR_KEY ^ mask);
        }
        return new String(chars);
    }

    /**
     * Implemented by EventSendCallback and SessionEventCallback. AppCountCallback calls it with
     * the JSON object holding the count.
     */
    interface ResultCallback {
        void onResult(JSONObject data);
    }
}
