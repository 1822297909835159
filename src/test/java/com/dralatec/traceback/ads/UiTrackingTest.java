/*
 * Checks the UI hooks under Robolectric: ActivityTracker's lifecycle fan-out and its foreground
 * and background events, and FrameTicker's per-frame actions. It also covers WebViewTracker's
 * wrapping of a WebView client, TouchTracker's last touch, and AdListenerHub's replaced click and
 * touch listeners. Before each test, freshHub clears the static instances of ActivityTracker,
 * TouchTracker and FrameTicker by reflection. It then attaches a new ActivityTracker to this
 * test's Application. The hub listener tests report through an Agent's connector handler, so they
 * drive that looper before asserting and shut the agent down afterward.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.dralatec.traceback.DralatecConnector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UiTrackingTest {

    public static class TouchActivity extends Activity {
        /**
         * Collects the masked action of each touch that reaches the activity.
         */
        final List<Integer> seen = new ArrayList<>();

        /**
         * ArrayList.add returns true, so every touch is reported as consumed.
         */
        @Override public boolean onTouchEvent(MotionEvent event) { return seen.add(event.getActionMasked()); }
    }

    @Before
    public void freshHub() throws Exception {
        // Singletons: each test's Application needs a hub (and touch tracker and frame ticker) that registers with it.
        for (Class<?> singleton : new Class<?>[]{ActivityTracker.class, TouchTracker.class, FrameTicker.class}) {
            // Each class keeps its singleton in a private static field named instance; setting it
            // to null makes the next getInstance build a new one.
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The new hub must attach to the current Application, or it would not receive this test's
        // lifecycle callbacks.
        ActivityTracker.getInstance().attach(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void activityLifecycleReachesHubListenersWithOneForegroundAndOneBackgroundEvent() {
        final List<String> calls = new ArrayList<>();
        ActivityTracker.getInstance().addListener(new AppStateListener() {
            @Override public void onAppSentToBackground(Activity a) { calls.add("background"); }
            @Override public void onAppReturnedToForeground(Activity a) { calls.add("foreground"); }
            @Override public void onActivityCreated(Activity a, Bundle b) { calls.add("created"); }
            @Override public void onActivityStarted(Activity a) { calls.add("started"); }
            @Override public void onActivityResumed(Activity a) { calls.add("resumed"); }
            @Override public void onActivityPaused(Activity a) { calls.add("paused"); }
            @Override public void onActivityStopped(Activity a) { calls.add("stopped"); }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { calls.add("saved"); }
            @Override public void onActivityDestroyed(Activity a) { calls.add("destroyed"); }
        });

        final List<String> screen = new ArrayList<>();
        // The watcher receives only the foreground and background transitions, not each lifecycle
        // step.
        LifecycleWatcher watcher = new LifecycleWatcher(new ActivityStateListener() {
            @Override public void onAppForegrounded(Activity a) { screen.add("foreground"); }
            @Override public void onAppBackgrounded(Activity a) { screen.add("background"); }
        });

        // setup takes the activity through create, start and resume.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause().stop();
        // Advancing the main clock by 500 ms lets any delayed work from pause and stop run before
        // the restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        controller.restart().resume();
        // The watcher is disposed before the checks, after both transitions have been delivered.
        watcher.dispose();

        // Foreground fires between started and resumed, and background fires after stopped. The
        // restart repeats started, foreground and resumed without a second created.
        assertEquals(Arrays.asList("created", "started", "foreground", "resumed", "paused", "stopped", "background",
                "started", "foreground", "resumed"), calls);
        assertEquals(Arrays.asList("background", "foreground"), screen);
    }
    @Test
    public void frameActionsRunOncePerFrameAfterTheAppLeavesAndReturnsBetweenTwoFrames() throws Exception {
        FrameTicker ticker = FrameTicker.getInstance();
        ticker.start();
        final int[] runs = {0};
        // An array holds the counter so the lambda can update it.
        ticker.add(() -> runs[0]++);
        // each main-looper task is then one frame: the ticker's frame callback posts the next one
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Twenty warm-up tasks, then a reset, then ten counted tasks give the steady number of
        // runs per ten frames.
        runTasks(main, 20);
        runs[0] = 0;
        runTasks(main, 10);
        int before = runs[0];

        // The ticker's private app-state listener is read by reflection so the test can flip
        // between background and foreground without an activity.
        Field listener = FrameTicker.class.getDeclaredField("listener");
        listener.setAccessible(true);
        AppStateListener app = (AppStateListener) listener.get(ticker);
        // Three background and foreground flips happen with no frame in between.
        for (int i = 0; i < 3; i++) {
            app.onAppSentToBackground(null);
            app.onAppReturnedToForeground(null);
        }
        runTasks(main, 20);
        runs[0] = 0;
        runTasks(main, 10);
        assertTrue(before > 0);
        // The same count per ten frames as before, so the flips added no extra frame callbacks.
        assertEquals(before, runs[0]);
    }

    private static void runTasks(ShadowLooper looper, int count) {
        for (int i = 0; i < count; i++) {
            looper.runOneTask();
        }
    }

    @Test
    public void trackedWebViewGetsWrappedClientAndAppClientStillGetsItsCalls() {
        final List<String> calls = new ArrayList<>();
        // setup makes the activity resumed so the WebView has a live context.
        WebView webView = new WebView(Robolectric.buildActivity(Activity.class).setup().get());
        webView.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) { calls.add("app finished " + url); }
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                calls.add("app loads " + url);
                return false;
            }
        });
        WebViewTracker.getInstance(webView, "sdk://", false).addListener(new WebViewCallbacks() {
            @Override public void onPageFinished2(WebView view) { calls.add("sdk page"); }
            @Override public void onPageStarted2(WebView view, String message) { }
            @Override public void onMessage(WebView view, String prefix, String message) { calls.add("sdk " + message); }
            @Override public void onLoadStateChanged(WebView view, String url, boolean redirect) { calls.add("sdk load " + url); }
        });

        // The shadow returns the client now installed on the view, which is the wrapper rather
        // than the app's client.
        WebViewClient installed = shadowOf(webView).getWebViewClient();
        installed.onPageFinished(webView, "https://a");
        // A URL with the prefix is taken as a message: the tracker gets "ready?x" with the prefix
        // removed, the app is not called, and true is returned.
        assertTrue(installed.shouldOverrideUrlLoading(webView, "sdk://ready?x"));
        // Any other URL goes to the tracker's load callback and then to the app, whose false is
        // returned.
        assertFalse(installed.shouldOverrideUrlLoading(webView, "https://b"));

        assertTrue(installed instanceof ClientWrapper);
        assertEquals(Arrays.asList("sdk page", "app finished https://a", "sdk ready?x", "sdk load https://b",
                "app loads https://b"), calls);
    }
    @Test
    public void touchDispatchedToTrackedActivityBecomesLastTouchAndStillReachesTheApp() {
        TouchActivity activity = Robolectric.buildActivity(TouchActivity.class).setup().get();
        // Registering after setup lets the tracker watch this activity's touches.
        TouchTracker.getInstance().register();

        View decor = activity.getWindow().getDecorView();
        // The obtain arguments are down time, event time, action, x, y and meta state, so the down
        // is at 1000 ms and the up at 1060 ms.
        decor.dispatchTouchEvent(MotionEvent.obtain(1000, 1000, MotionEvent.ACTION_DOWN, 100, 400, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(1000, 1060, MotionEvent.ACTION_UP, 100, 400, 0));

        AdVersion touch = TouchTracker.getInstance().getLastTouch();
        // Major and minor hold x = 100 and y = 400, and the duration is 1060 − 1000 = 60 ms.
        assertEquals(Arrays.asList(100, 400, 60L), Arrays.asList(touch.getMajor(), touch.getMinor(),
                touch.getEndTime() - touch.getStartTime()));
        // The activity still receives both events, so tracking does not consume them.
        assertEquals(Arrays.asList(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP), activity.seen);
    }
    // A hub of a connector with no module: its handlers report on the agent's connector thread
    static AdListenerHub hubOf(Agent agent) {
        // An anonymous connector with an empty init and null strings, named "ui". The hub's other
        // four arguments are null.
        return new AdListenerHub(new DralatecConnector(RuntimeEnvironment.getApplication(), agent) {
            @Override public void init() { }
            @Override public String getName() { return "ui"; }
            @Override public String getUrl() { return null; }
            @Override public String getToken() { return null; }
            @Override public String getListener() { return null; }
            @Override public String getSecret() { return null; }
            @Override public String getSignature() { return null; }
        }, null, null, null, null);
    }

    @Test
    public void replacedClickListenerReportsOnTheConnectorThread() {
        Context app = RuntimeEnvironment.getApplication();
        // The agent owns the connector handler on whose looper the hub's reports run.
        Agent agent = new Agent(app, null, null);
        AdListenerHub hub = hubOf(agent);
        final List<View> reported = new ArrayList<>();
        View view = new View(app);

        hub.replaceOnClickListener(view, new View.OnClickListener() {
            @Override public void onClick(View v) { reported.add(v); }
        });
        view.performClick();
        // The click report is queued on the connector looper, so nothing is recorded until that
        // looper is idled.
        shadowOf(agent.getConnectorHandler().getLooper()).idle();
        // The agent is shut down only after its looper has been drained.
        agent.shutdown();

        assertEquals(Collections.singletonList(view), reported);
    }

    @Test
    public void replacedTouchListenerReadsTheTouchAsItWasAfterTheFrameworkReusesTheEvent() {
        Context app = RuntimeEnvironment.getApplication();
        Agent agent = new Agent(app, null, null);
        final List<Float> reported = new ArrayList<>();
        View view = new View(app);
        hubOf(agent).replaceOnTouchListener(view, new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) { return reported.add(event.getX()); }
        });

        // As the framework does, the event is recycled once dispatched, and the next touch reuses it.
        shadowOf(agent.getConnectorHandler().getLooper()).pause();
        // With the connector looper paused, the report waits until after this event is recycled
        // and the next obtain may reuse it.
        MotionEvent touch = MotionEvent.obtain(1000, 1000, MotionEvent.ACTION_DOWN, 100, 400, 0);
        view.dispatchTouchEvent(touch);
        touch.recycle();
        MotionEvent next = MotionEvent.obtain(2000, 2000, MotionEvent.ACTION_DOWN, 7, 9, 0);
        shadowOf(agent.getConnectorHandler().getLooper()).idle();
        agent.shutdown();
        next.recycle();

        // The report reads x = 100, not the reused event's 7, so the hub reads the touch as it was
        // at dispatch.
        assertEquals(Collections.singletonList(100f), reported);
    }
}
