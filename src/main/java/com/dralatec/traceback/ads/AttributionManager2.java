/*
 * Finds which attribution SDK classes can be resolved, starts one reporter per SDK found plus a
 * fallback reporter, and routes every reporter's events into reportEvent. reportEvent hashes the
 * event parameters and asks KeevaStore for the hash stored under that event name. ResponseCallback
 * then decides whether to send. Subclasses decide how classes are found: ReflectiveClasses loads
 * them by name with Class.forName, and DirectClasses returns linked class literals. init must run
 * after construction so that keevaStore and settings exist before any reporter calls back.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.appsflyer.AppsFlyerLib;
import com.kochava.base.Tracker;
import com.dralatec.traceback.LogUtils;
import com.tenjin.android.TenjinSDK;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.singular.sdk.Singular;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AttributionManager2 {
    /**
     * Table read by decode; any position past its end reads as 0.
     */
    private static char[] keyChars = {};
    private static long keyMask = -1100109541511190449L;
    /**
     * Filled only by init, in check order. init appends without clearing, so a second call adds a
     * second set of reporters.
     */
    private List<Reporter2> trackers = new ArrayList<>();
    /**
     * Package-private so ResponseCallback can read and write stored hashes through
     * manager.keevaStore.
     */
    KeevaStore keevaStore;
    TracebackManager settings;

    public AttributionManager2(Context context, TracebackManager settings) {
        // Each decode call reads its own slice of the table: these two read positions 0–26 and
        // 27–52, and every later call starts at or after 53, so no two strings share a slice.
        keevaStore = new KeevaStore(context, decode(27, '\uf650', 0).intern(), decode(26, '\u3392', 27).intern());
        this.settings = settings;
    }

    // Registers a tracker for every attribution SDK found on the classpath, plus the default one
    public final void init(Context context) {
        // A single try covers registration and start-up, so a Throwable from any constructor or
        // start() skips every step after it; trackers added before the failure stay in the list.
        try {
            if (isAppsFlyerAvailable()) {
                trackers.add(new AppsFlyerTracker());
            }
            if (isAdjustAvailable()) {
                trackers.add(new AdjustAttributionReporter());
            }
            if (isKochavaAvailable()) {
                trackers.add(KochavaTracker.getInstance());
            }
            if (isSingularAvailable()) {
                trackers.add(new SingularAttribution());
            }
            if (isTenjinAvailable()) {
                trackers.add(new TenjinTracker());
            }
            if (isYandexMetricaAvailable()) {
                trackers.add(new DeviceIdReporter());
            }
            // Added unconditionally and last, so the list is never empty and this reporter always
            // starts after the SDK-specific ones.
            trackers.add(new PrefsReporter());
            Iterator<Reporter2> iterator = trackers.iterator();
            while (iterator.hasNext()) {
                // Each reporter gets its own anonymous callback bound to this manager, so events
                // from any SDK end up in the same deduplicating reportEvent path.
                iterator.next().start(context, new ReportCallback() {
                    @Override
                    public final void onReport(String eventName, Map<String, String> params, String extra) {
                        reportEvent(AttributionManager2.this, eventName, params, extra);
                    }
                });
            }
        } catch (Throwable e) {
            // The slice at offset 53 is the shared log tag used by every log call in this class.
            ErrorLogger.logJsonError(decode(25, '\ue26b', 53).intern(), decode(30, '\0', 78).intern(), decode(11, '\ue007', 108).intern(), e, null);
        }
    }

    /**
     * Repeats the class check on every call, so the availability debug line is logged each time
     * data arrives.
     */
    public final void handleAppsFlyerData(Context context, JSONObject data) {
        try {
            if (!isAppsFlyerAvailable()) {
                return;
            }
            AppsFlyerTracker.handleData(context, data);
        } catch (Throwable e) {
            ErrorLogger.logJsonError(decode(25, '\ue26b', 53).intern(), decode(26, '\ud70d', 133).intern(), decode(9, '\0', 159).intern(), e, null);
        }
    }

    /**
     * Puts three keys: the event name, the params wrapped as a nested JSONObject, and extra.
     */
    static JSONObject buildEventJson(String eventName, Map<String, String> params, String extra) {
        JSONObject object = new JSONObject();
        try {
            object.put(decode(3, '\u6652', 168).intern(), eventName);
            object.put(decode(3, '\0', 171).intern(), new JSONObject(params));
            object.put(decode(4, '\u22a6', 174).intern(), extra);
        } catch (JSONException e) {
            LogUtils.LogError(decode(25, '\ue26b', 53).intern(), decode(30, '\0', 178).intern(), e);
            // Returns the partly filled object instead of null, so callers always get a
            // JSONObject, possibly missing the keys after the one that failed.
            return object;
        }
        return object;
    }

    /**
     * Any Throwable from the getter counts as absent, which covers ClassNotFoundException and also
     * errors such as NoClassDefFoundError; both outcomes are logged at debug level.
     */
    private boolean isAppsFlyerAvailable() {
        try {
            getAppsFlyerClass();
            LogUtils.LogDebug(decode(25, '\ue26b', 53).intern(), decode(23, '\0', 208).intern());
        } catch (Throwable e) {
            LogUtils.LogDebug(decode(25, '\ue26b', 53).intern(), decode(28, '\0', 231).intern());
            return false;
        }
        return true;
    }

    /**
     * Same contract as the other checks; here true is returned inside the try rather than after
     * it.
     */
    private boolean isAdjustAvailable() {
        try {
            getAdjustClass();
            LogUtils.LogDebug(decode(25, '\ue26b', 53).intern(), decode(20, '\u90bb', 259).intern());
            return true;
        } catch (Throwable e) {
            LogUtils.LogDebug(decode(25, '\ue26b', 53).intern(), decode(25, '\u15d9', 279).intern());
            return false;
        }
    }

    private boolean isKochavaAvailable() {
        try {
            getKochavaClass();
            LogUtils.LogDebug(decode(25, '\ue26b', 53).intern(), decode(21, '\u3759', 304).intern());
        } catch (Throwable e) {
            LogUtils.LogDebug(decode(25, '\ue26b', 53).intern(), decode(26, '\0', 325).intern());
            return false;
        }
        return true;
    }

    private boolean isSingularAvailable() {
        try {
            getSingularClass();
            LogUtils.LogDebug(decode(25, '\ue26b', 53).intern(), decode(22, '\0', 351).intern());
        } catch (Throwable e) {
            LogUtils.LogDebug(decode(25, '\ue26b', 53).intern(), decode(27, '\ue986', 373).intern());
            return false;
        }
        return true;
    }

    private boolean isTenjinAvailable() {
        try {
            getTenjinClass();
            LogUtils.LogDebug(decode(25, '\ue26b', 53).intern(), decode(20, '\0', 400).intern());
        } catch (Throwable e) {
            LogUtils.LogDebug(decode(25, '\ue26b', 53).intern(), decode(25, '\0', 420).intern());
            return false;
        }
        return true;
    }

    private boolean isYandexMetricaAvailable() {
        try {
            getYandexMetricaClass();
            LogUtils.LogDebug(decode(25, '\ue26b', 53).intern(), decode(24, '\u2ec0', 445).intern());
        } catch (Throwable e) {
            LogUtils.LogDebug(decode(25, '\ue26b', 53).intern(), decode(29, '\u02a6', 469).intern());
            return false;
        }
        return true;
    }

    // Stores a hash of the event parameters and sends the event only when that hash changed
    static void reportEvent(AttributionManager2 manager, String eventName, Map map, String extra) {
        // A null map is dropped silently, and nothing is stored or sent.
        if (map != null) {
            // The hash is the hex form of Map.hashCode, so equal maps give equal strings; for
            // example, a hashCode of 255 becomes "ff". Different maps with colliding hash codes
            // look unchanged, and the later one is suppressed.
            String hash = Integer.toHexString(map.hashCode());
            // The storage key is a fixed prefix plus the event name, so each event name keeps its
            // own last hash. The lookup is asynchronous, and the send decision is made in
            // ResponseCallback.
            manager.keevaStore.getNonEncryptedValueAsync(decode(14, '\u5322', 119).intern() + eventName,
                    new ResponseCallback(manager, hash, eventName, map, extra));
        }
    }

    // Decodes an obfuscated string from the key table (a char missing from the table reads as 0)
    private static String decode(int length, char key, int offset) {
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            // Only the low 16 bits of i * keyMask survive the cast. At i = 0 that term is 0, so
            // the first char is just table[offset] ^ key.
            chars[i] = (char) ((offset + i < keyChars.length ? keyChars[offset + i] : 0) ^ i * keyMask ^ key);
            i++;
        }
        return new String(chars);
    }

    /**
     * Each getter either returns the class or throws; the availability checks treat a throw as the
     * SDK being absent.
     */
    protected abstract Class getYandexMetricaClass() throws ClassNotFoundException;

    protected abstract Class getAdjustClass() throws ClassNotFoundException;

    protected abstract Class getSingularClass() throws ClassNotFoundException;

    protected abstract Class getKochavaClass() throws ClassNotFoundException;

    protected abstract Class getAppsFlyerClass() throws ClassNotFoundException;

    protected abstract Class getTenjinClass() throws ClassNotFoundException;

    /**
     * Resolves SDK classes by name at run time, so the manager can run without the SDKs linked.
     * The static flowCounter and flowIndex are shared by every instance and every getter, and
     * their parity picks which key and length a getter passes to getString.
     */
    static class ReflectiveClasses extends AttributionManager2 {
        private static int flowCounter = 1;
        private static char keyChar = '\6';
        private static int flowIndex;
        private static char[] keyChars2 = {};

        public ReflectiveClasses(Context ctx, TracebackManager trackersManager) {
            super(ctx, trackersManager);
        }

        @Override
        protected Class getAppsFlyerClass() throws ClassNotFoundException {
            // With flowCounter at its initial 1, step is 116, which is even, so key is 54 and
            // length is 26.
            int step = flowCounter + 115;
            flowIndex = step % 128;
            int key = ((step % 2 != 0) ? 16 : 54);
            int length;
            if (key != 54) {
                length = 45;
            } else {
                length = 26;
            }
            Class appsFlyerClass = Class.forName(getString("", (byte) key, length).intern());
            int next = flowIndex + 105;
            // Updates the shared counter, which changes which branch the next getter call takes.
            flowCounter = next % 128;
            return appsFlyerClass;
        }

        @Override
        protected Class getAdjustClass() throws ClassNotFoundException {
            // With flowCounter at 1, step is 124, which is even, so key 15 and length 21 are used.
            int step = flowCounter + 123;
            flowIndex = step % 128;
            int key;
            int length;
            if (step % 2 == 0) {
                key = 15;
                length = 21;
            } else {
                key = 92;
                length = 88;
            }
            Class adjustClass = Class.forName(getString("", (byte) key, length).intern());
            int next = flowCounter + 119;
            flowIndex = next % 128;
            return adjustClass;
        }

        @Override
        protected Class getKochavaClass() throws ClassNotFoundException {
            int step = flowCounter + 13;
            flowIndex = step % 128;
            int key;
            int length;
            if (step % 2 == 0) {
                key = 31;
                length = 24;
            } else {
                key = 20;
                length = 57;
            }
            Class kochavaClass = Class.forName(getString("", (byte) key, length).intern());
            int next = flowCounter + 5;
            flowIndex = next % 128;
            return kochavaClass;
        }

        @Override
        protected Class getSingularClass() throws ClassNotFoundException {
            // Unlike the other getters, this one reads flowIndex and writes flowCounter, so its
            // branch depends on whichever getter ran before it.
            int step = flowIndex + 93;
            flowCounter = step % 128;
            int key;
            int length;
            if (step % 2 == 0) {
                key = 105;
                length = 90;
            } else {
                key = 22;
                length = 25;
            }
            Class localSingularClass = Class.forName(getString("", (byte) key, length).intern());
            int next = flowCounter + 39;
            flowIndex = next % 128;
            return localSingularClass;
        }

        @Override
        protected Class getTenjinClass() throws ClassNotFoundException {
            // Sets flowIndex before loading but never updates either counter afterwards.
            int step = flowCounter + 119;
            flowIndex = step % 128;
            String name;
            if (step % 2 == 0) {
                name = getString("", (byte) 87, 28);
            } else {
                name = getString("", (byte) 1, 70);
            }
            return Class.forName(name.intern());
        }

        @Override
        protected Class getYandexMetricaClass() throws ClassNotFoundException {
            int step = flowCounter + 61;
            flowIndex = step % 128;
            Class yandexMetricaClass = Class.forName(getString("", (byte) 10, 32).intern());
            int next = flowCounter + 83;
            flowIndex = next % 128;
            return yandexMetricaClass;
        }

        // Decodes an obfuscated string pairwise against the key table
        private static String getString(String to_convert, byte key, int length) {
            char[] to_convert_arr = to_convert != null ? java.util.Arrays.copyOf(to_convert.toCharArray(), Math.max(length, to_convert.length())) : null; // a missing string reads as zeros
            char[] to_convert_chars = to_convert_arr;
            char[] strKey = keyChars2;
            char intKey = keyChar;
            char[] output = new char[length];
            // For odd lengths, the taken branch decrements length so that the last char is decoded
            // alone by subtracting key, leaving an even count for the pair loop.
            if (length % 2 != 0) {
                int step = flowIndex + 71;
                flowCounter = step % 128;
                if (!(step % 2 == 0)) {
                    length--;
                    output[length] = ((char) (to_convert_chars[length] - key));
                } else {
                    length += 34;
                    output[length] = ((char) (to_convert_chars[length] << key));
                }
            }
            // Lengths of 0 or 1 skip the pair loop.
            if (length > 1) {
                int step = flowIndex + 99;
                flowCounter = step % 128;
                int i = 0;
                while (i < length) {

                    char c1 = to_convert_chars[i];
                    char c2 = to_convert_chars[i + 1];

                    // An identical pair is decoded by subtracting key from both chars, with no
                    // table lookup.
                    if (c1 == c2) {
                        output[i] = ((char) (c1 - key));
                        output[i + 1] = ((char) (c2 - key));
                    } else {
                        // Each char is split by intKey into a quotient and a remainder. The pair's
                        // rule is then chosen by comparing those parts.
                        int c1x = ModularMath.divide(c1, intKey);
                        int c1y = ModularMath.remainder(c1, intKey);

                        int c2x = ModularMath.divide(c2, intKey);
                        int c2y = ModularMath.remainder(c2, intKey);

                        // Same remainder: each quotient is stepped through
                        // ModularMath.previousIndex, recombined with its own remainder, and looked
                        // up in strKey.
                        if (c1y == c2y) {
                            int idx1 = ModularMath.previousIndex(c1x, intKey);
                            int idx2 = ModularMath.previousIndex(c2x, intKey);

                            idx1 = ModularMath.linearCombine(idx1, c1y, intKey);
                            idx2 = ModularMath.linearCombine(idx2, c2y, intKey);

                            output[i] = strKey[idx1];
                            output[i + 1] = strKey[idx2];
                        } else if (c1x != c2x) {
                            int idx1 = ModularMath.linearCombine(c1x, c2y, intKey);
                            int idx2 = ModularMath.linearCombine(c2x, c1y, intKey);

                            output[i] = strKey[idx1];
                            output[i + 1] = strKey[idx2];
                        } else {
                            int next = flowIndex + 71;
                            flowCounter = next % 128;
                            c1y = ModularMath.previousIndex(c1y, intKey);
                            c2y = ModularMath.previousIndex(c2y, intKey);

                            int idx1 = ModularMath.linearCombine(c1x, c1y, intKey);
                            int idx2 = ModularMath.linearCombine(c2x, c2y, intKey);

                            output[i] = strKey[idx1];
                            output[i + 1] = strKey[idx2];
                        }
                    }
                    // Advances by one pair.
                    i = i + 2;
                }
            }

            return new String(output);
        }
    }

    /**
     * Returns linked class literals, and its final overrides bypass the counter logic. If a class
     * is missing at run time, the NoClassDefFoundError is still caught by the Throwable handlers
     * in the checks.
     */
    static final class DirectClasses extends ReflectiveClasses {
        public DirectClasses(Context context, TracebackManager trackersManager) {
            super(context, trackersManager);
        }

        @Override
        protected final Class getAppsFlyerClass() throws ClassNotFoundException {
            return AppsFlyerLib.class;
        }

        @Override
        protected final Class getAdjustClass() throws ClassNotFoundException {
            return Adjust.class;
        }

        @Override
        protected final Class getKochavaClass() throws ClassNotFoundException {
            return Tracker.class;
        }

        @Override
        protected final Class getSingularClass() throws ClassNotFoundException {
            return Singular.class;
        }

        @Override
        protected final Class getTenjinClass() throws ClassNotFoundException {
            return TenjinSDK.class;
        }

        @Override
        protected final Class getYandexMetricaClass() throws ClassNotFoundException {
            return YandexMetrica.class;
        }
    }
}
