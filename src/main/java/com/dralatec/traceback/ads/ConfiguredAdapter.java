package com.dralatec.traceback.ads;

import java.nio.ByteBuffer;

/*
 * Static lookup state: a pair of cursors, a character table and a key.
 */
public final class ConfiguredAdapter extends AdNetwork {

    private static char[] charTable;
    private static long prefix;

    private static int cursorA;
    private static int cursorB  = 1;

    static {
        try {
            // Decode the packed character table from its byte form
            char[] cs = new char[2085];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2085);
            charTable = cs;
            prefix = 2724549907343764939L;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
