package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

/**
 * Server text kept in a KeevaStore: a request is answered at once with the copy stored by an earlier run, and a new
 * copy is fetched through SyncManager's dispatcher (which waits for the network). The new copy is stored and handed
 * to the callback.
 */
final class DeferredRequestSender {

    private final KeevaStore store;
    private final String baseUrl;

    DeferredRequestSender(Context context, KeevaStore store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    /**
     * @param path     the text's place under the base URL
     * @param key      the store key of its copy
     * @param callback gets the new copy, on the main thread
     * @return the stored copy, or null
     */
    String request(final String path, final String key, final KeevaStore.StringCallback callback) {
        String stored = store.getNonEncryptedValue(key);
        TraceDispatcher dispatcher = SyncManager.getInstance().dispatcher;
        if (dispatcher != null) {
            dispatcher.dispatch(new StatusListener() {
                @Override
                public void onEncode(EventRecord response) {
                    int code = response.getStatus().getCode();
                    String text = response.getPayload();
                    if (code >= 200 && code < 300 && !TextUtils.isEmpty(text)) {
                        store.putNonEncryptedKey(key, text);
                        callback.onStringResult(text);
                    }
                }

                @Override
                public void onResult(EventRecord response, String error) {
                    // the stored copy stays in use
                }
            }, () -> HttpClient.get(baseUrl + path));
        }
        return stored;
    }

    /** Reads a stored value; the result comes on the main thread. */
    void query(String key, KeevaStore.StringCallback callback) {
        store.getNonEncryptedValueAsync(key, callback);
    }

    /** Stores a value, so that later queries find it. */
    void report(String key, String value) {
        store.putNonEncryptedKeyAsync(key, value);
    }
}
