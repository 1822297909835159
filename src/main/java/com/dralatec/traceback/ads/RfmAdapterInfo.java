package com.dralatec.traceback.ads;

import com.rfm.sdk.AdManager;
import com.dralatec.traceback.IAgent;

public final class RfmAdapterInfo implements NetworkProvider {
    // Counters that drive the scrambled control flow.
    private static int branchSeed = 1;
    /**
     * key0 to key3 together form the key for PairCipher.transform and are passed in numeric order,
     * whatever order they are declared in here.
     */
    private static char key2 = '\ud39f';
    private static char key0 = '\u8f16';
    private static char key3 = '\u2810';
    private static int branchState;
    private static char key1 = '\u4d67';

    @Override
    public final String getSdkName() {
        branchState = (branchSeed + 89) % 128;
        String name = decode("").intern();
        if (branchState % 2 != 0) {
            ((RfmAdapterInfo) null).superHashCode();
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        branchSeed = (branchState + 11) % 128;
        Class<AdManager> sdkClass = AdManager.class;
        if (branchSeed % 2 == 0) {
            int fault = 69 / 0;
        }
        return sdkClass;
    }

    @Override
    public final KeyParts.AdapterKeys getSdkInfo() {
        branchSeed = (branchState + 41) % 128;
        if (branchSeed % 2 == 0) {
            ((RfmAdapterInfo) null).superHashCode();
        }
        branchSeed = (branchState + 119) % 128;
        return null;
    }

    @Override
    public final AdNetwork createTracker(IAgent agent) {
        branchSeed = (branchState + 99) % 128;
        branchSeed = (branchState + 123) % 128;
        if (branchSeed % 2 != 0) {
            return null;
        }
        int length = ((Object[]) null).length;
        return null;
    }

    @Override
    public final String getTrackerName() {
        branchState = (branchSeed + 89) % 128;
        branchState = (branchSeed + 31) % 128;
        return null;
    }

    // Decodes an encoded string pair by pair; the first decoded char holds the length.
    private static String decode(String encoded) {
        char[] source = null;
        if (encoded != null) {
            branchSeed = (branchState + 5) % 128;
            source = encoded.toCharArray();
            branchState = (branchSeed + 65) % 128;
        }
        char[] decoded = new char[Math.max(source.length, 1)]; // a missing string reads as zeros
        char[] pair = new char[2];
        branchSeed = (branchState + 21) % 128;
        // Blocks are read two chars at a time, so the encoded text needs an even length; otherwise
        // reading source[next] throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < source.length; index += 2) {
            branchSeed = (branchState + 23) % 128;
            pair[0] = source[index];
            int next = index + 1;
            pair[1] = source[next];
            // transform works in place on the reused two-element pair, and both chars are then
            // copied back to the same indexes.
            PairCipher.transform(pair, key0, key1, key2, key3);
            decoded[index] = pair[0];
            decoded[next] = pair[1];
        }
        // The count is read as an unsigned char, so a value of 5 yields decoded[1..5]. It must
        // stay below decoded.length, or the String constructor throws.
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
