/*
 * Evaluates an indexing expression, container[key], by resolving the right operand as the key and
 * the left as the container. It looks up the value by the container's runtime type: JSONObject by
 * String key, JSONArray, List and Object[] by integer index, and Map by key. An unsupported
 * container type or any exception during lookup is logged with the node's path and yields a holder
 * of null instead of an error. decode4 supplies the text for these log messages.
 */
package com.dralatec.traceback.ads;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PropertyAccess extends OperandPairBase {
    public PropertyAccess(Expression first, Expression second, Marker marker) {
        super(first, second, marker);
    }

    @Override
    public final ValueHolder evaluate(VariableScope variableScope, AdListenerHub hub) {
        // The key is resolved first and outside the try, so its side effects come before the
        // container's and its exceptions are not caught here.
        ValueHolder key = this.getRight().resolve(variableScope, hub);
        try {
            Object o = this.getLeft().resolve(variableScope, hub).getValue();
            if (o instanceof JSONObject) {
                // A key that is not a String throws ClassCastException, which the catch below
                // turns into a logged null result.
                return new ValueHolder(((JSONObject)o).opt((String)((Object)key.getValue())));
            }
            if (o instanceof JSONArray) {
                // JSONArray.opt returns null for an index out of range rather than throwing.
                return new ValueHolder(((JSONArray)o).opt(key.toNumber().intValue()));
            }
            if (o instanceof Map) {
                return new ValueHolder(((Map)o).get(key.getValue()));
            }
            if (o instanceof List) {
                // List.get does throw for an index out of range, which ends in the catch below.
                return new ValueHolder(((List)o).get(key.toNumber().intValue()));
            }
            if (o.getClass().isArray()) {
                // Primitive arrays pass isArray but fail the Object[] cast; a null container fails
                // at getClass. Both are caught below.
                return new ValueHolder(((Object[])o)[key.toNumber().intValue()]);
            }
            ErrorLogger.logError(hub.getLogTag(), decode4(new int[0], 42).intern()+ this + this.getPath() + decode4(new int[0], 41).intern() + o, null, false);
            // Reached only for containers of an unsupported type, whose value is added to the log
            // message.
            return new ValueHolder(null);
        }
        catch (Exception exception) {
            {
                // Every lookup failure produces the same result as an unsupported type: a logged
                // message and a null value.
                ErrorLogger.logError(hub.getLogTag(), decode4(new int[0], 42).intern()+ this + this.getPath(), exception, false);
                return new ValueHolder(null);
            }
        }
    }

    // Decodes an obfuscated string constant, two ints per four characters.
    private static String decode4(int[] data, int length) {
        char[] block = new char[4];
        char[] output = new char[Math.max(data.length << 1, length)]; // a missing table reads as zeros
        // Works the same way as Expression's decoder but uses this class's own keyTable, cloned
        // before each decode.
        int[] key = (int[])keyTable.clone();
        int index = 0;
        while (index < data.length) {
            block[0] = (char)(data[index] >> 16);
            block[1] = (char)data[index];
            int next = index + 1;
            block[2] = (char)(data[next] >> 16);
            block[3] = (char)data[next];
            BlockCipher.process(block, key, false);
            int offset = index << 1;
            output[offset] = block[0];
            output[offset + 1] = block[1];
            output[offset + 2] = block[2];
            output[offset + 3] = block[3];
            index += 2;
        }
        return new String(output, 0, length);
    }

    static {
        keyTable = new int[0];
    }

    private static int[] keyTable;
}
