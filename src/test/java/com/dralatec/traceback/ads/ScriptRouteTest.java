package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Script text is built from the parser's own (hidden) spellings and the code's own keys, never spelled out.
@RunWith(RobolectricTestRunner.class)
public class ScriptRouteTest {

    // Positions in ExpressionParser.tokenSpellings(); HUB is the parser's built-in variable.
    private static final int OPEN = 0, CLOSE = 1, SEMI = 2, LP = 3, RP = 4, PLUS = 22, DOT = 27, ASSIGN = 29,
            COMMA = 33, HUB = -1;

    private static String script(Object... parts) {
        List<String> spellings = ExpressionParser.tokenSpellings();
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part instanceof Integer ? (Integer) part == HUB ? ExpressionParser.literalSpellings().get(1)
                    : spellings.get((Integer) part) : part).append(' ');
        }
        return text.toString();
    }

    private static String quote(String value) {
        return "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    private static Object hidden(Class<?> owner, String name, Class<?>[] types, Object... args) throws Exception {
        Method method = owner.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(null, args);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @After
    public void tearDown() {
        LogUtils.logDebug = false;
    }

    @Test
    public void storedModuleScriptTurnsTheWrappedAppLovinCallbackIntoAdEvents() throws Exception {
        LogUtils.logDebug = true;
        Context context = RuntimeEnvironment.getApplication();
        TracebackManager manager = new TracebackManager(context, new SessionState(), new TextKeys(), true, "1.0");
        List<String> impressions = new CopyOnWriteArrayList<>();
        manager.addEventListener(event -> {
            if (event.has(EventKeys.IMPRESSION_ID)) {
                impressions.add(event.optString(EventKeys.IMPRESSION_ID));
            }
        });
        AdsController controller = new AdsController(context, new TraceDispatcher(context), manager, false, "1.0", false);
        List<String> displayed = new CopyOnWriteArrayList<>();
        controller.addAdListener(new AdListener() {
            @Override
            public void adDisplayed(String slotId, Advertising.AdType type) {
                displayed.add(slotId);
            }

            @Override
            public void adClosed(String slotId, Advertising.AdType type) {
            }
        });

        // The section runs "" + event on the connector thread: it counts in the hub's current JSON and sends an ad
        // display through the hub (no ad type: hidden keys may collide); "now:" + event calls a name found nowhere.
        String event = ((String) hidden(AppLovinBridge.AdDisplayListener.class, "decode",
                new Class<?>[]{int[].class, int.class}, new int[]{}, 37)).intern();
        String send = script(OPEN, "j", ASSIGN, HUB, DOT, "getCurrentJson", LP, RP, SEMI,
                "n", ASSIGN, "j", DOT, "optInt", LP, quote(EventKeys.IMPRESSION_ID), RP, PLUS, "1", SEMI,
                "j", ASSIGN, "j", DOT, "put", LP, quote(EventKeys.SLOT_ID), COMMA, "''", PLUS, "n", RP, SEMI,
                "j", ASSIGN, "j", DOT, "put", LP, quote(EventKeys.IMPRESSION_ID), COMMA, "''", PLUS, "n", RP, SEMI,
                "r", ASSIGN, HUB, DOT, "setCurrentJson", LP, "j", RP, SEMI,
                "r", ASSIGN, HUB, DOT, "sendEvent", LP, quote(StringTable.EVENT_AD_DISPLAYED), COMMA, "j", RP, SEMI,
                CLOSE);
        String broken = script(OPEN, "r", ASSIGN, "nowhere", LP, RP, SEMI, CLOSE);
        String bodyKey = (String) hidden(MethodRef.class, "decodeString",
                new Class<?>[]{String.class, int[].class, int.class, String.class}, null, null, 127, "");
        String actionsKey = (String) hidden(ConfigSection.class, "decryptString",
                new Class<?>[]{byte.class, String.class, int.class}, (byte) 4, "", 7);
        String itemsKey = (String) hidden(ModuleConfig.class, "decryptString",
                new Class<?>[]{int.class, char.class, int.class}, 9, '\ud65c', 87);
        JSONObject actions = new JSONObject().put(event, new JSONObject().put(bodyKey, send))
                .put(AdListenerHub.NOW + event, new JSONObject().put(bodyKey, broken));
        String module = new JSONObject().put(itemsKey, new JSONObject().put("display",
                new JSONObject().put(actionsKey, actions))).toString();

        // The module is stored under the provider's key; the connector starts from the stored copy.
        AdapterContext.AppLovinAdapter provider = new AdapterContext.AppLovinAdapter();
        String key = provider.getSdkInfo().join();
        context.getSharedPreferences("dralatec_connectors", Context.MODE_PRIVATE).edit().putString(key, module).commit();
        AdsController.loadModules(controller, context, "applovin", key, Collections.<NetworkProvider>singletonList(provider));
        waitFor(() -> !hubs(controller).isEmpty());
        AdListenerHub hub = (AdListenerHub) hubs(controller).get(0);

        // The app's display listener, wrapped by the bridge's own function for the hub; AppLovin shows two ads.
        List<Long> appCalls = new CopyOnWriteArrayList<>();
        AppLovinAdDisplayListener app = new AppLovinAdDisplayListener() {
            public void adDisplayed(AppLovinAd ad) {
                appCalls.add(ad.getAdIdNumber());
            }

            public void adHidden(AppLovinAd ad) {
            }
        };
        String wrap = ((String) hidden(AppLovinBridge.class, "decode", new Class<?>[]{int.class, char.class,
                int.class}, 33, '\uaf30', 1443)).intern();
        AppLovinAdDisplayListener wrapper = (AppLovinAdDisplayListener) ((AdNetwork.Handler2) hub.getStore()
                .createFunctionMap().get(wrap)).execute(Arrays.<Object>asList(app), hub.getCallContext());
        wrapper.adDisplayed(ad(1));
        wrapper.adDisplayed(ad(2));

        waitFor(() -> displayed.size() == 2 && impressions.size() == 2);
        assertEquals(Arrays.asList("1", "2"), impressions);
        assertEquals(Arrays.asList(1L, 2L), appCalls);
        assertEquals(Arrays.asList("1", "2"), displayed);
        int failures = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.throwable instanceof IllegalArgumentException && item.throwable.getMessage().contains("nowhere")) {
                failures++;
            }
        }
        assertEquals(2, failures);
    }

    // The hubs of the first connector, once it has started.
    private static List<?> hubs(AdsController controller) {
        try {
            Field field = DralatecConnector.class.getDeclaredField("adListeners");
            field.setAccessible(true);
            return controller.getAds().isEmpty() ? Collections.emptyList()
                    : new ArrayList<>((List<?>) field.get(controller.getAds().get(0)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static AppLovinAd ad(long id) {
        return new AppLovinAd() {
            public long getAdIdNumber() {
                return id;
            }

            public AppLovinAdSize getSize() {
                return AppLovinAdSize.MREC;
            }

            public AppLovinAdType getType() {
                return AppLovinAdType.INCENTIVIZED;
            }

            public String getZoneId() {
                return "zone-" + id;
            }

            public boolean isVideoAd() {
                return false;
            }
        };
    }
}
