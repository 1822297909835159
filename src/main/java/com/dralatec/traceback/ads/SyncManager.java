package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the SDK's configuration from the server and tells the listeners when it is loaded. At start the copy that
 * an earlier run stored is loaded (the defaults when there is none), then a new copy is fetched; each load fires the
 * listeners. The configuration text is a JSON object:
 * {"settings": {...}, "flags": {...}, "session": {...}, "rules": {"name": {AdConfig}, ...}}.
 */
final class SyncManager {

    static final String CONFIG_PATH = "/config/";
    static final String CONFIG_KEY = "config";

    private static final SyncManager INSTANCE = new SyncManager();

    private final RemoteConfig remoteConfig = new RemoteConfig();
    private final TracebackSettings settings = new TracebackSettings(remoteConfig);
    private final TracebackFlags flags = new TracebackFlags(remoteConfig);
    final UniqueIdHolder uniqueId = new UniqueIdHolder(remoteConfig);
    private Map<String, AdConfig> rules = new HashMap<>();

    private ConfigListener currentItem;
    private final List<ConfigListener> retryItems = new ArrayList<>();
    private final List<ConfigListener> pendingItems = new ArrayList<>();
    private boolean loaded;
    private boolean running;

    private KeevaStore store;
    private TextKeys textKeys;
    private boolean testMode;
    volatile TraceDispatcher dispatcher;

    private SyncManager() {
        apply(null);
    }

    static SyncManager getInstance() {
        return INSTANCE;
    }

    synchronized void init(Context context, KeevaStore store, TextKeys textKeys, boolean testMode) {
        this.store = store;
        this.textKeys = textKeys;
        this.testMode = testMode;
    }

    /** The dispatcher that fetches the configuration. */
    synchronized void recordEvent(TraceDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Loads the stored configuration, then fetches a new one for the app key of the session. */
    void start(Context context, SessionState session) {
        DeferredRequestSender sender = new DeferredRequestSender(context, store, textKeys.getSuffix());
        synchronized (this) {
            running = true;
        }
        remoteConfig.loadConfig(sender);
        String stored = sender.request(CONFIG_PATH + session.getTitle(), CONFIG_KEY, text -> {
            if (isRunning()) {
                load(text);
            }
        });
        load(stored);
    }

    synchronized void stop() {
        running = false;
    }

    private synchronized boolean isRunning() {
        return running;
    }

    // applies the configuration text, then fires the listeners; the pending ones fire once
    void load(String text) {
        List<ConfigListener> listeners;
        synchronized (this) {
            apply(text);
            loaded = true;
            listeners = new ArrayList<>(retryItems);
            if (currentItem != null) {
                listeners.add(currentItem);
            }
            listeners.addAll(pendingItems);
            pendingItems.clear();
        }
        for (ConfigListener listener : listeners) {
            listener.onReady();
        }
    }

    private synchronized void apply(String text) {
        JSONObject config = new JSONObject();
        if (!TextUtils.isEmpty(text)) {
            try {
                config = new JSONObject(text);
            } catch (JSONException e) {
                // a broken copy counts as none: the defaults apply
            }
        }
        settings.setJson(section(config, "settings"));
        flags.setJson(section(config, "flags"));
        uniqueId.setJson(section(config, "session"));
        Map<String, AdConfig> newRules = new HashMap<>();
        JSONObject ruleJson = section(config, "rules");
        for (Iterator<String> names = ruleJson.keys(); names.hasNext(); ) {
            String name = names.next();
            newRules.put(name, new AdConfig(section(ruleJson, name)));
        }
        rules = newRules;
    }

    private static JSONObject section(JSONObject json, String name) {
        JSONObject section = json.optJSONObject(name);
        return section != null ? section : new JSONObject();
    }

    /** Fires on every load; the current item is the only one of its kind. */
    synchronized void setCurrentItem(ConfigListener listener) {
        currentItem = listener;
    }

    /** Fires on every load. */
    synchronized void addRetryItem(ConfigListener listener) {
        retryItems.add(listener);
    }

    /** Fires once, on the next load, or now when a configuration is loaded already. */
    void addPendingItem(ConfigListener listener) {
        synchronized (this) {
            if (!loaded) {
                pendingItems.add(listener);
                return;
            }
        }
        listener.onReady();
    }

    /** The per-connector rules, by connector name. */
    synchronized Map<String, AdConfig> getRules() {
        return rules;
    }

    TracebackSettings getSettingsStore() {
        return settings;
    }

    /** False when a rule of that name turns it off for this app version. */
    synchronized boolean isAllowed(String name, String versionName) {
        AdConfig rule = rules.get(name);
        return rule == null || !rule.isReady(versionName);
    }

    /** False for a blocked tag, or when a rule of the tag's name turns it off for this app version. */
    boolean isTagAllowed(String tag, String versionName) {
        return !flags.getNames().contains(tag) && isAllowed(tag, versionName);
    }

    synchronized boolean isTestMode() {
        return testMode;
    }

    /** When on, each SDK error is reported every time, not once. */
    boolean isLoggingEnabled() {
        return flags.isVisible();
    }

    /** The percentage of SDK errors that are reported. */
    int getBackoffFactor() {
        return flags.getCount();
    }

    /** How long (ms) a watched activity stays on top before the app counts as sent to background. */
    long getMaxBatchSize() {
        return remoteConfig.getDelay();
    }
}
