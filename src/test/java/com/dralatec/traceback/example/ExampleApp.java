package com.dralatec.traceback.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecTraceback;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A small app that starts the SDK the way an integrating app does and prints what the SDK hands back.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {

    @Test
    public void main() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DralatecTraceback sdk = DralatecTraceback.getInstance();

        DralatecConfig config = new DralatecConfig.Builder()
                .setUserId("example-user")
                .setInitListener(success -> System.out.println("[example] onInitFinished: " + success))
                .setSdkConfigListener(() -> System.out.println("[example] onSdkConfigured"))
                .build();
        sdk.setAdListener(new AdListener() {
            @Override
            public void adDisplayed(String slotId, Advertising.AdType adType) {
                System.out.println("[example] adDisplayed: " + slotId + " " + adType);
            }

            @Override
            public void adClosed(String slotId, Advertising.AdType adType) {
                System.out.println("[example] adClosed: " + slotId + " " + adType);
            }
        });
        sdk.setConnectorStatusListener((connector, status, message) ->
                System.out.println("[example] connector status: " + connector + " " + status + " " + message));

        System.out.println("[example] initialize(activity, \"example-api-key\", config)");
        sdk.initialize(activity, "example-api-key", config);
        settle();

        sdk.getGAIDWithFallbackAsync(activity, uid -> System.out.println("[example] onUidReady: " + uid));
        sdk.setUserConsent(true);
        sdk.overrideCountryCode("DE");
        sdk.addTags(Arrays.asList("example-tag"));
        sdk.changeUserId("example-user-2");
        sdk.onInAppPurchaseCompleted("example-sku", 1.99, "EUR");
        sdk.onAdDisplayed("example-slot", Advertising.AdType.BANNER, new JSONObject());
        sdk.onAdClosed("example-slot", Advertising.AdType.BANNER, new JSONObject());
        settle();

        sdk.shutdown();
        settle();
        System.out.println("[example] after shutdown, initialize again:");
        sdk.initialize(activity, "example-api-key", config);
        settle();
    }

    // Lets the SDK's background threads and the main thread run what they were handed
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }
    }
}
