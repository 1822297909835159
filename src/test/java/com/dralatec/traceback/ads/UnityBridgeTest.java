package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.webview.WebViewApp;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {

    private final List<List<Object>> reported = new ArrayList<>();
    private final CallContext context = (event, args) -> reported.add(args);

    // The function names are hidden: take them from the class's own decoder.
    private static AdNetwork.Handler2 function(UnityAdsBridge bridge, Class<?> owner, String decoder, int length,
            char key, int offset) throws Exception {
        Method decode = owner.getDeclaredMethod(decoder, int.class, char.class, int.class);
        decode.setAccessible(true);
        Map<String, AdNetwork.Handler2> functions = bridge.createFunctionMap();
        return functions.get(((String) decode.invoke(null, length, key, offset)).intern());
    }

    private static AdNetwork.Handler2 function(UnityAdsBridge bridge, int length, char key, int offset) throws Exception {
        return function(bridge, UnityAdsBridge.class, "decode", length, key, offset);
    }

    @Test
    public void descriptorsBuildTheBridgeOfTheirSdkGeneration() {
        AdNetwork services = new AdapterDescriptors.UnityServicesDescriptor().createTracker(null);
        AdNetwork adUnit = new AdapterDescriptors.AdUnitActivityDescriptor().createTracker(null);

        assertTrue(services instanceof UnityAdsBridge.WebViewBridge);
        assertTrue(adUnit instanceof UnityAdsBridge.LegacyWebViewBridge);
        assertEquals(com.unity3d.ads.adunit.AdUnitActivity.class,
                new AdapterDescriptors.AdUnitActivityDescriptor().getSdkClass());
    }

    @Test
    public void installedListenerWrapperReportsThenForwards() throws Exception {
        UnityAdsBridge bridge = new UnityAdsBridge.WebViewBridge("unity", null);
        List<String> original = new ArrayList<>();
        IUnityAdsListener app = new IUnityAdsListener() {
            public void onUnityAdsReady(String placementId) {
                original.add(placementId);
            }

            public void onUnityAdsStart(String placementId) {
            }

            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            }

            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            }
        };
        UnityAds.setListener(app);

        Object current = function(bridge, 19, '\u8b24', 186).execute(Collections.emptyList(), context);
        Object wrapper = function(bridge, 24, '\0', 205).execute(Arrays.asList(current), context);
        function(bridge, 19, '\u7bce', 261).execute(Arrays.asList(wrapper), context);
        UnityAds.getListener().onUnityAdsReady("placement");

        assertSame(app, current);
        assertSame(wrapper, UnityAds.getListener());
        assertEquals(Arrays.asList(Arrays.asList((Object) "placement")), reported);
        assertEquals(Arrays.asList("placement"), original);
    }

    @Test
    public void wrappedWebAppReportsEachCallAndCanBeSwappedBack() throws Exception {
        UnityAdsBridge bridge = new UnityAdsBridge.WebViewBridge("unity", null);
        WebViewApp app = new WebViewApp();
        WebViewApp.setCurrentApp(app);

        Object current = function(bridge, 20, '\u968d', 119).execute(Collections.emptyList(), context);
        Object wrapper = function(bridge, 18, '\0', 139).execute(Arrays.asList(current), context);
        AdNetwork.Handler2 setCurrentApp = function(bridge, 20, '\ub70a', 157);
        setCurrentApp.execute(Arrays.asList(wrapper), context);
        WebViewApp.getCurrentApp().setWebAppLoaded(true);

        assertTrue(app.isWebAppLoaded());
        assertEquals(Arrays.asList(Arrays.asList((Object) true)), reported);
        setCurrentApp.execute(Arrays.asList(current), context);
        assertSame(app, WebViewApp.getCurrentApp());
    }
}
