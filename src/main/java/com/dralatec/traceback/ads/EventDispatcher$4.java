/*
 * Builds one named event when run and passes it on. It steps the dispatcher's sequence for one
 * decoded event name and takes the next per-event index. It then copies the caller's properties
 * and adds the name, the index and a tag drawn from extras or a decoded default. The object goes
 * through dispatcher.collect with device details requested, and the result goes to
 * ThreadHelper.postToBackground inside EventDispatcher$4$4, which hands it to the listener.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class EventDispatcher$4 extends SafeRunnable {
    private static int rotatingSeed;

    private static int rotatingSeedAlt = 1;

    private static char[] decodeKey = {};
    private static long decodeMultiplier = -4209640312784622770L;
    private EventDispatcher dispatcher;
    private String eventName;
    private JSONObject properties;
    private JSONObject extras;
    private boolean argument1;
    final EventDispatcher.EventListener listener;

    EventDispatcher$4(EventDispatcher dispatcher, String eventName, JSONObject properties, JSONObject extras, boolean argument, EventDispatcher.EventListener listener) {
        super();
        this.dispatcher = dispatcher;
        this.eventName = eventName;
        this.properties = properties;
        this.extras = extras;
        this.argument1 = argument;
        this.listener = listener;
    }

    @Override
    public final void safeRun() throws Exception {

        int index = rotatingSeed + 31;
        rotatingSeedAlt = index % 128;
        // Counter parity picks which decoded text the name is compared with; eventName must not be
        // null, since equals is called on it.
        boolean nameMatches = index % 2 == 0 ? eventName.equals(decodeString(108, '\ub648', 0).intern()) : (eventName.equals(decodeString(13, '\ub648', 0).intern()) ? true : false);
        if (nameMatches) {
            EventDispatcher.incrementSequence(dispatcher);
        }

        // Reads nextIndex before stepping it, so the first event a new dispatcher builds gets
        // index 1 and the next gets 2.
        int preliminaryIndex = EventDispatcher.getNextIndex(dispatcher);
        EventDispatcher.incrementNextIndex(dispatcher);

        JSONObject object = JsonUtils.cleanCopy(properties);
        object.put(decodeString(4, '\ufa6b', 13).intern(), eventName);
        object.put(decodeString(2, '\0', 17).intern(), preliminaryIndex);

        String tag = decodeString(9, '\0', 19).intern();
        if (extras != null) {

            int newRotatingSeedAlt2 = rotatingSeedAlt + 65;
            rotatingSeed = newRotatingSeedAlt2 % 128;
            if (newRotatingSeedAlt2 % 2 != 0)
            {
                tag = extras.optString(StringTable.encodedString20);
                object.put(StringTable.encodedString24, extras.optString(StringTable.encodedString24, null));
                object.put(StringTable.encodedString25, extras.optString(StringTable.encodedString25, null));
                Object nullObject = null;
                nullObject.hashCode();
            } else {
                // optString without a fallback yields an empty string when the key is absent,
                // which the isEmpty check below then replaces with a default tag.
                tag = extras.optString(StringTable.encodedString20);
                object.put(StringTable.encodedString24, extras.optString(StringTable.encodedString24, null));
                object.put(StringTable.encodedString25, extras.optString(StringTable.encodedString25, null));
            }
        }
        if (TextUtils.isEmpty(tag)) {
            int newRotatingSeed3 = rotatingSeed + 3;
            rotatingSeedAlt = newRotatingSeed3 % 128;
            if (newRotatingSeed3 % 2 == 0) {
                tag = decodeString(5, '\0', 77).intern();
            } else {
                tag = decodeString(4, '\0', 28).intern();
            }
        }

        object.put(StringTable.encodedString21, tag);

        // A missing key gives 80, which differs from 19, so the tag is copied there only when
        // properties did not already set that key.
        if((!object.has(StringTable.encodedString22) ? 80 : 19) != 19) {
            object.put(StringTable.encodedString22, tag);
        }

        // The third flag is always true, so collect is asked to add device details for every
        // event; the last flag is true only for one decoded event name.
        final JSONObject finalObject = dispatcher.collect(object, argument1, true, eventName.equals(decodeString(7, '\0', 32).intern()));

        ThreadHelper.postToBackground(new EventDispatcher$4$4(this, finalObject));
    }

    // Decodes a string from the key table by XOR with a position-dependent mask.
    private static String decodeString(final int length, final char key, final int offset)
    {

        int i;

        final char[] chars = new char[length];

        i = 0;

        while (i < length)

        {

            // Each char is the table char XOR the low 16 bits of i times decodeMultiplier XOR key.
            // Positions past the table count as 0, and for i = 0 the mask is just key.
            chars[i] = (char) ((offset + i < decodeKey.length ? decodeKey[offset + i] : 0) ^ ((i * decodeMultiplier) ^ key));

            ++i;
            int newRotatingSeedAlt1 = rotatingSeed + 123;
            rotatingSeedAlt = newRotatingSeedAlt1 % 128;

        }

        String q = new String(chars);
        int newRotatingSeed = rotatingSeed + 81;
        rotatingSeedAlt = newRotatingSeed % 128;
        int i2 = newRotatingSeed % 2;
        return q;
    }
}
