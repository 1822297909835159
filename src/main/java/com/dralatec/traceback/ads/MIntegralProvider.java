/*
 * Describes the MIntegral SDK to the ad layer. Names and keys are rebuilt by decode from a slice
 * of charTable through up to four steps in fixed order: flag unpacking, left rotation, reversal,
 * then subtracting a constant. createTracker wraps the decoded name and the agent in an
 * AdEventBridge. Each method moves the shared static counters stepIndex and callCount modulo 128.
 */
package com.dralatec.traceback.ads;

import com.mintegral.msdk.MIntegralSDK;
import com.dralatec.traceback.IAgent;

/**
 * Implementation of {@link NetworkProvider} for MIntegral ads network.
 */
public final class MIntegralProvider implements NetworkProvider {

    /**
     * Source chars for decode. Each call copies a contiguous slice out of this table and never
     * writes to it.
     */
    private static char[] charTable = {};
    private static int stepIndex = 1;
    private static int callCount;

    @Override
    public String getSdkName() {
        int next = callCount + 119;
        stepIndex = next % 128;
        String name = decode(false, new int[]{}, "").intern();
        int check = callCount + 67;
        stepIndex = check % 128;
        if (check % 2 == 0) {
            try {
                int dummy = 3 / 0;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override
    public Class getSdkClass() {
        int next = stepIndex + 115;
        callCount = next % 128;
        Class<MIntegralSDK> result = MIntegralSDK.class;
        int after = stepIndex + 93;
        callCount = after % 128;
        return result;
    }

    @Override
    public KeyParts.AdapterKeys getSdkInfo() {
        KeyParts.AdapterKeys keys = new KeyParts.AdapterKeys(
                decode(true, new int[]{}, "").intern(),
                decode(true, new int[]{}, "").intern()
        );
        int next = callCount + 101;
        stepIndex = next % 128;
        return keys;
    }

    @Override
    public AdNetwork createTracker(IAgent agent) {
        AdNetwork tracker = new AdEventBridge(
                decode(false, new int[]{}, "").intern(),
                agent
        );
        int next = stepIndex + 49;
        callCount = next % 128;
        return tracker;
    }

    @Override
    public String getTrackerName() {
        int next = callCount + 121;
        stepIndex = next % 128;
        String name = decode(false, new int[]{}, "").intern();
        int after = callCount + 23;
        stepIndex = after % 128;
        return name;
    }

    // Rebuilds a string from the char table: flag-driven unpacking, rotation, optional reversal and offset.
    private static String decode(boolean reverse, int[] indices, String flags) {
        try {
            int next = callCount + 51;
            stepIndex = next % 128;
            byte[] flagBytes = flags != null ? flags.getBytes("ISO-8859-1") : null;
            // After padding, the four parameters are read as start index, char count, subtrahend
            // and rotation, and any parameter not given is zero.
            indices = java.util.Arrays.copyOf(indices, Math.max(4, indices.length)); // missing parameters read as zeros
            int index = 0;
            int i = indices[0];
            int srcOffset = indices[1];
            int len = indices[2];
            int shift = indices[3];
            char[] chars = new char[srcOffset];
            // start + count must fit inside charTable, or arraycopy throws.
            System.arraycopy(charTable, i, chars, 0, srcOffset);

            // Each char becomes twice the source char, plus its flag bit, minus the previous
            // result. Example: chars {3, 5} with flags {1, 0} give 6 + 1 - 0 = 7, then 10 - 7 = 3.
            // The flags string must be at least count bytes long.
            if (flagBytes != null) {
                char[] src = new char[srcOffset];
                char marker = '\0';
                for (int k = 0; k < srcOffset; k++) {
                    if (flagBytes[k] == 1) {
                        src[k] = (char) ((chars[k] << 1) + 1 - marker);
                    } else {
                        src[k] = (char) ((chars[k] << 1) - marker);
                    }
                    marker = src[k];
                }
                chars = src;
            }

            // Rotates left by shift, so the first shift chars move to the end. Example: count 5,
            // shift 2 turns abcde into cdeab. A shift above count makes mid negative and arraycopy
            // throws.
            if (shift > 0) {
                int mid = srcOffset - shift;
                int moveStart = shift;
                char[] src = new char[srcOffset];
                System.arraycopy(chars, index, src, index, srcOffset);
                System.arraycopy(src, index, chars, mid, moveStart);
                System.arraycopy(src, moveStart, chars, index, mid);
            }

            if (reverse) {
                char[] src = new char[srcOffset];
                for (int k = 0; k < srcOffset; k++) {
                    src[k] = chars[srcOffset - k - 1];
                }
                chars = src;
            }

            // The subtraction runs last, after rotation and reversal, and takes the same amount
            // from every char.
            if (len > 0) {
                while (index < srcOffset) {
                    int step = stepIndex + 77;
                    callCount = step % 128;
                    chars[index] -= indices[2];
                    index++;
                    int tail = callCount + 123;
                    stepIndex = tail % 128;
                }
            }

            return new String(chars);
        } catch (Throwable undeclared) {
            // Checked exceptions, such as UnsupportedEncodingException from getBytes, pass through
            // unchanged without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is rethrown as is. The
     * RuntimeException return type only lets callers write throw before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
