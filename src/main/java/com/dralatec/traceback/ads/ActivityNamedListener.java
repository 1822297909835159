/*
 * Adapts WebViewBridge callbacks to AbstractAdHandler's static dispatch helpers. Each override
 * passes the owner, its own callback name as a string literal, the fixed event name and its
 * arguments unchanged. The five plain callbacks use dispatchWebViewEvent, and the three WithExtra
 * ones use dispatchWebViewEventWithExtra, with the extra object placed before the activity.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

// Reports each activity page event to the owner's local events under this listener's name.
final class ActivityNamedListener extends WebViewBridge {
    /**
     * The handler whose dispatch helpers receive every event; it is fixed at construction.
     */
    private final AbstractAdHandler owner;
    /**
     * Sent with every callback, so all events from this instance carry the same name alongside the
     * callback name.
     */
    private final String eventName;

    ActivityNamedListener(AbstractAdHandler owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public void onCreated(JSONObject object, WebView webView, Activity activity) {
        // Example: an instance built with event name N calls dispatchWebViewEvent(owner,
        // "onCreated", N, object, webView, activity) when a page is created.
        AbstractAdHandler.dispatchWebViewEvent(owner, "onCreated", eventName, object, webView, activity);
    }

    @Override
    public void onRead(JSONObject object, WebView webView, Activity activity) {
        AbstractAdHandler.dispatchWebViewEvent(owner, "onRead", eventName, object, webView, activity);
    }

    @Override
    public void onUpdated(JSONObject object, WebView webView, Activity activity) {
        AbstractAdHandler.dispatchWebViewEvent(owner, "onUpdated", eventName, object, webView, activity);
    }

    @Override
    public void onDeleted(JSONObject object, WebView webView, Activity activity) {
        AbstractAdHandler.dispatchWebViewEvent(owner, "onDeleted", eventName, object, webView, activity);
    }

    @Override
    public void onFailed(JSONObject object, WebView webView, Activity activity) {
        AbstractAdHandler.dispatchWebViewEvent(owner, "onFailed", eventName, object, webView, activity);
    }

    @Override
    public void onReadWithExtra(JSONObject object, WebView webView, Object extra, Activity activity) {
        // The extra object is forwarded untouched, and it may be null.
        AbstractAdHandler.dispatchWebViewEventWithExtra(owner, "onReadWithExtra", eventName, object, webView, extra, activity);
    }

    @Override
    public void onUpdatedWithExtra(JSONObject object, WebView webView, Object extra, Activity activity) {
        AbstractAdHandler.dispatchWebViewEventWithExtra(owner, "onUpdatedWithExtra", eventName, object, webView, extra, activity);
    }

    @Override
    public void onFailedWithExtra(JSONObject object, WebView webView, Object extra, Activity activity) {
        AbstractAdHandler.dispatchWebViewEventWithExtra(owner, "onFailedWithExtra", eventName, object, webView, extra, activity);
    }
}
