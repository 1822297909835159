/*
 * Checks the bridges of five ad SDK adapters: each adapter's createTracker must yield the expected
 * bridge class. Each bridge's listener wrapper must report a callback's arguments to the
 * CallContext and then forward the call to the app's listener. Reader functions must pull values
 * out of SDK objects. Function entries are found under a name obtained from a private static
 * decoder on a given class, invoked reflectively. Results gather in two fields: reported holds
 * argument lists, forwarded holds method names. One test can therefore check all five wrappers in
 * call order.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.model.vast.VAST;
import com.hyprmx.android.sdk.core.DependencyHolder;
import com.hyprmx.android.sdk.graphics.HyprMXSkipController;
import com.lifestreet.android.lsmsdk.InterstitialSlot;
import com.lifestreet.android.lsmsdk.SlotListener;
import com.lifestreet.android.lsmsdk.SlotView;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;
import io.presage.Presage;
import io.presage.interstitial.PresageInterstitialCallback;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TapjoyHyprMxPresageBridgeTest {

    private final List<List<Object>> reported = new ArrayList<>();
    /**
     * Keeps only the argument list of each report; the event value is ignored.
     */
    private final CallContext context = (event, args) -> reported.add(args);
    private final List<String> forwarded = new ArrayList<>();

    // The function names are hidden: take them from the class's own decoder.
    private static AdNetwork.Handler2 function(AdNetwork bridge, Class<?> owner, String decoder, int length, char key,
            int offset) throws Exception {
        // The owner class and decoder name differ per bridge, so both are passed in along with the
        // decoder's three arguments.
        Method decode = owner.getDeclaredMethod(decoder, int.class, char.class, int.class);
        decode.setAccessible(true);
        Object name = ((String) decode.invoke(null, length, key, offset)).intern();
        // If the name is not in the map, get returns null and the cast still succeeds; the failure
        // appears only at execute.
        return (AdNetwork.Handler2) bridge.createFunctionMap().get(name);
    }

    // The app's own listener: keeps the name of each method it gets.
    @SuppressWarnings("unchecked")
    private <T> T appListener(Class<T> type) {
        // A dynamic proxy stands in for the app's listener of any interface. Each call records its
        // method name and returns null, which suits the void callbacks used here.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            forwarded.add(method.getName());
            return null;
        });
    }

    @Test
    public void providersBuildTheirBridges() {
        // The static version is set before the bridge is built; the assertion below shows
        // getListener returns it.
        Tapjoy.version = "12.4.0";

        AdNetwork tapjoy = new TapjoyAdapterInfo().createTracker(null);

        assertTrue(tapjoy instanceof TapjoyBridge);
        assertEquals("12.4.0", tapjoy.getListener());
        assertTrue(new HyprMxAdapters.PlacementTypeAdapter().createTracker(null) instanceof HyprMXBridge.AdBridge);
        assertTrue(new HyprMxAdapters.OfferAdapter().createTracker(null) instanceof HyprMXBridge.OfferBridge);
        assertTrue(new PresageAdapter().createTracker(null) instanceof PresageAdsBridge);
        assertTrue(new UrlBuilderAdapter().createTracker(null) instanceof AerServAdapter);
        assertTrue(new LifestreamAdapter().createTracker(null) instanceof AdBridge);
    }

    @Test
    public void wrappersReportThenForward() throws Exception {
        TJPlacement placement = new TJPlacement("level-end", null);
        TJPlacementListener app = appListener(TJPlacementListener.class);
        TJPlacementListener tapjoy = (TJPlacementListener) function(new TapjoyAdapterInfo().createTracker(null),
                TapjoyBridge.class, "decodeString", 27, '\u5a97', 682).execute(Arrays.asList((Object) app), context);
        HyprMXSkipController.Listener hyprMx = (HyprMXSkipController.Listener) function(
                new HyprMxAdapters.PlacementTypeAdapter().createTracker(null), HyprMXBridge.class, "decode", 36,
                '\ub97f', 955).execute(Arrays.asList((Object) appListener(HyprMXSkipController.Listener.class)), context);
        PresageInterstitialCallback presage = (PresageInterstitialCallback) function(
                new PresageAdapter().createTracker(null), PresageAdsBridge.class, "decodeString", 26, '\0', 374)
                .execute(Arrays.asList((Object) appListener(PresageInterstitialCallback.class)), context);
        AerServEventListener aerServ = (AerServEventListener) function(new UrlBuilderAdapter().createTracker(null),
                AerServAdapter.class, "decode", 28, '\ucedd', 945)
                .execute(Arrays.asList((Object) appListener(AerServEventListener.class)), context);
        SlotListener lifeStreet = (SlotListener) function(new LifestreamAdapter().createTracker(null), AdBridge.class,
                "decodeString10", 20, '\0', 1408).execute(Arrays.asList((Object) appListener(SlotListener.class)), context);
        SlotView slot = new SlotView();

        // One callback on each wrapper, in the order the expected lists follow.
        tapjoy.onRequestSuccess(placement);
        hyprMx.onSkipOffsetReached();
        presage.onAdError(3);
        aerServ.onAerServEvent(AerServEvent.AD_CLICKED, Collections.<Object>singletonList("plc-9"));
        lifeStreet.onFailedToLoadSlotView(slot);

        // The HyprMX callback takes no arguments, so it reports an empty list, while the AerServ
        // callback reports both the event and its list.
        assertEquals(Arrays.asList(Arrays.asList((Object) placement), Arrays.asList(), Arrays.asList((Object) 3),
                Arrays.asList(AerServEvent.AD_CLICKED, Collections.singletonList("plc-9")), Arrays.asList((Object) slot)),
                reported);
        assertEquals(Arrays.asList("onRequestSuccess", "onSkipOffsetReached", "onAdError", "onAerServEvent",
                "onFailedToLoadSlotView"), forwarded);
        // The wrapper also implements ListenerSupplier and returns the exact listener it was
        // given.
        assertSame(app, ((ListenerSupplier) tapjoy).getListener());
    }

    @Test
    public void functionsReadTheSdkObjects() throws Exception {
        // The distributor id is set on the shared holder, which is then passed to the reader as
        // its argument.
        DependencyHolder.INSTANCE.setDistributorId("dist-4");
        TreeSet<String> ads = new TreeSet<>(Arrays.asList("ad-1", "ad-2"));

        assertEquals("level-end", function(new TapjoyAdapterInfo().createTracker(null), TapjoyBridge.class,
                "decodeString", 7, '\0', 632).execute(Arrays.asList((Object) new TJPlacement("level-end", null)), null));
        // Here the decoder comes from the nested AdBridge class, not from HyprMXBridge as in the
        // wrapper test.
        assertEquals("dist-4", function(new HyprMxAdapters.PlacementTypeAdapter().createTracker(null),
                HyprMXBridge.AdBridge.class, "decode", 16, '\u25f5', 150)
                .execute(Arrays.asList((Object) DependencyHolder.INSTANCE), null));
        // This reader takes no arguments and returns the SDK's singleton itself.
        assertSame(Presage.getInstance(), function(new PresageAdapter().createTracker(null), PresageAdsBridge.class,
                "decodeString", 18, '\u0d0a', 312).execute(Collections.emptyList(), null));
        // the VAST ads go out as a list, not as the SDK's own set
        assertEquals(Arrays.asList("ad-1", "ad-2"), function(new UrlBuilderAdapter().createTracker(null),
                AerServAdapter.class, "decode", 10, '\0', 860).execute(Arrays.asList((Object) new VAST(ads)), null));
        // The reader returns the slot id given to the InterstitialSlot.
        assertEquals("slot-2", function(new LifestreamAdapter().createTracker(null), AdBridge.class, "decodeString10",
                22, '\0', 1092).execute(Arrays.asList((Object) new InterstitialSlot("slot-2")), null));
    }
}
