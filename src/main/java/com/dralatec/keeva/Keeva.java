package com.dralatec.keeva;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * A key-value store of strings kept on the device, in the app's private preferences file of the store's name.
 * Stores opened on the same name share one file and one copy in memory, so they see each other's writes, from any
 * thread. A query is a key prefix.
 */
public final class Keeva {

    private static final String TAG = "Keeva";
    private final SharedPreferences prefs;

    /**
     * @param name     the store's name
     * @param password the key of encrypted values; the store keeps plain values only, so it is not used
     */
    public Keeva(Context context, String name, String password) {
        // the name may hold any character, a path separator too: the file name takes it encoded
        prefs = context.getSharedPreferences("keeva_" + Uri.encode(String.valueOf(name)), Context.MODE_PRIVATE);
    }

    public String getForNonEncryptedKey(String key) {
        return prefs.getString(key, null);
    }

    public void putForNonEncryptedKey(String key, String value) {
        if (KeevaConfig.logDebug) {
            Log.d(TAG, "put " + key);
        }
        prefs.edit().putString(key, value).apply();
    }

    public void removeForNonEncryptedKey(String key) {
        prefs.edit().remove(key).apply();
    }

    public int countForNonEncryptedQuery(String query) {
        return getForNonEncryptedQuery(query).size();
    }

    public HashMap<String, String> getForNonEncryptedQuery(String query) {
        return getForNonEncryptedQuery(query, Integer.MAX_VALUE);
    }

    /** Up to {@code limit} entries whose keys match the query, full key to value, in no particular order. */
    public HashMap<String, String> getForNonEncryptedQuery(String query, int limit) {
        HashMap<String, String> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (result.size() >= limit) {
                break;
            }
            if (entry.getKey().startsWith(query) && entry.getValue() instanceof String) {
                result.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return result;
    }
}
