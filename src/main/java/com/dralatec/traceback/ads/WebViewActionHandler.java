/*
 * Forwards WebView lifecycle callbacks to AdListenerHub.loadAdUnitFor as named events. Each
 * callback exists twice: once with Object parameters that are cast to WebView and Activity, and
 * once already typed. Both forms of a callback pass identical decodeString arguments, so they emit
 * the same name. sendEvent prefixes that name with a second decoded string and hands the hub the
 * payload, view, optional extra data and activity, together with the flag given at construction.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewActionHandler extends WebViewBridge {

    /**
     * Passed unchanged to the hub with every event; it is fixed at construction.
     */
    private boolean flag;
    private AdListenerHub owner;

    WebViewActionHandler(AdListenerHub hub, boolean enabled) {
        owner = hub;
        flag = enabled;
    }

    /**
     * A key that is not a WebView or a context that is not an Activity makes the cast throw
     * ClassCastException before any event is sent.
     */
    @Override
    public final void onCreated(JSONObject params, Object key, Object context) {
        // Built from the same arguments as in the typed onCreated, so both send the same event name.
        sendEvent(decodeString((byte) 0, -36, -1213417282, (short) 0, -1158906684).intern(), params, (WebView) key, null, (Activity) context);
    }

    @Override
    public final void onUpdated(JSONObject params, Object key, Object context) {
        sendEvent(decodeString((byte) 0, -36, -1213417301, (short) 0, -1158906652).intern(), params, (WebView) key, null, (Activity) context);
    }

    /**
     * In the WithExtra forms the third argument is forwarded as the extra data and the fourth is
     * cast to Activity; the plain forms send null data instead.
     */
    @Override
    public final void onUpdatedWithExtra(JSONObject params, Object key, Object context, Object data) {
        sendEvent(decodeString((byte) 0, -36, -1213417303, (short) 0, -1158906707).intern(), params, (WebView) key, context, (Activity) data);
    }

    @Override
    public final void onDeleted(JSONObject params, Object key, Object context) {
        sendEvent(decodeString((byte) 0, -36, -1213417303, (short) 0, -1158906732).intern(), params, (WebView) key, null, (Activity) context);
    }

    @Override
    public final void onRead(JSONObject params, Object key, Object context) {
        sendEvent(decodeString((byte) 0, -36, -1213417303, (short) 0, -1158906692).intern(), params, (WebView) key, null, (Activity) context);
    }

    @Override
    public final void onReadWithExtra(JSONObject params, Object key, Object context, Object data) {
        sendEvent(decodeString((byte) 0, -36, -1213417303, (short) 0, -1158906716).intern(), params, (WebView) key, context, (Activity) data);
    }

    @Override
    public final void onFailed(JSONObject params, Object key, Object context) {
        sendEvent(decodeString((byte) 0, -36, -1213417303, (short) 0, -1158906743).intern(), params, (WebView) key, null, (Activity) context);
    }

    @Override
    public final void onFailedWithExtra(JSONObject params, Object key, Object context, Object data) {
        sendEvent(decodeString((byte) 0, -36, -1213417281, (short) 0, -1158906672).intern(), params, (WebView) key, context, (Activity) data);
    }

    /**
     * The typed overloads skip the casts; each shares its decode arguments with the Object
     * overload of the same name.
     */
    @Override
    public final void onFailed(JSONObject payload, WebView view, Activity activity) {
        sendEvent(decodeString((byte) 0, -36, -1213417303, (short) 0, -1158906743).intern(), payload, view, null, activity);
    }

    @Override
    public final void onDeleted(JSONObject payload, WebView view, Activity activity) {
        sendEvent(decodeString((byte) 0, -36, -1213417303, (short) 0, -1158906732).intern(), payload, view, null, activity);
    }

    @Override
    public final void onReadWithExtra(JSONObject payload, WebView view, Object data, Activity activity) {
        sendEvent(decodeString((byte) 0, -36, -1213417303, (short) 0, -1158906716).intern(), payload, view, data, activity);
    }

    @Override
    public final void onUpdatedWithExtra(JSONObject payload, WebView view, Object data, Activity activity) {
        sendEvent(decodeString((byte) 0, -36, -1213417303, (short) 0, -1158906707).intern(), payload, view, data, activity);
    }

    @Override
    public final void onRead(JSONObject payload, WebView view, Activity activity) {
        sendEvent(decodeString((byte) 0, -36, -1213417303, (short) 0, -1158906692).intern(), payload, view, null, activity);
    }

    @Override
    public final void onCreated(JSONObject payload, WebView view, Activity activity) {
        sendEvent(decodeString((byte) 0, -36, -1213417282, (short) 0, -1158906684).intern(), payload, view, null, activity);
    }

    @Override
    public final void onFailedWithExtra(JSONObject payload, WebView view, Object data, Activity activity) {
        sendEvent(decodeString((byte) 0, -36, -1213417281, (short) 0, -1158906672).intern(), payload, view, data, activity);
    }

    @Override
    public final void onUpdated(JSONObject payload, WebView view, Activity activity) {
        sendEvent(decodeString((byte) 0, -36, -1213417301, (short) 0, -1158906652).intern(), payload, view, null, activity);
    }

    /**
     * The event list always has four slots in the order payload, view, data, activity, and
     * Arrays.asList accepts the null data of the non-extra events. The fourth argument to the hub
     * is always false.
     */
    private void sendEvent(String eventName, JSONObject payload, WebView view, Object data, Activity activity) {
        // The concatenation builds a new String on each call; only the two decoded parts are
        // interned, not the combined name.
        AdListenerHub.loadAdUnitFor(owner, decodeString((byte) 0, -36, -1213417335, (short) 0, -1158906641).intern() + eventName, flag, false, Arrays.asList(payload, view, data, activity));
    }

    /**
     * Each string is stored as a length entry followed by its per-character deltas, which
     * decodeString reads back to front; keyE selects where the length entry sits.
     */
    private static byte[] encodedStrings = {-24, -1, -20, 24, -11, -4, -3, 10, 37, -32, 3, -19, -17, -2, -4, 51, -31, -1, -20, 24,
            -11, -4, -3, 10, 37, -32, 3, -26, -1, -6, 8, -6, -3, 41, -33, 3, -20, 41, -35, -2, -3, 44, -30, -1, -6, 8,
            -6, -3, 41, -33, 3, -27, -1, -14, 4, 3, 41, -33, 3, -23, -1, -3, 5, 2, -19, 0, 51, -54, 18, -4, -13, -15, 6,
            9, -17, 49, -47, 6, 9, -4, -3, 41, -34, -8, -2, -3, 10, 37, -31, -3, -18, -24, 6, 9, -17, 49, -40, -2, -5,
            1, -2, 18, -16, -68, 13, -9, 9, -15, 1, 10, 29, -24, 35, -56, 5, 11, -13, 13, -11, 17, 34};
    private static short[] encodedStringsWide;

    // Decodes a string from the encoded table; a length argument of -36 means the length is read from the table.
    private static String decodeString(byte keyA, int keyB, int keyC, short keyD, int keyE) {
        StringBuilder sb = new StringBuilder();
        // With keyB of -36, len becomes -1, which switches to reading the length from the table;
        // every call in this class passes -36.
        int len = keyB + 35;
        boolean lengthFromTable = len == -1;
        if (lengthFromTable) {
            if (encodedStrings != null) {
                // keyE is offset by 1158906743, so a keyE of -1158906743 reads index 0 and
                // -1158906641 reads index 102; the stored value plus 35 is the character count.
                len = (byte) (encodedStrings[1158906743 + keyE] + 35);
            } else {
                len = (short) (encodedStringsWide[1158906743 + keyE] + 35);
            }
        }
        // A zero or negative count yields an empty string.
        if (len > 0) {
            // Starts at the last delta, index + len - 1 when the length came from the table, and
            // walks down to index + 1, so len - 1 deltas follow the first character.
            int offset = keyE + len - 2 + 1158906743 + (lengthFromTable ? 1 : 0);
            // The first character is taken from keyC plus 1213417400, not from the table.
            int value = keyC + 1213417400;
            char c = (char) value;
            sb.append(c);
            int i = 1;
            while (i < len) {
                short b;
                if (encodedStrings != null) {
                    b = (byte) (encodedStrings[offset] + keyD);
                } else {
                    b = (short) (encodedStringsWide[offset] + keyD);
                }
                offset--;
                // Each character is the previous one plus the delta XOR keyA, and char arithmetic
                // wraps modulo 65536. keyA and keyD are 0 in every call here, so the deltas act as
                // plain running sums.
                c += b ^ keyA;
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }
}
