package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.amazon.device.ads.AdRegistration;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeAssetType;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FbAmazonFlurryAdColonyBridgeTest {

    private final List<List<Object>> reported = new ArrayList<>();
    private final CallContext context = (event, args) -> reported.add(args);
    private final List<Object> forwarded = new ArrayList<>();

    // The function names are hidden: take them from the bridge's own decoder.
    private static AdNetwork.Handler2 function(AdNetwork bridge, String decoder, int length, char key, int offset)
            throws Exception {
        Method decode = bridge.getClass().getDeclaredMethod(decoder, int.class, char.class, int.class);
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
    public void providersBuildTheirBridgesWhichReadTheSdkVersion() {
        AdSdkVersion.version = "5.1.0";
        AdRegistration.version = "amznAdSDK-5.9.0";
        FlurryAgent.releaseVersion = "11.4.0";
        AdColony.sdkVersion = "4.1.4";

        AdNetwork facebook = new FacebookAdapter().createTracker(new Agent(RuntimeEnvironment.getApplication(), null, null));
        AdNetwork amazon = new AmazonAdapter().createTracker(null);
        AdNetwork flurry = new FlurryAdapter().createTracker(null);
        AdNetwork adColony = new AdColonyAdapter().createTracker(null);

        assertTrue(facebook instanceof FacebookAdsBridge);
        assertTrue(amazon instanceof AmazonAdsWrapper);
        assertTrue(flurry instanceof FlurryBridge);
        assertTrue(adColony instanceof AdColonyBridge);
        assertEquals(Arrays.asList("5.1.0", "amznAdSDK-5.9.0", "11.4.0", "4.1.4"),
                Arrays.asList(facebook.getFullSdkVersion(), amazon.getFullSdkVersion(), flurry.getFullSdkVersion(), adColony.getVersion()));
    }

    @Test
    public void flurryBannerWrapperReportsThenForwards() throws Exception {
        FlurryAdBanner banner = new FlurryAdBanner("space-1");
        FlurryAdBannerListener app = appListener(FlurryAdBannerListener.class);
        Object wrapper = function(new FlurryAdapter().createTracker(null), "decodeString6", 30, '\0', 856)
                .execute(Arrays.asList((Object) app), context);

        ((FlurryAdBannerListener) wrapper).onClicked(banner);

        assertEquals(Arrays.asList(Arrays.asList((Object) banner)), reported);
        assertEquals(Arrays.asList((Object) banner), forwarded);
        assertSame(app, ((ListenerSupplier) wrapper).getListener());
    }

    @Test
    public void adColonyRewardWrapperReportsThenForwards() throws Exception {
        AdColonyReward reward = new AdColonyReward(5, "coins", "zone-1", true);
        Object wrapper = function(new AdColonyAdapter().createTracker(null), "decodeString", 22, '\0', 411)
                .execute(Arrays.asList((Object) appListener(AdColonyRewardListener.class)), context);

        ((AdColonyRewardListener) wrapper).onReward(reward);

        assertEquals(Arrays.asList(Arrays.asList((Object) reward)), reported);
        assertEquals(Arrays.asList((Object) reward), forwarded);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void facebookViewMapReportsEachViewPutIntoIt() throws Exception {
        View registered = new View(RuntimeEnvironment.getApplication());
        View added = new View(RuntimeEnvironment.getApplication());
        WeakReference<Object> first = new WeakReference<>((Object) "ad-1");
        WeakReference<Object> second = new WeakReference<>((Object) "ad-2");
        WeakHashMap<View, WeakReference<Object>> sdkMap = new WeakHashMap<>();
        sdkMap.put(registered, first);

        Map<View, Object> viewMap = (Map<View, Object>) function(new FacebookAdapter().createTracker(null), "decodeString8",
                27, '\0', 715).execute(Arrays.asList((Object) sdkMap), context);
        viewMap.put(added, second);

        assertEquals(Arrays.asList(Arrays.asList(registered, first), Arrays.asList(added, second)), reported);
        assertSame(second, viewMap.get(added));
    }

    @Test
    public void functionsReadTheSdkObjects() throws Exception {
        AdNetwork flurry = new FlurryAdapter().createTracker(null);
        FlurryAdNativeAsset asset = new FlurryAdNativeAsset("headline", "Play now", FlurryAdNativeAssetType.TEXT);

        assertEquals("placement-3", function(new FacebookAdapter().createTracker(null), "decodeString8", 24, '\0', 451)
                .execute(Arrays.asList((Object) new AdView("placement-3")), null));
        assertEquals("space-2", function(flurry, "decodeString6", 16, '\0', 619)
                .execute(Arrays.asList((Object) new FlurryAdBanner("space-2")), null));
        assertEquals("Play now", function(flurry, "decodeString6", 19, '\u3e90', 779)
                .execute(Arrays.asList((Object) asset), null));
        assertEquals(5, function(new AdColonyAdapter().createTracker(null), "decodeString", 15, '\u0984', 458)
                .execute(Arrays.asList((Object) new AdColonyReward(5, "coins", "zone-1", true)), null));
    }
}
