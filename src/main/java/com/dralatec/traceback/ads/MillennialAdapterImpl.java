package com.dralatec.traceback.ads;

import java.nio.ByteBuffer;

public final class MillennialAdapterImpl extends AdNetwork {
    private static char[] keyChars;
    private static long hashKey;
    private static int counter;
    private static int toggleCounter = 1;
    private String adUnitId;

    // Loads the encoded character table and its key.
    static {
        try {
            char[] cs = new char[2074];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2074);
            keyChars = cs;
            hashKey = -7722108860282455136L;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
