/*
 * Base class for expression nodes that are evaluated against a variable scope and a listener hub.
 * Subclasses implement evaluate, and callers use resolve to keep evaluating until the value is no
 * longer an expression. Each node holds an optional Marker, which getDepth and getPath read for
 * position information. join formats value arrays for display, and decode4 builds the text pieces
 * used by join and getPath.
 */
package com.dralatec.traceback.ads;

public abstract class Expression {
    /**
     * Optional position marker; null means no depth or path is known.
     */
    private Marker scope;

    public Expression(Marker marker) {
        this.scope = marker;
    }

    public abstract ValueHolder evaluate(VariableScope variableScope, AdListenerHub hub);

    // Evaluates repeatedly while the result is itself an expression.
    public final ValueHolder resolve(VariableScope variableScope, AdListenerHub hub) {
        Expression expression = this;
        do {
            ValueHolder result = expression.evaluate(variableScope, hub);
            // A null holder ends the loop and is returned unchanged, so callers of resolve must
            // accept null.
            boolean bl = result != null;
            if (!bl) return result;
            if (!(result.getValue() instanceof Expression)) {
                return result;
            }
            // The inner expression replaces the current node: if A evaluates to B and B evaluates
            // to 5, the loop makes two evaluate calls and returns the holder for 5.
            expression = (Expression)result.getValue();
        } while (true);
    }

    /**
     * Builds a display string with a separator before every element but the first; String elements
     * are wrapped on both sides, and other objects use their own string form, so a String then a
     * number gives wrap, text, wrap, separator, number.
     */
    static String join(Object[] values) {
        StringBuilder stringBuilder = new StringBuilder();
        int count = values.length;
        boolean first = true;
        int index = 0;
        while (index < count) {
            Object object = values[index];
            if (!first) {
                stringBuilder.append(decode4(new int[0], 2).intern());
            }
            if (object instanceof String) {
                stringBuilder.append(decode4(new int[0], 1).intern()).append(object).append(decode4(new int[0], 1).intern());
            } else {
                stringBuilder.append(object);
            }
            ++index;
            first = false;
        }
        String string = stringBuilder.toString();
        return string;
    }

    public final int getDepth() {
        boolean bl = this.scope != null;
        if (!bl) {
            // -1 marks an expression with no marker.
            return -1;
        }
        return this.scope.getLevel();
    }

    public final String getPath() {
        if (this.scope != null) {
            // Prefix text followed by the marker's string form; with no marker the path is empty.
            return decode4(new int[0], 11).intern()+ this.scope;
        }
        return "";
    }

    // Decodes an obfuscated string constant, two ints per four characters.
    private static String decode4(int[] data, int length) {
        char[] block = new char[4];
        char[] output = new char[Math.max(data.length << 1, length)]; // a missing table reads as zeros
        // Cloned so BlockCipher can change the key while decoding without changing the shared
        // table.
        int[] key = (int[])tableData4.clone();
        int index = 0;
        while (index < data.length) {
            block[0] = (char)(data[index] >> 16);
            block[1] = (char)data[index];
            int next = index + 1;
            block[2] = (char)(data[next] >> 16);
            block[3] = (char)data[next];
            BlockCipher.process(block, key, false);
            // Two ints make four chars, so the int pair at index 2 fills output positions 4 to 7.
            int offset = index << 1;
            output[offset] = block[0];
            output[offset + 1] = block[1];
            output[offset + 2] = block[2];
            output[offset + 3] = block[3];
            index += 2;
        }
        // Only the first length chars are kept, so trailing decoded chars beyond length are
        // dropped.
        return new String(output, 0, length);
    }

    static {
        tableData4 = new int[0];
    }

    private static int[] tableData4;
}
