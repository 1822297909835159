/*
 * Each WebViewBridge callback goes out to two bridges. The dispatch bridge is called at once on
 * the caller's thread. The callback bridge is called later through the owner's
 * runOnConnectorThread, wrapped in a SafeRunnable, so a throw there is caught and handled instead
 * of escaping that thread. The object, WebView and activity reach both bridges unchanged, plus an
 * extra value in the three WithExtra forms. Only onCreated does more, handing the activity to a
 * PageWebViewTracker built with this pair and the display JSON.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

// Passes each activity page event to the dispatch bridge at once, then to the callback bridge on the connector thread;
// a created page has its WebViews tracked, their events passed on the same way.
final class ActivityHandlerPair extends WebViewBridge {
    private final AbstractAdHandler owner;
    private final WebViewBridge dispatch;
    private final WebViewBridge callback;
    private final PageWebViewTracker webViews;

    ActivityHandlerPair(AbstractAdHandler owner, WebViewBridge dispatch, WebViewBridge callback, JSONObject display) {
        this.owner = owner;
        this.dispatch = dispatch;
        this.callback = callback;
        // The tracker is built once per pair, with this pair as its target and the constructor's
        // display JSON.
        this.webViews = new PageWebViewTracker(this, display);
    }

    @Override
    public void onCreated(final JSONObject object, final WebView webView, final Activity activity) {
        // dispatch runs first and synchronously. A throw from it is not caught here and would stop
        // both the callback post and the tracking below.
        dispatch.onCreated(object, webView, activity);
        // The parameters are final so that the anonymous runnable can capture them; the callback
        // bridge gets the same objects later on the connector thread.
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                callback.onCreated(object, webView, activity);
            }
        });
        // Tracking begins once the callback has been posted, which may be before that callback has
        // run.
        webViews.trackView(activity, null);
    }

    @Override
    public void onRead(final JSONObject object, final WebView webView, final Activity activity) {
        dispatch.onRead(object, webView, activity);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                callback.onRead(object, webView, activity);
            }
        });
    }

    @Override
    public void onUpdated(final JSONObject object, final WebView webView, final Activity activity) {
        dispatch.onUpdated(object, webView, activity);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                callback.onUpdated(object, webView, activity);
            }
        });
    }

    @Override
    public void onDeleted(final JSONObject object, final WebView webView, final Activity activity) {
        dispatch.onDeleted(object, webView, activity);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                callback.onDeleted(object, webView, activity);
            }
        });
    }

    @Override
    public void onFailed(final JSONObject object, final WebView webView, final Activity activity) {
        dispatch.onFailed(object, webView, activity);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                callback.onFailed(object, webView, activity);
            }
        });
    }

    @Override
    public void onReadWithExtra(final JSONObject object, final WebView webView, final Object extra, final Activity activity) {
        dispatch.onReadWithExtra(object, webView, extra, activity);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                callback.onReadWithExtra(object, webView, extra, activity);
            }
        });
    }

    @Override
    public void onUpdatedWithExtra(final JSONObject object, final WebView webView, final Object extra, final Activity activity) {
        dispatch.onUpdatedWithExtra(object, webView, extra, activity);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                callback.onUpdatedWithExtra(object, webView, extra, activity);
            }
        });
    }

    @Override
    public void onFailedWithExtra(final JSONObject object, final WebView webView, final Object extra, final Activity activity) {
        dispatch.onFailedWithExtra(object, webView, extra, activity);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                callback.onFailedWithExtra(object, webView, extra, activity);
            }
        });
    }
}
