/*
 * Provides the IronSource NetworkProvider. The SDK class is the IronSource class, while the SDK
 * name, tracker name and key pair are rebuilt by decodeString from numeric arguments combined with
 * the static keys and tables. createTracker and getTrackerName decode with identical arguments, so
 * the tracker name matches the name given to IronSourceNetwork. stateIndex and lastState are
 * static counters that each method updates with % 128.
 */
package com.dralatec.traceback.ads;

import com.ironsource.mediationsdk.IronSource;
import com.dralatec.traceback.IAgent;

/**
 * Network provider for the IronSource SDK.
 */
public final class IronSourceAdapter implements NetworkProvider {
    /**
     * stateIndex and lastState stay within 0..127 because each update takes a non-negative sum %
     * 128.
     */
    private static int stateIndex = 1;
    private static int lastState;
    /**
     * shortKeys is read only when byteKeys is null; neither table is reassigned in this class.
     */
    private static short[] shortKeys;
    private static byte[] byteKeys = {};
    /**
     * offsetKey, shiftKey and xorKey are added to the caller's offset, index and seed to form the
     * first char, the char count and the table start.
     */
    private static int offsetKey = 1435683603;
    private static int shiftKey = 95;
    private static int xorKey = 2038856827;

    // Rebuilds an encoded string from the key tables, starting at the given char and walking the table backwards.
    private static String decodeString(byte xorByte, int index, int offset, short shortAlt, int seed) {
        StringBuilder builder = new StringBuilder();
        // The char count is index + shiftKey, so an index of -90 gives 5 chars.
        int remaining = index + shiftKey;
        int adjustment = 0;
        int position = 1;
        int fromTable;
        // Only a count of exactly -1 triggers reading the real count from the key table.
        if (remaining == -1) {
            int step = lastState + 81;
            stateIndex = step % 128;
            int parity = step % 2;
            fromTable = 1;
        } else {
            fromTable = 0;
        }
        if (fromTable != 0) {
            byte[] bytes = byteKeys;
            if (bytes != null) {
                int step = stateIndex + 9;
                lastState = step % 128;
                // Java masks an int shift distance to five bits, so >> 95 acts as >> 31 and yields
                // 0 or -1; the other branch adds shiftKey to the byte at xorKey + seed.
                remaining = (byte) (step % 2 != 0 ? bytes[seed % xorKey] >> shiftKey : bytes[xorKey + seed] + shiftKey);
            } else {
                remaining = (short) (shortKeys[xorKey + seed] + shiftKey);
            }
        }
        // A count of zero or less returns an empty string.
        if (remaining > 0) {
            // The walk starts at seed + xorKey + count - 2, plus one when the count came from the
            // table, and moves down one slot per char.
            int start = seed + remaining - 2 + xorKey + ((fromTable != 0 ? 66 : 67) != 67 ? 1 : adjustment);
            // The first char is offset + offsetKey, truncated to 16 bits.
            char current = (char) (offset + offsetKey);
            builder.append(current);
            for (; (position < remaining ? 74 : 91) != 91; position++) {
                int next;
                short nextShort;
                if ((byteKeys != null ? 64 : 59) != 64) {
                    short[] shorts = shortKeys;
                    next = start - 1;
                    nextShort = (short) (shorts[start] + shortAlt);
                } else {
                    int step = stateIndex + 101;
                    lastState = step % 128;
                    int parity = step % 2;
                    byte[] bytes = byteKeys;
                    next = start - 1;
                    // Each table value plus shortAlt is narrowed to a signed byte before it is
                    // used.
                    nextShort = (byte) ((start < bytes.length ? bytes[start] : 0) + shortAlt); // a missing table reads as zeros
                }
                // Each later char is the previous char plus the table value XOR xorByte, wrapping
                // modulo 65536, so a value of 3 after 'a' gives 'd'.
                current += nextShort ^ xorByte;
                start = next;
                builder.append(current);
            }
        }
        return builder.toString();
    }

    @Override
    public final String getSdkName() {
        int step = stateIndex + 51;
        lastState = step % 128;
        int parity = step % 2;
        String name = decodeString((byte) 0, -57, -1435683504, (short) 0, -2038856827).intern();
        int nextStep = lastState + 5;
        stateIndex = nextStep % 128;
        if ((nextStep % 2 == 0 ? 42 : 63) != 42) {
            return name;
        }
        try {
            ((IronSourceAdapter) null).superHashCode();
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getSdkClass() {
        int step = stateIndex + 73;
        lastState = step % 128;
        int parity = step % 2;
        int nextStep = stateIndex + 107;
        lastState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 28 : 91) != 91) {
            try {
                int length = ((Object[]) null).length;
                return IronSource.class;
            } catch (Throwable e) {
                throw e;
            }
        }
        return IronSource.class;
    }

    /**
     * The two key parts use different index, offset and seed values and are decoded in argument
     * order.
     */
    @Override
    public final KeyParts.AdapterKeys getSdkInfo() {
        KeyParts.AdapterKeys temp = new KeyParts.AdapterKeys(
                decodeString((byte) 0, -74, -1435683504, (short) 0, -2038856790).intern(),
                decodeString((byte) 0, -92, -1435683554, (short) 0, -2038856770).intern()
        );
        int step = lastState + 41;
        stateIndex = step % 128;
        if ((step % 2 == 0 ? 41 : 52) != 41) {
            return temp;
        }
        try {
            ((IronSourceAdapter) null).superHashCode();
            return temp;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The agent is handed to IronSourceNetwork together with the decoded tracker name.
     */
    @Override
    public final AdNetwork createTracker(IAgent agent) {
        IronSourceNetwork adNetwork = new IronSourceNetwork(decodeString((byte) 0, -85, -1435683498, (short) 0, -2038856768).intern(), agent);
        int step = lastState + 19;
        stateIndex = step % 128;
        if ((step % 2 == 0 ? 23 : 61) != 23) {
            return adNetwork;
        }
        try {
            ((IronSourceAdapter) null).superHashCode();
            return adNetwork;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getTrackerName() {
        int step = lastState + 95;
        stateIndex = step % 128;
        int parity = step % 2;
        String name = decodeString((byte) 0, -85, -1435683498, (short) 0, -2038856768).intern();
        int nextStep = lastState + 33;
        stateIndex = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            return name;
        }
        try {
            int length = ((Object[]) null).length;
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns Object's identity-based hash code through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
