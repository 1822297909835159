package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.model.Advertisement;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VungleBridgeTest {

    // The function names are hidden: take them from the bridge's own decoder.
    private static AdNetwork.Handler2 function(AbstractVungleAdapter bridge, int length, char key, int offset)
            throws Exception {
        Method decode = AbstractVungleAdapter.AdvertAdapter.class.getDeclaredMethod("decode", int.class, char.class,
                int.class);
        decode.setAccessible(true);
        return bridge.createFunctionMap().get(((String) decode.invoke(null, length, key, offset)).intern());
    }

    @Test
    public void eachVariantFindsItsSdkAndBuildsItsBridge() throws Exception {
        NetworkProvider[] variants = {new SdkVariants.PrimaryVariant(), new SdkVariants.AlternateVariant(),
                new SdkVariants.LegacyVariant()};
        Class<?>[] bridges = {AbstractVungleAdapter.LocalContractAdapter.class,
                AbstractVungleAdapter.ApiClientAdapter.class, AbstractVungleAdapter.PubAdapter.class};

        for (int i = 0; i < variants.length; i++) {
            assertEquals(variants[i].getSdkClass(), Class.forName(variants[i].getSdkName()));
            assertEquals(bridges[i], variants[i].createTracker(null).getClass());
        }
    }

    @Test
    public void playCallbackWrapperReportsThenForwards() throws Exception {
        AbstractVungleAdapter bridge = (AbstractVungleAdapter) new SdkVariants.PrimaryVariant().createTracker(null);
        List<List<Object>> reported = new ArrayList<>();
        List<String> original = new ArrayList<>();
        PlayAdCallback app = new PlayAdCallback() {
            public void onAdStart(String placementId) {
                original.add(placementId);
            }

            public void onAdEnd(String placementId, boolean completed, boolean clicked) {
            }

            public void onError(String placementId, Throwable throwable) {
            }
        };

        Object wrapper = function(bridge, 22, '\u7d53', 285).execute(Arrays.asList((Object) app),
                (event, args) -> reported.add(args));
        ((PlayAdCallback) wrapper).onAdStart("placement");

        assertEquals(Arrays.asList(Arrays.asList((Object) "placement")), reported);
        assertEquals(Arrays.asList("placement"), original);
    }

    @Test
    public void campaignFunctionReadsTheAdvertisement() throws Exception {
        AbstractVungleAdapter bridge = (AbstractVungleAdapter) new SdkVariants.AlternateVariant().createTracker(null);
        Advertisement advert = new Advertisement() {
            @Override
            public String getCampaign() {
                return "campaign-7";
            }
        };

        AdNetwork.Handler2 getCampaign = function(bridge, 11, '\u9ee2', 255);

        assertEquals("campaign-7", getCampaign.execute(Arrays.asList((Object) advert), null));
        assertNull(getCampaign.execute(Arrays.asList((Object) null), null));
    }
}
