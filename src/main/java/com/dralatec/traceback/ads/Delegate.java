/*
 * Wraps one expression as a rule. Evaluating resolves that expression in the given scope, and
 * equality, hashing and text form all follow the expression.
 */
package com.dralatec.traceback.ads;

/**
 * Rule that evaluates a single wrapped expression
 */
public class Delegate extends Rule {
    private Expression inner;

    /**
     * Constructs a delegate with the given inner expression
     */
    public Delegate(Expression inner) {
        this.inner = inner;
    }

    /**
     * @return the inner expression
     */
    final Expression getInner() {
        return inner;
    }

    @Override
    public ValueHolder evaluate(VariableScope variableScope, AdListenerHub listenerHub) {
        // A null inner expression evaluates to a null-valued holder rather than failing.
        if (inner != null) {
            return inner.resolve(variableScope, listenerHub);
        } else {
            return new ValueHolder(null);
        }
    }

    @Override
    public String toString() {
        // The decoded one-character text is appended after the inner expression's text; with no
        // inner expression only that character is returned.
        String str = decode(1, '\u59a4', 0)
                .intern();
        if (inner != null) {
            str = inner + str;
        }
        return str;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes keeps instances of a subclass from ever equaling a plain
        // Delegate.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Delegate delegate = (Delegate) o;

        if (inner != null) {
            return inner.equals(delegate.inner);
        } else {
            return delegate.inner == null;
        }
    }

    @Override
    public int hashCode() {
        return inner != null ? inner.hashCode() : 0;
    }

    // -----  string constant decoder

    private static long keyMask = -635899889747129835l;

    private static char[] keyChars = new char[]{'\u599f'};

    /**
     * Character i is keyChars[start+i] XOR seed XOR the low 16 bits of i*keyMask. start+len must
     * not pass the table's length, or indexing throws.
     */
    private static String decode(int len, char seed, int start) {
        char[] text = new char[len];
        for (int i = 0; i < text.length; i++) {
            text[i] = (char) (keyChars[i + start] ^ (seed ^ i * keyMask));
        }
        return new String(text);
    }
}
