/*
 * Implements IAgent for connectors. The constructor starts a dedicated HandlerThread whose Handler
 * serves both as the connector handler and as the AdEventTracker's handler, and it opens a private
 * SharedPreferences file used as a text cache. Module, config and web-view script loads share one
 * routine: it dispatches a fetch through TraceDispatcher, caches a non-empty 2xx body and passes
 * it to the caller's handler, then returns what the cache holds. The other methods delegate JSON
 * copying, URL matching through UrlUtils, and reflective field lookup and listener replacement
 * through FieldFinder, ViewListenerReflector and FrameTicker.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.LogUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The IAgent the SDK hands to its connectors: the connector thread, the ad event tracker, module and
 * script loading, JSON helpers, and the reflection and listener helpers of FieldFinder,
 * ViewListenerReflector and FrameTicker.
 */
final class Agent implements IAgent {

    private static final String TAG = "DralatecAgent";

    private final TraceDispatcher dispatcher;
    /**
     * Started in the constructor before getLooper is called, because HandlerThread.getLooper
     * returns null for a thread that is not running.
     */
    private final HandlerThread thread;
    private final Handler handler;
    private final AdEventTracker adEventSender;
    /**
     * Backs load(): each fetched text is stored under its cache key and survives restarts.
     */
    private final SharedPreferences cache;
    private final FieldFinder fieldFinder = new FieldFinder();

    Agent(Context context, TraceDispatcher dispatcher, TracebackManager manager) {
        // Uses the application context for the tracker and the preferences, so an Activity passed
        // in is not retained.
        Context appContext = context.getApplicationContext();
        this.dispatcher = dispatcher;
        this.thread = new HandlerThread("DralatecConnectors");
        this.thread.start();
        this.handler = new Handler(thread.getLooper());
        this.adEventSender = new AdEventTracker(appContext, handler, manager);
        this.cache = appContext.getSharedPreferences("dralatec_connectors", Context.MODE_PRIVATE);
    }

    @Override
    public AdEventTracker getAdEventSender() {
        return adEventSender;
    }

    @Override
    public Handler getConnectorHandler() {
        return handler;
    }

    @Override
    public void shutdown() {
        // quitSafely lets messages already due run and then stops the looper. Later posts to the
        // handler are dropped.
        thread.quitSafely();
    }

    @Override
    public String loadModule(KeyParts module, StringHandler handler) {
        // The joined module string is both the URL fetched and the cache key.
        String url = module.join();
        return load(url, url, handler);
    }

    @Override
    public String getConfig(String userToken, String deviceToken, StringHandler handler) {
        // The user token is the URL and the device token the cache key. getWebViewJs uses the same
        // mapping, so equal arguments read and write the same cache entry.
        return load(userToken, deviceToken, handler);
    }

    @Override
    public String getWebViewJs(String userToken, String deviceToken, StringHandler handler) {
        return load(userToken, deviceToken, handler);
    }

    // Returns the text cached under the key, and fetches the url; a fresh text is cached and handed to the handler.
    private String load(String url, final String key, final StringHandler handler) {
        // A null key falls back to the URL text. Example: load("u", null, h) caches under "u".
        final String cacheKey = key != null ? key : String.valueOf(url);
        // A null or empty URL skips the fetch, and only the cached value is returned.
        if (!TextUtils.isEmpty(url)) {
            final String target = url;
            dispatcher.dispatch(new StatusListener() {
                @Override
                public void onEncode(EventRecord event) throws UnsupportedEncodingException {
                    String text = HttpClient.bodyOf(event);
                    // Integer division accepts codes 200 to 299; a 304 gives 3 and is ignored. An
                    // empty body never overwrites the cache or reaches the handler.
                    if (event.getStatus().getCode() / 100 == 2 && !TextUtils.isEmpty(text)) {
                        // apply() updates the in-memory preferences at once, so a handler that
                        // calls load again already reads the new text.
                        cache.edit().putString(cacheKey, text).apply();
                        handler.handle(text);
                    }
                }

                @Override
                public void onResult(EventRecord event, String result) {
                    // A failed fetch is only logged; the cached text stays as it was.
                    LogUtils.LogDebug(TAG, "not loaded: " + target + " " + result);
                }
            }, new TraceDispatcher.DataProvider() {
                @Override
                public EventRecord provide() {
                    return HttpClient.get(target);
                }
            });
        }
        // Null when nothing has ever been cached under the key.
        return cache.getString(cacheKey, null);
    }

