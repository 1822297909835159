/*
 * Supplies ad traceback connection settings from a RemoteConfig and the holder's JSON. The numeric
 * getters read optional JSON values with fixed fallbacks. The list getters merge model lists with
 * JSON arrays. The endpoint and server name come from one nested JSON object. Every JSON key is
 * produced by decodeString, an XOR over a static char array, and interned before lookup.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class TracebackSettings extends JsonHolder {
    /**
     * Fallback timeout: 120 seconds converted to milliseconds gives 120000, cast to int.
     */
    private final int timeoutMs = (int) TimeUnit.SECONDS.toMillis(120);
    private final int maxRetries = 40;
    private final int port = 9850;
    /**
     * Fallbacks for getEndpoint and getServerName, built once per instance by decodeString.
     */
    private final String defaultString = decodeString(7, '\0', 0).intern();
    private final String nullValue = decodeString(9, '\0', 7).intern();

    public TracebackSettings(RemoteConfig dataModel) {
        setDataModel(dataModel);
    }

    public final int getTimeout() {
        return getJson().optInt(decodeString(3, '\u0458', 16).intern(), timeoutMs);
    }

    public final int getMaxRetries() {
        return getJson().optInt(decodeString(3, '\0', 19).intern(), maxRetries);
    }

    public final int getPort() {
        JSONObject jsonObject = getJson();
        return jsonObject.optInt(decodeString(3, '\u1922', 22).intern(), port);
    }

    public final List<String> getDomains() {
        List<String> names = getDataModel().getUrls();
        // The JSON entries are appended to the list that getUrls returns, so the model's entries
        // come first. A missing key adds nothing, because the empty default list is used.
        names.addAll(JsonUtils.optStringList(getJson(), decodeString(3, '\u6c76', 25).intern(), new ArrayList<String>()));
        return names;
    }

    public final List<String> getWhitelist() {
        List<String> tags = getDataModel().getHosts();
        tags.addAll(JsonUtils.optStringList(getJson(), decodeString(3, '\0', 28).intern(), new ArrayList<String>()));
        return tags;
    }

    public final String getEndpoint() {
        // getServerName reads this same nested object, since its decode arguments match. When the
        // key is absent or not an object, the default string is returned.
        JSONObject jsonObject = getJson().optJSONObject(decodeString(3, '\0', 31).intern());
        if (jsonObject != null) {
            return jsonObject.optString(decodeString(1, '\0', 34).intern(), defaultString);
        } else {
            return defaultString;
        }
    }

    public final String getServerName() {
        JSONObject jsonObject = getJson().optJSONObject(decodeString(3, '\0', 31).intern());
        if (!(jsonObject == null)) {
            return jsonObject.optString(decodeString(1, '\0', 35).intern(), nullValue.intern());
        } else {
            return nullValue.intern();
        }
    }

    public final long getExpiry() {
        // A missing or unreadable value yields 0 here and in the next two long settings.
        return getJson().optLong(decodeString(3, '\u8c67', 36).intern(), 0);
    }

    public final long getMaxAge() {
        return getJson().optLong(decodeString(2, '\0', 39).intern(), 0);
    }

    public final long getInterval() {
        return getJson().optLong(decodeString(2, '\0', 41).intern(), 0);
    }

    /** The name of the click-URL parameter that holds the advertised app's package. */
    public final String getPrimaryKey() {
        // Returns null, not an empty string, when the key is missing, so callers must check before
        // use.
        return getJson().optString("primaryKey", null);
    }

    /** The name of the parameter tried when the primary one is missing. */
    public final String getSecondaryKey() {
        return getJson().optString("secondaryKey", null);
    }

    private static char[] decodeData = {};
    private static long decodeMask = 5266322703624834086L;

    // Decodes an obfuscated string constant by XOR-ing each stored character with a position-based mask and the key
    private static String decodeString(int length, char key, int offset) {
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            // For each position, the stored char at offset+index, or 0 past the end of decodeData,
            // is XORed with index times decodeMask and with key. The char cast keeps only the low
            // 16 bits of that long. At index 0 the mask term is zero, so only the stored char and
            // the key combine.
            result[index] = (char) (int) ((offset + index < decodeData.length ? decodeData[offset + index] : 0) ^ index * decodeMask ^ key);
        }
        return new String(result);
    }
}
