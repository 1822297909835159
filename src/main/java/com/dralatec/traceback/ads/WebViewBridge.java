/*
 * Adapts KeevaStore.JsonCallback, whose methods take untyped context and activity arguments, to
 * overloads typed as WebView and Activity. Each interface method casts its arguments and forwards
 * to the overload of the same name. Those overloads have empty bodies, so a subclass overrides
 * only the events it handles.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Casts untyped web view events to typed hooks that subclasses override.
 */
public class WebViewBridge implements KeevaStore.JsonCallback {

    /**
     * The casts make this call resolve to the typed overload; without them the method would call
     * itself. A wrong type throws ClassCastException, while null passes through the cast.
     */
    @Override
    public void onFailed(JSONObject object, Object context, Object activity) {
        onFailed(object, (WebView) context, (Activity) activity);
    }

    @Override
    public void onUpdated(JSONObject object, Object context, Object activity) {
        onUpdated(object, (WebView) context, (Activity) activity);
    }

    /**
     * The extra argument is forwarded uncast, so overrides receive whatever object the caller
     * supplied.
     */
    @Override
    public void onFailedWithExtra(JSONObject object, Object context, Object extra, Object activity) {
        onFailedWithExtra(object, (WebView) context, extra, (Activity) activity);
    }

    @Override
    public void onDeleted(JSONObject object, Object context, Object activity) {
        onDeleted(object, (WebView) context, (Activity) activity);
    }

    @Override
    public void onRead(JSONObject object, Object context, Object activity) {
        onRead(object, (WebView) context, (Activity) activity);
    }

    @Override
    public void onUpdatedWithExtra(JSONObject object, Object context, Object extra, Object activity) {
        onUpdatedWithExtra(object, (WebView) context, extra, (Activity) activity);
    }

    @Override
    public void onCreated(JSONObject object, Object context, Object activity) {
        onCreated(object, (WebView) context, (Activity) activity);
    }

    @Override
    public void onReadWithExtra(JSONObject object, Object context, Object extra, Object activity) {
        onReadWithExtra(object, (WebView) context, extra, (Activity) activity);
    }

    /**
     * Empty default, so an event that no subclass overrides is ignored.
     */
    public void onCreated(JSONObject object, WebView context, Activity activity) {}

    public void onRead(JSONObject object, WebView context, Activity activity) {}

    public void onReadWithExtra(JSONObject object, WebView context, Object extra, Activity activity) {}

    public void onUpdated(JSONObject object, WebView context, Activity activity) {}

    public void onDeleted(JSONObject object, WebView context, Activity activity) {}

    public void onUpdatedWithExtra(JSONObject object, WebView context, Object extra, Activity activity) {}

    public void onFailed(JSONObject object, WebView context, Activity activity) {}

    public void onFailedWithExtra(JSONObject object, WebView context, Object extra, Activity activity) {}
}
