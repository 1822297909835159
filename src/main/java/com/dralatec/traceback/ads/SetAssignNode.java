/*
 * Assigns a value into an indexed container, as in target[index] = value. The inherited left
 * operand is the container, the right operand is the index, and value is an extra field. evaluate
 * picks the write by the target's runtime type: a JSONObject, JSONArray, Map, List or object
 * array. For any other type it logs the node, its path and the target. Exceptions from the write
 * are logged instead of thrown. Equality and hashing extend the parent's operand comparison with
 * value.
 */
package com.dralatec.traceback.ads;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SetAssignNode extends OperandPairBase {

    private Expression value;

    public SetAssignNode(Expression target, Expression index, Expression value, Marker marker) {
        super(target, index, marker);
        this.value = value;
    }

    @Override
    public final ValueHolder evaluate(VariableScope scope, AdListenerHub context) {
        // The index and value are resolved before the try block, so failures while resolving them
        // reach the caller instead of being logged.
        ValueHolder index = this.getRight().resolve(scope, context);
        ValueHolder val = this.value.resolve(scope, context);

        try {
            // A null target fails every instanceof test; target.getClass() then throws, and the
            // catch logs it.
            Object target = this.getLeft().resolve(scope, context).getValue();
            if (target instanceof JSONObject) {
                JSONObject object = (JSONObject)target;
                // A non-String index throws a ClassCastException here, which is caught and logged.
                String name = (String) index.getValue();
                Object element = val.getValue();
                object.put(name, element);
            } else if (target instanceof JSONArray) {
                JSONArray array = (JSONArray)target;
                // JSONArray.put with an index past the end grows the array; a negative index
                // throws.
                int position = index.toNumber().intValue();
                Object element = val.getValue();
                array.put(position, element);
            } else if (target instanceof Map) {
                Map map = (Map)target;
                Object mapKey = index.getValue();
                Object mapValue = val.getValue();
                map.put(mapKey, mapValue);
            } else if (target instanceof List) {
                List list = (List)target;
                // Unlike the JSONArray branch, List.set never grows the list; an index outside the
                // list throws and is logged.
                list.set(index.toNumber().intValue(), val.getValue());
            } else if (target.getClass().isArray()) {
                // A primitive array such as int[] fails this cast, and a value of the wrong
                // element type throws ArrayStoreException; both are caught and logged.
                Object[] items = (Object[])target;
                items[index.toNumber().intValue()] = val.getValue();
            } else {
                ErrorLogger.logError(context.getLogTag(), decodeText("").intern() + this + getPath() + decodeText("").intern() + target, (Throwable)null, false);
            }
        } catch (Exception e) {
            ErrorLogger.logError(context.getLogTag(), decodeText("").intern() + this + getPath(), e, false);
        }

        // The resolved value is returned even when the store failed, so the assignment can be used
        // as an expression.
        return val;
    }

    @Override
    public final String toString() {
        // A null value makes this call throw.
        return super.toString() + decodeText("").intern() + this.value.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null && getClass() == o.getClass()) {
                // The parent checks the target and index first; value is compared only if they
                // match.
                if (!super.equals(o)) {
                    return false;
                }

                SetAssignNode that = (SetAssignNode)o;
                if (this.value != null) {
                    return this.value.equals(that.value);
                }

                if (that.value == null) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // For example, a parent hash of 67 and a value hash of 4 give 31*67+4 = 2081.
        result = 31 * result + (this.value != null?this.value.hashCode():0);
        return result;
    }

    // Decodes an obfuscated string constant pairwise; the first decoded char is the length.
    private static String decodeText(String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        char[] decoded = new char[Math.max(chars.length, 1)]; // a missing string reads as zeros
        char[] pair = new char[2];

        // Chars are decoded two at a time by PairCipher with the four fixed keys, so the input
        // must have an even length.
        for (int i = 0; i < chars.length; i += 2) {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            PairCipher.transform(pair, keyB, keyD, keyA, keyC);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }

        // The first decoded char gives the result's length, and the text starts at index 1; a
        // length larger than the decoded array minus one throws.
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    private static final char keyA = '\u93f3';
    private static final char keyB = '\u93ac';
    private static final char keyC = '\u8ea4';
    private static final char keyD = '\u37eb';

}
