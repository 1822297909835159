package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.out.RewardVideoListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MintegralBridgeTest {

    private final MIntegralProvider provider = new MIntegralProvider();
    private final AdNetwork bridge = provider.createTracker(null);

    // The function names are hidden: take them from the bridge's own decoder.
    private AdNetwork.Handler2 function(int length, char key, int offset) throws Exception {
        Method decode = AdEventBridge.class.getDeclaredMethod("decodeString", int.class, char.class, int.class);
        decode.setAccessible(true);
        return (AdNetwork.Handler2) bridge.createFunctionMap().get(((String) decode.invoke(null, length, key, offset)).intern());
    }

    @Test
    public void providerBuildsTheMintegralBridge() {
        assertEquals(MIntegralSDK.class, provider.getSdkClass());
        assertTrue(bridge instanceof AdEventBridge);
    }

    @Test
    public void rewardVideoWrapperReportsThenForwards() throws Exception {
        final List<List<Object>> reported = new ArrayList<>();
        final List<String> original = new ArrayList<>();
        RewardVideoListener app = (RewardVideoListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{RewardVideoListener.class}, (proxy, method, args) -> {
                    original.add(method.getName() + args[0]);
                    return null;
                });

        Object wrapper = function(27, '\u21f8', 2668).execute(Arrays.asList((Object) app), (event, args) -> reported.add(args));
        ((RewardVideoListener) wrapper).onVideoComplete("unit-1");

        assertEquals(Arrays.asList(Arrays.asList((Object) "unit-1")), reported);
        assertEquals(Arrays.asList("onVideoCompleteunit-1"), original);
        assertSame(app, ((ListenerSupplier) wrapper).getListener());
    }

    @Test
    public void campaignFunctionReadsThePackageName() throws Exception {
        CampaignEx campaign = new CampaignEx() {
            @Override
            public String getPackageName() {
                return "com.example.game";
            }
        };

        assertEquals("com.example.game", function(14, '\0', 2482).execute(Arrays.asList((Object) campaign), null));
    }
}
