/*
 * Implements NetworkProvider for the SDK whose entry class is SlotController. The SDK name, both
 * key parts and the tracker name all come from decodeString, and createTracker wraps a decoded
 * name and the caller's IAgent in an AdBridge. Each public method also advances two shared static
 * counters, stateIndex and stateCounter, which % 128 keeps in 0..127, and some branches depend on
 * their parity. Only createTracker writes stateIndex, so the offset that getTrackerName picks
 * depends on whether createTracker has run and what stateCounter held at that time.
 */
package com.dralatec.traceback.ads;

import com.lifestreet.android.lsmsdk.SlotController;
import com.dralatec.traceback.IAgent;

public final class LifestreamAdapter implements NetworkProvider {
    /**
     * Read by every public method and by decodeString; written only by createTracker, as
     * (stateCounter + 23) % 128.
     */
    private static int stateIndex;
    private static char[] decodeTable;
    private static boolean forwardDecode;
    private static int decodeShift;
    /**
     * Never reassigned after the static block, so decodeString always takes its byte path.
     */
    private static boolean reverseDecode;
    /**
     * Starts at 1; every method except createTracker overwrites it with (stateIndex + k) % 128 for
     * a method-specific k, and the value left behind feeds createTracker.
     */
    private static int stateCounter;

    static {
        LifestreamAdapter.stateCounter = 1;
        LifestreamAdapter.decodeShift = 72;
        LifestreamAdapter.decodeTable = new char[0];
        LifestreamAdapter.forwardDecode = true;
        LifestreamAdapter.reverseDecode = true;
        LifestreamAdapter.stateIndex = 0;
    }

    @Override
    public final String getSdkName() {
        // Example from the start values: stateIndex 0 gives step 1, so stateCounter becomes 1.
        final int step = LifestreamAdapter.stateIndex + 1;
        LifestreamAdapter.stateCounter = step % 128;
        if(step % 2 == 0) {
        }

        // intern() returns the pooled instance, so equal decoded text gives the same String object
        // on every call.
        return decodeString(null, null, 127, "").intern();
    }

    @Override
    public final Class getSdkClass() {
        final int step = LifestreamAdapter.stateIndex + 107;
        LifestreamAdapter.stateCounter = step % 128;
        Class<?> sdkClass;
        // Both branches yield SlotController.class; with stateIndex 0 the step is 107, which is
        // odd, so the else branch runs.
        if(step % 2 == 0) {
            sdkClass = SlotController.class;
            int trap = 64 / 0;
        }
        else {
            sdkClass = SlotController.class;
        }

        return sdkClass;
    }

    @Override
    public final KeyParts.AdapterKeys getSdkInfo() {
        // Both key parts are decoded with offset 127 before the counter update, so that update
        // cannot change them.
        final KeyParts.AdapterKeys keys = new KeyParts.AdapterKeys(decodeString(null, null, 127, "").intern(), decodeString(null, null, 127, "").intern());
        final int step = LifestreamAdapter.stateIndex + 29;
        LifestreamAdapter.stateCounter = step % 128;
        final int parity = step % 2;
        return keys;
    }

    @Override
    public final AdNetwork createTracker(final IAgent agent) {
        final AdBridge tracker = new AdBridge(decodeString(null, null, 127, "").intern(), agent);
        // Example: stateCounter 1 gives step 24, so stateIndex becomes 24 and the even test
        // returns the tracker at once.
        final int step = LifestreamAdapter.stateCounter + 23;
        LifestreamAdapter.stateIndex = step % 128;
        if(step % 2 == 0) {
            return tracker;
        }

        ((LifestreamAdapter) null).hashCode();
        return tracker;
    }

    @Override
    public final String getTrackerName() {
        final int step = LifestreamAdapter.stateIndex + 63;
        LifestreamAdapter.stateCounter = step % 128;
        // Offset 123 is used only when stateIndex is odd, because odd + 63 is even; with
        // stateIndex 0 or 24 the step is odd and offset 127 is used.
        final String name = decodeString(null, null, step % 2 == 0 ? 123 : 127, "").intern();
        // This second write replaces the stateCounter set above, so only (stateIndex + 71) % 128
        // survives the call.
        final int nextStep = LifestreamAdapter.stateIndex + 71;
        LifestreamAdapter.stateCounter = nextStep % 128;
        final int nextParity = nextStep % 2;
        return name;
    }

    // Decodes an obfuscated string constant through the lookup table.
    private static String decodeString(final String text, final int[] codes, final int offset, final String byteText) {
        try {
            // ISO-8859-1 turns each char into one byte, so bytes.length equals the text length;
            // Java bytes are signed, so chars 128..255 arrive as -128..-1, and chars above 255
            // become '?'.
            final byte[] bytes = byteText != null ? byteText.getBytes("ISO-8859-1") : null;
            final char[] chars = text != null ? text.toCharArray() : null;
            final char[] table = LifestreamAdapter.decodeTable;
            final int shift = LifestreamAdapter.decodeShift;
            if(LifestreamAdapter.reverseDecode) {
                final int step = LifestreamAdapter.stateIndex + 3;
                LifestreamAdapter.stateCounter = step % 128;
                if(step % 2 == 0) {
                }

                // Output position i reads the byte at length - 1 - i, so the text comes out in
                // reverse order.
                final int length = bytes.length;
                final char[] decoded = new char[length];
                int index = 0;
                while(index < length) {
                    // Example: a byte of 65 with offset 127 reads table[192], and shift 72 is
                    // subtracted from that entry; an index outside the table throws
                    // ArrayIndexOutOfBoundsException, which the catch passes on.
                    decoded[index] = (char)(table[bytes[length - 1 - index] + offset] - shift);
                    ++index;
                }

                return new String(decoded);
            }

            // The other two paths do the same reversed lookup over int codes or over the chars of
            // text, but they subtract offset instead of adding it.
            if(!LifestreamAdapter.forwardDecode) {
                final int length = codes.length;
                final char[] decoded = new char[length];
                int index;
                for(index = 0; index < length; ++index) {
                    decoded[index] = (char)(table[codes[length - 1 - index] - offset] - shift);
                }

                return new String(decoded);
            }

            final int length = chars.length;
            final char[] decoded = new char[length];
            int index = 0;
            while(index < length) {
                decoded[index] = (char)(table[chars[length - 1 - index] - offset] - shift);
                ++index;
                final int loopStep = LifestreamAdapter.stateIndex + 117;
                LifestreamAdapter.stateCounter = loopStep % 128;
                final int loopParity = loopStep % 2;
            }

            return new String(decoded);
        }
        catch(Throwable error) {
            // getBytes declares the checked UnsupportedEncodingException; sending every Throwable
            // through sneakyThrow rethrows it unchanged without a throws clause on this method.
            throw LifestreamAdapter.sneakyThrow(error);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable object is thrown as it is. The
     * RuntimeException return type only lets callers write throw, so the compiler treats the call
     * as ending the method; it never actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable error) throws T {
        throw (T) error;
    }
}
