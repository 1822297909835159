package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.DralatecTraceback;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebViewTrackingTest {

    public static class WebActivity extends Activity {
        final List<String> finished = new ArrayList<>();
        WebView webView;

        @Override protected void onCreate(Bundle state) {
            super.onCreate(state);
            webView = new WebView(this);
            webView.setWebViewClient(new WebViewClient() {
                @Override public void onPageFinished(WebView view, String url) { finished.add(url); }
            });
            setContentView(webView);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After // a shut-down SDK would refuse the next test class's ad work
    public void fresh() throws Exception {
        StartTest.forgetSdk();
        for (Class<?> singleton : new Class<?>[]{ActivityTracker.class, TouchTracker.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private static void settle() {
        for (int i = 0; i < 5; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }
    }

    @Test
    public void pageEntryWrapsTheActivityWebViewAndPassesItsEventsAndThePageJson() throws Exception {
        DralatecTraceback.getInstance().initialize(Robolectric.buildActivity(Activity.class).setup().get(), "api-key",
                new DralatecConfig.Builder().setUserId("user-1").build());
        settle();
        Agent agent = new Agent(app, null, null);
        AdListenerHub hub = UiTrackingTest.hubOf(agent);
        final List<JSONObject> pages = new ArrayList<>();
        final List<JSONObject> loads = new ArrayList<>();
        final List<JSONObject> messages = new ArrayList<>();
        final List<Object> reported = new ArrayList<>(); // each message's WebView and activity
        // hashViews: the WebViews' hashes name the page; the screen without one lays out all the same
        hub.setupActivityAdHandler(new JSONObject(
                "{\"page\":\"main-page\",\"slot\":\"top-web\",\"hashViews\":true}"),
                new WebViewBridge() {
                    @Override public void onCreated(JSONObject json, WebView view, Activity activity) { pages.add(json); }
                    @Override public void onReadWithExtra(JSONObject json, WebView view, Object extra, Activity activity) {
                        loads.add(json);
                    }
                    @Override public void onFailed(JSONObject json, WebView view, Activity activity) {
                        messages.add(json);
                        reported.add(view);
                        reported.add(activity);
                    }
                });
        settle();

        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        settle();
        WebViewClient installed = shadowOf(activity.webView).getWebViewClient();
        installed.onPageFinished(activity.webView, "https://a");
        assertFalse(installed.shouldOverrideUrlLoading(activity.webView, "https://b"));
        assertTrue(installed.shouldOverrideUrlLoading(activity.webView, linkClick(activity.webView)));
        shadowOf(agent.getConnectorHandler().getLooper()).idle();
        activity.finish(); // the page session ends; a screen without a WebView starts the next one
        settle();
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        settle();
        agent.shutdown();

        assertTrue(installed instanceof ClientWrapper);
        assertEquals("[https://a]", activity.finished.toString());
        assertEquals("https://b", loads.get(0).getString(StringTable.encodedString30));
        // the tracker reports the first WebView it tracks, then the link click, then a screen with none
        assertEquals(java.util.Arrays.asList(activity.webView, activity, activity.webView, activity, null, plain),
                reported);
        assertTrue(messages.get(1).has(StringTable.encodedString69));
        assertEquals("main-page", pages.get(0).getString("page"));
    }

    @Test
    public void windowEntryTracksADialogWebViewWithItsRootAndAViewEntryGetsTheActivityOfItsWindow() throws Exception {
        DralatecTraceback.getInstance().initialize(Robolectric.buildActivity(Activity.class).setup().get(), "api-key",
                new DralatecConfig.Builder().setUserId("user-1").build());
        settle();
        AdListenerHub hub = UiTrackingTest.hubOf(new Agent(app, null, null));
        final WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        WebView popup = new WebView(activity);
        dialog.setContentView(popup);
        dialog.show();
        settle();
        final List<Object> shown = new ArrayList<>(); // each WebView and root View that the window handler gets
        hub.setupWindowViewAdHandler(new JSONObject("{\"slot\":\"popup-web\"}"), null, new WebViewEventListener() {
            @Override public void onWebViewShown(JSONObject json, WebView view, View root) {
                shown.add(view);
                shown.add(root);
            }
        });
        final List<Activity> activities = new ArrayList<>();
        hub.setupViewAdsHandler(new JSONObject("{\"slot\":\"views\"}"), null, new ViewEventListener() {
            @Override public void onViewVisibilityChanged(JSONObject json, View view, Activity shownBy) {
                if (view == activity.getWindow().getDecorView()) {
                    activities.add(shownBy);
                }
            }
        });
        settle();
        shown.clear(); // the tracker's own reports of each window
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, linkClick(popup)));

        assertEquals(java.util.Arrays.asList(popup, dialog.getWindow().getDecorView()), shown);
        assertEquals(java.util.Collections.singletonList(activity), activities);
    }

    // the tracker's prefix and a method name are hidden: take them from the code itself
    private static String linkClick(WebView webView) throws Exception {
        Field prefix = WebViewTracker.class.getDeclaredField("urlPrefix");
        prefix.setAccessible(true);
        Method method = WebViewBridge2.class.getDeclaredMethod("decodeCallbackString", int.class, int.class, char.class);
        method.setAccessible(true);
        return "" + prefix.get(WebViewTracker.getInstance(webView, null, false)) + method.invoke(null, 6, 6, '\u9661') + "?";
    }
}
