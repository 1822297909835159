/*
 * Describes the MoPub SDK to the ad layer. Strings come from decode, which rebuilds text pair by
 * pair. For each pair it splits both chars against xorKey with ModularMath and looks the
 * recombined indices up in charTable. createTracker wraps the decoded name and the agent in an
 * AgentTrackerC. That name, (112, "", 5), is also what the odd branch of getTrackerName returns.
 * The static counters stepIndex and callCount are shared by all methods and move modulo 128.
 */
package com.dralatec.traceback.ads;

import com.mopub.common.MoPub;
import com.dralatec.traceback.IAgent;

public final class MoPubProvider implements NetworkProvider {

    /**
     * decode passes this char to ModularMath as the divisor and modulus, not to any XOR step.
     */
    private static char xorKey = (char) 5;
    private static char[] charTable = {};
    private static int stepIndex = 1;
    private static int callCount;

    @Override
    public String getSdkName() {
        int next = stepIndex + 69;
        callCount = next % 128;
        String result = decode((byte) 64, "", 22).intern();
        int after = callCount + 27;
        stepIndex = after % 128;
        return result;
    }

    @Override
    public Class getSdkClass() {
        int next = stepIndex + 21;
        callCount = next % 128;
        Class result = MoPub.class;
        int after = stepIndex + 57;
        callCount = after % 128;
        return result;
    }

    @Override
    public KeyParts.AdapterKeys getSdkInfo() {
        KeyParts.AdapterKeys result = new KeyParts.AdapterKeys(decode((byte) 126, "", 16).intern(), decode((byte) 116, "", 3).intern());
        int next = stepIndex + 107;
        callCount = next % 128;
        return result;
    }

    @Override
    public AdNetwork createTracker(IAgent agent) {
        // Uses the same decode arguments as the odd branch of getTrackerName, so the tracker name
        // and the bridge name match.
        AgentTrackerC result = new AgentTrackerC(decode((byte) 112, "", 5).intern(), agent);
        int next = callCount + 117;
        stepIndex = next % 128;
        if (next % 2 == 0) {
            try {
                ((MoPubProvider) null).baseHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    @Override
    public String getTrackerName() {
        // On a first call with callCount at 0, next is 11, which is odd, so the 5-char string also
        // used by createTracker is returned.
        int next = callCount + 11;
        stepIndex = next % 128;
        String result;
        if (next % 2 != 0) {
            result = decode((byte) 112, "", 5).intern();
        } else {
            result = decode((byte) 10, "", 3).intern();
        }
        return result;
    }

    // Pairwise grid decoding: each pair of chars is mapped through the char table by row and column.
    private static String decode(byte offset, String data, int length) {
        char[] input = null;
        if (data != null) {
            int next = stepIndex + 83;
            callCount = next % 128;
            input = data.toCharArray();
            if (next % 2 != 0) {
                try {
                    int throwMethod = 16 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // The input is padded to at least length, so the pair loop and the odd-tail read never
        // pass its end.
        input = java.util.Arrays.copyOf(input, Math.max(input.length, length)); // a missing string reads as zeros
        char key = xorKey;
        char[] output = new char[length];
        int safeLength = length;
        boolean isOddLength = safeLength % 2 != 0;
        // With an odd length, the last char is decoded alone by subtracting offset, and the pairs
        // cover only the even prefix. Example: length 5 gives safeLength 4, output[4] = input[4] -
        // offset, then pairs (0,1) and (2,3).
        if (isOddLength) {
            safeLength = safeLength - 1;
            output[safeLength] = (char) (input[safeLength] - offset);
        }
        if (safeLength > 1) {
            for (int leftIndex = 0; leftIndex < safeLength; leftIndex += 2) {
                int step = callCount + 83;
                stepIndex = step % 128;
                int rightIndex = leftIndex + 1;
                char leftChar = input[leftIndex];
                char rightChar = input[rightIndex];

                // Two equal chars skip the table and are each shifted down by offset.
                if (leftChar == rightChar) {
                    output[leftIndex] = (char) (leftChar - offset);
                    output[rightIndex] = (char) (rightChar - offset);
                    continue;
                }

                int leftQuotient = ModularMath.divide(leftChar, key);
                int leftMod = ModularMath.remainder(leftChar, key);
                int rightQuotient = ModularMath.divide(rightChar, key);
                int rightMod = ModularMath.remainder(rightChar, key);

                // When the remainders match, each quotient is stepped with previousIndex and the
                // remainder is kept.
                if (leftMod == rightMod) {
                    int prevLeftQuotient = ModularMath.previousIndex(leftQuotient, key);
                    int prevRightQuotient = ModularMath.previousIndex(rightQuotient, key);

                    int newLeft = ModularMath.linearCombine(prevLeftQuotient, leftMod, key);
                    int newRight = ModularMath.linearCombine(prevRightQuotient, rightMod, key);

                    // Every combined index must fall inside charTable, or the lookup throws.
                    output[leftIndex] = charTable[newLeft];
                    output[rightIndex] = charTable[newRight];
                } else if (leftQuotient == rightQuotient) {
                    int branchStep = stepIndex + 35;
                    callCount = branchStep % 128;
                    int prevLeftMod = ModularMath.previousIndex(leftMod, key);
                    int prevRightMod = ModularMath.previousIndex(rightMod, key);

                    int newLeft = ModularMath.linearCombine(leftQuotient, prevLeftMod, key);
                    int newRight = ModularMath.linearCombine(rightQuotient, prevRightMod, key);

                    output[leftIndex] = charTable[newLeft];
                    output[rightIndex] = charTable[newRight];
                } else {
                    int crossLeft = ModularMath.linearCombine(leftQuotient, rightMod, key);
                    int crossRight = ModularMath.linearCombine(rightQuotient, leftMod, key);

                    output[leftIndex] = charTable[crossLeft];
                    output[rightIndex] = charTable[crossRight];
                }
            }
        }

        // The result always has exactly length chars, whatever the length of the input string.
        return new String(output);
    }

    /**
     * Returns the Object hash of this instance, because super skips any override in this class.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
