package com.dralatec.traceback.ads;

import com.openx.view.plugplay.sdk.OXSettings;
import com.dralatec.traceback.IAgent;

public final class OpenXAdapterInfo implements NetworkProvider {
    /**
     * This single 64-bit key seeds CharShuffler.permuteChars and also serves as the XOR mask, of
     * which only the low 16 bits survive the char cast.
     */
    private static long cipherKey = 8077007009023581608L;
    // Counters that drive the scrambled control flow.
    private static int branchSeed = 1;
    private static int branchState;

    @Override
    public final String getSdkName() {
        branchSeed = (branchState + 59) % 128;
        String name = decode("").intern();
        branchState = (branchSeed + 47) % 128;
        if (branchState % 2 == 0) {
            return name;
        }
        int length = ((Object[]) null).length;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        branchSeed = (branchState + 113) % 128;
        Class<OXSettings> sdkClass = OXSettings.class;
        branchSeed = (branchState + 69) % 128;
        if (branchSeed % 2 != 0) {
            return sdkClass;
        }
        int fault = 57 / 0;
        return sdkClass;
    }

    @Override
    public final KeyParts.AdapterKeys getSdkInfo() {
        branchSeed = (branchState + 1) % 128;
        branchState = (branchSeed + 41) % 128;
        if (branchState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    @Override
    public final AdNetwork createTracker(IAgent agent) {
        branchSeed = (branchState + 57) % 128;
        branchSeed = (branchState + 31) % 128;
        return null;
    }

    @Override
    public final String getTrackerName() {
        branchSeed = (branchState + 65) % 128;
        branchState = (branchSeed + 107) % 128;
        return null;
    }

    // Decodes an encoded string literal; the first four chars of the shuffled data are the XOR key.
    private static String decode(String encoded) {
        char[] source = null;
        branchSeed = (branchState + 89) % 128;
        if (branchSeed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (encoded != null) {
            branchSeed = (branchState + 95) % 128;
            source = encoded.toCharArray();
            branchState = (branchSeed + 59) % 128;
        }
        // permuteChars receives the whole source, key chars included, so the four key chars are
        // only in place after the permutation.
        char[] shuffled = CharShuffler.permuteChars(cipherKey, source);
        for (int index = 4; index < shuffled.length; index++) {
            // Each char from position 4 onward is XORed with key char index % 4 and with (index -
            // 4) * cipherKey. At index 4 the product is zero, so only shuffled[0] applies; at
            // index 5 it is shuffled[1] and cipherKey itself.
            shuffled[index] = (char) (shuffled[index] ^ shuffled[index % 4] ^ (index - 4) * cipherKey);
        }
        // The returned text starts after the four key chars, so its length is shuffled.length - 4.
        return new String(shuffled, Math.min(4, shuffled.length), Math.max(shuffled.length - 4, 0)); // a missing string reads as empty
    }
}
