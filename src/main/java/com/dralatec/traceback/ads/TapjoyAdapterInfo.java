package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.tapjoy.Tapjoy;

public final class TapjoyAdapterInfo implements NetworkProvider {
    // Counters that drive the scrambled control flow.
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Only the low 16 bits of this long affect output, since each XOR result is cast to char.
     */
    private static long cipherKey = 5545385461018713853L;

    @Override
    public final String getSdkName() {
        branchState = (branchSeed + 103) % 128;
        String name = decode("").intern();
        if (branchState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        branchState = (branchSeed + 31) % 128;
        if (branchState % 2 == 0) {
            return name;
        }
        int length = ((Object[]) null).length;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        branchState = (branchSeed + 81) % 128;
        Class<Tapjoy> sdkClass = Tapjoy.class;
        if (branchState % 2 != 0) {
            int fault = 81 / 0;
        }
        return sdkClass;
    }

    @Override
    public final KeyParts.AdapterKeys getSdkInfo() {
        KeyParts.AdapterKeys adapterKeys = new KeyParts.AdapterKeys(decode("").intern(), decode("").intern());
        branchSeed = (branchState + 91) % 128;
        return adapterKeys;
    }

    @Override
    public final AdNetwork createTracker(IAgent agent) {
        // The decoded name and the unchanged agent are handed to TapjoyBridge, and the caller
        // keeps its reference to the agent.
        AdNetwork tapjoyBridge = new TapjoyBridge(decode("").intern(), agent);
        branchState = (branchSeed + 111) % 128;
        if (branchState % 2 != 0) {
            ((TapjoyAdapterInfo) null).superHashCode();
        }
        return tapjoyBridge;
    }

    @Override
    public final String getTrackerName() {
        branchSeed = (branchState + 71) % 128;
        String name = decode("").intern();
        branchSeed = (branchState + 87) % 128;
        return name;
    }

    // Decodes an encoded string; the first char is the per-position XOR factor.
    private static String decode(String encoded) {
        char[] source = null;
        branchSeed = (branchState + 39) % 128;
        // Decoding starts at 1 because source[0] is the factor rather than text; each output
        // position is index - 1.
        int index = 1;
        if (encoded != null) {
            branchState = (branchSeed + 115) % 128;
            source = encoded.toCharArray();
            if (branchState % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        // the hidden text is missing here: an empty value decodes to an empty string
        char factor = source.length > 0 ? source[0] : 0;
        // The output is one char shorter than the input and never negative in size, so a one-char
        // input yields an empty string.
        char[] decoded = new char[Math.max(source.length - 1, 0)];
        while (index < source.length) {
            branchSeed = (branchState + 55) % 128;
            if (branchSeed % 2 == 0) {
                decoded[index % 1] = (char) (source[index] ^ index >>> factor ^ cipherKey);
                index += 87;
                continue;
            }
            // Multiplication binds tighter than XOR, so for index 3 and factor f the char is
            // source[3] ^ (3 * f) ^ cipherKey, truncated to 16 bits.
            decoded[index - 1] = (char) (source[index] ^ index * factor ^ cipherKey);
            index++;
        }
        return new String(decoded);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
