package com.dralatec.traceback.ads;

final class DralatecTracebackImpl$3$5 implements ConfigListener {
    private static short[] shortTable;

    private static byte[] byteTable = { -11, -1, -2, 0, -4, 0 };

    private static int charSeed = -79449956;

    private static int offset = 95;

    private static int hashSeed = 1929884193;

    private DralatecTracebackImpl$3 outer;

    DralatecTracebackImpl$3$5(DralatecTracebackImpl$3 outer, String key) {
        super();
        this.outer = outer;
        this.key = key;
    }

    private String key;

    /**
     * Called when the configuration is ready; notifies the owner when the
     * given key is not allowed.
     */
    @Override
    public final void onReady() {
        // This owner call always runs first, whatever the allowed check below returns.
        DralatecTracebackImpl.callPostMainThreadInit(this.outer.owner);
        // The check is made against the key given to the constructor; $3 passes the app version
        // name.
        if (!SyncManager.getInstance().isAllowed(decryptString((short) 0, 79450071, -1929884193, (byte) 0, -89).intern(), this.key)) {
            DralatecTracebackImpl.callActivateSession(this.outer.owner);
        }
    }

    /**
     * Rebuilds a string from the static tables: one starting char, then each following char adds a
     * table value plus step, XOR mask. The table is walked backwards.
     */
    private static String decryptString(short step, int firstChar, int index, byte mask, int lengthDelta) {
        StringBuilder builder = new StringBuilder();
        int length = lengthDelta + offset;
        int fromTable = length == -1 ? 1 : 0;
        // a length of -1 means the real length is stored in the table
        if (fromTable != 0) {
            if (byteTable == null) {
                length = (short) (shortTable[hashSeed + index] + offset);
            } else {
                length = (byte) (byteTable[hashSeed + index] + offset);
            }
        }
        // A length of zero or less yields an empty string.
        if (length > 0) {
            int position = index + length - 2 + hashSeed + fromTable;
            char c = (char) (firstChar + charSeed);
            builder.append(c);
            for (int n = 1; n < length; n++) {
                short value;
                if (byteTable == null) {
                    value = (short) (shortTable[position] + step);
                } else {
                    value = (byte) (byteTable[position] + step);
                }
                position--;
                c += value ^ mask;
                builder.append(c);
            }
        }

        return builder.toString();
    }
}
