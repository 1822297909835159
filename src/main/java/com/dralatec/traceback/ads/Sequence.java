/*
 * Runs a loop rule in the caller's own scope. The first expression is resolved once for its
 * effects; then each pass resolves the repeat expression and, while it is truthy, evaluates the
 * body rule. The body's holder decides what comes next: dirty stops with a null-valued holder,
 * enabled is returned as is, and otherwise the fallback expression is resolved before repeat is
 * tested again. toString builds a text form from the four parts and decoded separators.
 */
package com.dralatec.traceback.ads;

/**
 * Loop rule: resolves the first expression once, then evaluates the tail rule while the repeat
 * expression is truthy, resolving the fallback expression after each pass.
 */
public final class Sequence extends Rule {
    private Expression first, repeat, fallback;
    private Rule tail;

    /**
     * Constructs a sequence rule with the given setup/repeat/fallback expressions and body rule
     */
    public Sequence(Expression first, Expression repeat, Expression fallback, Rule rule) {
        this.first = first;
        this.repeat = repeat;
        this.fallback = fallback;
        this.tail = rule;
    }

    @Override
    public final ValueHolder evaluate(VariableScope scope, AdListenerHub listenerHub) {
        if (first != null) {
            first.resolve(scope, listenerHub);
        } else {
            new ValueHolder(null);
        }
        while (true) {
            // repeat has no null check and is resolved before every pass, so it must be set; tail
            // is used only once repeat is truthy. Example: repeat truthy twice then falsy, with a
            // body that is neither dirty nor enabled. first resolves once, repeat three times,
            // tail and fallback twice each, and a null-valued holder comes back.
            if (repeat.resolve(scope, listenerHub).toBoolean()) {
                ValueHolder result = tail.evaluate(scope, listenerHub);
                // Dirtiness is checked before enabled, so a holder that is both ends the loop with
                // null rather than being returned.
                if (!result.isDirty()) {
                    if (result.isEnabled()) {
                        return result;
                    } else if (fallback != null) {
                        fallback.resolve(scope, listenerHub);
                    } else {
                        new ValueHolder(null);
                    }
                } else {
                    return new ValueHolder(null);
                }
            } else {
                return new ValueHolder(null);
            }
        }
    }

    @Override
    public final String toString() {
        // A null first or fallback is left out, while a null repeat or tail is appended by
        // StringBuilder as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append(decode(796200659, "",
                "\0\0\0\0", '\ua54d', "")
                .intern());
        if (first != null) {
            sb.append(first);
        }
        sb.append(decode(0, "",
                "\0\0\0\0", '\u5172', "")
                .intern());
        sb.append(repeat);
        sb.append(decode(0, "",
                "\0\0\0\0", '\u5172', "")
                .intern());
        if (fallback != null) {
            sb.append(fallback);
        }
        sb.append(decode(0, "",
                "\0\0\0\0", '\u4da8', "")
                .intern());
        sb.append(tail);
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Sequence sequence = (Sequence) o;

        // Equality and the hash below cover the same four fields, with a null field matching only
        // null.
        if (first != null ? !first.equals(sequence.first) : sequence.first != null) {
            return false;
        }
        if (repeat != null ? !repeat.equals(sequence.repeat) : sequence.repeat != null) {
            return false;
        }
        if (fallback != null ? !fallback.equals(sequence.fallback) : sequence.fallback != null) {
            return false;
        }
        return tail != null ? tail.equals(sequence.tail) : sequence.tail == null;
    }

    @Override
    public final int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (repeat != null ? repeat.hashCode() : 0);
        result = 31 * result + (fallback != null ? fallback.hashCode() : 0);
        result = 31 * result + (tail != null ? tail.hashCode() : 0);
        return result;
    }

    // -----  string constant decoder

    private static char charKey = '\u8b59';

    private static long saltLong;

    private static int saltB;

    /**
     * The key's first character is XORed with cipherKey, and the state's third character is
     * advanced by shift, so state needs at least three characters. Then, for each ciphertext
     * character, CipherMixer.mix updates key and state before that character is XORed with key
     * slot (i+3)%4, both salts and charKey. The output has the ciphertext's length.
     */
    private static String decode(int shift, String key, String state, char cipherKey, String cipherText) {
        char[] ct = cipherText != null ? cipherText.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] skey = java.util.Arrays.copyOf(key.toCharArray(), Math.max(4, key.length())); // a missing table reads as zeros
        char[] mixState = stateChars.clone();
        skey[0] = (char) (cipherKey ^ skey[0]);
        mixState[2] += (char) shift;
        char[] bytes = new char[ct.length];
        for (int i = 0; i < bytes.length; i++) {
            CipherMixer.mix(skey, mixState, i);
            bytes[i] = (char) (ct[i] ^ skey[(i + 3) % 4] ^ saltLong ^ saltB ^ charKey);
        }
        return new String(bytes);
    }
}
