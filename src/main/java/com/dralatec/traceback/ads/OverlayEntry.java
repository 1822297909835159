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
 */
final class OverlayEntry implements ViewWatcher.Listener {
    private JSONObject payload;
    private WebViewEventListener listener;
    private final Map<WebView, Boolean> reported = new WeakHashMap<>();

    OverlayEntry(JSONObject payload) {
        this.payload = payload;
        ViewWatcher.getInstance().addListener(this);
    }

    void update(JSONObject payload) {
        this.payload = payload;
    }

    void setListener(WebViewEventListener listener) {
        this.listener = listener;
        if (listener != null) {
            onRootViews(ViewWatcher.getRootViews());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRootViews(List<View> rootViews) {
        for (View root : rootViews) {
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
