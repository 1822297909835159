package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tracks the WebViews of an activity, found under its decor view: each one reports, with the activity that shows it
 * (WebViewHelper), to the page's bridge, which gets the tracker's own reports too. The display JSON fills the options;
 * unless it says otherwise, a tracker tracks the WebViews and logs their loads.
 */
final class PageWebViewTracker extends WebViewTracker2<Activity> {
    private final KeevaStore.JsonCallback<WebView, Activity> bridge;

    PageWebViewTracker(KeevaStore.JsonCallback<WebView, Activity> bridge, JSONObject display) {
        this.bridge = bridge;
        fillOptions(this, display);
        setNext(bridge);
    }

    @Override
    KeevaStore.JsonCallback<WebView, Activity> createBridge() {
        return bridge;
    }

    @Override
    WebViewBridge2 createHelper() {
        return new WebViewHelper();
    }

    @Override
    void findWebViews(Activity activity, List<WebView> list) {
        collectWebViews(findView(activity), list);
    }

    @Override
    View findView(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static void collectWebViews(View view, List<WebView> list) {
        if (view instanceof WebView) {
            list.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWebViews(group.getChildAt(i), list);
            }
        }
    }

    static void fillOptions(WebViewTracker2<?> tracker, JSONObject display) {
        JSONArray tags = display.optJSONArray("tags");
        List<String> list = null;
        if (tags != null) {
            list = new ArrayList<>();
            for (int i = 0; i < tags.length(); i++) {
                list.add(tags.optString(i));
            }
        }
        tracker.options.setTags(list)
                .setEventName(display.optString("eventName", null))
                .setRequireEventName(display.optBoolean("requireEventName"))
                .setHashViews(display.optBoolean("hashViews"))
                .setVerbose(display.optBoolean("verbose"))
                .setForceLayoutListener(display.optBoolean("forceLayoutListener"))
                .setTrackWebViews(display.optBoolean("trackWebViews", true))
                .setLogEnabled(display.optBoolean("logEnabled", true))
                .setPostAsync(display.optBoolean("postAsync"))
                .setPerViewHelpers(display.optBoolean("perViewHelpers"));
    }
}
