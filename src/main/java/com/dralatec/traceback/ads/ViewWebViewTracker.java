package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;

/**
 * Tracks the WebViews in a reported view's tree: each one reports, with the activity that shows it (WebViewHelper),
 * to the view handler. For a window root, each one reports with its root View (RootViewFinder) to the window handler,
 * which gets the tracker's own reports too. The display JSON fills the options.
 */
final class ViewWebViewTracker extends WebViewTracker2<View> {
    private final KeevaStore.JsonCallback<WebView, View> bridge;
    private final boolean windowRoot;

    ViewWebViewTracker(KeevaStore.JsonCallback<WebView, View> bridge, JSONObject display) {
        this(bridge, display, false);
    }

    ViewWebViewTracker(KeevaStore.JsonCallback<WebView, View> bridge, JSONObject display, boolean windowRoot) {
        this.bridge = bridge;
        this.windowRoot = windowRoot;
        PageWebViewTracker.fillOptions(this, display);
        if (windowRoot) {
            setNext(bridge);
        }
    }

    @Override
    KeevaStore.JsonCallback<WebView, View> createBridge() {
        return bridge;
    }

    @Override
    WebViewBridge2 createHelper() {
        return windowRoot ? new RootViewFinder() : new WebViewHelper();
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
