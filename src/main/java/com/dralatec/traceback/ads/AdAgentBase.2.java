package com.dralatec.traceback.ads;

import java.nio.ByteBuffer;

public abstract class AdAgentBase extends FunctionBridge {

    public static class EventRelays extends AdAgentBase {
        private static char[] charTable;
        private static long charTableKey;

        // Unpack the character table from its ISO-8859-1 byte form.
        static {
            try {
                char[] cs = new char[1472];
                ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1472);
                charTable = cs;
                charTableKey = -4819222623510728287L;
            } catch (Throwable thrown) {
                throw rethrow$(thrown);
            }
        }

    }

}
