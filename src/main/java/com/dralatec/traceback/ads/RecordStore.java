/*
 * Keeps JSON records in a key-value store under a common key prefix and reads them back. Every
 * store access is posted to the KeevaStore handler, and each result or completion callback is then
 * passed on to the main thread. storeEvent writes an item's JSON under the prefix plus the item's
 * id, subject to a count limit. queryRecords reads entries back into items that keep their stored
 * ids, so delete removes the same keys. requestIndex reports how many entries match.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecordStore {

    private boolean locked = false;
    String prefix = "";
    String keyPrefix = "";
    KeevaStore store;
    /**
     * Set to 10000 in the constructor; a write happens while the count is at or below it, so the
     * store can reach one more entry than this.
     */
    int limit = 0;

    public RecordStore(String prefix, String keyPrefix, KeevaStore store) {
        this.keyPrefix = keyPrefix;
        this.limit = 5000 * 2;
        this.prefix = prefix;
        this.store = store;
    }

    /**
     * Gives new data a fresh random id and marks it as not loaded from the store.
     */
    public static StoredItem toRecord(JSONObject data) {
        return new StoredItem(data);
    }

    public interface RecordsCallback {
        void onRecordsLoaded(List<StoredItem> items);
    }

    public final void queryRecords(final int max, final RecordsCallback callback) {
        KeevaStore.getHandler().post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                final List<StoredItem> list = new ArrayList<>();
                // max caps how many entries come back; each value is the JSON written by
                // storeEvent.
                final Map<String, String> entries = store.queryNonEncryptedLimit(keyPrefix + decodeName("").intern(), max);
                for (String id : entries.values()) {
                    // Each value must parse to an object holding a data object and an id string; a
                    // bad entry is logged and skipped and does not fail the rest of the list.
                    try {
                        JSONObject data = new JSONObject(id);
                        JSONObject dataField = data.getJSONObject(StoredItem.DATA_KEY);
                        // Reuses the stored id and sets the flag to true, so deleting this item
                        // removes the very entry it came from.
                        list.add(new StoredItem(dataField, true, data.getString(StoredItem.ID_KEY)));
                    } catch (Exception e) {
                        LogUtils.LogError(decodeString("").intern() + prefix + decodeString("").intern(), decodeName("").intern() + id);
                    }
                }
                ThreadHelper.runOnMainThread(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        callback.onRecordsLoaded(list);
                    }
                });
            }

            @Override
            public final void onThrowableCaught(Throwable t) {
                // If the read throws, the callback is still called, with an empty list, instead of
                // never hearing back.
                super.onThrowableCaught(t);
                ThreadHelper.runOnMainThread(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        callback.onRecordsLoaded(new ArrayList<StoredItem>());
                    }
                });
            }
        });
    }

    public interface IndexCallback {
        void onIndex(int count);
    }

    public final void requestIndex(final IndexCallback callback) {
        KeevaStore.getHandler().post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                // The count is taken on the store handler and delivered on the main thread.
                final int i = store.countNonEncrypted(keyPrefix + decodeTag("").intern());
                ThreadHelper.runOnMainThread(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        callback.onIndex(i);
                    }
                });
            }
        });
    }

    public final void storeEvent(final StoredItem item, final Runnable done) {
        KeevaStore.getHandler().post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                String k = decodeSlice(1, '\u4e15', 0).intern();
                // When the count is over the limit nothing is written, but done below still runs.
                if (store.countNonEncrypted(keyPrefix + k) <= limit) {
                    // Same key form as delete, so an item's id alone locates its entry.
                    String key = keyPrefix + item.getId();
                    if (!TextUtils.isEmpty(key)) {
                        String data;
                        try {
                            data = item.toJson().toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // If serializing fails, nothing is stored and done is not run.
                            return;
                        }
                        LogUtils.LogDebug(decodeString("").intern() + prefix + decodeString("").intern(), decodeSlice(15, '\0', 46).intern(), data);
                        store.putNonEncryptedKey(key, data);
                    } else {
                        LogUtils.LogError(decodeString("").intern() + prefix + decodeString("").intern(), decodeSlice(45, '\0', 1).intern());
                        // With an empty key nothing is stored, and done is not run either.
                        return;
                    }
                }
                if (done != null) {
                    // done is run on the main thread. Because it also runs when the limit blocked
                    // the write, it does not prove the item was stored.
                    ThreadHelper.runOnMainThread(done);
                }
            }
        });
    }

    public final void delete(final StoredItem item) {
        KeevaStore.getHandler().post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                // No callback: the removal is just queued on the store handler.
                store.removeNonEncryptedKey(keyPrefix + item.getId());
            }
        });
    }

    private static long guardSeed = -4014170402688108214L;

    // Decodes an obfuscated string whose first char is the key for the rest.
    private static String decodeString(String s) {
        if (s.isEmpty()) {
            return ""; // the hidden text is missing here
        }
        char[] chars = s.toCharArray();
        char key = chars[0];
        char[] out = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            // Each char is XORed with its index times the first char and with the seed, so the
            // result is one char shorter than the input.
            out[i - 1] = (char) (chars[i] ^ i * key ^ guardSeed);
        }
        return new String(out);
    }

    private static long nameKey = 6911950045732148291L;

    // Decodes an obfuscated string whose first char is the key for the rest.
    private static String decodeName(String s) {
        if (s.isEmpty()) {
            return ""; // the hidden text is missing here
        }
        char[] chars = s.toCharArray();
        char address = chars[0];
        char[] out = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            // Same scheme as decodeString, with nameKey as the seed.
            out[i - 1] = (char) (chars[i] ^ i * address ^ nameKey);
        }
        return new String(out);
    }

    private static char[] sliceChars = {};
    private static long sliceKey = 3660349622929196003L;

    // Decodes a slice of the obfuscated char table.
    private static String decodeSlice(int bytes, char tag, int offset) {
        char[] copy = new char[bytes];
        for (int i = 0; i < bytes; i++) {
            // Positions past the end of the table read as 0, so the result always has exactly
            // `bytes` chars whatever the table holds.
            copy[i] = (char) ((offset + i < sliceChars.length ? sliceChars[offset + i] : 0) ^ i * sliceKey ^ tag);
        }
        return new String(copy);
    }

    private static char tagC = '\uc301';
    private static char tagD = '\u11ab';
    private static char tagE = '\u75d9';
    private static char tagF = '\u6734';

    // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
    private static String decodeTag(String s) {
        if (s.isEmpty()) {
            return ""; // the hidden text is missing here
        }
        char[] chars = s.toCharArray();
        char[] copy = new char[chars.length];
        char[] copy2 = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            copy2[0] = chars[i];
            copy2[1] = chars[i + 1];
            // The input is handled two chars at a time, each pair transformed in place by
            // PairCipher with the four tag chars.
            PairCipher.transform(copy2, tagF, tagE, tagD, tagC);
            copy[i] = copy2[0];
            copy[i + 1] = copy2[1];
        }
        char length = copy[0];
        // After the transform, the first char gives the text length, and the text is read from
        // position 1.
        return new String(copy, 1, (int) length);
    }
}
