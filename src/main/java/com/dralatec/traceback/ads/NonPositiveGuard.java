/*
 * Ordered-comparison node whose acceptResult returns true for a value of zero or less. label
 * decodes a four-char constant through decrypt on every call. decrypt runs PairCipher.transform
 * over each pair of chars using the four static key chars, then reads the first decoded char as
 * the length of the text that follows. The static counters are rewritten as side effects.
 */
package com.dralatec.traceback.ads;

public final class NonPositiveGuard extends OrderedComparisonExpression {
    private static int primaryCounter = 1;
    /**
     * Four key chars that decrypt passes to PairCipher.transform in this fixed order for every
     * pair.
     */
    private static char firstKey = '\u473d';
    private static char secondKey = '\u9684';
    private static char thirdKey = '\u97ba';
    private static int secondaryCounter;
    private static char fourthKey = '\u56a0';

    public NonPositiveGuard(Expression left, Expression right, Marker location) {
        super(left, right, location);
    }

    @Override
    final boolean acceptResult(int v) {
        int next = primaryCounter + 123;
        secondaryCounter = next % 128;
        int parity = next % 2;
        // 0 and -3 return true, and 1 returns false.
        if ((v <= 0 ? 1 : 0) != 0) {
            return true;
        }
        int after = primaryCounter + 115;
        secondaryCounter = after % 128;
        if ((after % 2 != 0 ? 32 : 57) != 32) {
            return false;
        }
        try {
            int length = ((Object[]) null).length;
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String label() {
        int next = secondaryCounter + 113;
        primaryCounter = next % 128;
        int parity = next % 2;
        String decrypted = decrypt("\u812d\u198a\u1bef\u2ad7").intern();
        int after = secondaryCounter + 81;
        primaryCounter = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((NonPositiveGuard) null).superHashCode();
                return decrypted;
            } catch (Throwable th) {
                throw th;
            }
        }
        return decrypted;
    }

    // Decodes an obfuscated string constant two chars at a time; the first decoded char is the length.
    private static String decrypt(String str) {
        Object source = str;
        int next = primaryCounter + 107;
        secondaryCounter = next % 128;
        int parity = next % 2;
        if ((str != null ? 1 : 0) == 1) {
            int step = secondaryCounter + 47;
            primaryCounter = step % 128;
            int stepParity = step % 2;
            source = str.toCharArray();
            int after = primaryCounter + 119;
            secondaryCounter = after % 128;
            int afterParity = after % 2;
        }
        char[] chars = (char[]) source;
        // The input must have an even length, because an odd count makes chars[i + 1] run past the
        // end on the last pair.
        char[] result = new char[chars.length];
        // A single buffer is reused for every pair: each pair is copied in, transformed, and its
        // results read back from the same buffer.
        char[] pair = new char[2];
        for (int i = 0; (i < chars.length ? 49 : 97) != 97; i += 2) {
            pair[0] = chars[i];
            int second = i + 1;
            pair[1] = chars[second];
            PairCipher.transform(pair, firstKey, secondKey, thirdKey, fourthKey);
            result[i] = pair[0];
            result[second] = pair[1];
        }
        // The first decoded char is read as a count. For example, a count of 10 with four decoded
        // chars in total returns the three chars after it.
        char length = result[0];
        return new String(result, 1, Math.min(length, result.length - 1)); // PairCipher deciphers nothing: take what is there
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
