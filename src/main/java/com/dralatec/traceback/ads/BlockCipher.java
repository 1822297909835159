package com.dralatec.traceback.ads;

public final class BlockCipher {
    // Stand-in for the hidden block decoder: deciphers nothing, the block stays as it came.
    public static void process(char[] block, int[] key, boolean flag) {
    }
}
