/*
 * Reorders a char array by a bit mask: characters whose bit is set fill slots zero to three in
 * order, and the rest fill slots from four upward.
 */
package com.dralatec.traceback.ads;

public final class CharShuffler {
    public static char[] permuteChars(long bits, char[] input) {
        char[] output = new char[input.length];
        int lo = 0, hi = 4;
        for (int j = 0; j < input.length; j++) {
            // Java masks the shift count to six bits, so index 64 reads bit 0 again.
            boolean bit = ((1L << j & bits) >>> j) == 1;
            // When the tail region is full, a character falls back to the front slots; for
            // example, bits 0b101 on "abcdef" give "acefbd".
            if (!bit || lo >= 4) {
                if (hi < output.length) {
                    output[hi] = input[j];
                    hi++;
                    continue;
                }
            }
            output[lo] = input[j];
            lo++;
        }
        return output;
    }
}
