/*
 * Tests two functions from the AppLovin bridge's function map. Each one is looked up by the name
 * that the bridge's private decode method returns for the given arguments. One wraps an app's
 * WebView event listener so each event is reported and also reaches the app. The other answers
 * true for an MREC ad and false for null.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.applovin.sdk.AppLovinWebViewActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLovinBridgeTest {

    private final AppLovinBridge bridge = (AppLovinBridge) new AdapterContext.AppLovinAdapter().createTracker(null);

    // The function names are hidden: take them from the bridge's own decoder.
    private AdNetwork.Handler2 function(int length, char salt, int offset) throws Exception {
        Method decode = AppLovinBridge.class.getDeclaredMethod("decode", int.class, char.class, int.class);
        decode.setAccessible(true);
        // When decode returns a name the map lacks, get returns null and the test fails on
        // execute.
        return bridge.createFunctionMap().get(((String) decode.invoke(null, length, salt, offset)).intern());
    }

    @Test
    public void webViewWrapperIsFoundByNameReportsThenForwards() throws Exception {
        List<List<Object>> reported = new ArrayList<>();
        List<String> original = new ArrayList<>();
        AppLovinWebViewActivity.EventListener app = original::add;

        // The argument list holds the app's listener; the lambda is the report sink and receives
        // each event's argument list.
        Object wrapper = function(21, '\ub735', 1528).execute(Arrays.asList(app), (event, args) -> reported.add(args));
        ((AppLovinWebViewActivity.EventListener) wrapper).onReceivedEvent("closed");

        // The wrapper's class must be the one the bridge resolves for the name
        // WebViewEventListener.
        assertEquals(bridge.loadClassByName("WebViewEventListener"), wrapper.getClass());
        assertEquals(Arrays.asList(Arrays.asList((Object) "closed")), reported);
        // The app's listener still receives the same event.
        assertEquals(Arrays.asList("closed"), original);
    }

    @Test
    public void bannerFunctionReadsTheAdSize() throws Exception {
        AppLovinAd mrec = new AppLovinAd() {
            public long getAdIdNumber() {
                return 7;
            }

            public AppLovinAdSize getSize() {
                return AppLovinAdSize.MREC;
            }

            public AppLovinAdType getType() {
                return AppLovinAdType.INCENTIVIZED;
            }

            public String getZoneId() {
                return "zone";
            }

            public boolean isVideoAd() {
                return false;
            }
        };
        AdNetwork.Handler2 isBanner = function(8, '\0', 1648);

        assertTrue((Boolean) isBanner.execute(Arrays.asList((Object) mrec), null));
        // A null ad must give false rather than throw.
        assertEquals(false, isBanner.execute(Arrays.asList((Object) null), null));
    }
}
