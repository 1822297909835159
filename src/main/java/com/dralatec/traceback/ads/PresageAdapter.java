/*
 * Implements NetworkProvider for the SDK whose class is Presage. The SDK name, both key parts and
 * the tracker name come from decodeString, and createTracker wraps a decoded name and the caller's
 * IAgent in a PresageAdsBridge. Two shared statics, stateCounterA and stateIndexB, are advanced as
 * (other + k) % 128 on every call, and parity tests on them choose branches and the tracker-name
 * offset. Only getSdkName and getSdkInfo write stateIndexB, so it stays fixed for the whole of one
 * decodeString call. decodeString maps each input unit through decodeTable, subtracts decodeShift
 * and reverses the order.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import io.presage.Presage;

public final class PresageAdapter implements NetworkProvider {
    private static int stateCounterA;
    /**
     * Written only by getSdkName, as (stateCounterA + 121) % 128, and by getSdkInfo, as
     * (stateCounterA + 1) % 128.
     */
    private static int stateIndexB;
    private static char[] decodeTable;
    private static int decodeShift;
    private static boolean useForward;
    /**
     * Never reassigned after the static block, so decodeString always takes its byte path.
     */
    private static boolean useReverse;

    static {
        PresageAdapter.decodeShift = 73;
        PresageAdapter.decodeTable = new char[0];
        PresageAdapter.useForward = true;
        PresageAdapter.useReverse = true;
        PresageAdapter.stateIndexB = 0;
        PresageAdapter.stateCounterA = 1;
    }

    @Override
    public final String getSdkName() {
        // Example from the start values: stateCounterA 1 gives stateIndexB 122.
        final int step = PresageAdapter.stateCounterA + 121;
        PresageAdapter.stateIndexB = step % 128;
        final int parity = step % 2;
        final String name = decodeString(null, null, 127, "").intern();
        // decodeString has rewritten stateCounterA by now, but this result depends only on
        // stateIndexB; with 122 it leaves stateCounterA at 13.
        final int nextStep = PresageAdapter.stateIndexB + 19;
        PresageAdapter.stateCounterA = nextStep % 128;
        final int nextParity = nextStep % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        final int step = PresageAdapter.stateIndexB + 97;
        PresageAdapter.stateCounterA = step % 128;
        final int parity = step % 2;
        final Class<?> sdkClass = Presage.class;
        // This write replaces the stateCounterA set just above; the class returned is fixed
        // whatever the counters hold.
        final int nextStep = PresageAdapter.stateIndexB + 23;
        PresageAdapter.stateCounterA = nextStep % 128;
        if(nextStep % 2 == 0) {
            try {
                int length = ((Object[])null).length;
            }
            catch(Throwable error) {
                throw error;
            }
        }

        return sdkClass;
    }

    @Override
    public final KeyParts.AdapterKeys getSdkInfo() {
        // Both key parts are decoded with offset 127 before the counter update, so that update
        // cannot change them.
        final KeyParts.AdapterKeys keys = new KeyParts.AdapterKeys(decodeString(null, null, 127, "").intern(), decodeString(null, null, 127, "").intern());
        final int step = PresageAdapter.stateCounterA + 1;
        PresageAdapter.stateIndexB = step % 128;
        final int parity = step % 2;
        return keys;
    }

    @Override
    public final AdNetwork createTracker(final IAgent agent) {
        // The name handed to PresageAdsBridge is decoded with offset 127; the counter update that
        // follows does not touch the tracker.
        final PresageAdsBridge tracker = new PresageAdsBridge(decodeString(null, null, 127, "").intern(), agent);
        final int step = PresageAdapter.stateIndexB + 107;
        PresageAdapter.stateCounterA = step % 128;
        final int parity = step % 2;
        return tracker;
    }

    @Override
    public final String getTrackerName() {
        final int step = PresageAdapter.stateIndexB + 41;
        PresageAdapter.stateCounterA = step % 128;
        // Offset 127 is used when stateIndexB is even, because even + 41 is odd, and offset 30
        // when it is odd; after the start values stateIndexB is 122, which gives 127.
        return decodeString(null, null, step % 2 != 0 ? 127 : 30, "").intern();
    }

    // Decodes an obfuscated string constant through the lookup table.
    private static String decodeString(final String text, final int[] codes, final int offset, final String byteText) {
        try {
            Object byteSource = byteText;
            final Object textSource = text;
            final int step = PresageAdapter.stateIndexB + 65;
            PresageAdapter.stateCounterA = step % 128;
            final int parity = step % 2;
            // Shared by the byte and text loops; it is still 0 when either loop starts, because
            // the byte path returns before the text path.
            int index = 0;
            // ISO-8859-1 gives one byte per char; bytes are signed, so chars 128..255 arrive as
            // -128..-1.
            if(byteText != null) {
                final int branchStep = PresageAdapter.stateIndexB + 1;
                PresageAdapter.stateCounterA = branchStep % 128;
                if(branchStep % 2 == 0) {
                    byteSource = byteText.getBytes("ISO-8859-1");
                    ((PresageAdapter) null).hashCode();
                }
                else {
                    byteSource = byteText.getBytes("ISO-8859-1");
                }
            }

            final byte[] bytes = (byte[])byteSource;
            final char[] chars = (char[])(text != null ? text.toCharArray() : textSource);
            final char[] table = PresageAdapter.decodeTable;
            final int shift = PresageAdapter.decodeShift;
            if(PresageAdapter.useReverse) {
                final int length = bytes.length;
                final char[] decoded = new char[length];
                while(index < length) {
                    final int loopStep = PresageAdapter.stateIndexB + 15;
                    PresageAdapter.stateCounterA = loopStep % 128;
                    // loopStep depends only on stateIndexB, which this method never writes, so
                    // every iteration takes the same branch; when stateIndexB is even the step is
                    // odd and the reversed lookup runs.
                    if(loopStep % 2 == 0) {
                        decoded[index] = (char)(table[bytes[(length >> 0) * index] % offset] / shift);
                        index += 46;
                    }
                    else {
                        // Example: with offset 127 a byte of 65 reads table[192], and shift 73 is
                        // subtracted from that entry; output position 0 takes the last byte.
                        decoded[index] = (char)(table[bytes[length - 1 - index] + offset] - shift);
                        ++index;
                    }
                }

                return new String(decoded);
            }

            if(PresageAdapter.useForward) {
                final int length = chars.length;
                final char[] decoded = new char[length];
                for(; index < length; ++index) {
                    // The text path subtracts offset instead of adding it, so a char of 200 with
                    // offset 127 reads table[73].
                    decoded[index] = (char)(table[chars[length - 1 - index] - offset] - shift);
                }

                return new String(decoded);
            }

            // Runs only when both flags are false, and does the same reversed lookup over int
            // codes.
            final int length = codes.length;
            final char[] decoded = new char[length];
            for(int position = 0; position < length; ++position) {
                decoded[position] = (char)(table[codes[length - 1 - position] - offset] - shift);
            }

            return new String(decoded);
        }
        catch(Throwable error) {
            // getBytes declares the checked UnsupportedEncodingException; sneakyThrow rethrows
            // every Throwable unchanged, so this method needs no throws clause.
            throw PresageAdapter.sneakyThrow(error);
        }
    }

    /**
     * The erased cast throws the original object as it is; the RuntimeException return type only
     * lets callers write throw, and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable error) throws T {
        throw (T) error;
    }
}
