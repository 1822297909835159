/*
 * Ordered-comparison node whose acceptResult returns true only for a negative value. label decodes
 * a two-char constant through decrypt on every call. decrypt takes the first char as a key and
 * rebuilds each later char by XORing it with its index times that key and with keyMask. The static
 * counters are rewritten as side effects.
 */
package com.dralatec.traceback.ads;

public final class NonNegativeGuard extends OrderedComparisonExpression {
    private static long keyMask = 4721789041003161498L;
    private static int secondaryCounter;
    private static int primaryCounter = 1;

    public NonNegativeGuard(Expression left, Expression right, Marker location) {
        super(left, right, location);
    }

    @Override
    final boolean acceptResult(int v) {
        // A negative value such as -1 skips this block and returns true, while 0 or 5 return
        // false.
        if ((v < 0 ? 5 : 86) != 5) {
            int next = secondaryCounter + 33;
            primaryCounter = next % 128;
            if (next % 2 == 0) {
                try {
                    ((NonNegativeGuard) null).superHashCode();
                    return false;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return false;
        }
        int next = secondaryCounter + 71;
        primaryCounter = next % 128;
        if (next % 2 == 0) {}
        return true;
    }

    @Override
    public final String label() {
        int next = primaryCounter + 17;
        secondaryCounter = next % 128;
        String str;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            str = decrypt("\u39dd\u5e7b").intern();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = decrypt("\u39dd\u5e7b").intern();
        }
        return str;
    }

    // Decodes an obfuscated string constant; the first char is the key.
    private static String decrypt(String str) {
        Object source = str;
        int i = 1;
        if ((str != null ? 24 : 4) != 4) {
            source = str.toCharArray();
            int next = primaryCounter + 75;
            secondaryCounter = next % 128;
            if (next % 2 != 0) {}
        }
        char[] chars = (char[]) source;
        // The first char is consumed as the key and is not part of the output, so the result is
        // one char shorter than the input. An empty input throws at this index.
        char key = chars[0];
        char[] result = new char[chars.length - 1];
        int next = primaryCounter + 107;
        secondaryCounter = next % 128;
        int parity = next % 2;
        for (; (i < chars.length ? 56 : 83) == 56; i++) {
            int step = secondaryCounter + 97;
            primaryCounter = step % 128;
            int stepParity = step % 2;
            // At i = 1 the char is XORed with key * 1 and with keyMask, and the cast keeps the low
            // 16 bits. The two-char input from label therefore yields one char.
            result[i - 1] = (char) (int) (chars[i] ^ i * key ^ keyMask);
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
