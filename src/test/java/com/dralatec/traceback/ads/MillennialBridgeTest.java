package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.millennialmedia.CreativeInfo;
import com.millennialmedia.MMSDK;
import com.millennialmedia.internal.SizableStateManager;
import com.millennialmedia.internal.adadapters.InterstitialAdapter;
import com.millennialmedia.internal.video.VPAIDWebView;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MillennialBridgeTest {

    private final AdNetwork bridge = new MillennialAdapter().createTracker(null);
    private final List<List<Object>> reported = new ArrayList<>();
    private final CallContext context = (event, args) -> reported.add(args);
    private final List<String> forwarded = new ArrayList<>();

    // The function names are hidden: take them from the bridge's own decoder.
    private AdNetwork.Handler2 function(int length, char key, int offset) throws Exception {
        Method decode = MillennialAdapterImpl.class.getDeclaredMethod("decodeString", int.class, char.class, int.class);
        decode.setAccessible(true);
        return (AdNetwork.Handler2) bridge.createFunctionMap().get(((String) decode.invoke(null, length, key, offset)).intern());
    }

    // The app's own listener: keeps the name of each method called and answers true where an answer is due.
    @SuppressWarnings("unchecked")
    private <T> T appListener(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            forwarded.add(method.getName());
            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
    }

    @Test
    public void providerBuildsTheBridge() {
        assertEquals(MMSDK.class, new MillennialAdapter().getSdkClass());
        assertTrue(bridge instanceof MillennialAdapterImpl);
    }

    @Test
    public void interstitialAdapterWrapperReportsThenForwardsEachCallbackAsItCame() throws Exception {
        InterstitialAdapter.InterstitialAdapterListener app = appListener(InterstitialAdapter.InterstitialAdapterListener.class);
        Object wrapper = function(35, '\ufa23', 1362).execute(Arrays.asList((Object) app), context);

        ((InterstitialAdapter.InterstitialAdapterListener) wrapper).initFailed();
        ((InterstitialAdapter.InterstitialAdapterListener) wrapper).shown();

        assertEquals(2, reported.size());
        assertEquals(Arrays.asList("initFailed", "shown"), forwarded);
        assertSame(app, ((ListenerSupplier) wrapper).getListener());
    }

    @Test
    public void vpaidWrapperResizeAnswersAsTheAppListenerDoes() throws Exception {
        SizableStateManager.ResizeParams params = new SizableStateManager.ResizeParams();
        Object wrapper = function(30, '\0', 1448)
                .execute(Arrays.asList((Object) appListener(VPAIDWebView.VPAIDVideoViewListener.class)), context);

        assertTrue(((VPAIDWebView.VPAIDVideoViewListener) wrapper).resize(params));
        assertEquals(Arrays.asList(Arrays.asList((Object) params)), reported);
        assertEquals(Arrays.asList("resize"), forwarded);
    }

    @Test
    public void functionReadsTheCreativeInfo() throws Exception {
        assertEquals("creative-4", function(13, '\ua0f5', 1080).execute(Arrays.asList((Object) new CreativeInfo("creative-4", "rtb")), null));
    }
}
