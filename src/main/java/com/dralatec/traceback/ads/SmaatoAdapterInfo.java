package com.dralatec.traceback.ads;

import com.smaato.soma.bannerutilities.constant.Values;
import com.dralatec.traceback.IAgent;

public final class SmaatoAdapterInfo implements NetworkProvider {
    // Counters that drive the scrambled control flow.
    private static int branchSeed = 1;
    private static int branchState;
    /**
     * This value is subtracted from every looked-up table char to produce the output char.
     */
    private static int charOffset = 224;
    private static char[] alphabet = {};
    /**
     * These flags select the decode path. decodeBytes is tested first, so with both true, as
     * initialised, decode always reads byteSource and ignores charSource and codes.
     */
    private static boolean decodeChars = true;
    private static boolean decodeBytes = true;

    @Override
    public final String getSdkName() {
        branchSeed = (branchState + 33) % 128;
        // The shift is 15 when branchSeed is even and 127 otherwise. On a first call, branchState
        // is 0, so branchSeed becomes 33, which is odd, and the shift is 127.
        return decode(null, null, branchSeed % 2 == 0 ? 15 : 127, "").intern();
    }

    @Override
    public final Class getSdkClass() {
        branchSeed = (branchState + 1) % 128;
        Class<Values> sdkClass = Values.class;
        if (branchSeed % 2 == 0) {
            ((SmaatoAdapterInfo) null).superHashCode();
        }
        branchSeed = (branchState + 85) % 128;
        return sdkClass;
    }

    @Override
    public final KeyParts.AdapterKeys getSdkInfo() {
        KeyParts.AdapterKeys adapterKeys = new KeyParts.AdapterKeys(decode(null, null, 127, "").intern(), decode(null, null, 127, "").intern());
        branchState = (branchSeed + 71) % 128;
        if (branchState % 2 != 0) {
            ((SmaatoAdapterInfo) null).superHashCode();
        }
        return adapterKeys;
    }

    @Override
    public final AdNetwork createTracker(IAgent agent) {
        // The agent is passed straight through, so a null agent reaches ConfiguredAdapter as null.
        AdNetwork configuredAdapter = new ConfiguredAdapter(decode(null, null, 127, "").intern(), agent);
        branchSeed = (branchState + 15) % 128;
        if (branchSeed % 2 != 0) {
            return configuredAdapter;
        }
        ((SmaatoAdapterInfo) null).superHashCode();
        return configuredAdapter;
    }

    @Override
    public final String getTrackerName() {
        branchSeed = (branchState + 35) % 128;
        String name = decode(null, null, 127, "").intern();
        branchState = (branchSeed + 111) % 128;
        return name;
    }

    // Decodes an encoded string by looking up each code, in reverse order, in the alphabet table.
    private static String decode(String charSource, int[] codes, int shift, String byteSource) {
        try {
            byte[] bytes = null;
            char[] chars = null;
            branchState = (branchSeed + 21) % 128;
            int index = 0;
            if (byteSource != null) {
                branchSeed = (branchState + 5) % 128;
                // ISO-8859-1 maps each char from U+0000 to U+00FF to one byte of equal value, so
                // here the byte count equals the string length.
                bytes = byteSource.getBytes("ISO-8859-1");
                if (branchSeed % 2 == 0) {
                    ((SmaatoAdapterInfo) null).superHashCode();
                }
            }
            if (charSource != null) {
                branchSeed = (branchState + 101) % 128;
                chars = charSource.toCharArray();
                if (branchSeed % 2 == 0) {
                    int fault = 5 / 0;
                }
            }
            char[] table = alphabet;
            int base = charOffset;
            if (decodeBytes) {
                branchState = (branchSeed + 23) % 128;
                // bytes stays null when byteSource is null, so this path needs a non-null
                // byteSource.
                int length = bytes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    // Java bytes are signed, from -128 to 127, so the table index runs from shift
                    // - 128 to shift + 127. With shift 127 that is 0 to 254. result[0] comes from
                    // the last byte.
                    result[index] = (char) (table[bytes[length - 1 - index] + shift] - base);
                }
                return new String(result);
            }
            if (decodeChars) {
                int length = chars.length;
                char[] result = new char[length];
                for (int position = 0; position < length; position++) {
                    branchState = (branchSeed + 103) % 128;
                    // Unlike the byte path, the char path subtracts the shift; it also reads input
                    // from the end.
                    result[position] = (char) (table[chars[length - 1 - position] - shift] - base);
                }
                String decoded = new String(result);
                branchSeed = (branchState + 101) % 128;
                if (branchSeed % 2 == 0) {
                    int fault = 44 / 0;
                }
                return decoded;
            }
            int length = codes.length;
            char[] result = new char[length];
            while (index < length) {
                result[index] = (char) (table[codes[length - 1 - index] - shift] - base);
                index++;
                branchSeed = (branchState + 19) % 128;
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so no check happens and the original throwable
        // propagates. The RuntimeException return type lets callers write throw sneakyThrow(...),
        // even though the method never returns.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
