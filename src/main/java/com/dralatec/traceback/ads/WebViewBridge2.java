/*
 * Tracks a set of WebViews, each wrapped in a WebViewTracker, and turns their page callbacks and
 * script messages into JSON events passed along the ChainedHandler chain. configure must run
 * before any WebView is attached, since attaching and injection read detectLoads, shouldTrack and
 * urlTracker. attachWebView gives each WebView its own anonymous listener and registers this
 * object as its layout listener. Messages are split into a name and an encoded JSON payload and
 * routed by name, while load and page callbacks become events of their own. reset undoes every
 * registration, and subclasses supply the per-view data through createViewData.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dralatec.traceback.LogUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for handlers that track a set of WebViews and report their events.
 */
public abstract class WebViewBridge2<T> extends ChainedHandler
        implements View.OnLayoutChangeListener {

    /**
     * Offset subtracted from every character by {@link #decodeString}.
     */
    private static int xorKey = 149;

    /**
     * Table and key used by {@link #decodeCallbackString}.
     */
    private static char[] callbackTable = {};
    /**
     * decodeCallbackString builds each character as table entry XOR (position times this key) XOR
     * a per-call mask, cut to 16 bits.
     */
    private static long callbackKey = -2959621061940467020L;

    /**
     * Tracker of the primary WebView; set to the first attached WebView.
     */
    WebViewTracker primaryHandler;

    /**
     * Injector used on tracked WebViews.
     */
    private WebViewInjector urlTracker;

    /**
     * When false, startUrlTracking returns before injecting, whatever the page state.
     */
    private boolean shouldTrack;
    /**
     * Passed to WebViewTracker.getInstance for every WebView attached afterwards.
     */
    private boolean detectLoads;
    /**
     * Its key set decides which WebViews onLayoutChange and startUrlTracking act on; as a
     * WeakHashMap it can drop WebViews that nothing else still references.
     */
    private Map<WebView, WebViewTracker> handlers = new WeakHashMap<>();
    /**
     * Kept so reset can remove each listener from the trackers again.
     */
    private List<WebViewCallbacks> listeners = new ArrayList<>();
    /**
     * Returned unchanged by serialize.
     */
    private String baseUrl;
    /**
     * When false, onLoadStateChanged drops every load event.
     */
    boolean jsEnabled;

    /**
     * List of prefixes to check against load events.
     */
    List<String> prefixes;

    /**
     * Configures the plugin.
     */
    final void configure(String adViewTag, List<String> whitelist, boolean track,
                         boolean urlDetect, boolean enableJs) {
        shouldTrack = track;
        detectLoads = urlDetect;
        // Each call replaces the injector, so the latest tag applies to later injections.
        urlTracker = new WebViewInjector(adViewTag);
        jsEnabled = enableJs;
        prefixes = whitelist;
    }

    public final void reset() {
        // Every stored listener is removed from every tracked WebView's tracker, not only the one
        // created for that view; afterwards the same WebViews can be attached again because
        // handlers is empty.
        for (WebView wv : handlers.keySet()) {
            wv.removeOnLayoutChangeListener(this);
            WebViewTracker vt = handlers.get(wv);
            Iterator<WebViewCallbacks> it = listeners.iterator();
            while (it.hasNext()) {
                WebViewCallbacks vc = it.next();
                vt.removeListener(vc);
            }
        }
        listeners.clear();
        primaryHandler = null;
        handlers.clear();
    }

    /**
     * Returns the primary web view, or null if not found.
     */
    public final WebView getPrimaryWebView() {
        return primaryHandler != null
                ? primaryHandler.getWebView()
                : null;
    }

    /**
     * Attach a webview to the handler.
     */
    public final void attachWebView(WebView wv) {
        // Null or already tracked WebViews are ignored, so attaching twice never adds a second
        // listener.
        if (wv == null || handlers.containsKey(wv)) {
            return;
        }
        WebViewTracker vt = WebViewTracker.getInstance(wv, decodeString(2, false, "", 9, 233).intern(), detectLoads);
        // Only the first WebView attached after construction or reset becomes primary, and later
        // events of every view use its client.
        if (primaryHandler == null) {
            primaryHandler = vt;
        }
        handlers.put(wv, vt);
        WebViewCallbacks listener = new WebViewCallbacks() {
            @Override
            public final void onMessage(WebView view, String sender, String message) {
                // The message is split at its first '?', so "a?b" gives name "a" and params "b";
                // with no '?', indexOf returns -1 and the first substring call throws.
                String method = message.substring(0, message.indexOf('?'));
                String params = message.substring(message.indexOf('?') + 1);

                // Names are compared in order and the first match wins; an unknown name is
                // ignored.
                if (method.equals(decodeCallbackString(6, 0, '\0').intern())) {
                    startUrlTracking(view);
                } else if (method.equals(decodeCallbackString(6, 6, '\u9661').intern())) {
                    JSONObject jParams = parseJsonParams(params);
                    putAttachedFlag(jParams, view, createViewData(view));
                } else if (method.equals(decodeCallbackString(6, 12, '\0').intern())) {
                    JSONObject jParams = parseJsonParams(params);
                    onUpdatedWithExtra(jParams, view, primaryHandler != null
                                    ? primaryHandler.getClient() : null,
                            createViewData(view));
                } else if (method.equals(decodeCallbackString(6, 18, '\0').intern())) {
                    JSONObject jParams = parseJsonParams(params);
                    // Unlike the branch above, this one strips that key before the attached flag
                    // is added.
                    jParams.remove(StringTable.encodedString50);
                    putAttachedFlag(jParams, view, createViewData(view));
                } else if (method.equals(decodeCallbackString(6, 24, '\uc920').intern())) {
                    JSONObject jParams = parseJsonParams(params);
                    // optString yields an empty string for a missing key, so a partial payload
                    // still logs four values.
                    ErrorLogger.logMessage(jParams.optString(decodeCallbackString(6, 30, '\u4b78').intern()),jParams.optString(decodeCallbackString(6, 36, '\ua210').intern()),jParams.optString(decodeCallbackString(6, 42, '\u68f6').intern()), jParams.optString(decodeCallbackString(6, 48, '\uaadd').intern()));
                }
            }

            @Override
            public final void onLoadStateChanged(WebView view, String url, boolean start) {
                if (!jsEnabled) {
                    return;
                }
                // A null or empty prefix list reports every URL.
                if (prefixes == null || prefixes.isEmpty()) {
                    sendPageEvent(view, url, start);
                    return;
                }
                Iterator<String> it = prefixes.iterator();
                while (it.hasNext()) {
                    if (url.startsWith(it.next())) {
                        sendPageEvent(view, url, start);
                        return;
                    }
                }
            }

            @Override
            public final void onPageFinished2(WebView view) {
                // A finished page may now be ready, so injection is tried again.
                startUrlTracking(view);
            }

            /**
             * Dispatches a page load event for the WebView.
             */
            private void sendPageEvent(WebView view, String url, boolean load) {
                JSONObject pageEvent = new JSONObject();
                try {
                    pageEvent.put(StringTable.encodedString30, url);
                    pageEvent.put(StringTable.encodedString51, decodeCallbackString(3, 54, '\0').intern());
                    pageEvent.put(StringTable.encodedString52, view.getOriginalUrl());
                    // The start flag is only written for a start; for the other case the key is
                    // absent rather than false.
                    if (load) {
                        pageEvent.put(StringTable.encodedString53, true);
                    }
                } catch (JSONException e) {
                    // Even after a write failure the partly filled event is still dispatched
                    // below.
                    LogUtils.LogError(decodeCallbackString(23, 57, '\u013e').intern(), decodeCallbackString(27, 80, '\0').intern() + e.getLocalizedMessage());
                }
                onReadWithExtra(pageEvent, view, primaryHandler != null
                                ? primaryHandler.getClient() : null,
                        createViewData(view));
            }

            /**
             * Dispatches the started page's URL together with this listener.
             */
            @Override
            public final void onPageStarted2(WebView view, String url) {
                try {
                    JSONObject jDataResult = new JSONObject();
                    jDataResult.put(StringTable.encodedString61, url);
                    jDataResult.put(StringTable.encodedString62, StringTable.encodedString65);

                    JSONObject jParams = new JSONObject();
                    jParams.put(StringTable.encodedString60, jDataResult);

                    // This path passes the listener itself as the third argument, where the other
                    // paths pass the primary tracker's client.
                    onFailedWithExtra(jParams, view, this, createViewData(view));
                } catch (Exception e) {
                    ErrorLogger.logError(decodeCallbackString(23, 57, '\u013e').intern(), decodeCallbackString(29, 107, '\u3166').intern(), e, false);
                }
            }
        };

        // Stored before registering so reset can later remove it from the tracker.
        listeners.add(listener);
        vt.addListener(listener);
        // Injects at once if the tracker already reports the page ready; otherwise page finish or
        // a layout change retries.
        startUrlTracking(wv);
        wv.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Everything is caught so a failure here never escapes into the view's layout pass.
        try {
            if (!(view instanceof WebView)) {
                return;
            }
            // Layout changes of untracked views are ignored, which also keeps startUrlTracking
            // from getting a WebView without a tracker.
            if (!handlers.containsKey((WebView) view)) {
                return;
            }
            startUrlTracking((WebView) view);
        } catch (Throwable e) {
            ErrorLogger.logError(decodeString(22, true, "", 23, 238).intern(), decodeString(22, true, "", 23, 246).intern(), e, false);
        }
    }

    /**
     * Attaches all WebViews in a list.
     */
    public final void attachWebViews(List<WebView> list) {
        // A null list is ignored; null entries are skipped by attachWebView.
        if (list == null) {
            return;
        }
        Iterator<WebView> iterator = list.iterator();
        while (iterator.hasNext()) {
            attachWebView(iterator.next());
        }
    }

    /**
     * Starts URL tracking for the given WebView, if enabled.
     */
    private void startUrlTracking(WebView wv) {
        // Callers must pass an attached WebView: with tracking on, a missing entry gives a null
        // tracker and the next check throws.
        WebViewTracker vt = handlers.get(wv);
        if (!shouldTrack) {
            return;
        }
        if (!vt.isPageReady()) {
            return;
        }
        urlTracker.injectScript(wv);
    }

    /**
     * Parses the JSON from the parameters following the delimiter.
     */
    private static JSONObject parseJsonParams(String params) {
        try {
            // The payload must begin with a one-character prefix, which is dropped before
            // URL-decoding the rest; without it, with empty text or on any parse error an empty
            // JSONObject is returned, so callers never get null.
            if (params.startsWith(decodeString(1, true, "", 1, 187).intern())) {
                String eventStr = URLDecoder.decode(params.substring(1), decodeString(3, true, "", 5, 217).intern());
                if (!TextUtils.isEmpty(eventStr)) {
                    return new JSONObject(eventStr);
                }
            }
        } catch (Exception e) {
            LogUtils.LogError(decodeString(22, true, "", 23, 238).intern(), decodeString(2, true, "", 18, 246).intern(), e);
        }
        return new JSONObject();
    }

    /**
     * Saves the base URL.
     */
    public final void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Returns the saved base URL.
     */
    @Override
    public final String serialize(Object view) {
        // The argument is ignored; every view serializes to the same saved URL.
        return baseUrl;
    }

    @Override
    public final void onFailed(JSONObject entry, Object view, Object viewInfo) {
        // Failed events go through putAttachedFlag so they also carry the attached flag.
        putAttachedFlag(entry, (WebView) view, (T) viewInfo);
    }

    @Override
    public final void onDeleted(JSONObject jData, Object view, Object viewInfo) {
        // The key is stripped before the event goes up the chain.
        jData.remove(StringTable.encodedString50);
        super.onDeleted(jData, (WebView) view, (T) viewInfo);
    }

    /**
     * Called once per dispatched event to build the data for the view that raised it.
     */
    abstract T createViewData(WebView webView);

    public final void putAttachedFlag(JSONObject eventParams,
                                      WebView webView, T adInfo) {
        if (webView != null) {
            try {
                String str = StringTable.encodedString69;
                boolean attached;
                // A WebView has a window token only while attached to a window, so this records
                // whether it is currently attached.
                if (webView.getWindowToken() != null) {
                    attached = true;
                } else {
                    attached = false;
                }
                eventParams.put(str, attached);
            } catch (JSONException e) {
                // The flag is left out if it cannot be written.
            }
        }
        // Runs even when webView is null; the event then goes on without the flag.
        super.onFailed(eventParams, webView, adInfo);
    }

    /**
     * Decode a string from a char array.
     *
     * @param seed   Number of characters to rotate left by when positive.
     * @param swap   Reverse the characters when true.
     * @param enc    The encoded characters.
     * @param length The number of characters to decode.
     * @param index  Offset added to every character before xorKey is subtracted.
     * @return A string decoded from the character sequence.
     */
    private static String decodeString(final int seed,
                                       final boolean swap, final String enc, final int length, final int index) {
        // Get the characters
        final char[] chars = enc != null
                ? java.util.Arrays.copyOf(enc.toCharArray(), Math.max(enc.length(), length)) // a missing table reads as zeros
                : null;

        // Add the index and subtract the xorKey
        final char[] decoded = new char[length];
        // Each character is shifted by index minus xorKey, so a character of 200 with index 9
        // becomes 200 + 9 - 149 = 60.
        for (int i = 0; i < length; ++i) {
            decoded[i] = (char) (chars[i] + index);
            decoded[i] -= xorKey;
        }

        // Rotate left by the seed
        if (seed > 0) {
            final char[] shifted = new char[length];
            System.arraycopy(decoded, 0, shifted, 0, length);
            // With length 5 and seed 2, "abcde" becomes "cdeab"; a seed larger than length makes
            // arraycopy throw.
            System.arraycopy(shifted, 0, decoded, length
                    - seed, seed);
            System.arraycopy(shifted, seed, decoded, 0, length
                    - seed);
        }

        // Reverse the characters if swap is true
        char[] result = decoded;
        if (swap) {
            final char[] swapped = new char[length];
            for (int i = 0; i < length; i++) {
                // Reversal runs after the rotation, so "cdeab" ends as "baedc".
                swapped[i] = decoded[length - i - 1];
            }
            result = swapped;
        }
        // Return the decoded string
        return new String(result);

    }

    /**
     * Decodes a string of the given length from callbackTable, starting at offset.
     */
    private static String decodeCallbackString(int length, int offset, char mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The long product is cut to a char, and for position 0 the key term is zero, so the
            // first character is the table entry XOR the mask.
            chars[i] = (char) ((offset + i < callbackTable.length ? callbackTable[offset + i] : 0) ^ i * callbackKey ^ mask); // a missing table reads as zeros
        }
        return new String(chars);
    }
}
