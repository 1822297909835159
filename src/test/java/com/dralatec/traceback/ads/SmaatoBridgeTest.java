/*
 * Checks the bridge that SmaatoAdapterInfo builds: the provider must name the SDK's Values class
 * and produce a ConfiguredAdapter. Two entries of that bridge's function map must also behave as
 * expected. Each entry is found under a name returned by ConfiguredAdapter's private static
 * decoder, called through reflection. The entry is then run with an argument list and a
 * CallContext that collects each report's arguments. The listener entry must report a callback's
 * arguments and then pass the call on to the app's listener, and the settings entry must return
 * the adspace id.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.smaato.soma.AdSettings;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BaseView;
import com.smaato.soma.bannerutilities.constant.Values;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmaatoBridgeTest {

    private final SmaatoAdapterInfo provider = new SmaatoAdapterInfo();
    /**
     * createTracker gets a null argument, and JUnit builds a fresh instance per test method, so
     * each test has its own provider and bridge.
     */
    private final AdNetwork bridge = provider.createTracker(null);

    // The function names are hidden: take them from the bridge's own decoder.
    private AdNetwork.Handler2 function(int length, char key, int offset) throws Exception {
        // The decoder is private and static, so it is found with getDeclaredMethod, made
        // accessible and invoked with a null receiver.
        Method decode = ConfiguredAdapter.class.getDeclaredMethod("decodeString10", int.class, char.class, int.class);
        decode.setAccessible(true);
        // The decoded name is interned before the lookup. A name the map lacks yields null, which
        // the cast lets through, so a wrong name only fails later at execute.
        return (AdNetwork.Handler2) bridge.createFunctionMap().get(((String) decode.invoke(null, length, key, offset)).intern());
    }

    @Test
    public void providerBuildsTheSmaatoBridge() {
        assertEquals(Values.class, provider.getSdkClass());
        assertTrue(bridge instanceof ConfiguredAdapter);
    }

    @Test
    public void bannerStateWrapperReportsThenForwards() throws Exception {
        final List<List<Object>> reported = new ArrayList<>();
        final List<BaseView> opened = new ArrayList<>();
        BannerStateListener app = new BannerStateListener() {
            @Override
            public void onWillOpenLandingPage(BaseView baseView) {
                opened.add(baseView);
            }

            @Override
            public void onWillCloseLandingPage(BaseView baseView) {
            }
        };
        BaseView view = new BaseView();

        // The CallContext keeps only the argument list of each report and ignores the event value.
        Object wrapper = function(27, (char) 63884, 1821).execute(Arrays.asList((Object) app), (event, args) -> reported.add(args));
        ((BannerStateListener) wrapper).onWillOpenLandingPage(view);

        // Exactly one report, holding just the view, so the wrapper passes its callback argument
        // through unchanged.
        assertEquals(Arrays.asList(Arrays.asList((Object) view)), reported);
        assertEquals(Arrays.asList(view), opened);
        // The wrapper also implements ListenerSupplier and hands back the very listener object it
        // was built with.
        assertSame(app, ((ListenerSupplier) wrapper).getListener());
    }

    @Test
    public void settingsFunctionReadsTheAdspaceId() throws Exception {
        AdSettings settings = new AdSettings() {
            @Override
            public long getAdspaceId() {
                return 130635L;
            }
        };

        // The literal boxes to a Long, so this holds only if the function returns the getter's
        // value as a Long. The context is null because this entry only reads the settings.
        assertEquals(130635L, function(21, (char) 17302, 1144).execute(Arrays.asList((Object) settings), null));
    }
}
