/*
 * Implements the provider interface for one SDK. getSdkName decodes a name string, and getSdkClass
 * returns the SDK class; getSdkInfo, createTracker and getTrackerName return null or throw. Every
 * method first advances two static counters kept modulo 128, and their parity picks a branch.
 * Results therefore depend on the order of earlier calls across all instances.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.youappi.sdk.YouAPPi;

/**
 * Descriptor for YouAppi; its strings
 * are stored in obfuscated form within
 * this class.
 */
public final class YouAppiDescriptor implements NetworkProvider {

    // state for the opaque branch predicates
    private static int branchCounter = 1;
    private static int branchToggle;
    private static final char[] encryptedChars = {};
    /**
     * Mixed into each decoded character together with its index and the mask.
     */
    private static long xorKey = -346451245663227493L;

    //
    // NetworkProvider methods for
    // YouAppi
    //

    @Override
    public String getSdkName() {
        int next = branchCounter + 125;
        branchToggle = next % 128;
        int length;
        int offset;
        // With the initial counter of 1, next is 126, which is even, so the branch decodes 23
        // characters from offset 0.
        if (next % 2 == 0) {
            length = 23;
            offset = 0;
        } else {
            length = 46;
            offset = 1;
        }
        return decryptAscii(length, '\ud127', offset).intern();
    }

    @Override
    public Class getSdkClass() {
        int next = branchCounter + 55;
        branchToggle = next % 128;
        Class<YouAPPi> sdkClass = YouAPPi.class;
        int check = branchToggle + 7;
        branchCounter = check % 128;
        return sdkClass;
    }

    @Override
    public AdapterKeys getSdkInfo() {
        int next = branchCounter + 73;
        branchToggle = next % 128;
        if (next % 2 != 0) {
            // deliberately throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        int check = branchCounter + 43;
        branchToggle = check % 128;
        // The checks use two different sums of the same counter, 73 and 43, which have the same
        // parity, so both tests share one outcome.
        if (check % 2 != 0) {
            // deliberately throws an ArithmeticException
            int trap = 58 / 0;
        }
        return null;
    }

    @Override
    public AdNetwork createTracker(final IAgent agent) {
        int next = branchCounter + 23;
        branchToggle = next % 128;
        if (next % 2 != 0) {
            // deliberately throws an ArithmeticException
            int trap = 45 / 0;
        }
        int check = branchCounter + 87;
        branchToggle = check % 128;
        if (check % 2 != 0) {
            // deliberately throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        return null;
    }

    @Override
    public String getTrackerName() {
        int next = branchCounter + 27;
        branchToggle = next % 128;
        int check = branchToggle + 23;
        branchCounter = check % 128;
        // Returns null whatever the counters hold; the two lines before only advance them.
        return null;
    }

    private static String decryptAscii(int length, char mask, int offset) {
        int next = branchToggle + 81;
        branchCounter = next % 128;

        char[] ret = new char[length];
        int i = 0;
        // The parity of step comes from branchCounter, which the loop never changes, so every pass
        // takes the same branch. That branch is either an XOR at each index, or a masked product
        // at every 16th index with the other characters left as zero.
        while (i < length) {
            int step = branchCounter + 71;
            branchToggle = step % 128;
            if (step % 2 == 0) {
                ret[i] = (char) (int) ((offset + i < encryptedChars.length ? encryptedChars[offset + i] : 0) ^ i * xorKey ^ mask); // a missing table reads as zeros
                i++;
                continue;
            }
            ret[i] = (char) (int) ((offset + i < encryptedChars.length ? encryptedChars[offset + i] : 0) * (i ^ xorKey) & mask);
            i += 16;
        }

        return new String(ret);
    }
}
