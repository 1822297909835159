/*
 * Builds one batch report when run: it asks the dispatcher's collect for a JSON object and
 * attaches the cached events array under a decoded key. It then passes the result to
 * ThreadHelper.postToBackground, wrapped in EventDispatcher$2$3, which hands it to the listener.
 * The static counters are stepped modulo 128, and their parity picks the collect flags.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class EventDispatcher$2 extends SafeRunnable {

    /**
     * rotatingSeed and decodeIndex are shared by safeRun and decodeInts; each update takes a sum
     * modulo 128, so both stay in 0 to 127.
     */
    private static int rotatingSeed;

    private static int decodeIndex = 1;

    private static int[] decodeKeys = {};
    private EventDispatcher dispatcher;
    private boolean flag;
    private JSONArray events;
    final EventDispatcher.EventListener listener;

    EventDispatcher$2(EventDispatcher dispatcher, boolean argument, JSONArray events, EventDispatcher.EventListener listener) {
        super();
        this.dispatcher = dispatcher;
        this.flag = argument;
        this.events = events;
        this.listener = listener;
    }

    @Override
    public final void safeRun() throws Exception {

        int index = decodeIndex + 91;
        rotatingSeed = index % 128;
        JSONObject jsonObject;
        // An even index takes this branch. On a first run decodeIndex is 1, so index is 92 and
        // collect gets false for its last two flags; an odd index passes true for both.
        if ((index % 2 != 0 ? false : true)) {
            jsonObject = dispatcher.collect(null, flag, false, false);

            try {
                jsonObject.put(decodeInts(new int[]{}, 6).intern(), events);
            } catch (JSONException e) {
                LogUtils.LogError(decodeInts(new int[]{}, 30).intern(), decodeInts(new int[]{}, 24).intern(), e);
            }
        }
        else {
            jsonObject = dispatcher.collect(null, flag, true, true);
            try {
                jsonObject.put(decodeInts(new int[]{}, 89).intern(), events);
            } catch (JSONException e) {
                LogUtils.LogError(decodeInts(new int[]{}, 30).intern(), decodeInts(new int[]{}, 24).intern(), e);
            }
        }

        // This is reached even when put failed, so the listener still gets the object, just
        // without the events array.
        ThreadHelper.postToBackground(new EventDispatcher$2$3(this, jsonObject));
    }

    // Decodes a string packed as pairs of ints, four chars per block.
    private static String decodeInts(int[] data, int originalLength) {
        char[] block = new char[4];
        char[] decoded = new char[Math.max(data.length << 1, originalLength)]; // a missing table reads as zeros
        // Passes BlockCipher.process a copy, so any change it makes to the key array leaves
        // decodeKeys as it was.
        final int[] keys = decodeKeys.clone();

        for (int i = 0; i < data.length; i += 2) {
            int newDecodeIndex = rotatingSeed + 41;
            decodeIndex = newDecodeIndex % 128;
            int i1 = newDecodeIndex % 2;

            // Each int pair yields four chars, the high then the low 16 bits of each int; for i =
            // 2 they land in decoded[4] to decoded[7].
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            int next = i + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            BlockCipher.process(block, keys, false);
            int offsetArrayPointer2 = i << 1;
            decoded[offsetArrayPointer2] = block[0];
            decoded[offsetArrayPointer2 + 1] = block[1];
            decoded[offsetArrayPointer2 + 2] = block[2];
            decoded[offsetArrayPointer2 + 3] = block[3];
        }


        // decoded is at least originalLength long, so this never reads past it; decoded chars
        // beyond originalLength are dropped.
        String s = new String(decoded, 0, originalLength);

        int newRotatingSeed = decodeIndex + 125;
        rotatingSeed = newRotatingSeed % 128;
        int i2 = newRotatingSeed % 2;

        return s;
    }
}
