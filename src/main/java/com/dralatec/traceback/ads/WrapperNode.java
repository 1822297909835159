/*
 * Wraps one inner expression: evaluation, equality and hashing all delegate to it, and its text
 * form places the inner expression between two decoded strings.
 */
package com.dralatec.traceback.ads;

public final class WrapperNode extends Expression {

    // @formatter:off
    private static long seed = 4522217091290321531L;
    private Expression value;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WrapperNode that = (WrapperNode) o;

        if (this.value != null) {
                return this.value.equals(that.value);
        }
        else {
            return that.value == null;
        }
    }

    @Override
    public final int hashCode() {
        return this.value != null ? this.value.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return decodeText("").intern() + this.value + decodeText("").intern();
    }

    @Override
    public final ValueHolder evaluate(VariableScope scope, AdListenerHub context) {
        // The inner result is returned unchanged, with nothing added.
        return this.value.resolve(scope, context);
    }

    public WrapperNode(Expression value, Marker marker) {
        super(marker);
        this.value = value;
    }

    // Decodes an obfuscated string constant; the first four chars are the key.
    private static String decodeText(String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        // The chars are first reordered by CharShuffler using the static seed; the first four
        // reordered chars then act as the key for the rest.
        char[] shuffled = CharShuffler.permuteChars(seed, chars);

        for (int i = 4; i < shuffled.length; i++) {
            // Each char from index 4 on is XORed with key char i % 4 and with (i - 4) * seed;
            // casting the long product to char keeps its low 16 bits.
            shuffled[i] = (char) (int) (shuffled[i] ^ shuffled[i % 4] ^ (i - 4) * seed);
        }

        // The min and max keep the offset and count in range, so input shorter than four chars
        // yields an empty string.
        return new String(shuffled, Math.min(4, shuffled.length), Math.max(shuffled.length - 4, 0)); // a missing string reads as empty
    }
}
