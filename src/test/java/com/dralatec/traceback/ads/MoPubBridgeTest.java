package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.network.AdResponse;

import java.lang.reflect.Method;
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
public class MoPubBridgeTest {

    private final AgentTrackerC bridge = (AgentTrackerC) new MoPubProvider().createTracker(null);
    private final List<List<Object>> reported = new ArrayList<>();
    private final CallContext context = (event, args) -> reported.add(args);

    // The function names are hidden: take them from the bridge's own decoder.
    private AdNetwork.Handler2 function(int length, char key, int offset) throws Exception {
        Method decode = AgentTrackerC.class.getDeclaredMethod("decode", int.class, char.class, int.class);
        decode.setAccessible(true);
        return bridge.createFunctionMap().get(((String) decode.invoke(null, length, key, offset)).intern());
    }

    @Test
    public void providerBuildsTheBridgeWhichReadsTheSdkVersion() {
        AdNetwork tracker = new MoPubProvider().createTracker(new Agent(RuntimeEnvironment.getApplication(), null, null));

        assertEquals(MoPub.class, new MoPubProvider().getSdkClass());
        assertTrue(tracker instanceof AgentTrackerC);
        assertEquals(MoPub.SDK_VERSION, tracker.getFullSdkVersion());
    }

    @Test
    public void interstitialWrapperReportsThenForwards() throws Exception {
        List<MoPubInterstitial> shown = new ArrayList<>();
        MoPubInterstitial.InterstitialAdListener app = new MoPubInterstitial.InterstitialAdListener() {
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            }

            public void onInterstitialFailed(MoPubInterstitial interstitial, com.mopub.mobileads.MoPubErrorCode code) {
            }

            public void onInterstitialShown(MoPubInterstitial interstitial) {
                shown.add(interstitial);
            }

            public void onInterstitialClicked(MoPubInterstitial interstitial) {
            }

            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            }
        };
        MoPubInterstitial interstitial = new MoPubInterstitial();
        Object wrapper = function(30, '\0', 1753).execute(Arrays.asList((Object) app), context);

        ((MoPubInterstitial.InterstitialAdListener) wrapper).onInterstitialShown(interstitial);

        assertEquals(Arrays.asList(Arrays.asList((Object) interstitial)), reported);
        assertEquals(Arrays.asList(interstitial), shown);
        assertSame(app, ((ListenerSupplier) wrapper).getListener());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void viewMapReportsEachViewPutIntoIt() throws Exception {
        View registered = new View(RuntimeEnvironment.getApplication());
        View added = new View(RuntimeEnvironment.getApplication());
        WeakHashMap<View, Object> sdkMap = new WeakHashMap<>();
        sdkMap.put(registered, "ad-1");

        Map<View, Object> viewMap = (Map<View, Object>) function(27, '\0', 1912).execute(Arrays.asList((Object) sdkMap), context);
        viewMap.put(added, "ad-2");

        assertEquals(Arrays.asList(Arrays.asList(registered, "ad-1"), Arrays.asList(added, "ad-2")), reported);
        assertEquals("ad-2", viewMap.get(added));
        assertEquals(2, viewMap.size());
    }

    @Test
    public void functionReadsTheAdResponse() throws Exception {
        AdResponse response = new AdResponse("unit-9", null, null, null, null, null, null, null);

        assertEquals("unit-9", function(11, '\0', 1177).execute(Arrays.asList((Object) response), null));
    }
}
