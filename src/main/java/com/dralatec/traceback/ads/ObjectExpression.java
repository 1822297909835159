/*
 * Represents an object literal whose values are expressions. evaluate resolves every entry and
 * collects the results into a JSONObject, logging and skipping any entry the JSON library rejects.
 * Entry keys are interned on construction. equals and hashCode compare only the entry maps, and
 * toString renders the entries with text pieces from decode3.
 */
package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectExpression
extends Expression
{
    /**
     * Key to value expression; iteration order follows HashMap and is not fixed.
     */
    private Map<String, Expression> entries;

    public ObjectExpression(Map<String, Expression> map, Marker marker) {
        super(marker);
        this.entries = new HashMap<String, Expression>();
        for (String s : map.keySet()) {
            // The caller's map is copied into a new HashMap, so later changes to that map do not
            // reach this expression.
            this.entries.put(StringDecoder.intern(s), map.get((Object)s));
        }
    }

    @Override
    public final ValueHolder evaluate(VariableScope variableScope, AdListenerHub hub) {
        JSONObject json = new JSONObject();
        Iterator<String> iterator = this.entries.keySet().iterator();
        while (iterator.hasNext()) {
            String string = iterator.next();
            ValueHolder value = this.entries.get((Object)string).resolve(variableScope, hub);
            try {
                json.put(string, value.getValue());
            }
            catch (JSONException exception) {
                // A failed put is logged with this node's path and evaluation moves on, so the
                // JSON result simply lacks that key.
                ErrorLogger.logError(hub.getLogTag(), (Object)decode3(null, null, 127, "").intern()+ this.getPath(), exception, false);
            }
        }
        // The holder wraps a new JSONObject on each call, so callers can change it without
        // affecting other evaluations.
        return new ValueHolder(json);
    }

    // Decodes an obfuscated string constant through the character table.
    private static String decode3(String string, int[] indices, int offset, String string2) {
        // Three input forms are supported: ISO-8859-1 bytes of string2, the chars of string, or
        // the indices array. In each form the input is read from its end, looked up in charTable
        // with offset, and reduced by seed.
        byte[] bytes = null;
        if (string2 != null) {
            try {
                bytes = string2.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException exception) {
                throw rethrow(exception);
            }
        }
        char[] chars = string != null ? string.toCharArray() : null;
        char[] table = charTable;
        int shift = seed;
        boolean bl = useArrayFlag;
        int position = 0;
        if (bl) {
            char[] result = new char[bytes.length];
            while (position < bytes.length) {
                // Java bytes are signed, so a byte above 0x7F adds a negative amount to offset;
                // for a three-byte input, result[0] comes from bytes[2] and result[2] from
                // bytes[0].
                result[position] = (char)(table[offset + bytes[bytes.length - 1 - position]] - shift);
                ++position;
            }
            return new String(result);
        }
        if (useLoopFlag) {
            char[] result = new char[chars.length];
            while (position < result.length) {
                // Here offset is subtracted from the char value before the table lookup, unlike
                // the byte form, which adds it.
                result[position] = (char)(table[(int)chars[result.length - 1 - position] - offset] - shift);
                ++position;
            }
            return new String(result);
        }
        char[] result = new char[indices.length];
        int index = 0;
        while (index < result.length) {
            result[index] = (char)(table[indices[result.length - 1 - index] - offset] - shift);
            ++index;
        }
        return new String(result);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked exception escapes
        // without a throws clause. The RuntimeException return type lets callers write throw
        // rethrow(e) to end their path.
        throw (T) thrown;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            // Exact class match, so equality is not shared with subclasses or other Expression
            // types.
            if (this.getClass() != object.getClass()) {
                return false;
            }
            ObjectExpression other = (ObjectExpression)object;
            if (this.entries != null) {
                // Only the entries are compared; the marker is ignored, so equal literals at
                // different positions are equal.
                return this.entries.equals(other.entries);
            }
            if (other.entries == null) return true;
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns 0 for null entries, which matches equals treating two null maps as equal.
        if (this.entries == null) return 0;
        return this.entries.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decode3(null, null, 127, "").intern());
        boolean first = true;
        Iterator<String> iterator = this.entries.keySet().iterator();
        while (iterator.hasNext()) {
            String string = iterator.next();
            if (first) {
                first = false;
            } else {
                // The separator goes before every entry except the first.
                stringBuilder.append(decode3(null, null, 127, "").intern());
            }
            // Each entry is its key between wrap text, then the value expression's own toString.
            stringBuilder.append(decode3(null, null, 127, "").intern()).append(string).append(decode3(null, null, 127, "").intern()).append(this.entries.get((Object)string));
        }
        return stringBuilder.append(decode3(null, null, 127, "").intern()).toString();
    }

    static {
        charTable = new char[0];
        // Both flags start true and this class never writes them again, so decode3 takes the byte
        // branch on every call.
        seed = 297;
        useLoopFlag = true;
        useArrayFlag = true;
    }

    private static char[] charTable;
    private static int seed;
    private static boolean useLoopFlag;
    private static boolean useArrayFlag;
}
