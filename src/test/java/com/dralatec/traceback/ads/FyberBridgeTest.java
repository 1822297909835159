package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fyber.Fyber;
import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.fyber.requesters.AdRequestCallback;
import com.fyber.requesters.RequestError;
import com.heyzap.house.model.AdModel;
import com.heyzap.sdk.ads.HeyzapAds;
import com.inneractive.api.ads.sdk.InneractiveGlobalConfig;
import com.inneractive.api.ads.sdk.InneractiveInterstitialView;
import com.inneractive.api.ads.sdk.InneractiveInterstitialView.InneractiveInterstitialAdListener;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FyberBridgeTest {

    private final List<List<Object>> reported = new ArrayList<>();
    private final CallContext context = (event, args) -> reported.add(args);
    private final List<Object> forwarded = new ArrayList<>();

    // The function names are hidden: take them from the class's own decoder.
    private static AdNetwork.Handler2 function(AdNetwork bridge, Class<?> owner, String decoder, int length, char key,
            int offset) throws Exception {
        Method decode = owner.getDeclaredMethod(decoder, int.class, char.class, int.class);
        decode.setAccessible(true);
        Object name = ((String) decode.invoke(null, length, key, offset)).intern();
        return (AdNetwork.Handler2) bridge.createFunctionMap().get(name);
    }

    // The app's own listener: keeps the first argument of each call it gets.
    @SuppressWarnings("unchecked")
    private <T> T appListener(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            forwarded.add(args[0]);
            return null;
        });
    }

    @Test
    public void providersBuildTheirBridgesWhichTellTheSdkVersion() {
        Fyber.RELEASE_VERSION_STRING = "8.22.0";
        HeyzapAds.version = "9.1.5";
        InneractiveAdManager.version = "7.3.0";

        AdNetwork offerWall = new FyberAdapter().createTracker(null);
        AdNetwork heyzap = new AdVersion.HeyzapAdapter().createTracker(null);
        AdNetwork fyber = new InneractiveAdapters.FyberAdapter().createTracker(null);

        assertTrue(offerWall instanceof FyberBridge);
        assertTrue(heyzap instanceof HeyzapBridge.InneractiveBridge);
        assertTrue(fyber instanceof AdAgentBase.RichMediaVideoAdapter);
        assertTrue(new InneractiveAdapters.LegacyInneractiveAdapter().createTracker(null) instanceof AdAgentBase.ClassResolver);
        assertEquals(Arrays.asList("8.22.0", "9.1.5", "7.3.0"),
                Arrays.asList(offerWall.getListener(), heyzap.getListener(), fyber.getListener()));
    }

    @Test
    public void offerWallRequestWrapperReportsThenForwards() throws Exception {
        AdRequestCallback app = appListener(AdRequestCallback.class);
        Object wrapper = function(new FyberAdapter().createTracker(null), FyberBridge.class, "decodeString7", 25, '\0', 733)
                .execute(Arrays.asList((Object) app), context);

        ((AdRequestCallback) wrapper).onRequestError(RequestError.CONNECTION_ERROR);

        assertEquals(Arrays.asList(Arrays.asList((Object) RequestError.CONNECTION_ERROR)), reported);
        assertEquals(Arrays.asList((Object) RequestError.CONNECTION_ERROR), forwarded);
        assertSame(app, ((ListenerSupplier) wrapper).getListener());
    }

    @Test
    public void fullscreenEventsWrapperReportsThenForwards() throws Exception {
        InneractiveAdSpot spot = new InneractiveAdSpot(new InneractiveAdRequest("spot-7"), null, null);
        Object wrapper = function(new InneractiveAdapters.FyberAdapter().createTracker(null), AdAgentBase.EventRelays.class,
                "decodeString18", 45, '\0', 1307).execute(Arrays.asList(appListener(InneractiveFullscreenAdEventsListener.class)), context);

        ((InneractiveFullscreenAdEventsListener) wrapper).onAdClicked(spot);

        assertEquals(Arrays.asList(Arrays.asList((Object) spot)), reported);
        assertEquals(Arrays.asList((Object) spot), forwarded);
    }

    @Test
    public void legacyInterstitialWrapperReportsThenForwards() throws Exception {
        InneractiveInterstitialView view = new InneractiveInterstitialView();
        Object wrapper = function(new InneractiveAdapters.LegacyInneractiveAdapter().createTracker(null),
                AdAgentBase.ClassResolver.class, "decodeString", 41, '\u720a', 171)
                .execute(Arrays.asList(appListener(InneractiveInterstitialAdListener.class)), context);

        ((InneractiveInterstitialAdListener) wrapper).inneractiveInterstitialFailed(view, null);

        assertEquals(Arrays.asList(Arrays.asList((Object) view, null)), reported);
        assertEquals(Arrays.asList((Object) view), forwarded);
    }

    @Test
    public void heyzapVideoWrapperReportsThenForwards() throws Exception {
        Object wrapper = function(new AdVersion.HeyzapAdapter().createTracker(null), HeyzapBridge.InneractiveBridge.class,
                "decode", 28, '\0', 650).execute(Arrays.asList(appListener(VideoContentListener.class)), context);

        ((VideoContentListener) wrapper).onProgress(30, 12);

        assertEquals(Arrays.asList(Arrays.asList((Object) 30, 12)), reported);
        assertEquals(Arrays.asList((Object) 30), forwarded);
    }

    @Test
    public void functionsReadTheSdkObjects() throws Exception {
        AdNetwork offerWall = new FyberAdapter().createTracker(null);
        AdNetwork fyber = new InneractiveAdapters.FyberAdapter().createTracker(null);
        AdNetwork legacy = new InneractiveAdapters.LegacyInneractiveAdapter().createTracker(null);
        AdNetwork heyzap = new AdVersion.HeyzapAdapter().createTracker(null);

        assertEquals("wall-1", function(offerWall, FyberBridge.class, "decodeString7", 14, '\0', 560)
                .execute(Arrays.asList((Object) new Ad(AdFormat.OFFER_WALL, "wall-1", true)), null));
        assertEquals("spot-7", function(fyber, AdAgentBase.EventRelays.class, "decodeString18", 9, '\uea51', 1098)
                .execute(Arrays.asList((Object) new InneractiveAdRequest("spot-7")), null));
        assertEquals("app-3", function(legacy, AdAgentBase.ClassResolver.class, "decodeString", 20, '\u5ad6', 44)
                .execute(Arrays.asList((Object) new InneractiveGlobalConfig("app-3")), null));
        assertEquals("tag-5", function(heyzap, HeyzapBridge.class, "decode", 6, '\0', 301)
                .execute(Arrays.asList((Object) new AdModel("video", "tag-5", null, "pkg")), null));
    }
}
