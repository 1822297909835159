package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Casts the generic callback arguments to a WebView and a View and forwards them to
 * overridable no-op hooks.
 */
public class WebViewEventListener implements EventHub.JsonCallback {

    /**
     * Hook names do not follow callback names: clicked goes to onWebViewLoaded, long press to
     * scrolled or closed, and focus to clicked.
     */
    @Override
    public void onViewClicked(JSONObject errorModel, Object webView, Object view) {
        this.onWebViewLoaded(errorModel, (WebView) webView, (View) view);
    }

    @Override
    public void onViewLongPressed(JSONObject errorModel, Object webView, Object view) {
        this.onWebViewScrolled(errorModel, (WebView) webView, (View) view);
    }

    @Override
    public void onViewLongPressed(JSONObject errorModel, Object webView, Object target, Object view) {
        this.onWebViewClosed(errorModel, (WebView) webView, target, (View) view);
    }

    @Override
    public void onViewFocused(JSONObject errorModel, Object webView, Object view) {
        this.onWebViewClicked(errorModel, (WebView) webView, (View) view);
    }

    /**
     * Detach goes to closed with three arguments or shown with four; visibility goes to shown or
     * clicked. Null passes the casts, while other types throw ClassCastException.
     */
    @Override
    public void onViewDetached(JSONObject errorModel, Object webView, Object view) {
        this.onWebViewClosed(errorModel, (WebView) webView, (View) view);
    }

    @Override
    public void onViewDetached(JSONObject errorModel, Object webView, Object target, Object view) {
        this.onWebViewShown(errorModel, (WebView) webView, target, (View) view);
    }

    @Override
    public void onViewVisibilityChanged(JSONObject errorModel, Object webView, Object view) {
        this.onWebViewShown(errorModel, (WebView) webView, (View) view);
    }

    @Override
    public void onViewVisibilityChanged(JSONObject errorModel, Object webView, Object target, Object view) {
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
