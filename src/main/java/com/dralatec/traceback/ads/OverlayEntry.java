package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * A window view entry of {@link TrackerRegistry}: looks through the app's windows (from {@link ViewWatcher}) for
 * web views and reports each one found once to the entry's listener, as {@code onCreated(payload, webView, root)}.
 * Each window root's web views are tracked for the listener, which gets their events with that root.
 */
final class OverlayEntry implements ViewWatcher.Listener {
    private JSONObject payload;
    private WebViewEventListener listener;
    private final Map<WebView, Boolean> reported = new WeakHashMap<>();
    private final Map<View, Boolean> tracked = new WeakHashMap<>();

    OverlayEntry(JSONObject payload) {
        this.payload = payload;
        ViewWatcher.getInstance().addListener(this);
    }

    void update(JSONObject payload) {
        this.payload = payload;
    }

    void setListener(WebViewEventListener listener) {
        this.listener = listener;
        tracked.clear(); // a new listener tracks the windows again
        if (listener != null) {
            onRootViews(ViewWatcher.getRootViews());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRootViews(List<View> rootViews) {
        for (View root : rootViews) {
            if (listener != null && !tracked.containsKey(root)) {
                tracked.put(root, true);
                new ViewWebViewTracker(listener, payload, true).trackView(root, null);
            }
            List<WebView> webViews = new ArrayList<>();
            PageWebViewTracker.collectWebViews(root, webViews);
            for (WebView webView : webViews) {
                if (listener != null && !reported.containsKey(webView)) {
                    reported.put(webView, true);
                    listener.onCreated(payload, webView, root);
                }
            }
        }
    }
}
