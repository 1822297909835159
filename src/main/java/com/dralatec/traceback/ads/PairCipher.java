package com.dralatec.traceback.ads;

public final class PairCipher {
    // Stand-in for the hidden pair decoder: deciphers nothing, the pair stays as it came.
    public static void transform(char[] pair, char key0, char key1, char key2, char key3) {
    }
}
