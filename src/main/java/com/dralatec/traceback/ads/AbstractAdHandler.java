/*
 * Turns ad and activity callbacks into tracker events and listener calls for subclasses. sendEvent
 * builds identity fields from the connector, merges the caller's JSON into them, and routes the
 * result by event type to one method of the AdEventTracker read from the agent at construction.
 * The constructor registers the instance with the ActivityTracker singleton. Each lifecycle
 * callback then looks up a LocalEvent in the localEvents map filled by registerForEvent, and
 * unregisterFromAllEvents undoes both. View listeners are wrapped so the report side runs on the
 * calling thread and the handler side runs on the connector thread through HookCall tasks, while
 * the config helpers read nested remote-config objects and fall back to empty ones.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecConnector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractAdHandler implements Lifecycle, LifecycleListener {
    /**
     * Static table that decodeString indexes at the offset each call site passes; it is shared by
     * every instance.
     */
    private static char[] decodeKey = {};
    /**
     * Multiplied by the character position in decodeString and then narrowed to a char, so only
     * the low 16 bits of each product affect the output; at position 0 the product is 0 and the
     * seed has no effect.
     */
    private static long decodeSeed = -6702799093969469535L;
    /**
     * Written only by setCurrentJson and read only by getCurrentJson, and both pass the value
     * through the agent's copyJSONObject.
     */
    private JSONObject currentJson;
    private DralatecConnector connector;
    /**
     * Captured once in the constructor, so sendEvent keeps using this sender; addEventExpander, by
     * contrast, asks the agent for its sender again on every call.
     */
    private AdEventTracker adEventSender;
    /**
     * One listener per key, so registering a second listener under the same key replaces the
     * first. Keys are either plain lifecycle event names or a prefix, a separator and an event
     * name for the static WebView dispatch helpers, which is why the field is package-private.
     */
    Map<String, LocalEvent> localEvents;
    /**
     * Owns every page, overlay and report handler added through the setup methods; the clear
     * methods flush one category at a time.
     */
    private TrackerRegistry adHandlerRegistry;

    protected AbstractAdHandler(DralatecConnector connector) {
        this.connector = connector;
        // The connector must be non-null and already hold an agent, because the sender is read
        // here before any other setup.
        this.adEventSender = connector.getAgent().getAdEventSender();
        this.localEvents = new HashMap<>();
        this.adHandlerRegistry = new TrackerRegistry();
        // Lifecycle callbacks can reach this instance from now on; unregisterFromAllEvents is the
        // only shown method that removes the registration.
        ActivityTracker.getInstance().addListener(this);

        stop();
    }

    public DralatecConnector getConnector() {
        return connector;
    }

    public Context getContext() {
        return getConnector().getContext();
    }

    public IAgent getAgent() {
        return getConnector().getAgent();
    }

    public void addEventExpander(AdEventHandler handler) {
        getAgent().getAdEventSender().addListener(handler);
    }

    @Deprecated
    public void setupActivityListener(JSONObject instanceJson) {
        // The display id read here goes to ActivityNamedListener, which becomes the dispatch
        // argument; the callback slot stays null and is filled with a default WebViewBridge
        // further down.
        String displayId = instanceJson.optString(decodeString(14, '\0', 0).intern());
        setupActivityAdHandler(instanceJson, null, new ActivityNamedListener(this, displayId));
    }

    @Deprecated
    public void removeActivityListener(JSONObject instanceJson) {
        // The JSON argument is not consulted: every registered page handler is flushed, not only
        // the one for this instance.
        clearActivityAdHandlers();
    }

    @Deprecated
    public void setupWindowViewListener(JSONObject instanceJson) {
        String displayId = instanceJson.optString(decodeString(14, '\0', 0).intern());
        // The named listener fills the dispatch slot and the callback is null, matching the
        // activity variant above.
        setupWindowViewAdHandler(instanceJson, null, new NamedEventListener(this, displayId));
    }

    @Deprecated
    public void removeWindowViewListener(JSONObject instanceJson) {
        // Flushes all overlay handlers regardless of the argument.
        clearWindowViewAdHandlers();
    }

    @Deprecated
    public void setupViewListeners(JSONObject instanceJson) {
        // A null predicate selects no view filtering at this level; what the registry does with
        // null is decided there.
        setupViewListeners(instanceJson, null);
    }

    @Deprecated
    public void setupViewListeners(JSONObject instanceJson, ViewPredicate predicate) {
        String displayId = instanceJson.optString(decodeString(14, '\0', 0).intern());
        // With a null track listener and the named listener as the external one, wrapViewAdHandler
        // makes the named listener the report side, called directly, while the connector-thread
        // side is a default ViewEventListener.
        setupViewAdsHandler(instanceJson, null, new ViewNamedListener(this, displayId), predicate);
    }

    @Deprecated
    public void removeViewListeners(JSONObject instanceJson) {
        // Flushes all report handlers regardless of the argument.
        clearViewAdsHandlers();
    }

    public void setupFrameListener(Action2 listener) {
        getAgent().setupFrameListener(listener);
    }

    public void removeFrameListener(Action2 frame) {
        getAgent().removeFrameListener(frame);
    }

    public void setupActivityAdHandler(JSONObject display, WebViewBridge callback) {
        setupActivityAdHandler(display, callback, null);
    }

    /**
     * ActivityHandlerPair takes dispatch before callback, the reverse of this method's parameter
     * order. Null arguments are replaced with new WebViewBridge instances so the pair never
     * receives null, and ActivityHandlerDefault is registered for the same display.
     */
    public void setupActivityAdHandler(JSONObject display, WebViewBridge callback, WebViewBridge dispatch) {
        adHandlerRegistry.addPage(display,
                new ActivityHandlerPair(
                        this,
                        dispatch == null ? new WebViewBridge() : dispatch,
                        callback == null ? new WebViewBridge() : callback, display),
                new ActivityHandlerDefault(this));
    }

    public void clearActivityAdHandlers() {
        adHandlerRegistry.flushPages();
    }

    public void setupWindowViewAdHandler(JSONObject display, WebViewEventListener listener) {
        setupWindowViewAdHandler(display, listener, null);
    }

    /**
     * DelegatingEventListener also receives dispatch first and callback second; each null is
     * replaced with a new WebViewEventListener.
     */
    public void setupWindowViewAdHandler(JSONObject display, WebViewEventListener callback, WebViewEventListener dispatch) {
        adHandlerRegistry.addOverlay(display,
                new DelegatingEventListener(
                        this,
                        dispatch == null ? new WebViewEventListener() : dispatch,
                        callback == null ? new WebViewEventListener() : callback));
    }

    public void clearWindowViewAdHandlers() {
        adHandlerRegistry.flushOverlays();
    }

    public void setupViewAdsHandler(JSONObject display, ViewEventListener callback) {
        // The cast selects the overload whose third parameter is a ViewEventListener; a bare null
        // would be ambiguous with the ViewPredicate overload.
        setupViewAdsHandler(display, callback, (ViewEventListener) null);
    }

    public void setupViewAdsHandler(JSONObject display, ViewEventListener callback, ViewEventListener dispatch) {
        // Registers the wrapped listener without a predicate, unlike the four-argument overload
        // below, which uses addReportWithListener.
        adHandlerRegistry.addReport(display, wrapViewAdHandler(callback, dispatch, display));
    }

    public void setupViewAdsHandler(JSONObject display, ViewEventListener callback, ViewPredicate finder) {
        // The cast picks the four-argument overload, so the finder is forwarded as the predicate
        // and the external listener is null.
        setupViewAdsHandler(display, callback, (ViewEventListener) null, finder);
    }

    public void setupViewAdsHandler(JSONObject instanceJson, ViewEventListener trackListener, ViewEventListener externalListener, ViewPredicate removeListener) {
        adHandlerRegistry.addReportWithListener(instanceJson, wrapViewAdHandler(trackListener, externalListener, instanceJson), removeListener);
    }

    public void clearViewAdsHandlers() {
        adHandlerRegistry.flushReports();
    }

    public JSONObject getCurrentJson() {
        // Reads through the agent's copy helper; if nothing was ever set, the copy helper receives
        // null.
        return getAgent().copyJSONObject(currentJson);
    }

    public void setCurrentJson(JSONObject json) {
        // The set path passes an extra true flag to copyJSONObject that the get path does not.
        this.currentJson = getAgent().copyJSONObject(json, true);
    }

    /**
     * Compares type against the StringTable constants in order and calls exactly one sender
     * method, so a type that matches none of them is dropped without error. A null type throws
     * NullPointerException at the first equals. Some pairs do not share a name, for example
     * EVENT_AD_RELOADED goes to onAdImpression and EVENT_AD_CUSTOM_C goes to onAdStopped, so match
     * on the constants rather than on names.
     */
    public void sendEvent(String type, JSONObject json) {
        JSONObject params = getAgent().copyJSONObject(buildBaseParams(json));
        // The reset branch never uses params, even though they were built and copied above.
        if (type.equals(StringTable.EVENT_RESET_TIMESTAMP)) {
            adEventSender.resetTimestamp();
        } else if (type.equals(StringTable.EVENT_AD_DISPLAYED)) {
            try {
                JSONObject data = null;
                if (getConnector() != null && getConnector().getAdsCustomData() != null) {
                    // optInt yields -1 when AD_TYPE is absent or not numeric, and that -1 is what
                    // fromInt receives. The value passed below as name is the app key field of
                    // params.
                    Advertising.AdType adType = Advertising.AdType.fromInt(params.optInt(StringTable.AD_TYPE, -1));
                    String name = params.optString(StringTable.KEY_APP_KEY);
                    List<String> fields = getConnector().getAdFields();
                    // Custom data is requested only when the connector lists at least one field; a
                    // null or empty list leaves data null, and the event is sent without it.
                    if (fields != null && !fields.isEmpty()) {
                        JSONObject view = new JSONObject();
                        for (String key : fields) {
                            Object value = params.opt(key);
                            // opt returns null for absent keys, so only fields present in params
                            // are copied; for fields [a, b] and params holding only a, view
                            // becomes an object with just a.
                            if (value != null) {
                                view.put(key, value);
                            }
                        }
                        data = getConnector().getAdsCustomData().getImpressionCustomData(name, adType, view);
                    }
                }
                // A null or empty result is not attached, so the custom-data key appears only when
                // there is something to report.
                if (data != null && data.length() > 0) params.putOpt(decodeString(3, '\0', 14).intern(), data);
            } catch (JSONException e) {
                // A JSONException from building view or attaching data is logged as a warning
                // only, and onAdDisplayed below still runs with whatever params holds.
                LogUtils.LogWarning(decodeString(34, '\0', 17).intern(),
                        e.getMessage());
            }

            adEventSender.onAdDisplayed(params);
        } else if (type.equals(StringTable.EVENT_AD_LOADED)) {
            adEventSender.onAdLoaded(params);
        } else if (type.equals(StringTable.EVENT_AD_READY)) {
            adEventSender.onAdReady(params);
        } else if (type.equals(StringTable.EVENT_AD_STARTED)) {
            adEventSender.onAdStarted(params);
        } else if (type.equals(StringTable.EVENT_AD_LOAD_REQUESTED)) {
            adEventSender.onAdLoadRequested(params);
        } else if (type.equals(StringTable.EVENT_AD_ERROR)) {
            adEventSender.onAdError(params);
        } else if (type.equals(StringTable.EVENT_AD_CANCELLED)) {
            adEventSender.onAdCancelled(params);
        } else if (type.equals(StringTable.EVENT_AD_EXPIRED)) {
            adEventSender.onAdExpired(params);
        } else if (type.equals(StringTable.EVENT_AD_FINISHED)) {
            adEventSender.onAdFinished(params);
        } else if (type.equals(StringTable.EVENT_AD_RETRY)) {
            adEventSender.onAdRetry(params);
        } else if (type.equals(StringTable.EVENT_AD_CLOSED)) {
            adEventSender.onAdClosed(params);
        } else if (type.equals(StringTable.EVENT_AD_TAPPED)) {
            adEventSender.onAdClickedAlt(params);
        } else if (type.equals(StringTable.EVENT_AD_PRESSED)) {
            adEventSender.onAdDismissed(params);
        } else if (type.equals(StringTable.EVENT_AD_CLICKED)) {
            adEventSender.onAdClicked(params);
        } else if (type.equals(StringTable.EVENT_AD_RELOADED)) {
            adEventSender.onAdImpression(params);
        } else if (type.equals(StringTable.EVENT_AD_PLAYBACK_ENDED)) {
            adEventSender.onAdPlaybackEnded(params);
        } else if (type.equals(StringTable.EVENT_AD_RESUMED)) {
            adEventSender.onAdResumed(params);
        } else if (type.equals(StringTable.EVENT_AD_PAUSED)) {
            adEventSender.onAdPaused(params);
        } else if (type.equals(StringTable.EVENT_AD_COMPLETED)) {
            adEventSender.onAdCompleted(params);
        } else if (type.equals(StringTable.EVENT_AD_SKIPPED)) {
            adEventSender.onAdSkipped(params);
        } else if (type.equals(StringTable.EVENT_AD_REPLAYED)) {
            adEventSender.onAdReplayed(params);
        } else if (type.equals(StringTable.EVENT_AD_BUFFERING)) {
            adEventSender.onAdBuffering(params);
        } else if (type.equals(StringTable.EVENT_AD_PROGRESS)) {
            adEventSender.onAdProgress(params);
        } else if (type.equals(StringTable.EVENT_AD_VISIBLE)) {
            adEventSender.onAdVisible(params);
        } else if (type.equals(StringTable.EVENT_AD_HIDDEN)) {
            adEventSender.onAdHidden(params);
        } else if (type.equals(StringTable.EVENT_AD_MEASURED)) {
            adEventSender.onAdMeasured(params);
        } else if (type.equals(StringTable.EVENT_AD_VIEWABLE)) {
            adEventSender.onAdViewable(params);
        } else if (type.equals(StringTable.EVENT_AD_INVALID)) {
            adEventSender.onAdInvalid(params);
        } else if (type.equals(StringTable.EVENT_AD_CUSTOM_C)) {
            adEventSender.onAdStopped(params);
        }
    }

    /**
     * Builds a fresh object rather than touching display: identity fields go in first, then the
     * agent copies display's entries into it.
     */
    protected JSONObject buildBaseParams(JSONObject display) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringTable.KEY_APP_KEY, getConnector().getAppKey());
            params.put(StringTable.KEY_APP_SECRET, getConnector().getAppSecret());
            params.put(StringTable.KEY_SDK_VERSION, getConnector().getFullSdkVersion());
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(34, '\0', 17).intern(),
                    decodeString(27, '\u4fda', 51).intern() + e.getLocalizedMessage());
        }
        getAgent().copyJSONEntries(params, display);
        return params;
    }

    public void registerForEvent(String event, LocalEvent listener) {
        // Wraps the listener in EventForwarder before storing it; registerForEventOnMainThread
        // stores its listener unwrapped.
        registerForEventOnMainThread(event, new EventForwarder(this, listener));
    }

    public synchronized void registerForEventOnMainThread(String event, LocalEvent listener) {
        // No thread switch happens here; the map is written on the caller's thread under the
        // instance lock.
        localEvents.put(event, listener);
    }

    public synchronized void unregisterFromAllEvents() {
        // Clearing first means any lifecycle callback that still arrives finds no listener and
        // returns early.
        localEvents.clear();
        ActivityTracker.getInstance().removeListener(this);
    }

    public void onCallbackReceived(final CallbackData payload) {
        onCallbackReceived(payload, false);
    }

    /**
     * With background true the payload goes through the main thread before it is posted to the
     * connector thread; otherwise it is posted to the connector thread directly. Either way it
     * runs later, never inline. payload is posted as a runnable, so CallbackData must be a
     * SafeRunnable subtype.
     */
    public void onCallbackReceived(final CallbackData payload, boolean background) {
        try {
            if (background) {
                // hop through the main thread before reaching the connector thread
                postOnMainThread(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        postOnConnectorThread(payload);
                    }
                });
            } else {
                postOnConnectorThread(payload);
            }
        } catch (Throwable ignored) {
            // failures while posting the callback are swallowed
        }
    }

    public void runOnMainThread(SafeRunnable runnable) {
        ThreadHelper.runOnMainThread(runnable);
    }

    public void postOnMainThread(SafeRunnable runnable) {
        ThreadHelper.postToMainThread(runnable);
    }

    @Deprecated
    public void postDeplayedOnMainThread(SafeRunnable runnable, long delay) {
        // Same behaviour as postDelayedOnMainThread.
        ThreadHelper.postToMainThreadDelayed(runnable, delay);
    }

    public void postDelayedOnMainThread(SafeRunnable runnable, long delay) {
        ThreadHelper.postToMainThreadDelayed(runnable, delay);
    }

    public void runOnConnectorThread(SafeRunnable runnable) {
        // Looper.myLooper() is null on threads without a looper, so those callers always take the
        // posting path below. Running inline means this runnable executes before anything already
        // queued on the connector handler.
        if(Looper.myLooper() == getAgent().getConnectorHandler().getLooper()) {
            runnable.run();
            return;
        }

        this.postOnConnectorThread(runnable);
    }

    public void postOnConnectorThread(SafeRunnable runnable) {
        // Always enqueues, even when called on the connector thread, so the runnable never runs
        // inside the caller's stack.
        getAgent().getConnectorHandler().post(runnable);
    }

    public void postDelayedOnConnectorThread(SafeRunnable runnable, long delay) {
        getAgent().getConnectorHandler().postDelayed(runnable, delay);
    }

    public String getWebViewJs() {
        return getConnector().getWebViewScript();
    }

    public JSONObject getRemoteConfig() {
        return getConnector().getRemoteConfigJson();
    }

    public JSONObject getConfigRegexJson() {
        // has followed by optJSONObject means a REGEX_CONFIG entry that is present but not an
        // object yields null rather than an empty object. The remote config is fetched twice per
        // call.
        if (getRemoteConfig().has(StringTable.REGEX_CONFIG)) {
            return getRemoteConfig().optJSONObject(StringTable.REGEX_CONFIG);
        }
        return new JSONObject();
    }

    public JSONArray getConfigRegexArray(String regexKey) {
        // Each call re-reads the remote config through getConfigRegexJson; a key holding a
        // non-array value returns null from optJSONArray.
        if (!getConfigRegexJson().has(regexKey)) {
            return new JSONArray();
        }
        return getConfigRegexJson().optJSONArray(regexKey);
    }

    public JSONObject getConfigQueryParamsJson() {
        // Falls back to an empty object only when the key is absent; a non-object value yields
        // null.
        if (!getRemoteConfig().has(StringTable.QUERY_PARAMS_CONFIG)) {
            return new JSONObject();
        }
        return getRemoteConfig().optJSONObject(StringTable.QUERY_PARAMS_CONFIG);
    }

    public JSONArray getConfigQueryParamArray(String key) {
        // A missing key gives an empty array, but a key holding something other than an array
        // gives null.
        if (getConfigQueryParamsJson().has(key)) {
            return getConfigQueryParamsJson().optJSONArray(key);
        }
        return new JSONArray();
    }

    public JSONObject getConfigKeysJson() {
        // Same absent-versus-wrong-type split as the other config getters.
        if (getRemoteConfig().has(StringTable.KEYS_CONFIG)) {
            return getRemoteConfig().optJSONObject(StringTable.KEYS_CONFIG);
        }
        return new JSONObject();
    }

    public JSONArray getConfigKeyArray(String key) {
        // Returns the named array from the keys config, or an empty array when the name is absent.
        if (getConfigKeysJson().has(key)) {
            return getConfigKeysJson().optJSONArray(key);
        }
        return new JSONArray();
    }

    public String getFirstValueForArrayKey(JSONObject from, String array) {
        // The agent picks a key from the configured candidate list; that key's value in from is
        // returned as a string, using optString's default when the chosen key is missing.
        return from.optString(getAgent().getFirstKey(from, getConfigKeyArray(array)));
    }

    public String getFirstMatchForRegexArrayKey(String path, String array) {
        return getAgent().getFirstRegexMatch(path, getConfigRegexArray(array));
    }

    public boolean matchesOneFromRegexJson(String path, String regexKey) {
        // Unlike the other helpers, this passes optJSONArray's result straight to the agent, so a
        // missing regex key reaches matchesOne as null rather than as an empty array.
        return getAgent().matchesOne(path, getConfigRegexJson().optJSONArray(regexKey));
    }

    public String getFirstQueryParamForArrayKey(String uri, String array) {
        // Candidate query parameter names come from the query-params config, and an absent key
        // gives the agent an empty list.
        return getAgent().getFirstQueryParam(uri, getConfigQueryParamArray(array));
    }

    public void replaceOnClickListener(final View view, final View.OnClickListener f) {
        // All the replace methods hand a replacer object to runOnMainThread, which decides whether
        // the swap happens immediately or later.
        runOnMainThread(new ClickListenerReplacer(this, view, f));
    }

    public void replaceOnTouchListener(final View view, final View.OnTouchListener f) {
        runOnMainThread(new TouchListenerReplacer(this, view, f));
    }

    @Deprecated
    public void replaceOnMediaCompletionListener(final View view, final MediaPlayer.OnCompletionListener f) {
        runOnMainThread(new ViewCompletionReplacer(this, view, f));
    }

    public void replaceOnMediaCompletionListener(final MediaPlayer player, final MediaPlayer.OnCompletionListener f) {
        runOnMainThread(new MediaCompletionReplacer(this, player, f));
    }

    @Deprecated
    public void replaceOnMediaPreparedListener(final View view, final MediaPlayer.OnPreparedListener f) {
        runOnMainThread(new ViewPreparedReplacer(this, view, f));
    }

    public void replaceOnMediaPreparedListener(final MediaPlayer player, final MediaPlayer.OnPreparedListener f) {
        runOnMainThread(new MediaPreparedReplacer(this, player, f));
    }

    public void replaceOnMediaInfoListener(final MediaPlayer player, final MediaPlayer.OnInfoListener f) {
        runOnMainThread(new MediaInfoReplacer(this, player, f));
    }

    public MediaPlayer getMediaPlayer(VideoView view) {
        return getAgent().getMediaPlayer(view);
    }

    public <T> T getObject(Class type, ClassMatcher matcher) {
        // The (Object) null argument cannot match the ClassMatcher parameter of the data overload,
        // so this resolves to the fallback overload with a null fallback.
        return (T) getObject(type, matcher, (Object) null);
    }

    public <T> T getObject(Class type, ClassMatcher matcher, T fallback) {
        return getObject(type, null, matcher, fallback);
    }

    public <T> T getObject(Class type, Object data, ClassMatcher matcher) {
        return getObject(type, data, matcher, null);
    }

    public <T> T getObject(Class type, Object data, ClassMatcher matcher, T fallback) {
        try {
            // Every overload ends here; the agent receives the fallback as well, and what it
            // returns on a miss is decided there.
            return (T) getAgent().getObject(type, data, matcher, fallback);
        } catch (Exception e) {
            // The error report names the matcher's target class and the requested type, so the
            // matcher must be non-null for this path to finish.
            getAgent().sendErrorForIntegration(decodeString(34, '\0', 17).intern(),
                    decodeString(14, '\0', 78).intern() + matcher.getTargetClass() +
                            decodeString(11, '\ueb97', 92).intern() + type + decodeString(6, '\0', 103).intern(),
                    getConnector().getSessionKey(), e);
        }

        // Reached only after an exception was reported, so callers cannot tell a caught failure
        // from a lookup that legitimately produced the fallback.
        return fallback;
    }

    // Wraps the given listeners: the report listener is called directly, the handler on the connector thread; a
    // reported view has its WebViews tracked, their events passed on the same way.
    private ViewEventListener wrapViewAdHandler(ViewEventListener handler, ViewEventListener report, final JSONObject display) {
        // Null listeners become default ViewEventListener instances, so the wrapper below can call
        // both sides without null checks.
        ViewEventListener principle = handler == null ? new ViewEventListener() : handler;
        ViewEventListener supplement = report == null ? new ViewEventListener() : report;
        final ViewEventListener finalPrinciple = principle;
        return new ViewEventListener() {
            // Inside the anonymous class, this refers to the wrapper, not to AbstractAdHandler, so
            // the tracker is tied to this wrapper and display. All callbacks of one wrapper share
            // one tracker.
            private final ViewWebViewTracker webViews = new ViewWebViewTracker(this, display);

            @Override
            public final void onViewClicked(JSONObject object, View view, Activity activity) {
                supplement.onViewClicked(object, view, activity);
                PreparedHandler<Object, Object> preparedHandler = new PreparedHandler<>();
                // Task names do not follow the listener methods (PreparedTask calls onViewClicked,
                // InfoTask calls onViewFocused), so pick a task by the overload its safeRun calls.
                AbstractAdHandler.this.runOnConnectorThread(
                        new PreparedTask(preparedHandler, finalPrinciple, object, view, activity));
            }

            @Override
            public final void onViewFocused(JSONObject object, View view, Activity activity) {
                supplement.onViewFocused(object, view, activity);
                InfoHandler<Object, Object> infoHandler = new InfoHandler<>();
                AbstractAdHandler.this.runOnConnectorThread(
                        new InfoTask(infoHandler, finalPrinciple, object, view, activity));
            }

            @Override
            public final void onViewFocused(JSONObject object, View view, Object data, Activity activity) {
                supplement.onViewFocused(object, view, data, activity);
                OpenHandler<Object, Object> openHandler = new OpenHandler<>();
                AbstractAdHandler.this.runOnConnectorThread(
                        new OpenTask(openHandler, finalPrinciple, object, view, data, activity));
            }

            @Override
            public final void onViewDetached(JSONObject object, View view, Object data, Activity activity) {
                supplement.onViewDetached(object, view, data, activity);
                ExitHandler<Object, Object> exitHandler = new ExitHandler<>();
                AbstractAdHandler.this.runOnConnectorThread(
                        new ExitTask(exitHandler, finalPrinciple, object, view, data, activity));
            }

            @Override
            public final void onViewDetached(JSONObject object, View view, Activity activity) {
                supplement.onViewDetached(object, view, activity);
                TouchHandler<Object, Object> touchHandler = new TouchHandler<>();
                AbstractAdHandler.this.runOnConnectorThread(
                        new TouchTask(touchHandler, finalPrinciple, object, view, activity));
            }

            @Override
            public final void onViewLongPressed(JSONObject object, View view, Activity activity) {
                supplement.onViewLongPressed(object, view, activity);
                CompletionHandler<Object, Object> completionHandler = new CompletionHandler<>();
                AbstractAdHandler.this.runOnConnectorThread(
                        new CompletionTask(completionHandler, finalPrinciple, object, view, activity));
            }

            @Override
            public final void onViewClicked(JSONObject object, View view, Object data, Activity activity) {
                supplement.onViewClicked(object, view, data, activity);
                ClickHandler<Object, Object> clickHandler = new ClickHandler<>();
                AbstractAdHandler.this.runOnConnectorThread(
                        new ClickTask(clickHandler, finalPrinciple, object, view, data, activity));
            }

            @Override
            public final void onViewVisibilityChanged(JSONObject object, View view, Activity activity) {
                supplement.onViewVisibilityChanged(object, view, activity);
                ImpressionHandler<Object, Object> impressionHandler = new ImpressionHandler<>();
                AbstractAdHandler.this.runOnConnectorThread(
                        new ImpressionTask(impressionHandler, finalPrinciple, object, view, activity));
                // Only visibility changes start WebView tracking, with null data; it runs on the
                // calling thread, so it may happen before the posted task reaches finalPrinciple.
                webViews.trackView(view, null);
            }
        };
    }

    private void dispatchActivityEvent(String eventName, Activity activity, Bundle bundle) {
        // Events with no registered listener are ignored, so registration decides which lifecycle
        // callbacks have any effect.
        LocalEvent event = localEvents.get(eventName);
        if (event == null) {
            return;
        }
        // Each dispatch gets a new empty JSONObject, and listeners never receive shared state
        // through it.
        event.onEvent(new JSONObject(), activity, bundle);
    }

    @Override
    public void onAppSentToBackground(Activity activity) {
        // Background and foreground transitions carry no bundle; only creation and
        // save-instance-state pass one.
        dispatchActivityEvent(StringTable.APP_SENT_TO_BACKGROUND, activity, null);
    }

    @Override
    public void onAppReturnedToForeground(Activity activity) {
        dispatchActivityEvent(StringTable.APP_RETURNED_TO_FOREGROUND, activity, null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The bundle is forwarded as received, so on a first creation it may be null.
        dispatchActivityEvent(StringTable.ACTIVITY_CREATED, activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatchActivityEvent(StringTable.ACTIVITY_STARTED, activity, null);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatchActivityEvent(StringTable.ACTIVITY_RESUMED, activity, null);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatchActivityEvent(StringTable.ACTIVITY_PAUSED, activity, null);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatchActivityEvent(StringTable.ACTIVITY_STOPPED, activity, null);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // The bundle passed here is the one the activity is saving into, so a listener can write
        // into it before it is stored.
        dispatchActivityEvent(StringTable.ACTIVITY_SAVE_INSTANCE_STATE, activity, bundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatchActivityEvent(StringTable.ACTIVITY_DESTROYED, activity, null);
    }

    private JSONObject buildActivityParams(Activity activity) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringTable.KEY_APP_KEY, getConnector().getAppKey());
            params.put(StringTable.KEY_APP_SECRET, getConnector().getAppSecret());
            params.put(StringTable.KEY_SDK_VERSION, getConnector().getFullSdkVersion());
            params.put(decodeString(7, '\ud428', 110).intern(), activity.getClass().getName());
        } catch(JSONException e) {
            LogUtils.LogError(decodeString(34, '\0', 17).intern(),
                    decodeString(30, '\0', 125).intern());
        }
        return params;
    }

    // Looks up the local event registered under the combined key and passes the view and data to it.
    static void dispatchWebViewEvent(AbstractAdHandler handler, String prefix, String eventName, JSONObject json, View view, Object data) {
        // The key is prefix, then a one-character separator, then eventName; this must match the
        // key a caller passed to registerForEvent for the event to be found.
        LocalEvent event = handler.localEvents.get(prefix + decodeString(1, '\0', 109).intern() + eventName);
        if (event != null) {
            // View and data travel packed in one Object array here, whereas the variant with an
            // extra value passes them as separate arguments.
            event.onEvent(json, new Object[]{view, data});
        }
    }

    // Same as dispatchViewEvent, with an additional value passed to the event.
    static void dispatchWebViewEventWithExtra(AbstractAdHandler handler, String prefix, String eventName, JSONObject json, View view, Object data, Object extra) {
        // Builds the same key as dispatchWebViewEvent, so one registration serves both helpers.
        LocalEvent event = handler.localEvents.get(prefix + decodeString(1, '\0', 109).intern() + eventName);
        if (event != null) {
            // Passes view, data and extra as separate arguments, which selects a different onEvent
            // overload from the array form above.
            event.onEvent(json, view, data, extra);
        }
    }

    // Decodes an obfuscated string from the key table.
    private static String decodeString(int length, char mask, int index) {
        // The output always has exactly length characters, whatever the size of the table.
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // Each character is the table entry, the low 16 bits of i times the seed and the mask
            // combined with XOR; with mask 0 only the first two terms matter.
            result[i] = (char) ((index + i < decodeKey.length ? decodeKey[index + i] : 0) ^ (i * decodeSeed) ^ mask); // a missing table reads as zeros
        }
        return new String(result);
    }

    /** One call of a listener hook, run later on the connector thread. */
    abstract static class HookCall extends SafeRunnable {
        /**
         * The two constructors set exactly one of viewListener and webListener; a subclass must
         * call only the one its constructor set.
         */
        final ViewEventListener viewListener;
        final WebViewEventListener webListener;
        final JSONObject json;
        /**
         * Holds a View for the view-listener form and a WebView for the WebView form, and
         * subclasses cast it back accordingly.
         */
        final Object target;
        final Object data;
        /**
         * Holds the Activity in the view-listener form and the host View in the WebView form.
         */
        final Object source;

        /**
         * Used by the static task classes; data is null for the overloads that carry none.
         */
        HookCall(ViewEventListener listener, JSONObject json, View view, Object data, Activity activity) {
            this.viewListener = listener;
            this.webListener = null;
            this.json = json;
            this.target = view;
            this.data = data;
            this.source = activity;
        }

        /**
         * Used by the Post classes nested in the handler classes, where the host View becomes
         * source.
         */
        HookCall(WebViewEventListener listener, JSONObject json, WebView webView, Object data, View view) {
            this.viewListener = null;
            this.webListener = listener;
            this.json = json;
            this.target = webView;
            this.data = data;
            this.source = view;
        }
    }

    static final class PreparedTask extends HookCall {
        PreparedTask(Object handler, ViewEventListener listener, JSONObject json, View view, Activity activity) {
            super(listener, json, view, null, activity);
        }

        /**
         * Runs the three-argument onViewClicked on the connector thread with the values captured
         * when the task was built.
         */
        @Override
        public void safeRun() {
            viewListener.onViewClicked(json, (View) target, (Activity) source);
        }
    }

    static final class InfoTask extends HookCall {
        InfoTask(Object handler, ViewEventListener listener, JSONObject json, View view, Activity activity) {
            super(listener, json, view, null, activity);
        }

        @Override
        public void safeRun() {
            // Runs the three-argument onViewFocused with the captured values.
            viewListener.onViewFocused(json, (View) target, (Activity) source);
        }
    }

    static final class OpenTask extends HookCall {
        OpenTask(Object handler, ViewEventListener listener, JSONObject json, View view, Object data, Activity activity) {
            super(listener, json, view, data, activity);
        }

        @Override
        public void safeRun() {
            // Runs the four-argument onViewFocused, carrying the captured data.
            viewListener.onViewFocused(json, (View) target, data, (Activity) source);
        }
    }

    static final class ExitTask extends HookCall {
        ExitTask(Object handler, ViewEventListener listener, JSONObject json, View view, Object data, Activity activity) {
            super(listener, json, view, data, activity);
        }

        @Override
        public void safeRun() {
            // Runs the four-argument onViewDetached, carrying the captured data.
            viewListener.onViewDetached(json, (View) target, data, (Activity) source);
        }
    }

    static final class TouchTask extends HookCall {
        TouchTask(Object handler, ViewEventListener listener, JSONObject json, View view, Activity activity) {
            super(listener, json, view, null, activity);
        }

        @Override
        public void safeRun() {
            // Runs the three-argument onViewDetached with the captured values.
            viewListener.onViewDetached(json, (View) target, (Activity) source);
        }
    }

    static final class CompletionTask extends HookCall {
        CompletionTask(Object handler, ViewEventListener listener, JSONObject json, View view, Activity activity) {
            super(listener, json, view, null, activity);
        }

        @Override
        public void safeRun() {
            // Runs onViewLongPressed with the captured values.
            viewListener.onViewLongPressed(json, (View) target, (Activity) source);
        }
    }

    static final class ClickTask extends HookCall {
        ClickTask(Object handler, ViewEventListener listener, JSONObject json, View view, Object data, Activity activity) {
            super(listener, json, view, data, activity);
        }

        @Override
        public void safeRun() {
            // Runs the four-argument onViewClicked, carrying the captured data.
            viewListener.onViewClicked(json, (View) target, data, (Activity) source);
        }
    }

    static final class ImpressionTask extends HookCall {
        ImpressionTask(Object handler, ViewEventListener listener, JSONObject json, View view, Activity activity) {
            super(listener, json, view, null, activity);
        }

        @Override
        public void safeRun() {
            // Runs onViewVisibilityChanged, the only hook whose wrapper also starts WebView
            // tracking.
            viewListener.onViewVisibilityChanged(json, (View) target, (Activity) source);
        }
    }

    /**
     * These handler classes are non-static inner classes, so each instance, and any Post built
     * from one, is bound to an enclosing AbstractAdHandler.
     */
    final class ImpressionHandler<K, T> {
        ImpressionHandler() {
        }

        final class ImpressionPost extends HookCall {
            ImpressionPost(WebViewEventListener listener, JSONObject json, WebView webView, View view) {
                super(listener, json, webView, null, view);
            }

            @Override
            public void safeRun() {
                // Forwards to the three-argument onWebViewShown, with the WebView as target and
                // the host View as source.
                webListener.onWebViewShown(json, (WebView) target, (View) source);
            }
        }
    }

    final class ClickHandler<K, T> {
        ClickHandler() {
        }

        final class ClickPost extends HookCall {
            ClickPost(WebViewEventListener listener, JSONObject json, WebView webView, View view) {
                super(listener, json, webView, null, view);
            }

            @Override
            public void safeRun() {
                // Forwards to the three-argument onWebViewClicked.
                webListener.onWebViewClicked(json, (WebView) target, (View) source);
            }
        }
    }

    final class CompletionHandler<K, T> {
        CompletionHandler() {
        }

        final class CompletionPost extends HookCall {
            CompletionPost(WebViewEventListener listener, JSONObject json, WebView webView, Object data, View view) {
                super(listener, json, webView, data, view);
            }

            @Override
            public void safeRun() {
                // Forwards to the four-argument onWebViewShown, carrying data.
                webListener.onWebViewShown(json, (WebView) target, data, (View) source);
            }
        }
    }

    final class TouchHandler<K, T> {
        TouchHandler() {
        }

        final class TouchPost extends HookCall {
            TouchPost(WebViewEventListener listener, JSONObject json, WebView webView, Object data, View view) {
                super(listener, json, webView, data, view);
            }

            @Override
            public void safeRun() {
                // Forwards to the four-argument onWebViewClosed, carrying data.
                webListener.onWebViewClosed(json, (WebView) target, data, (View) source);
            }
        }
    }

    final class ExitHandler<K, T> {
        ExitHandler() {
        }

        final class ExitPost extends HookCall {
            ExitPost(WebViewEventListener listener, JSONObject json, WebView webView, View view) {
                super(listener, json, webView, null, view);
            }

            @Override
            public void safeRun() {
                // Forwards to the three-argument onWebViewClosed.
                webListener.onWebViewClosed(json, (WebView) target, (View) source);
            }
        }
    }

    final class OpenHandler<K, T> {
        OpenHandler() {
        }

        final class OpenPost extends HookCall {
            OpenPost(WebViewEventListener listener, JSONObject json, WebView webView, View view) {
                super(listener, json, webView, null, view);
            }

            @Override
            public void safeRun() {
                // Forwards to onWebViewLoaded with the WebView and its host View.
                webListener.onWebViewLoaded(json, (WebView) target, (View) source);
            }
        }
    }

    final class InfoHandler<K, T> {
        InfoHandler() {
        }

        final class InfoPost extends HookCall {
            InfoPost(WebViewEventListener listener, JSONObject json, WebView webView, Object data, View view) {
                super(listener, json, webView, data, view);
            }

            @Override
            public void safeRun() {
                // Forwards to the four-argument onWebViewClicked, carrying data.
                webListener.onWebViewClicked(json, (WebView) target, data, (View) source);
            }
        }
    }

    final class PreparedHandler<K, T> {
        PreparedHandler() {
        }

        final class PreparedPost extends HookCall {
            PreparedPost(WebViewEventListener listener, JSONObject json, WebView webView, View view) {
                super(listener, json, webView, null, view);
            }

            @Override
            public void safeRun() {
                // Forwards to onWebViewScrolled with the WebView and its host View.
                webListener.onWebViewScrolled(json, (WebView) target, (View) source);
            }
        }
    }
}
