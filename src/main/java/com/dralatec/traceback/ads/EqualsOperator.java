/*
 * Equality node for comparison expressions: acceptResult maps an integer comparison value to a
 * boolean, and evaluateObjects covers operands compared as objects. label produces the operator
 * text by running a fixed char string through decrypt on every call. decrypt uses this class's own
 * keyMask: it reorders the chars with CharShuffler, then XORs each char after the first four with
 * one of those four key chars and with a position-scaled keyMask. The static counters are
 * rewritten as side effects.
 */
package com.dralatec.traceback.ads;

public final class EqualsOperator extends ComparisonExpression {
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private static long keyMask = -2057287836663277084L;

    public EqualsOperator(Expression left, Expression right, Marker location) {
        super(left, right, location);
    }

    @Override
    final boolean acceptResult(int v) {
        int next = secondaryCounter + 43;
        primaryCounter = next % 128;
        int parity = next % 2;
        // Only a zero value passes: 0 returns true, while -1 or 3 return false.
        if ((v != 0 ? 52 : 0) != 52) {
            return false;
        }
        int after = primaryCounter + 59;
        secondaryCounter = after % 128;
        int afterParity = after % 2;
        return true;
    }

    @Override
    final boolean evaluateObjects(Object left, Object right) {
        int zero = 0;
        if ((left != right ? 0 : 1) != 0) {
            int next = secondaryCounter + 87;
            primaryCounter = next % 128;
            if ((next % 2 == 0 ? 76 : 35) != 76) {
                return false;
            }
            try {
                int length = ((Object[]) null).length;
                return false;
            } catch (Throwable th) {
                throw th;
            }
        }
        int next = secondaryCounter + 13;
        primaryCounter = next % 128;
        int parity = next % 2;
        int after = secondaryCounter + 67;
        primaryCounter = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 1) {
            return true;
        }
        try {
            ((EqualsOperator) null).superHashCode();
            return true;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String label() {
        int next = secondaryCounter + 125;
        primaryCounter = next % 128;
        int parity = next % 2;
        // intern() makes repeated calls return one shared instance of the decoded text.
        String decrypted = decrypt("\uf363\u62d3\uf342\u7b0a\ua282\u2395").intern();
        int after = secondaryCounter + 97;
        primaryCounter = after % 128;
        if ((after % 2 == 0 ? 49 : 72) != 72) {
            try {
                int trap = 66 / 0;
                return decrypted;
            } catch (Throwable th) {
                throw th;
            }
        }
        return decrypted;
    }

    // Decodes an obfuscated string constant; the first four chars are the key block.
    private static String decrypt(String str) {
        Object source = str;
        if ((str != null ? 1 : 0) == 1) {
            int next = secondaryCounter + 17;
            primaryCounter = next % 128;
            int parity = next % 2;
            source = str.toCharArray();
        }
        char[] chars = (char[]) source;
        // The whole array is reordered first, so positions 0 to 3 after the permutation serve as
        // the key block for the loop below.
        char[] mixed = CharShuffler.permuteChars(keyMask, chars);
        int i = 4;
        while ((i < mixed.length ? 3 : 16) != 16) {
            // At i = 5 the char is XORed with mixed[1] and with keyMask itself, since (5 - 4) *
            // keyMask = keyMask. The char cast then keeps the low 16 bits.
            mixed[i] = (char) (int) (mixed[i] ^ mixed[i % 4] ^ (i - 4) * keyMask);
            i++;
            int step = secondaryCounter + 115;
            primaryCounter = step % 128;
            int stepParity = step % 2;
        }
        // Only the chars after the key block are returned, so the six-char input passed by label
        // yields a two-char string.
        String result = new String(mixed, 4, mixed.length - 4);
        int next = secondaryCounter + 119;
        primaryCounter = next % 128;
        int parity = next % 2;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
