/*
 * Describes one ad SDK through the NetworkProvider methods. getSdkName returns a decoded, interned
 * name and getSdkClass returns the MobFoxReport class object. getSdkInfo, createTracker and
 * getTrackerName return null. Every method updates the static counters branchSeed and branchState,
 * and decode changes them too, so the branch a call takes depends on the calls made before it in
 * the same process.
 */
package com.dralatec.traceback.ads;

import com.mobfox.sdk.logging.MobFoxReport;
import com.dralatec.traceback.IAgent;

public final class MobFoxAdapterInfo implements NetworkProvider {
    // Counters that drive the scrambled control flow.
    private static int branchState;
    private static int branchSeed = 1;
    private static int charOffset = 127;

    @Override
    public final String getSdkName() {
        // Only the parity of branchState picks the parameter set. With the initial branchSeed of
        // 1, (1 + 79) % 128 = 80, which is even, so a first call uses rotation 14, shift 225 and
        // length 35.
        branchState = (branchSeed + 79) % 128;
        int rotation;
        int charShift;
        int length;
        if (branchState % 2 == 0) {
            rotation = 14;
            charShift = 225;
            length = 35;
        } else {
            rotation = 109;
            charShift = 2977;
            length = 33;
        }
        // intern() returns the pooled canonical instance, so repeated calls hand back the same
        // String object.
        String name = decode(rotation, charShift, false, length, "").intern();
        branchState = (branchSeed + 101) % 128;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        branchSeed = (branchState + 113) % 128;
        // Evaluating the class literal needs the MobFoxReport class to be loadable when this
        // method runs.
        Class<MobFoxReport> sdkClass = MobFoxReport.class;
        branchSeed = (branchState + 3) % 128;
        if (branchSeed % 2 == 0) {
            int fault = 37 / 0;
        }
        return sdkClass;
    }

    @Override
    public final KeyParts.AdapterKeys getSdkInfo() {
        branchState = (branchSeed + 43) % 128;
        branchSeed = (branchState + 27) % 128;
        if (branchSeed % 2 == 0) {
            ((MobFoxAdapterInfo) null).superHashCode();
        }
        return null;
    }

    @Override
    public final AdNetwork createTracker(IAgent agent) {
        branchSeed = (branchState + 15) % 128;
        if (branchSeed % 2 == 0) {
            ((MobFoxAdapterInfo) null).superHashCode();
        }
        return null;
    }

    @Override
    public final String getTrackerName() {
        branchSeed = (branchState + 51) % 128;
        if (branchSeed % 2 == 0) {
            ((MobFoxAdapterInfo) null).superHashCode();
        }
        return null;
    }

    // Decodes an encoded string literal: shifts each char, rotates the result and optionally reverses it.
    private static String decode(int rotation, int charShift, boolean reverse, int length, String encoded) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        source = java.util.Arrays.copyOf(source, Math.max(source.length, length)); // a missing table reads as zeros
        // The output always has exactly length chars, and input chars beyond length are ignored.
        char[] decoded = new char[length];
        branchSeed = (branchState + 11) % 128;
        int index = 0;
        while (index < length) {
            branchState = (branchSeed + 45) % 128;
            if (branchState % 2 != 0) {
                decoded[index] = (char) (source[index] * charShift);
                decoded[index] <<= charOffset;
                index += 93;
                continue;
            }
            // The taken path adds charShift and subtracts charOffset per char; char arithmetic
            // wraps modulo 65536 because the result is narrowed back to 16 bits.
            decoded[index] = (char) (source[index] + charShift);
            decoded[index] -= charOffset;
            index++;
        }
        // This rotates left by rotation positions. With length 35 and rotation 14, split is 21, so
        // copy[14..34] fills decoded[0..20] and copy[0..13] fills decoded[21..34]. Rotation must
        // not exceed length, or split goes negative and arraycopy throws.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        char[] result;
        // Reversal mirrors positions, so result[0] takes decoded[length - 1]. getSdkName passes
        // false, so there the rotated array is returned as is.
        if (reverse) {
            result = new char[length];
            int position = 0;
            while (position < length) {
                branchSeed = (branchState + 43) % 128;
                if (branchSeed % 2 == 0) {
                    result[position] = decoded[length * position + 1];
                    position += 79;
                    continue;
                }
                result[position] = decoded[length - position - 1];
                position++;
            }
        } else {
            result = decoded;
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
