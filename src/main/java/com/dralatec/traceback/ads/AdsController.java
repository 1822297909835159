/*
 * Coordinates ad connectors for one app: it loads them, tracks their state, answers JSON queries
 * about them and shuts them down. The constructor builds an Agent and registers a handler on its
 * event sender. The handler answers one action with a snapshot of the cached per-connector JSON.
 * start posts a single StartupTask, and the static helpers take the controller as a parameter to
 * load connectors, record their AdState and cached JSON, and post follow-up tasks to background
 * threads. stop clears the listener and custom data, shuts down every active connector on the
 * agent's connector handler, then shuts down the agent. The lists and maps are reached through
 * synchronized getters that return the live collections, so callers iterate over copies.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecAdsCustomData;
import com.dralatec.traceback.DralatecConnector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsController {

    /**
     * Custom data supplied by setCustomData; stop sets it back to null.
     */
    DralatecAdsCustomData customData;

    private static char[] charTable = {};
    /**
     * Together with charTable, this drives decode(int, char, int): character n of a result is the
     * table entry XOR n*keySalt XOR the caller's key, cut to 16 bits.
     */
    private static long keySalt = 8252368645614402712L;
    // Control-flow state counters.
    static int stateTick;
    /**
     * Every update adds a constant and takes % 128, so both counters stay within 0..127 and never
     * overflow.
     */
    static int stateIndex = 1;

    /**
     * Read and written only inside the synchronized start, so one StartupTask is posted per
     * controller.
     */
    private boolean started = false;
    String appVersion;
    /**
     * Connectors currently in use. stop clears this list and then sets the field to null, so
     * getAds returns null after stop.
     */
    private List<AdConnector> activeAds = new ArrayList<AdConnector>();
    private List<NetworkProvider> loadRequests = new ArrayList<NetworkProvider>();
    /**
     * Per-connector JSON keyed by connector key. loadConnectors, loadModules and shutDownReadyAds
     * fill it, and buildAdsJson reads it.
     */
    private Map<String, JSONObject> cachedJson = new HashMap<String, JSONObject>();
    /**
     * String values keyed by name; buildCacheJson copies them into its output unchanged.
     */
    private Map<String, String> cachedStrings = new HashMap<String, String>();
    /**
     * A LinkedHashMap, so iteration follows the order in which connector keys were first inserted.
     * A later put under the same key replaces the value but keeps the original position.
     */
    private Map<String, AdState> adStates = new LinkedHashMap<String, AdState>();
    /**
     * Stored from the constructor and exposed to package code through loadAfterConfigOf.
     */
    boolean loadAfterConfig;
    boolean validateVersions = true;
    IAgent agent;
    CommandDispatcher cacheStore = new CommandDispatcher();
    ConnectorStatusListener connectorListener;
    VariableScope settings = new VariableScope((VariableScope) null);
    /**
     * Config per connector key, consulted by isAdReady. setAdsByKey replaces the whole map
     * reference.
     */
    Map<String, AdConfig> adsByKey = new HashMap<String, AdConfig>();

    /**
     * Accessor giving package code the cacheStore field; the counter updates around the read do
     * not change the returned value.
     */
    static CommandDispatcher cacheStoreOf(AdsController controller) {
        int i = stateTick + 57;
        stateIndex = i % 128;
        CommandDispatcher store = controller.cacheStore;
        int j = stateIndex + 21;
        stateTick = j % 128;
        return store;
    }

    /**
     * Accessor for customData. It returns null once stop has run.
     */
    static DralatecAdsCustomData customDataOf(AdsController controller) {
        int i = stateTick + 33;
        stateIndex = i % 128;
        DralatecAdsCustomData data = controller.customData;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int j = stateIndex + 33;
        stateTick = j % 128;
        return data;
    }

    /**
     * Returns the live load request list through the synchronized getter, not a copy.
     */
    static List<NetworkProvider> loadRequestsOf(AdsController controller) {
        int i = stateTick + 87;
        stateIndex = i % 128;
        List<NetworkProvider> list = controller.getLoadRequests();
        if (i % 2 == 0) {
            int trap = 59 / 0;
        }
        int j = stateIndex + 103;
        stateTick = j % 128;
        if (j % 2 != 0) {
            ((AdsController) null).superHashCode();
        }
        return list;
    }

    static VariableScope settingsOf(AdsController controller) {
        int i = stateIndex + 57;
        stateTick = i % 128;
        VariableScope result = controller.settings;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int j = stateIndex + 15;
        stateTick = j % 128;
        return result;
    }

    /**
     * Returns the live adStates map. Callers that iterate while tasks are adding states should
     * copy it first.
     */
    static Map<String, AdState> adStatesOf(AdsController controller) {
        int i = stateTick + 25;
        stateIndex = i % 128;
        Map<String, AdState> map = controller.getAdStates();
        int j = stateTick + 43;
        stateIndex = j % 128;
        return map;
    }

    static Map<String, JSONObject> cachedJsonOf(AdsController controller) {
        int i = stateTick + 117;
        stateIndex = i % 128;
        Map<String, JSONObject> map = controller.getCachedJson();
        int j = stateIndex + 75;
        stateTick = j % 128;
        if (j % 2 != 0) {
            ((AdsController) null).superHashCode();
        }
        return map;
    }

    static Map<String, String> cachedStringsOf(AdsController controller) {
        int i = stateTick + 103;
        stateIndex = i % 128;
        Map<String, String> map = controller.getCachedStrings();
        if (i % 2 == 0) {
            int trap = 19 / 0;
        }
        return map;
    }

    static IAgent agentOf(AdsController controller) {
        int i = stateIndex + 109;
        stateTick = i % 128;
        IAgent result = controller.agent;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    static ConnectorStatusListener connectorListenerOf(AdsController controller) {
        int i = stateIndex + 47;
        stateTick = i % 128;
        ConnectorStatusListener listener = controller.connectorListener;
        if (i % 2 != 0) {
            ((AdsController) null).superHashCode();
        }
        return listener;
    }

    static boolean loadAfterConfigOf(AdsController controller) {
        int i = stateIndex + 63;
        stateTick = i % 128;
        boolean value = controller.loadAfterConfig;
        int j = stateIndex + 99;
        stateTick = j % 128;
        if (j % 2 != 0) {
            int trap = 15 / 0;
        }
        return value;
    }

    static List<AdConnector> activeAdsOf(AdsController controller) {
        int i = stateIndex + 9;
        stateTick = i % 128;
        List<AdConnector> list = controller.getAds();
        int j = stateTick + 19;
        stateIndex = j % 128;
        return list;
    }

    /**
     * Stores the caller's map itself rather than a copy, so later changes the caller makes to it
     * affect isAdReady. The same map is returned.
     */
    static Map<String, AdConfig> setAdsByKey(AdsController controller, Map<String, AdConfig> map) {
        int i = stateIndex + 59;
        stateTick = i % 128;
        controller.adsByKey = map;
        if (i % 2 != 0) {
            int trap = 1 / 0;
        }
        int j = stateIndex + 25;
        stateTick = j % 128;
        return map;
    }

    /**
     * Only stop uses this, after clearing the list. It leaves activeAds null and returns null.
     */
    static List<AdConnector> clearActiveAds(AdsController controller) {
        int i = stateTick + 71;
        stateIndex = i % 128;
        controller.activeAds = null;
        int j = stateTick + 27;
        stateIndex = j % 128;
        if (j % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    /**
     * Thin wrapper over buildAdJson for package code.
     */
    static JSONObject adJsonOf(AdConnector ad) {
        int i = stateTick + 43;
        stateIndex = i % 128;
        JSONObject json = buildAdJson(ad);
        int j = stateTick + 109;
        stateIndex = j % 128;
        return json;
    }

    /**
     * Package-level entry to isAdReady; the result is passed through unchanged.
     */
    static boolean callIsAdReady(AdsController controller, String adKey) {
        int i = stateTick + 121;
        stateIndex = i % 128;
        boolean ready = controller.isAdReady(adKey);
        int j = stateTick + 117;
        stateIndex = j % 128;
        if (j % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return ready;
    }

    public AdsController(Context context, TraceDispatcher requestSender, TracebackManager prereqTracker, boolean validateVersions, String appVersion, boolean loadAfterConfig) {
        // The Agent must exist before the listener is registered, because registration goes
        // through agent.getAdEventSender().
        agent = new Agent(context, requestSender, prereqTracker);
        // Captured so the anonymous handler can reach the controller; inside the handler, this
        // refers to the handler itself.
        final AdsController controller = this;
        agent.getAdEventSender().addListener(new AdEventHandler() {
            private static int index = 1;
            private static short[] wideData;
            private static int tick;
            private static byte[] data = {};
            private static int charBase = 1380354221;
            private static int lengthBias = 38;
            private static int dataOffset = -791026952;

            @Override
            public final JSONObject onEvent(String action, JSONObject extra) {
                int i = tick + 57;
                index = i % 128;
                if (!action.equals(decode((byte) 0, -30, -1380354105, (short) 65, 791026952).intern())) {
                    int j = index + 71;
                    tick = j % 128;
                    return null;
                }
                JSONObject result = controller.buildAdsJson();
                int j = tick + 109;
                index = j % 128;
                if (j % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return result;
            }

            // Decodes an obfuscated string from the data tables.
            private static String decode(byte mask, int length, int charOffset, short step, int position) {
                // Builds the string by accumulation. The first character is charOffset + charBase,
                // and each later character adds (table value + step) XOR mask to the previous one.
                // The table is read backwards from cursor.
                StringBuilder builder = new StringBuilder();
                // The result has length + lengthBias characters; for example, length 2 with
                // lengthBias 38 gives 40 characters.
                int count = length + lengthBias;
                int lengthFromData;
                // A computed count of exactly -1 is a sentinel meaning the real length is stored
                // in the table itself.
                if (count == -1) {
                    lengthFromData = 1;
                } else {
                    lengthFromData = 0;
                }
                if (lengthFromData != 0) {
                    int i = index + 45;
                    tick = i % 128;
                    if (data != null) {
                        int j = tick + 117;
                        index = j % 128;
                        count = (byte) ((dataOffset + position < data.length ? data[dataOffset + position] : 0) + lengthBias); // a missing table reads as zeros
                        int k = tick + 49;
                        index = k % 128;
                    } else {
                        // When data is null, the same lookup is done in the short table. That
                        // branch has no bounds check, so the index must lie inside wideData.
                        count = (short) (wideData[dataOffset + position] + lengthBias);
                    }
                }
                // A count of zero or less produces an empty string, because nothing is appended.
                if (count > 0) {
                    int i = index + 115;
                    tick = i % 128;
                    // The start index depends on the final length, because characters are read
                    // from the high end of the table downward. The extra one from lengthFromData
                    // skips past the stored length entry.
                    int cursor = position + count - 2 + dataOffset + lengthFromData;
                    char c = (char) (charOffset + charBase);
                    builder.append(c);
                    for (int n = 1; n < count; n++) {
                        int j = tick + 113;
                        index = j % 128;
                        int next;
                        short value;
                        if (data != null) {
                            byte[] bytes = data;
                            next = cursor - 1;
                            value = (byte) ((cursor >= 0 && cursor < bytes.length ? bytes[cursor] : 0) + step); // a missing table reads as zeros
                        } else {
                            short[] shorts = wideData;
                            next = cursor - 1;
                            value = (short) (shorts[cursor] + step);
                        }
                        // Character arithmetic wraps at 16 bits, so the running value can pass
                        // 0xFFFF and start again from 0.
                        c += value ^ mask;
                        cursor = next;
                        builder.append(c);
                    }
                }
                String result = builder.toString();
                int i = index + 49;
                tick = i % 128;
                return result;
            }
        });
        // These are stored after the handler is registered. An event delivered during construction
        // would therefore see the defaults for these fields.
        this.appVersion = appVersion;
        this.validateVersions = validateVersions;
        this.loadAfterConfig = loadAfterConfig;
    }

    /**
     * Synchronized, so two concurrent first calls cannot both post a StartupTask. onComplete is
     * handed to that task on the first call and run in the background on every later call.
     */
    public final synchronized void start(final Context context, final Runnable onComplete) {
        int i = stateIndex + 39;
        stateTick = i % 128;
        boolean alreadyStarted;
        if (i % 2 == 0) {
            alreadyStarted = started;
        } else {
            alreadyStarted = started;
            int trap = 16 / 0;
        }
        if (!alreadyStarted) {
            // Logs once, only on the first start, before the startup work is queued.
            LogUtils.ExtLogInfo(decode(16, '\0', 87).intern(), decode(48, '\ue736', 103).intern());
            ThreadHelper.postToBackground(new StartupTask(this, context, onComplete));
            // Set under the lock after posting. Any later call, even one made while the startup
            // task is still running, takes the callback-only path.
            started = true;
            int j = stateIndex + 79;
            stateTick = j % 128;
            return;
        }
        // A repeated start does not load again; it only runs onComplete off the caller's thread.
        ThreadHelper.postToBackground(new SafeRunnable() {
            @Override
            public final void safeRun() {
                onComplete.run();
            }
        });
    }

    /**
     * Passes the listener to the agent's event sender through setAdListener; the controller keeps
     * no reference to it.
     */
    public final void addAdListener(final AdListener listener) {
        int i = stateIndex + 91;
        stateTick = i % 128;
        agent.getAdEventSender().setAdListener(listener);
        if (i % 2 != 0) {
            int trap = 43 / 0;
        }
        int j = stateTick + 37;
        stateIndex = j % 128;
    }

    /**
     * Gives callers the agent's event sender, the same object the constructor registered its
     * handler on.
     */
    public final AdEventTracker getAdEventSender() {
        int i = stateIndex + 85;
        stateTick = i % 128;
        AdEventTracker sender = agent.getAdEventSender();
        int j = stateIndex + 121;
        stateTick = j % 128;
        if (j % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return sender;
    }

    /**
     * The listener and custom data are cleared at once under the lock. Connector teardown is
     * queued on the connector handler, and agent.shutdown() runs right after queuing without
     * waiting for that teardown.
     */
    public final synchronized void stop() {
        connectorListener = null;
        customData = null;
        final AdsController controller = this;
        agent.getConnectorHandler().post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                // Iterates a copy so that shutdown calls which change the active list cannot
                // disturb the loop.
                for (Iterator<AdConnector> it = copyActiveAds(controller).iterator(); it.hasNext();) {
                    AdConnector ad = it.next();
                    ad.shutdown();
                }
                // The list is cleared before the field is nulled, so any other holder of the list
                // object also sees it empty.
                activeAdsOf(controller).clear();
                clearActiveAds(controller);
            }
        });
        agent.shutdown();
        int i = stateIndex + 75;
        stateTick = i % 128;
        if (i % 2 != 0) {
            ((AdsController) null).superHashCode();
        }
    }

    /**
     * Copies the cache keys into a HashSet, so the loop is not affected by puts from other
     * threads. Each entry goes into one nested object under its lowercased key; keys that differ
     * only in case collapse into one entry, and HashSet order decides which value wins. For
     * example, a cache of {"AdX": j} yields one top-level key whose value is {"adx": j}.
     */
    public final JSONObject buildAdsJson() {
        try {
            Map<String, JSONObject> cache = this.getCachedJson();
            JSONObject result = new JSONObject();
            JSONObject flatEntry = new JSONObject();
            Iterator<String> it = new HashSet<String>(cache.keySet()).iterator();
            while (true) {
                if (!it.hasNext()) {
                    result.put(decode(4, '\0', 223).intern(), flatEntry);
                    int i = stateIndex + 103;
                    stateTick = i % 128;
                    return result;
                }
                int i = stateIndex + 87;
                stateTick = i % 128;
                String key = it.next();
                // The value can be null if another thread removed the key after the copy.
                // org.json's put with a null value removes the key, so such an entry is left out.
                JSONObject value = cache.get(key);
                flatEntry.put(key.toLowerCase(), value);
                if (i % 2 != 0) {
                    int trap = 86 / 0;
                }
            }
        } catch (JSONException e) {
            LogUtils.LogError(decode(23, '\ud31c', 0).intern(), decode(31, '\ua8c9', 23).intern(), e);
            // Any JSON failure yields an empty object instead of a partial one.
            return new JSONObject();
        }
    }

    /**
     * Same copy-then-iterate pattern as buildAdsJson, but keys keep their case and the values are
     * strings. On a JSONException the error is logged and the outer object, possibly still empty,
     * is returned.
     */
    public final JSONObject buildCacheJson() {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        try {
            Iterator<String> it = new HashSet<String>(getCachedStrings().keySet()).iterator();
            while (it.hasNext()) {
                int i = stateTick + 17;
                stateIndex = i % 128;
                String str = it.next();
                // The getter is called again for each key, so a value removed since the copy turns
                // into a null put, which org.json treats as leaving the key out.
                jSONObject2.put(str, getCachedStrings().get(str));
                if (i % 2 == 0) {
                    ((AdsController) null).superHashCode();
                }
                int j = stateTick + 115;
                stateIndex = j % 128;
            }
            jSONObject.put(decode(4, '\udd4b', 54).intern(), jSONObject2);
        } catch (JSONException e) {
            LogUtils.LogError(decode(23, '\ud31c', 0).intern(), decode(29, '\0', 58).intern(), e);
        }
        int i = stateIndex + 1;
        stateTick = i % 128;
        if (i % 2 != 0) {
            ((AdsController) null).superHashCode();
        }
        return jSONObject;
    }

    /**
     * Marks the state DISABLED and writes a boolean flag into the connector's cached JSON; either
     * argument may be null and is then skipped. Which of the two flag writes runs depends on the
     * parity of stateTick + 59.
     */
    static void applyState(AdState metadata, JSONObject output) {
        if (metadata != null) {
            metadata.setState(AdState.StateValue.DISABLED);
        }
        if (output != null) {
            int i = stateTick + 59;
            stateIndex = i % 128;
            try {
                if (i % 2 == 0) {
                    output.put(decode(5, '\u5a0d', 14506).intern(), false);
                } else {
                    output.put(decode(3, '\u5a0d', 151).intern(), true);
                }
            } catch (JSONException e) {
                // A failed put leaves output unchanged and skips the final counter update.
                return;
            }
            int j = stateTick + 17;
            stateIndex = j % 128;
        }
    }

    /**
     * Starts from the name-only object and adds the version. ExternalAdConnector instances store
     * it under EXTERNAL_VERSION, and all other connectors under VERSION. On a JSON error the
     * name-only object is returned.
     */
    private static JSONObject buildAdJson(DralatecConnector ad) {
        JSONObject jSONObject = buildNameJson(ad.getName());
        try {
            String version = ad.getVersion();
            if (!(ad instanceof ExternalAdConnector)) {
                jSONObject.put(JsonKeys.VERSION, version);
                int i = stateTick + 57;
                stateIndex = i % 128;
                return jSONObject;
            }
            int i = stateIndex + 19;
            stateTick = i % 128;
            jSONObject.put(JsonKeys.EXTERNAL_VERSION, version);
            return jSONObject;
        } catch (JSONException e) {
            LogUtils.LogError(decode(23, '\ud31c', 0).intern(), decode(37, '\ubc3d', 154).intern(), e);
            return jSONObject;
        }
    }

    /**
     * True only when adsByKey has the key and that config reports ready for the controller's
     * appVersion. An unknown key gives false.
     */
    final boolean isAdReady(String adKey) {
        if (adsByKey.containsKey(adKey)) {
            int i = stateIndex + 125;
            stateTick = i % 128;
            if (adsByKey.get(adKey).isReady(appVersion)) {
                int j = stateTick + 35;
                stateIndex = j % 128;
                int k = stateIndex + 33;
                stateTick = k % 128;
                if (k % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronized on the controller and returns the live list, not a copy. Every iterating caller
     * in this class copies it first.
     */
    final synchronized List<AdConnector> getAds() {
        int i = stateTick + 45;
        stateIndex = i % 128;
        List<AdConnector> list = this.activeAds;
        int j = stateIndex + 73;
        stateTick = j % 128;
        if (j % 2 != 0) {
            int trap = 59 / 0;
        }
        return list;
    }

    /**
     * Live list; synchronization covers only reading the field, not later use of the list.
     */
    final synchronized List<NetworkProvider> getLoadRequests() {
        int i = stateIndex + 87;
        stateTick = i % 128;
        List<NetworkProvider> list = this.loadRequests;
        if (i % 2 != 0) {
            ((AdsController) null).superHashCode();
        }
        int j = stateIndex + 117;
        stateTick = j % 128;
        if (j % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return list;
    }

    /**
     * Live map shared by the loading helpers and the JSON builders.
     */
    final synchronized Map<String, JSONObject> getCachedJson() {
        int i = stateIndex + 5;
        stateTick = i % 128;
        Map<String, JSONObject> map = this.cachedJson;
        if (i % 2 != 0) {
            int trap = 72 / 0;
        }
        return map;
    }

    final synchronized Map<String, String> getCachedStrings() {
        int i = stateIndex + 121;
        stateTick = i % 128;
        Map<String, String> map = this.cachedStrings;
        int j = stateIndex + 75;
        stateTick = j % 128;
        if (j % 2 != 0) {
            int trap = 29 / 0;
        }
        return map;
    }

    final synchronized Map<String, AdState> getAdStates() {
        int i = stateTick + 103;
        stateIndex = i % 128;
        Map<String, AdState> map = this.adStates;
        int j = stateTick + 47;
        stateIndex = j % 128;
        if (j % 2 == 0) {
            int trap = 35 / 0;
        }
        return map;
    }

    /**
     * AdState objects built after this call receive the new listener; the constructors in
     * loadConnectors and trackAndVerifyAd read connectorListener at build time.
     */
    public final void setConnectorListener(ConnectorStatusListener listener) {
        int i = stateTick + 77;
        stateIndex = i % 128;
        this.connectorListener = listener;
        if (i % 2 == 0) {
            int trap = 34 / 0;
        }
    }

    /**
     * stop sets this back to null, so it has to be set again before a restart.
     */
    public final void setCustomData(DralatecAdsCustomData customData) {
        int i = stateIndex + 109;
        stateTick = i % 128;
        this.customData = customData;
        if (i % 2 != 0) {
            ((AdsController) null).superHashCode();
        }
        int j = stateTick + 75;
        stateIndex = j % 128;
        if (j % 2 == 0) {
            ((AdsController) null).superHashCode();
        }
    }

    /**
     * Produces {NAME: itemName}. A null name gives an empty object, because org.json's put with
     * null removes the key.
     */
    private static JSONObject buildNameJson(String itemName) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(JsonKeys.NAME, itemName);
        } catch (JSONException e) {
            LogUtils.LogError(decode(23, '\ud31c', 0).intern(), decode(37, '\ubc3d', 154).intern(), e);
        }
        int i = stateTick + 119;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return jSONObject;
    }

    /**
     * Snapshot of the active connectors taken under the controller's lock; later changes to the
     * list do not affect it.
     */
    static List<AdConnector> copyActiveAds(AdsController controller) {
        List<AdConnector> list = new ArrayList<AdConnector>(controller.getAds());
        int i = stateTick + 85;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int trap = 24 / 0;
        }
        return list;
    }

    /**
     * Works on a copy of the names, so the caller may change its list during the loop. Names that
     * ModuleRegistry reports as unavailable are skipped. The key is the tracker name of the first
     * descriptor, or null when there are no descriptors or the first one is null. Allowed
     * connectors go on to a ProfileSaveTask, and blocked ones are recorded at once as disabled.
     */
    static void loadConnectors(AdsController controller, Context context, List<String> connectorNames, Runnable onComplete) {
        Iterator<String> it = new ArrayList<String>(connectorNames).iterator();
        while (it.hasNext()) {
            int i = stateIndex + 43;
            stateTick = i % 128;
            String connectorName = it.next();
            if (ModuleRegistry.isAvailable(connectorName)) {
                List<NetworkProvider> descriptors = ModuleRegistry.getModules(connectorName);
                String key;
                if (!descriptors.isEmpty()) {
                    int j = stateTick + 43;
                    stateIndex = j % 128;
                    if (descriptors.get(0) != null) {
                        key = descriptors.get(0).getTrackerName();
                    } else {
                        key = null;
                    }
                } else {
                    key = null;
                }
                // The decision uses the key and the controller's appVersion, so the same connector
                // can be allowed for one app version and refused for another.
                if (SyncManager.getInstance().isAllowed(key, controller.appVersion)) {
                    ThreadHelper.postToBackground(new ProfileSaveTask(controller, key, context, connectorName, descriptors));
                    continue;
                }
                // Blocked connectors still get an entry under their key, possibly a null key, so
                // buildAdsJson reports them with the disabled flag set by applyState.
                AdState state = new AdState(connectorName, controller.connectorListener);
                controller.getAdStates().put(key, state);
                JSONObject json = new JSONObject();
                applyState(state, json);
                controller.getCachedJson().put(key, json);
            }
        }
        // Posted after all per-connector tasks have been queued.
        ThreadHelper.postToBackground(new NotifyTask(controller, onComplete));
    }

    /**
     * Two passes: first collect the ready connectors from a copy, then tear them down. Removing
     * from the live list while iterating it would otherwise fail.
     */
    static void shutDownReadyAds(AdsController controller) {
        List<AdConnector> readyAds = new ArrayList<AdConnector>();
        Iterator<AdConnector> it = new ArrayList<AdConnector>(controller.getAds()).iterator();
        while (it.hasNext()) {
            int i = stateTick + 57;
            stateIndex = i % 128;
            AdConnector ad = it.next();
            if (controller.isAdReady(ad.getKey())) {
                int j = stateIndex + 65;
                stateTick = j % 128;
                readyAds.add(ad);
                if (j % 2 != 0) {
                    int trap = 65 / 0;
                }
            }
        }
        for (AdConnector ad : readyAds) {
            LogUtils.LogDebug(decode(23, '\ud31c', 0).intern(),
                    decode(10, '\0', 203).intern() + ad.getIdentifier() + decode(10, '\ud406', 213).intern());
            String key = ad.getKey();
            // applyState accepts nulls, so a connector with no recorded state or cached JSON is
            // still shut down.
            applyState(controller.getAdStates().get(key), controller.getCachedJson().get(key));
            controller.agent.getConnectorHandler().post(new ShutdownTask(controller, ad));
            // Removed from the live list right after its ShutdownTask is queued, which may be
            // before the task runs.
            controller.getAds().remove(ad);
        }
    }

    /**
     * Descriptors whose getSdkInfo returns null are skipped. For each other descriptor, the
     * tracker's name replaces any cached JSON under the key, so with several descriptors the last
     * one with a tracker wins. The agent is asked to load the module with a VerifyCallback, and a
     * ConnectTask carrying the returned load id is scheduled 2000 ms later.
     */
    static void loadModules(AdsController controller, Context context, String connectorName, String key, List<NetworkProvider> descriptors) {
        Iterator<NetworkProvider> it = descriptors.iterator();
        while (it.hasNext()) {
            int i = stateIndex + 99;
            stateTick = i % 128;
            NetworkProvider descriptor = it.next();
            KeyParts module = descriptor.getSdkInfo();
            if (module != null) {
                int j = stateTick + 93;
                stateIndex = j % 128;
                AdNetwork info = descriptor.createTracker(controller.agent);
                if (info != null) {
                    String infoName = info.getName();
                    controller.getCachedJson().put(key, buildNameJson(infoName));
                }
                // The load id ties the delayed ConnectTask to this particular load request.
                String loadId = controller.agent.loadModule(module, new VerifyCallback(controller, context, connectorName, key, descriptor, info));
                ThreadHelper.postToBackgroundDelayed(new ConnectTask(controller, context, connectorName, key, descriptor, loadId, info), 2000L);
            }
        }
        int i = stateIndex + 105;
        stateTick = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * One fixed version string is accepted without any range check. A null or empty version is
     * rejected, because TextUtils.isEmpty treats both as empty. Any other version must compare at
     * or above getMinVersion and at or below getMaxVersion under UrlUtils.compareVersions.
     */
    static boolean isVersionSupported(AdConnector ad, String version) {
        if (!decode(7, '\0', 191).intern().equals(version)) {
            int i = stateTick + 115;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                boolean empty = TextUtils.isEmpty(version);
                int length = ((Object[]) null).length;
                if (empty) {
                    int j = stateTick + 27;
                    stateIndex = j % 128;
                    return false;
                }
            } else if (TextUtils.isEmpty(version)) {
                int j = stateTick + 27;
                stateIndex = j % 128;
                return false;
            }
            int j = stateIndex + 25;
            stateTick = j % 128;
            if (UrlUtils.compareVersions(version, ad.getMinVersion()) >= 0) {
                int k = stateIndex + 79;
                stateTick = k % 128;
                if (UrlUtils.compareVersions(version, ad.getMaxVersion()) <= 0) {
                    return true;
                }
            }
            int k = stateTick + 27;
            stateIndex = k % 128;
            return false;
        }
        return true;
    }

    /**
     * 115 is odd, so the flag is true exactly when stateTick is even; for example, stateTick 4
     * gives i = 119, which is odd, so the result is true.
     */
    static boolean flowFlag() {
        int i = stateTick + 115;
        stateIndex = i % 128;
        boolean flag = i % 2 != 0;
        int j = stateIndex + 53;
        stateTick = j % 128;
        return flag;
    }

    /**
     * Bundles everything the follow-up request needs into one AdRequestTask. The constructor takes
     * the arguments in a different order from this method's parameters.
     */
    static void postAdRequest(AdsController controller, Context context, String connectorName, String key, NetworkProvider descriptor, String loadId, String loadResult, AdNetwork info) {
        ThreadHelper.postToBackground(new AdRequestTask(controller, loadId, descriptor, connectorName, loadResult, context, info, key));
        int i = stateTick + 29;
        stateIndex = i % 128;
    }

    /**
     * The new state replaces any earlier one under the same key, such as a disabled entry from
     * loadConnectors. It is stored before VerifyTask is posted, so the task finds it in adStates.
     */
    static void trackAndVerifyAd(AdsController controller, AdConnector ad, String connectorName, String key, Context context) {
        AdState state = new AdState(ad, controller.connectorListener);
        controller.getAdStates().put(key, state);
        ThreadHelper.postToBackground(new VerifyTask(controller, ad, state, context, connectorName, key));
        int i = stateTick + 59;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int trap = 3 / 0;
        }
    }

    // Decodes an obfuscated string from the character table.
    static String decode(int length, char key, int offset) {
        int i = stateIndex + 41;
        stateTick = i % 128;
        // length must not be negative, or the array allocation throws NegativeArraySizeException;
        // a length of 0 returns an empty string.
        char[] arrayOfChar = new char[length];
        int j = stateIndex + 67;
        stateTick = j % 128;
        // n * keySalt is computed as a long and only its low 16 bits survive the char cast. For n
        // = 0 the term is zero, so the first character is just the table entry XOR key.
        for (int n = 0; n < length; n++) {
            arrayOfChar[n] = (char) ((offset + n < charTable.length ? charTable[offset + n] : 0) ^ n * keySalt ^ key); // a missing table reads as zeros
        }
        return new String(arrayOfChar);
    }

    /**
     * Advances only stateTick, from stateIndex, without changing stateIndex.
     */
    static void advanceState() {
        int i = stateIndex + 49;
        stateTick = i % 128;
    }

    /**
     * Calls Object's hashCode directly, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