    @Override
    public JSONObject getCommonConfig() {
        // No part of the configuration carries settings shared by all connectors.
        return new JSONObject();
    }

    @Override
    public JSONObject copyJSONObject(JSONObject json) {
        return copyJSONObject(json, false);
    }

    @Override
    public JSONObject copyJSONObject(JSONObject json, boolean deep) {
        JSONObject copy = new JSONObject();
        // A null input yields an empty object rather than null.
        if (json == null) {
            return copy;
        }
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            Object value = json.opt(key);
            try {
                // Example: for {"a":{"b":1}} the shallow copy shares the inner object while the
                // deep copy rebuilds it. JSONArray values are shared in both cases.
                copy.put(key, deep && value instanceof JSONObject ? copyJSONObject((JSONObject) value, true) : value);
            } catch (JSONException e) {
                // A key that fails to copy is logged and skipped, and the remaining keys are still
                // copied.
                ErrorLogger.logError(TAG, "copy failed: " + key, e, false);
            }
        }
        return copy;
    }

    @Override
    public void copyJSONEntries(JSONObject to, JSONObject from) {
        // A null source is a no-op. Keys already in the target are overwritten.
        if (from == null) {
            return;
        }
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException e) {
                ErrorLogger.logError(TAG, "copy failed: " + key, e, false);
            }
        }
    }

    @Override
    public String getFirstKey(JSONObject json, JSONArray keys) {
        // Returns the first name in array order that json contains. Example: keys ["a","b"] with
        // only b present gives "b"; none present, or null keys, gives null.
        for (int i = 0; keys != null && i < keys.length(); i++) {
            if (json.has(keys.optString(i))) {
                return keys.optString(i);
            }
        }
        return null;
    }

    @Override
    public String getFirstQueryParam(String uri, JSONArray names) {
        return UrlUtils.getUrlParameter(uri, names);
    }

    @Override
    public String getFirstRegexMatch(String text, JSONArray regexes) {
        return UrlUtils.matchFromUrl(text, regexes);
    }

    @Override
    public boolean matchesOne(String text, JSONArray regexes) {
        // A null text returns false without calling UrlUtils.
        return text != null && UrlUtils.findFirstMatch(text, regexes) != null;
    }

    @Override
    public MediaPlayer getMediaPlayer(VideoView view) {
        return ViewListenerReflector.getVideoViewPlayer(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getObject(Class type, Object data, ClassMatcher matcher, T fallback) {
        // The fallback is used both when no field matches and when the matched field holds null.
        Field field = fieldFinder.findFieldByFilter(type, matcher);
        if (field == null) {
            return fallback;
        }
        try {
            // Needed to read private fields. The cast to T is unchecked, so a mismatched type
            // surfaces as a ClassCastException in the caller.
            field.setAccessible(true);
            Object value = field.get(data);
            return value != null ? (T) value : fallback;
        } catch (IllegalAccessException e) {
            // Wraps the checked exception so the interface method needs no throws clause.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void setupFrameListener(Action2 listener) {
        FrameTicker.getInstance().add(listener);
    }

    @Override
    public void removeFrameListener(Action2 listener) {
        FrameTicker.getInstance().remove(listener);
    }

    @Override
    public void replaceOnClickListener(View view, final View.OnClickListener listener) {
        // The wrapper argument is dropped, and the caller's listener sees only the clicked view.
        FieldFinder.wrapOnClickListener(view, new ClickListenerWrapper.ClickHandler() {
            @Override
            public void handleClick(ClickListenerWrapper wrapper, View clicked) {
                listener.onClick(clicked);
            }
        });
    }

    @Override
    public void replaceOnTouchListener(View view, final View.OnTouchListener listener) {
        FieldFinder.wrapOnTouchListener(view, new TouchListenerWrapper.TouchEventHandler() {
            @Override
            public boolean handle(TouchListenerWrapper wrapper, View touched, MotionEvent event) {
                // The caller's return value is passed back, so it still decides whether the touch
                // is consumed.
                return listener.onTouch(touched, event);
            }
        });
    }

    @Override
    public void replaceOnMediaCompletionListener(View view, MediaPlayer.OnCompletionListener listener) {
        // VideoView.class names the class in which the hook looks for the listener field.
        fieldFinder.hookOnCompletionListener(VideoView.class, view, listener);
    }

    @Override
    public void replaceOnMediaCompletionListener(MediaPlayer player, final MediaPlayer.OnCompletionListener listener) {
        ViewListenerReflector.setCompletionListener(player, new CompletionListenerWrapper.CompletionHandler() {
            @Override
            public void handleCompletion(CompletionListenerWrapper wrapper, MediaPlayer mediaPlayer) {
                listener.onCompletion(mediaPlayer);
            }
        });
    }

    @Override
    public void replaceOnMediaPreparedListener(View view, MediaPlayer.OnPreparedListener listener) {
        fieldFinder.hookOnPreparedListener(view, listener);
    }

    @Override
    public void replaceOnMediaPreparedListener(MediaPlayer player, final MediaPlayer.OnPreparedListener listener) {
        ViewListenerReflector.setPreparedListener(player, new PreparedListenerWrapper.PreparedHandler() {
            @Override
            public void handlePrepared(PreparedListenerWrapper wrapper, MediaPlayer mediaPlayer) {
                listener.onPrepared(mediaPlayer);
            }
        });
    }

    @Override
    public void replaceOnMediaInfoListener(MediaPlayer player, final MediaPlayer.OnInfoListener listener) {
        ViewListenerReflector.setInfoListener(player, new InfoListenerWrapper.InfoHandler() {
            @Override
            public boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer mediaPlayer, int what, int extra) {
                // The listener's boolean is returned unchanged as the info callback's result.
                return listener.onInfo(mediaPlayer, what, extra);
            }
        });
    }

    @Override
    public void sendErrorForIntegration(String tag, String message, String sessionKey, Throwable throwable) {
        ErrorLogger.logJsonError(tag, message, sessionKey, throwable, null);
    }

    @Override
    public String getFirstString(Class cls, String pattern) {
        return FieldFinder.findStringFieldInClass(cls, pattern);
    }

    @Override
    public Field getFirstFieldOfType(Class cls, Class type) {
        // Delegates to the four-argument overload with both modifier masks set to 0.
        return getFirstFieldOfType(cls, type, 0, 0);
    }

    @Override
    public Field getFirstFieldOfType(Class cls, Class type, int requiredModifiers, int excludedModifiers) {
        // The remaining search criteria are fixed here. A found field is made accessible before it
        // is returned, and null is returned when none matches.
        Field field = fieldFinder.findFieldByCriteria(cls, type, 0, true, requiredModifiers, excludedModifiers, false, 0);
        if (field != null) {
            field.setAccessible(true);
        }
        return field;
    }

    @Override
    public List<Field> getFields(Class cls, ClassMatcher matcher) {
        return fieldFinder.listFieldsByFilter(cls, matcher);
    }

    @Override
    public ClassMatcher.Builder createFieldDefBuilder() {
        return FieldFinder.newCriteriaBuilder();
    }
}
