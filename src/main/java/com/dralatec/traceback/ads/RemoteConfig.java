/*
 * Holds a JSONObject of settings, empty until loadConfig replaces it with JSON that parses from
 * the request result or its callback payload. Each getter reads one key from that object and falls
 * back to a fixed default or a per-instance list when the key is absent or has the wrong type. Key
 * names are built at run time by decode from a static character table. Nearly every method
 * rewrites the two static counters, and their parity picks branches in decode and in several
 * getters, so the order of calls decides which branch runs.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfig {

    /**
     * Shared by all instances and all threads; each update takes % 128, so both stay in 0..127,
     * and the parity of each new value selects a branch.
     */
    private static int rotationIndex = 1;
    private static int rotationSlot;
    /**
     * decode reads entries at offset + i, so any position at or past the end of this array
     * contributes 0 instead of a table entry.
     */
    private static char[] decodeTable = {};
    private static long decodeMultiplier = 2536499752703020018L;
    /**
     * Returned by getNames when the config has no list under its key.
     */
    private final List<String> defaultKeys = Arrays.asList(new String[]{
            decode(20, '\0', 0).intern(),
            decode(15, '\0', 20).intern(),
            ""
    });
    private final int sampleCount;
    private final List<String> fallbackList;
    private final int retryCount;
    private final JSONArray defaultArray;
    private final JSONArray fallbackArray;
    private final String keyTypeName;
    private final String keyHost;
    private final String keyTimeout;
    private final String keyFlags;
    private final String keyPages;
    private final String keySizes;
    private final String keyLimit;
    private final String keyScope;
    private final String keyBucket;
    private final String keyDelay;
    private JSONObject config;

    /**
     * The key fields below are built with the same decode arguments the getters use, but the
     * getters call decode again rather than reading these fields, and decode's result depends on
     * counter parity.
     */
    public RemoteConfig() {
        sampleCount = 7;
        fallbackList = new ArrayList<>();
        retryCount = 2;
        // Returned unchanged by getItems when the config has no array under its key, so callers
        // share this single instance.
        defaultArray = new JSONArray(Arrays.asList(new String[]{
                decode(71, '\u26bf', 35).intern(),
                decode(34, '\u6a54', 106).intern(),
                decode(32, '\u4107', 140).intern(),
                decode(36, '\0', 172).intern(),
                decode(43, '\0', 208).intern(),
                decode(49, '\0', 251).intern()
        }));
        // Returned by getSources when the config has no array under its key.
        fallbackArray = new JSONArray(Arrays.asList(new String[]{
                decode(38, '\ua59c', 300).intern()
        }));
        keyTypeName = decode(3, '\uf87b', 338).intern();
        keyHost = decode(4, '\u217a', 341).intern();
        keyTimeout = decode(3, '\0', 345).intern();
        keyFlags = decode(4, '\u8efd', 348).intern();
        keyPages = decode(3, '\0', 352).intern();
        keySizes = decode(3, '\0', 355).intern();
        keyLimit = decode(3, '\0', 358).intern();
        keyScope = decode(4, '\0', 361).intern();
        keyBucket = decode(6, '\0', 365).intern();
        keyDelay = decode(4, '\0', 371).intern();
        this.config = new JSONObject();
    }

    /**
     * Asks the sender for a value, handing it the request key, the tag, and a callback; both the
     * callback payload and the direct return value may replace config.
     */
    final void loadConfig(DeferredRequestSender sender) {
        String requestKey = decode(9, '\0', 375).intern();
        String requestTag = decode(3, '\ub348', 384).intern();
        String fetched = sender.request(requestKey, requestTag, payload -> {
            int step = rotationIndex + 119;
            rotationSlot = step % 128;
            int parity = step % 2;
            // An empty or null payload leaves config as it was.
            if (!TextUtils.isEmpty(payload)) {
                try {
                    config = new JSONObject(payload);
                } catch (JSONException jSONException) {
                    // A payload that fails to parse is ignored and the counters are not advanced.
                    return;
                }
                int next = rotationSlot + 37;
                rotationIndex = next % 128;
                int nextParity = next % 2;
            }
        });
        // A direct result that parses replaces config and returns at once, skipping the counter
        // update at the end; an empty or unparsable result leaves config unchanged.
        if (!TextUtils.isEmpty(fetched)) {
            try {
                config = new JSONObject(fetched);
                return;
            } catch (JSONException ignored) {}
        }
        int step = rotationIndex + 81;
        rotationSlot = step % 128;
        int parity = step % 2;
    }

    /**
     * Odd step reuses offset 338, the same arguments as keyTypeName; even step uses another
     * offset. With rotationSlot 22, step is 135, so offset 338 is chosen.
     */
    final List<String> getNames() {
        int step = rotationSlot + 113;
        rotationIndex = step % 128;
        JSONObject source;
        int offset;
        if (step % 2 != 0) {
            source = config;
            offset = 338;
        } else {
            source = config;
            offset = 9286;
        }
        return JsonUtils.optStringList(source, decode(3, '\uf87b', offset).intern(), defaultKeys);
    }

    /**
     * Reads an integer from the same table position as keyHost and returns 7 when the key is
     * missing or not numeric.
     */
    final int getLimit() {
        int step = rotationIndex + 23;
        rotationSlot = step % 128;
        int parity = step % 2;
        int optInt = config.optInt(decode(4, '\u217a', 341).intern(), 7);
        int next = rotationIndex + 95;
        rotationSlot = next % 128;
        if (next % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return optInt;
            } catch (Throwable th) {
                throw th;
            }
        }
        return optInt;
    }

    /**
     * The parity of step picks both length and offset: even gives a five-char key at 7458, odd
     * gives the three-char key also used for keyTimeout.
     */
    final List<String> getTags() {
        int step = rotationSlot + 53;
        rotationIndex = step % 128;
        JSONObject source;
        int length;
        int offset;
        if (step % 2 == 0) {
            source = config;
            length = 5;
            offset = 7458;
        } else {
            source = config;
            length = 3;
            offset = 345;
        }
        return JsonUtils.optStringList(source, decode(length, '\0', offset).intern(), fallbackList);
    }

    /**
     * Odd step reads a two-char key and defaults to 3; even step reads the keyFlags key and
     * defaults to 2.
     */
    final int getRetryLimit() {
        int step = rotationIndex + 117;
        rotationSlot = step % 128;
        int optInt = step % 2 != 0 ? config.optInt(decode(2, '\u8efd', 31336).intern(), 3)
                : config.optInt(decode(4, '\u8efd', 348).intern(), 2);
        int next = rotationIndex + 57;
        rotationSlot = next % 128;
        int parity = next % 2;
        return optInt;
    }

    /**
     * A fresh empty ArrayList is the default, so a missing key yields a new list on each call.
     */
    public final List<String> getUrls() {
        List<String> list = JsonUtils.optStringList(config, decode(3, '\0', 352).intern(), new ArrayList<>());
        int step = rotationSlot + 45;
        rotationIndex = step % 128;
        int parity = step % 2;
        return list;
    }

    /**
     * Like getUrls, but it reads the key at 355 and advances rotationSlot rather than
     * rotationIndex.
     */
    public final List<String> getHosts() {
        List<String> list = JsonUtils.optStringList(config, decode(3, '\0', 355).intern(), new ArrayList<>());
        int step = rotationIndex + 107;
        rotationSlot = step % 128;
        if (step % 2 != 0) {
            try {
                ((RemoteConfig) null).superHashCode();
                return list;
            } catch (Throwable th) {
                throw th;
            }
        }
        return list;
    }

    /**
     * The key chosen depends on step parity; if that key has no array, defaultArray is returned
     * itself, with no copy made.
     */
    public final JSONArray getItems() {
        int step = rotationIndex + 115;
        rotationSlot = step % 128;
        JSONArray array;
        if (step % 2 != 0) {
            array = config.optJSONArray(decode(2, '\0', 1747).intern());
            if (array == null) {
                return defaultArray;
            }
        } else {
            array = config.optJSONArray(decode(3, '\0', 358).intern());
            if (array == null) {
                return defaultArray;
            }
        }
        int next = rotationIndex + 51;
        rotationSlot = next % 128;
        if (next % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return array;
            } catch (Throwable th) {
                throw th;
            }
        }
        return array;
    }

    /**
     * The lookup key depends on parity, and rotationIndex moves only when an array is found.
     */
    public final JSONArray getSources() {
        int step = rotationIndex + 37;
        rotationSlot = step % 128;
        JSONArray array;
        if (step % 2 != 0) {
            array = config.optJSONArray(decode(4, '\0', 28794).intern());
            if (array != null) {
                int next = rotationSlot + 27;
                rotationIndex = next % 128;
                int parity = next % 2;
                return array;
            }
        } else {
            array = config.optJSONArray(decode(4, '\0', 361).intern());
            if (array != null) {
                int next = rotationSlot + 27;
                rotationIndex = next % 128;
                int parity = next % 2;
                return array;
            }
        }
        return fallbackArray;
    }

    /**
     * A missing or non-object value gives a new empty JSONObject, which is not stored back into
     * config.
     */
    public final JSONObject getOptions() {
        int step = rotationSlot + 85;
        rotationIndex = step % 128;
        int parity = step % 2;
        JSONObject opt = config.optJSONObject(decode(6, '\0', 365).intern());
        if (opt == null) {
            opt = new JSONObject();
            int next = rotationSlot + 15;
            rotationIndex = next % 128;
        }
        return opt;
    }

    final int getDelay() {
        int step = rotationIndex + 83;
        rotationSlot = step % 128;
        int parity = step % 2;
        // Returns 500 when the key is missing or not numeric.
        int optInt = config.optInt(decode(4, '\0', 371).intern(), 500);
        int next = rotationIndex + 9;
        rotationSlot = next % 128;
        int nextParity = next % 2;
        return optInt;
    }

    // Decodes a string from the shared character table; the start index depends on the rotation counter.
    private static String decode(int length, char key0, int offset) {
        // Starting from rotationIndex 1, step is 22, which is even, so the loop starts at 0; next
        // is then 67, so rotationIndex becomes 67 and the result is returned directly.
        int step = rotationIndex + 21;
        rotationSlot = step % 128;
        char[] chars;
        int i;
        if (step % 2 == 0) {
            chars = new char[length];
            i = 0;
        } else {
            // Starting at 1 leaves chars[0] as '\0', so an odd step changes the first character of
            // the decoded string.
            chars = new char[length];
            i = 1;
        }
        for (; i < length; i++) {
            // Each char is the table entry (or 0) XOR i times decodeMultiplier XOR key0, then cut
            // down to 16 bits by the cast.
            chars[i] = (char) (int) ((offset + i < decodeTable.length ? decodeTable[offset + i] : 0) ^ i * decodeMultiplier ^ key0);
        }
        String decoded = new String(chars);
        int next = rotationSlot + 45;
        rotationIndex = next % 128;
        if (next % 2 == 0) {
            try {
                int i7 = 66 / 0;
                return decoded;
            } catch (Throwable th) {
                throw th;
            }
        }
        return decoded;
    }

    /**
     * Gives the identity hash from Object, skipping any hashCode override.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
