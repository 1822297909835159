/*
 * List-literal node. Evaluation resolves each child in array order and collects the raw values
 * into a new ArrayList wrapped in a ValueHolder, so an empty child array yields an empty list.
 * toString wraps the joined children between two one-character strings from decodeString. equals
 * and hashCode use element-wise array comparison, so two lists with equal children in the same
 * order are equal.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public final class ListExpr extends Expression {
    private static char[] cipherChars = {'\u7df3', '\u9ffc'};
    private static long cipherKey = -2716547953645184524L;
    private Expression[] children;

    public ListExpr(List<Expression> children, Marker marker) {
        super(marker);
        // The children are copied into an array at construction, so later changes to the passed
        // list do not reach this node.
        this.children = new Expression[children.size()];
        children.toArray(this.children);
    }

    @Override
    public final ValueHolder evaluate(VariableScope eventScope, AdListenerHub requestContext) {
        List values = new ArrayList();
        for (Expression child : children) {
            final ValueHolder value = child.resolve(eventScope, requestContext);
            final Object rawValue = value.getValue();
            values.add(rawValue);
        }
        return new ValueHolder(values);
    }

    @Override
    public final String toString() {
        String str = decodeString(1, '\u7da8', 0).intern() + join(this.children) + decodeString(1, '\u9fa1', 1).intern();
        return str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (!java.util.Arrays.equals(this.children, ((ListExpr) obj).children)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return java.util.Arrays.hashCode(this.children);
    }

    // Decodes an obfuscated string by XOR-ing table characters with a position-dependent key.
    private static String decodeString(int length, char key, int start) {
        char[] result = new char[length];
        for (int i = 0; i < length; ++i) {
            // Each output char is the table char XOR-ed with i times cipherKey and with key; the
            // long result is narrowed through int to char, keeping its low 16 bits.
            result[i] = (char) (int) (cipherChars[start + i] ^ i * cipherKey ^ key);
        }
        return new String(result);
    }
}
