/*
 * Checks that configuration JSON reaches SyncManager under Robolectric. A config stored under
 * SyncManager.CONFIG_KEY before init is read when sync starts: it sets the settings timeout, turns
 * logging off through a flag and blocks a rule's name, and the retry and pending listeners
 * registered beforehand fire. A second test loads rules straight through load and checks isAllowed
 * and isTagAllowed by name and version. Each test begins by forgetting the SDK, so singleton state
 * from an earlier test does not carry over.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    // a hidden config key, from the class's own decoder call
    private static String key(Class<?> owner, Class<?>[] types, Object... args) throws Exception {
        // The decoder is looked up by its exact parameter types, so each owner class needs its
        // matching Class array; setAccessible lets the private static method be invoked with a
        // null receiver.
        Method decode = owner.getDeclaredMethod("decodeString", types);
        decode.setAccessible(true);
        return (String) decode.invoke(null, args);
    }

    @Before
    public void forgetSdk() throws Exception {
        StartTest.forgetSdk();
    }

    @Test
    public void storedConfigReachesSettingsAndRulesAndFiresListeners() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        KeevaStore store = new KeevaStore(context, "main", "key");
        // The settings and flags keys come from each class's own decoder, so the stored JSON uses
        // the keys those classes read; the rules section uses plain names.
        store.putNonEncryptedKey(SyncManager.CONFIG_KEY, new JSONObject()
                .put("settings", new JSONObject().put(key(TracebackSettings.class,
                        new Class<?>[]{int.class, char.class, int.class}, 3, '\u0458', 16), 5000))
                .put("flags", new JSONObject().put(key(TracebackFlags.class,
                        new Class<?>[]{byte.class, String.class, int.class}, (byte) 51, "", 4), false))
                .put("rules", new JSONObject().put("net", new JSONObject().put("disabled", true))).toString());
        SyncManager sync = SyncManager.getInstance();
        final int[] fired = new int[2];
        sync.addRetryItem(() -> fired[0]++);
        sync.addPendingItem(() -> fired[1]++);

        sync.init(context, store, new TextKeys(), false);
        sync.start(context, new SessionState());

        assertEquals(5000, sync.getSettingsStore().getTimeout());
        assertFalse(sync.isLoggingEnabled());
        assertFalse(sync.isAllowed("net", "1.0"));
        sync.load(null); // a later load fires the pending listener no more
        // Across start and the later null load, the retry listener is expected to fire twice and
        // the pending listener once.
        assertEquals(2, fired[0]);
        assertEquals(1, fired[1]);
    }

    @Test
    public void allowedUnlessRuleOrTagBlocksTheVersion() throws Exception {
        SyncManager sync = SyncManager.getInstance();
        sync.load(new JSONObject().put("rules", new JSONObject()
                .put("net", new JSONObject().put("disabled", true).put("versions", new org.json.JSONArray().put("1.0")))).toString());

        // The net rule is disabled and lists version 1.0, so both checks refuse net at 1.0, while
        // a name with no rule stays allowed.
        assertFalse(sync.isAllowed("net", "1.0"));
        assertTrue(sync.isAllowed("other", "1.0"));
        assertFalse(sync.isTagAllowed("net", "1.0"));
        assertTrue(sync.isTagAllowed("other", "1.0"));
    }
}
