/*
 * Runs one link of a chain of store-event callbacks. For each event (create, update, delete, read
 * or fail, each with or without extra data), it fills in the serialized object and a timestamp if
 * the JSON payload lacks them, logs a debug line, and forwards the same JSON object, key and
 * object to the next handler. If `setNext` was never called, the event goes to a handler that does
 * nothing. Because `decorate` changes the payload in place and only adds missing keys, values set
 * by an earlier link survive every later link.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChainedHandler<K, T> implements KeevaStore.JsonCallback<K, T> {

    private static char[] encodedChars = {};
    private static long decodeKey = -3922775569373363818L;

    /**
     * Stays null until `setNext` is called; null marks this handler as the end of the chain.
     */
    private KeevaStore.JsonCallback<K, T> nextHandler;
    /**
     * Used as the forward target whenever `nextHandler` is null, so each event method can always
     * make its forward call; every method here ignores its arguments.
     */
    private KeevaStore.JsonCallback<K, T> noOpHandler = new KeevaStore.JsonCallback<K, T>() {
        @Override
        public final void onCreated(JSONObject jsonObject, K key, T obj) {

        }

        @Override
        public final void onUpdated(JSONObject jsonObject, K key, T obj) {

        }

        @Override
        public final void onUpdatedWithExtra(JSONObject jsonObject, K key, Object data, T obj) {

        }

        @Override
        public final void onDeleted(JSONObject jsonObject, K key, T obj) {

        }

        @Override
        public final void onRead(JSONObject jsonObject, K key, T obj) {

        }

        @Override
        public final void onReadWithExtra(JSONObject jsonObject, K key, Object data, T obj) {

        }

        @Override
        public final void onFailed(JSONObject jsonObject, K key, T obj) {

        }

        @Override
        public final void onFailedWithExtra(JSONObject jsonObject, K key, Object data, T obj) {

        }
    };

    /**
     * The message joins the runtime subclass name, a second decoded string and the event type, and
     * the payload is attached, so links in one chain can be told apart in the log.
     */
    private void logEvent(String type, JSONObject params) {
        LogUtils.LogDebug(decode('\uf4bd', 108, 21).intern(), getClass().getName() + decode('\u2a0b', 129, 3).intern() + type, params);
    }

    protected abstract String serialize(T object);

    /**
     * Adds `DATA` from the subclass's `serialize` and `TIMESTAMP` from the current time only when
     * the key is absent. For example, a payload that already has `TIMESTAMP` gains only `DATA`. On
     * a `JSONException` the error is logged and the object is returned with whatever was put
     * before the failure.
     */
    private JSONObject decorate(JSONObject jsonObject, T obj) {
        try {
            if (!jsonObject.has(EventKeys.DATA))
                jsonObject.put(EventKeys.DATA, serialize(obj));

            if (!jsonObject.has(EventKeys.TIMESTAMP))
                jsonObject.put(EventKeys.TIMESTAMP, UrlUtils.getCurrentTimeMillis());
        } catch (JSONException e) {
            LogUtils.LogError(decode('\uf4bd', 108, 21).intern(), decode('\0', 132, 25).intern(), e);
        }
        return jsonObject;
    }

    /**
     * Replaces any earlier successor, and passing null ends the chain at this handler.
     */
    public final void setNext(KeevaStore.JsonCallback<K, T> handler) {
        this.nextHandler = handler;
    }

    @Override
    public final void onCreated(JSONObject jsonObject, K key, T obj) {
        // Decoration comes before logging, so the logged payload already carries the added data
        // and timestamp.
        jsonObject = decorate(jsonObject, obj);
        logEvent(decode('\0', 71, 14).intern(), jsonObject);
        (null != nextHandler ? nextHandler : noOpHandler).onCreated(jsonObject, key, obj);
    }

    @Override
    public final void onUpdated(JSONObject jsonObject, K key, T obj) {
        jsonObject = decorate(jsonObject, obj);
        // Both branches log the same event string before forwarding; the branches differ only in
        // which handler receives the call.
        if (null != nextHandler) {
            logEvent(decode('\u023b', 95, 13).intern(), jsonObject);
            nextHandler.onUpdated(jsonObject, key, obj);
            return;
        }

        logEvent(decode('\u023b', 95, 13).intern(), jsonObject);
        noOpHandler.onUpdated(jsonObject, key, obj);
    }

    @Override
    public final void onUpdatedWithExtra(JSONObject jsonObject, K key, Object data, T obj) {
        jsonObject = decorate(jsonObject, obj);
        if (null != nextHandler) {
            logEvent(decode('\u488f', 32, 11).intern(), jsonObject);
            this.nextHandler.onUpdatedWithExtra(jsonObject, key, data, obj);
            return;
        }
        logEvent(decode('\u488f', 32, 11).intern(), jsonObject);
        noOpHandler.onUpdatedWithExtra(jsonObject, key, data, obj);
    }

    /**
     * Unlike most event methods here, `onDeleted` is not final, so a subclass may replace the
     * whole decorate, log and forward sequence for deletions.
     */
    @Override
    public void onDeleted(JSONObject jsonObject, K key, T obj) {
        jsonObject = decorate(jsonObject, obj);
        if (null != nextHandler) {
            logEvent(decode('\0', 13, 19).intern(), jsonObject);
            this.nextHandler.onDeleted(jsonObject, key, obj);
            return;
        }
        logEvent(decode('\0', 13, 19).intern(), jsonObject);
        noOpHandler.onDeleted(jsonObject, key, obj);
    }

    @Override
    public final void onRead(JSONObject jsonObject, K key, T obj) {
        jsonObject = decorate(jsonObject, obj);
        logEvent(decode('\0', 62, 9).intern(), jsonObject);
        (null != nextHandler ? nextHandler : noOpHandler).onRead(jsonObject, key, obj);
    }

    @Override
    public final void onReadWithExtra(JSONObject jsonObject, K key, Object data, T obj) {
        jsonObject = decorate(jsonObject, obj);
        if (null != nextHandler) {
            logEvent(decode('\0', 43, 19).intern(), jsonObject);
            this.nextHandler.onReadWithExtra(jsonObject, key, data, obj);
            return;
        }
        logEvent(decode('\0', 43, 19).intern(), jsonObject);
        noOpHandler.onReadWithExtra(jsonObject, key, data, obj);
    }

    /**
     * Not final either, so a subclass may override failure handling; an override that does not
     * call super drops decoration, logging and forwarding.
     */
    @Override
    public void onFailed(JSONObject jsonObject, K key, T obj) {
        jsonObject = decorate(jsonObject, obj);
        logEvent(decode('\uee67', 0, 13).intern(), jsonObject);
        (null != nextHandler ? nextHandler : noOpHandler).onFailed(jsonObject, key, obj);
    }

    @Override
    public final void onFailedWithExtra(JSONObject jsonObject, K key, Object data, T obj) {
        jsonObject = decorate(jsonObject, obj);
        if (null != nextHandler) {
            logEvent(decode('\0', 85, 10).intern(), jsonObject);
            this.nextHandler.onFailedWithExtra(jsonObject, key, data, obj);
            return;
        }
        logEvent(decode('\0', 85, 10).intern(), jsonObject);
        noOpHandler.onFailedWithExtra(jsonObject, key, data, obj);
    }

    // Decodes an obfuscated string from the shared character table
    private static String decode(char seed, int offset, int length) {
        char[] result = new char[length];
        // Each output char is the table char XOR `index * decodeKey` XOR `seed`, cut to 16 bits by
        // the char cast, so at index 0 the result is just the table char XOR `seed`.
        for (int index = 0; index < length; index++)
            result[index] = (char) (int) ((offset + index < encodedChars.length ? encodedChars[offset + index] : 0) ^ index * decodeKey ^ seed); // a missing table reads as zeros
        return new String(result);
    }

}
