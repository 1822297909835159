/*
 * Holds one JSON payload together with a string id. Items built from new data get a random UUID.
 * Items loaded by RecordStore keep their stored id and are flagged as shared. toJson nests the
 * payload and the id under two fixed keys, which RecordStore writes under prefix plus id and
 * parses back, so both sides depend on these key constants.
 */
package com.dralatec.traceback.ads;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoredItem {
    private JSONObject data;
    private boolean shared;
    private String id;

    StoredItem(JSONObject data) {
        // A random UUID gives each new item its own store key, so two items with equal data do not
        // overwrite each other.
        this(data, false, UUID.randomUUID().toString());
    }

    StoredItem(JSONObject data, boolean shared, String id) {
        this.data = data;
        this.shared = shared;
        this.id = id;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Produces {DATA_KEY: data, ID_KEY: id}, the shape queryRecords takes apart.
        json.put(DATA_KEY, this.data);
        json.put(ID_KEY, this.id);
        return json;
    }

    public final JSONObject getData() {
        return data;
    }

    public final String getId() {
        return id;
    }

    private static int saltA = -449038261;
    private static int saltB = 48;
    private static int saltC = 439003003;
    private static byte[] bytes = {};
    private static short[] shorts;
    // the keys of the stored form, read back by RecordStore
    static final String DATA_KEY = decodeField((byte) -70, -49, 449038373, (short) 0, -439003003).intern();
    static final String ID_KEY = decodeField((byte) -110, -49, 449038378, (short) 0, -439002995).intern();

    // Decodes an obfuscated string from the byte table (or the short table when no bytes are set).
    private static String decodeField(byte delta, int mix, int x, short y, int index) {
        StringBuilder sb = new StringBuilder();
        int base = mix + saltB;
        // Both constants pass mix -49, so base is -49 + 48 = -1, alpha is 1, and the length is
        // read from the table at index saltC + index (0 and 8).
        int alpha = base == -1 ? 1 : 0;
        if (alpha != 0) {
            if (bytes != null) {
                base = (byte) (at(saltC + index) + saltB);
            } else {
                base = (short) (shorts[saltC + index] + saltB);
            }
        }

        if (base > 0) {
            int gap = index + base - 2 + saltC;
            // src starts at the far end of the span and counts down, so table entries are used in
            // reverse order.
            int src = gap + alpha;

            // The first char comes from x alone; each later char adds the next table entry, offset
            // by y and XORed with delta, to the previous char, building a running sum.
            char acc = (char) (x + saltA);
            sb.append(acc);
            for (int i = 1; i < base; i++) {
                if (bytes != null) {
                    byte n = (byte) (at(src) + y);
                    acc += n ^ delta;
                } else {
                    int n = (short) (shorts[src] + y);
                    acc += n ^ delta;
                }
                src--;
                sb.append(acc);
            }
        }

        return sb.toString();
    }

    // the hidden table is missing here: the bytes that are not there count as zeros
    private static byte at(int i) {
        return i >= 0 && i < bytes.length ? bytes[i] : 0;
    }
}
