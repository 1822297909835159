/*
 * Drives the rule script engine. Scripts are assembled from ExpressionParser's own token
 * spellings, chosen by index, then parsed into a CompositeRule and evaluated against a
 * VariableScope. Other tests build logic nodes directly and run script functions through an
 * AdListenerHub, whose bridge calls back into scripts at three timings. The remaining tests check
 * the reflection helpers for field and method lookup. The section and connector helpers are static
 * and package-visible: one builds a config section from script bodies, the other a connector whose
 * agent hands out a main-looper Handler.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.IAgent;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Script text is built from the parser's own (hidden) token spellings, never spelled out.
@RunWith(RobolectricTestRunner.class)
public class EngineTest {

    // Positions in ExpressionParser.tokenSpellings().
    private static final int OPEN = 0, CLOSE = 1, SEMI = 2, LP = 3, RP = 4, IF = 5, FOR = 6, WHILE = 7, RETURN = 8,
            TRY = 11, ELSE = 12, CATCH = 13, EQ = 16, LT = 18, GT = 20, PLUS = 22, MINUS = 23, TIMES = 24, DIV = 25,
            DOT = 27, ASSIGN = 29;

    /**
     * Integers are indexes into the parser's spelling list and anything else is appended as
     * written; every part is followed by a space so adjacent tokens never run together.
     */
    static String script(Object... parts) {
        List<String> spellings = ExpressionParser.tokenSpellings();
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part instanceof Integer ? spellings.get((Integer) part) : part).append(' ');
        }
        return text.toString();
    }

    private static CompositeRule parse(String text) {
        // RuleParser.parseRules turns the text into rules under the module and function names, and
        // ExpressionParser.parse builds from them the CompositeRule that is evaluated.
        return new ExpressionParser("module", "function").parse(RuleParser.parseRules("module", "function", text));
    }

    @Test
    public void ruleRunsAgainstVariables() {
        // s = 0; for (i = 0; i < n; i = i + 1) s = s + i * 2;  (s = 6)
        // for (; k < 3;) k = k + 1;                              (empty init and update)
        // while (s > 5) s = s - 3 - 2;                           (left to right: s = 1)
        // if (s == 1) return s * 10 + 100 / 5 / 2 + k + "abc".length(); else return 0 - 1;
        String text = script(OPEN, "s", ASSIGN, "0", SEMI,
                FOR, LP, "i", ASSIGN, "0", SEMI, "i", LT, "n", SEMI, "i", ASSIGN, "i", PLUS, "1", RP,
                "s", ASSIGN, "s", PLUS, "i", TIMES, "2", SEMI,
                FOR, LP, SEMI, "k", LT, "3", SEMI, RP, "k", ASSIGN, "k", PLUS, "1", SEMI,
                WHILE, LP, "s", GT, "5", RP, "s", ASSIGN, "s", MINUS, "3", MINUS, "2", SEMI,
                IF, LP, "s", EQ, "1", RP, RETURN, "s", TIMES, "10", PLUS, "100", DIV, "5", DIV, "2", PLUS, "k",
                PLUS, "'abc'", DOT, "length", LP, RP, SEMI,
                ELSE, RETURN, "0", MINUS, "1", SEMI, CLOSE);
        // With n = 3, the loop runs i = 0, 1 and 2, so s = 0 + 2 + 4 = 6; k starts at 0, and the
        // loop with empty init and update raises it to 3.
        Map<String, Object> variables = new HashMap<>();
        variables.put("n", 3);
        variables.put("k", 0);
        VariableScope scope = new VariableScope(variables, null);

        // Traced: the while loop runs once, 6 - 3 - 2 = 1, so the if branch returns 1 * 10 + 100 /
        // 5 / 2 + 3 + 3 = 10 + 10 + 3 + 3 = 26, with 'abc'.length() giving 3.
        ValueHolder result = parse(text).evaluate(scope, null);

        assertTrue(result.isEnabled());
        assertEquals(26, result.getValue());
        // The script's assignments write back into the caller's scope, so k reads 3 afterwards.
        assertEquals(3, scope.lookup("k"));
    }

    @Test
    public void logicNodesAsTheParserBuildsThem() {
        // The parser's logic tokens share their hidden spelling with others here, so these nodes are built directly.
        Expression yes = new BoxedLiteral(Boolean.TRUE, null);
        Expression no = new BoxedLiteral(Boolean.FALSE, null);
        VariableScope scope = new VariableScope(null);

        assertEquals(false, new AndExpression(yes, no, null).evaluate(scope, null).getValue());
        assertEquals(true, new OrExpression(no, yes, null).evaluate(scope, null).getValue());
        assertEquals(true, new NotExpression(no, null).evaluate(scope, null).getValue());
    }

    @Test
    public void scriptCallsBridgeFunctionAndHearsItsCallback() throws Exception {
        List<Object> contexts = new ArrayList<>();
        // The bridge exposes one function, show, which records its call context, reports a shown
        // callback carrying its first argument, and answers ok.
        AdNetwork bridge = new AdNetwork("bridge", null) {
            @Override
            Map createFunctionMap() {
                Map<String, Handler2> functions = new HashMap<>();
                functions.put("show", (args, context) -> {
                    contexts.add(context);
                    invokeCallback2(this, context, "shown", args.get(0));
                    return "ok";
                });
                return functions;
            }
        };
        // count lives in the rule variables; the three shown handlers add 1, 10 and 100, so its
        // value tells which passes have run.
        VariableScope rules = new VariableScope(null, null, true);
        rules.declareAll(Collections.singletonList("count"));
        rules.assign("count", 0);
        Map<String, String> functions = new HashMap<>();
        functions.put("run", script(OPEN, "r", ASSIGN, "show", LP, "7", RP, SEMI, RETURN, "r", SEMI, CLOSE));
        functions.put("probe", script(OPEN, TRY, OPEN, "missing", LP, RP, SEMI, CLOSE,
                CATCH, LP, "e", RP, OPEN, RETURN, "e", SEMI, CLOSE, CLOSE));
        // broken holds an assignment with no value, and reads returns a name that was never
        // declared.
        functions.put("broken", script(OPEN, "x", ASSIGN, SEMI, CLOSE));
        functions.put("reads", script(OPEN, RETURN, "undeclared", SEMI, CLOSE));
        // The three passes of a reported callback: at once, on the connector thread, and after the main thread.
        functions.put(AdListenerHub.NOW + "shown", countUp("1"));
        functions.put("shown", countUp("10"));
        functions.put(AdListenerHub.LATER + "shown", countUp("100"));
        AdListenerHub hub = new AdListenerHub(connector(), new CommandDispatcher(), bridge,
                new SymbolScope(section(functions), null), rules);
        VariableScope session = AdListenerHub.sessionDataOf(hub);

        // run calls show; the context show received must be the hub's own call context, and its
        // return value comes back through r.
        assertEquals("ok", hub.getAdUnit("run").execute(session, hub, new ArrayList<>()).getValue());
        assertEquals(Collections.singletonList(hub.getCallContext()), contexts);
        // Before the main looper is idled only the immediate pass has run, so count is 1; idling
        // lets the other two add 10 and 100, giving 111.
        assertEquals(1, rules.lookup("count"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(111, rules.lookup("count"));

        // Calling the undefined function missing throws IllegalArgumentException, which the catch
        // binds to e and returns.
        Object caught = hub.getAdUnit("probe").execute(session, hub, new ArrayList<>()).getValue();
        assertTrue(caught instanceof IllegalArgumentException);
        // A body that fails to parse makes execute return null itself, while reading an undeclared
        // name still runs and yields a null value.
        assertNull(hub.getAdUnit("broken").execute(session, hub, new ArrayList<>()));
        assertNull(hub.getAdUnit("reads").execute(session, hub, new ArrayList<>()).getValue()); // logged, goes on
    }

    /**
     * The timeout bounds the test if a builder loops; setTargetClass(String.class) should make
     * findFieldByFilter pick label, Holder's only String field, rather than the int count.
     */
    @Test(timeout = 10000)
    public void reflectionBuildersFollowTheirNames() {
        // setTargetClass picks the field type to find; an unknown builder name answers null instead of looping.
        ClassMatcher matcher = new ClassMatcher.Builder().setTargetClass(String.class).build();
        assertEquals("label", new FieldFinder().findFieldByFilter(Holder.class, matcher).getName());
        assertNull(new MethodDefinitions.MethodSpecBuilder().invoke("unknown", new ArrayList<>(), null, null));
    }

    @Test
    public void methodFoundOnAClassObjectIsNotTakenForItsInstances() {
        // On the class object, getName is Class.getName; on an instance, the class's own getName.
        assertEquals(Class.class, Reflection.findMethod(Named.class, "getName", new ArrayList<>()).getDeclaringClass());
        assertEquals(Named.class, Reflection.findMethod(new Named(), "getName", new ArrayList<>()).getDeclaringClass());
    }

    public static class Named {
        public String getName() {
            return "named";
        }
    }

    /**
     * One int and one String field, so the matcher's choice between them is unambiguous.
     */
    static class Holder {
        int count;
        String label;
    }

    private static String countUp(String step) {
        return script(OPEN, "count", ASSIGN, "count", PLUS, step, SEMI, CLOSE);
    }

    // A config section whose actions are the given script functions, under the section's and MethodRef's own keys.
    static ConfigSection section(Map<String, String> bodies) throws Exception {
        Method sectionKey = ConfigSection.class.getDeclaredMethod("decryptString", byte.class, String.class, int.class);
        sectionKey.setAccessible(true);
        Method functionKey = MethodRef.class.getDeclaredMethod("decodeString", String.class, int[].class, int.class,
                String.class);
        functionKey.setAccessible(true);
        // Static methods, so the receiver is null, followed by the arguments their signatures
        // take.
        String bodyKey = (String) functionKey.invoke(null, null, null, 127, "");
        JSONObject actions = new JSONObject();
        for (Map.Entry<String, String> body : bodies.entrySet()) {
            actions.put(body.getKey(), new JSONObject().put(bodyKey, body.getValue()));
        }
        String actionsKey = (String) sectionKey.invoke(null, (byte) 4, "", 7);
        return new ConfigSection("module", "section", new JSONObject().put(actionsKey, actions));
    }

    static DralatecConnector connector() {
        Handler handler = new Handler(Looper.getMainLooper());
        // The proxy answers only getConnectorHandler, with a main-looper Handler, and every other
        // agent method returns null, so whatever the connector posts to that handler runs when the
        // test idles the main looper.
        IAgent agent = (IAgent) Proxy.newProxyInstance(IAgent.class.getClassLoader(), new Class[]{IAgent.class},
                (proxy, method, args) -> method.getName().equals("getConnectorHandler") ? handler : null);
        Context context = RuntimeEnvironment.getApplication();
        // Only init and the string getters are overridden, all empty or null except getName, which
        // returns module, the same module name the config section is built with.
        return new DralatecConnector(context, agent) {
            @Override public void init() { }
            @Override public String getName() { return "module"; }
            @Override public String getUrl() { return null; }
            @Override public String getToken() { return null; }
            @Override public String getListener() { return null; }
            @Override public String getSecret() { return null; }
            @Override public String getSignature() { return null; }
        };
    }
}
