package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecTraceback;
import com.kochava.base.Tracker;
import com.tenjin.android.TenjinSDK;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Script text is built from the parser's own (hidden) token spellings, never spelled out.
@RunWith(RobolectricTestRunner.class)
public class UnjoinedTest {

    // Positions in ExpressionParser.tokenSpellings().
    private static final int OPEN = 0, CLOSE = 1, SEMI = 2, LP = 3, RP = 4, RETURN = 8, DOT = 27, COMMA = 33;

    @Before
    @After
    public void reset() throws Exception {
        Tracker.attribution = "";
        TenjinSDK.attributionInfo = null;
        StartTest.forgetSdk();
    }

    @Test
    public void kochavaAndTenjinAttributionIsStoredOnce() throws Exception {
        Tracker.attribution = new JSONObject().put("network", "kochava-net").toString();
        TenjinSDK.attributionInfo = Collections.singletonMap("network", "tenjin-net");
        DralatecTraceback.getInstance().initialize(Robolectric.buildActivity(android.app.Activity.class).setup().get(),
                "api-key", new DralatecConfig.Builder().setUserId("user-1").build());
        List<String> stored = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            StartTest.settle();
        }
        DralatecTracebackImpl.getInstance().eventSender.eventStore.queryRecords(100, records -> {
            for (StoredItem record : records) {
                stored.add(record.getData().toString());
            }
        });
        shadowOf(KeevaStore.getHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, StartTest.count(stored, "kochava-net"));
        assertEquals(1, StartTest.count(stored, "tenjin-net"));
    }

    @Test
    public void connectorRuleTurnsEveryVersionOff() throws Exception {
        // RuleMatcher's keys and mode names are hidden, so a rule matches every version (mode ALL).
        SyncManager sync = SyncManager.getInstance();
        sync.load(new JSONObject().put("rules", new JSONObject().put("off", new JSONObject().put("disabled", true))
                .put("on", new JSONObject())).toString());
        assertFalse(sync.isAllowed("off", "1.0"));
        assertFalse(sync.isAllowed("off", "9.9"));
        assertTrue(sync.isAllowed("on", "1.0"));
    }

    @Test
    public void scriptsReachRequestDataMethodFinderAndFieldMatcher() throws Exception {
        Map<String, Object> values = new HashMap<>();
        values.put("cls", String.class);
        values.put("target", Target.class);
        MethodDefinitions criteria = new MethodDefinitions();
        MethodDefinitions.assignIndex(criteria, 0); // what the builder's (hidden) parameter-count call sets
        values.put("criteria", criteria);
        values.put("root", new Holder(new Holder(new Target()))); // the String field lies two objects below
        values.put("depth", 3);
        values.put("answer", true);
        VariableScope rules = new VariableScope(values, null, true);
        Map<String, String> functions = new HashMap<>();
        functions.put("data", EngineTest.script(OPEN, RETURN, "adRequestData", LP, RP, SEMI, CLOSE));
        functions.put("criteria", EngineTest.script(OPEN, RETURN, "methodCriteria", LP, RP, SEMI, CLOSE));
        functions.put("methods", EngineTest.script(OPEN, RETURN, "findMethods", LP, "target", COMMA, "criteria", RP, SEMI, CLOSE));
        // findReference(root, fieldMatcher().instanceOf(cls).named('pick').build(), depth)
        functions.put("find", EngineTest.script(OPEN, RETURN, "findReference", LP, "root", COMMA, "fieldMatcher", LP, RP,
                DOT, "instanceOf", LP, "cls", RP, DOT, "named", LP, "'pick'", RP, DOT, "build", LP, RP, COMMA, "depth",
                RP, SEMI, CLOSE));
        functions.put("pick", EngineTest.script(OPEN, RETURN, "answer", SEMI, CLOSE));
        AdListenerHub hub = new AdListenerHub(EngineTest.connector(), new CommandDispatcher(), null,
                new SymbolScope(EngineTest.section(functions), null), rules);

        assertTrue(run(hub, "data") instanceof AdRequestData);
        assertTrue(run(hub, "criteria") instanceof MethodDefinitions.MethodSpecBuilder);
        // The criteria take the methods without parameters.
        List<String> names = new ArrayList<>();
        for (Object method : (List<?>) run(hub, "methods")) {
            names.add(((Method) method).getName());
        }
        assertTrue(names.contains("name"));
        assertFalse(names.contains("set"));
        // The type test picks the String field, the script function says yes or no.
        assertEquals("label", ((FieldAccessor) run(hub, "find")).getField().getName());
        rules.assign("depth", 2);
        assertNull(run(hub, "find"));
        rules.assign("depth", 3);
        rules.assign("answer", false);
        assertNull(run(hub, "find"));
    }

    static class Holder {
        final Object next;

        Holder(Object next) {
            this.next = next;
        }
    }

    static class Target {
        Integer count = 1;
        String label = "x";

        String name() {
            return label;
        }

        void set(int value) {
            count = value;
        }
    }

    private static Object run(AdListenerHub hub, String function) {
        return hub.getAdUnit(function).execute(AdListenerHub.sessionDataOf(hub), hub, new ArrayList<>()).getValue();
    }
}
