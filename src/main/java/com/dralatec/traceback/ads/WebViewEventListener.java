package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Casts the generic callback arguments to a WebView and a View and forwards them to
 * overridable no-op hooks.
 */
public class WebViewEventListener<K, T> implements KeevaStore.JsonCallback<K, T> {

    /**
     * Hook names do not follow callback names: created goes to onWebViewLoaded, updated to
     * scrolled or closed, and deleted to clicked.
     */
    @Override
    public void onCreated(JSONObject errorModel, K webView, T view) {
        this.onWebViewLoaded(errorModel, (WebView) webView, (View) view);
    }

    @Override
    public void onUpdated(JSONObject errorModel, K webView, T view) {
        this.onWebViewScrolled(errorModel, (WebView) webView, (View) view);
    }

    @Override
    public void onUpdatedWithExtra(JSONObject errorModel, K webView, Object target, T view) {
        this.onWebViewClosed(errorModel, (WebView) webView, target, (View) view);
    }

    @Override
    public void onDeleted(JSONObject errorModel, K webView, T view) {
        this.onWebViewClicked(errorModel, (WebView) webView, (View) view);
    }

    /**
     * Read goes to closed with three arguments or shown with four; failed goes to shown or
     * clicked. Null passes the casts, while other types throw ClassCastException.
     */
    @Override
    public void onRead(JSONObject errorModel, K webView, T view) {
        this.onWebViewClosed(errorModel, (WebView) webView, (View) view);
    }

    @Override
    public void onReadWithExtra(JSONObject errorModel, K webView, Object target, T view) {
        this.onWebViewShown(errorModel, (WebView) webView, target, (View) view);
    }

    @Override
    public void onFailed(JSONObject errorModel, K webView, T view) {
        this.onWebViewShown(errorModel, (WebView) webView, (View) view);
    }

    @Override
    public void onFailedWithExtra(JSONObject errorModel, K webView, Object target, T view) {
        this.onWebViewClicked(errorModel, (WebView) webView, target, (View) view);
    }

    /**
     * Empty by default, so subclasses override only the hooks they need and the rest do nothing.
     */
    public void onWebViewClicked(JSONObject errorModel, WebView webView, View view) {
    }

    public void onWebViewClicked(JSONObject errorModel, WebView webView, Object target, View view) {
    }

    public void onWebViewScrolled(JSONObject errorModel, WebView webView, View view) {
    }

    public void onWebViewLoaded(JSONObject errorModel, WebView webView, View view) {
    }

    public void onWebViewClosed(JSONObject errorModel, WebView webView, View view) {
    }

    public void onWebViewClosed(JSONObject errorModel, WebView webView, Object target, View view) {
    }

    public void onWebViewShown(JSONObject errorModel, WebView webView, View view) {
    }

    public void onWebViewShown(JSONObject errorModel, WebView webView, Object target, View view) {
    }
}
