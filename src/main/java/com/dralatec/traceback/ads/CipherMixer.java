/*
 * Updates one lane of a four-lane char state in place, folding a multiply by 32718 with a carry
 * from another lane, modulo 65535.
 */
package com.dralatec.traceback.ads;

public final class CipherMixer {
    public static void mix(char[] state, char[] carry, int index) {
        int product = state[index % 4] * 32718;
        int partner = (index + 2) % 4;
        char mixed = (char)((product + carry[partner]) % 65535);
        int target = (index + 3) % 4;
        carry[target] = (char)((state[target] * 32718 + carry[partner]) / 65535);
        state[target] = mixed;
    }
}
