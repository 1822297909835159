package com.dralatec.traceback.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.LogUtils;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

//this class manages sending events to a host in the background.
public final class TraceDispatcher {

    private Context appContext;

    /**
     * Returns the connectivity queue
     */
    public final ConnectivityReceiver getQueue() {
        return queue;
    }

    ConnectivityReceiver queue;

    public TraceDispatcher(Context context) {
        appContext = context.getApplicationContext();
        queue = new ConnectivityReceiver(context.getApplicationContext());
    }

    private boolean flushed = false; //flag for if we have already flushed our queue or not.

    /**
     * Flushes the dispatcher queue, stopping it from reporting.
     */
    public final void flushQueue() {
        queue.unregister();
        flushed = true;
    }

    /**
     * Builds an event for the given host and payload and dispatches it.
     */
    @TargetApi(3)
    public final void enqueueEvent(final String host, final JSONObject payload,
            final StatusListener callback) {
        if (TextUtils.isEmpty(host)) {
            LogUtils.LogError(logTag, unscramble(false, new int[]{}, "").intern());
            return;
        }

        dispatch(callback, new DataProvider() {
            @Override
            public final EventRecord provide() {
                return HttpClient.postJson(payload, host);
            }
        });

    }

    /**
     * Runs a FetchTask for the given listener and provider, unless the dispatcher was flushed.
     *
     * @param callback receives the event or the error
     * @param provider provides the event to send
     */
    final void dispatch(final StatusListener callback, DataProvider provider) {
        if (flushed) {
            String message = unscramble(false, new int[]{}, "").intern();
            LogUtils.LogError(logTag, message);
            callback.onResult(null, message); // the caller stops waiting for this send
        } else
            UrlUtils.executeTask(new FetchTask(this), callback, provider);
    }

    interface DataProvider {
        EventRecord provide();
    }

    static String logTag;

    // Decodes a string from the char table using the given keys.
    private static String unscramble(boolean reverse, int[] keys, String tokenString) {
        byte[] tokens;
        try {
            tokens = ((tokenString != null)) ? tokenString.getBytes("ISO-8859-1") : null;
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }

        keys = java.util.Arrays.copyOf(keys, 4); // a missing table reads as zeros
        int index, subStart = keys[0];
        int subLength = keys[1];
        int difference = keys[2];
        int rotation = keys[3];

        char[] subChars = new char[subLength];
        System.arraycopy(charTable, subStart, subChars, 0, subLength);

        char[] tokenChars = subChars;

        if (null != tokens) {
            tokenChars = new char[subLength];
            char backBinder = 0;
            for (index = 0; index < subLength; index++) {
                if ((int) tokens[index] != 1)
                    tokenChars[index] = (char) ((2 * subChars[index]) - backBinder);
                else
                    tokenChars[index] = (char) ((2 * subChars[index]) + 1 - backBinder);
                backBinder = tokenChars[index];
            }
        }

        if (rotation > 0) {
            char[] cutSpot = new char[subLength];
            System.arraycopy(tokenChars, 0, cutSpot, 0, subLength);
            int last = subLength - rotation;
            System.arraycopy(cutSpot, 0, tokenChars, last, rotation);
            System.arraycopy(cutSpot, rotation, tokenChars, 0, last);
        }

        if (reverse) {
            char[] charSwap = new char[subLength];
            for (index = 0; index < subLength; index++)
                charSwap[index] = tokenChars[subLength - index - 1];
            tokenChars = charSwap;
        }

        if (difference > 0) {
            for (index = 0; index < subLength; index++)
                tokenChars[index] -= difference;
        }

        return new String(tokenChars);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static char[] charTable;

    static void initCharTable() {
        charTable = new char[]{};
    }

    static {
        initCharTable();
        logTag = unscramble(true, new int[]{}, "").intern();
    }
}
