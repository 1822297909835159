package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;

/**
 * Tracks the WebViews in a reported view's tree: each one reports, with the activity that shows it (WebViewHelper),
 * to the view handler. The display JSON fills the options.
 */
final class ViewWebViewTracker extends WebViewTracker2<View> {
    private final KeevaStore.JsonCallback<WebView, View> bridge;

    ViewWebViewTracker(KeevaStore.JsonCallback<WebView, View> bridge, JSONObject display) {
        this.bridge = bridge;
        PageWebViewTracker.fillOptions(this, display);
    }

    @Override
    KeevaStore.JsonCallback<WebView, View> createBridge() {
        return bridge;
    }

    @Override
    WebViewBridge2 createHelper() {
        return new WebViewHelper();
    }

    @Override
    void findWebViews(View view, List<WebView> list) {
        PageWebViewTracker.collectWebViews(view, list);
    }

    @Override
    View findView(View view) {
        return view;
    }
}
