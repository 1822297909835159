/*
 * Supplies the Pangle SDK details for a NetworkProvider caller: TTAdSdk as the SDK class, a name,
 * a two-part AdapterKeys value, a tracker name, and a TTAdBridge wrapping the caller's IAgent.
 * Every string comes from decrypt. For each character, decrypt runs a four-slot state array and a
 * four-slot round array through CipherMixer.mix, then XORs the result with the static keys. All
 * methods share the static counters seedIndex and tempIndex and step them modulo 128. The parity
 * checks on them only choose between branches that compute the same value.
 */
package com.dralatec.traceback.ads;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dralatec.traceback.IAgent;

public final class PangleAdapter implements NetworkProvider {
    /**
     * XORed into every decoded character along with mask and charKey; after the casts only its low
     * 16 bits affect the result.
     */
    private static long longKey = -3266244377899277955L;
    /**
     * Like mask, XORed into every character that decrypt produces.
     */
    private static char charKey;
    private static int mask;
    // Step counters: seedIndex stays odd and tempIndex even, so the trap branches never run.
    private static int seedIndex = 1;
    private static int tempIndex;

    @Override
    public final String getSdkName() {
        int next = seedIndex + 25;
        tempIndex = next % 128;
        String name;
        if ((next % 2 != 0 ? 98 : 45) != 98) {
            name = decrypt(1560529878, "", "", '\0', "").intern();
        } else {
            name = decrypt(1560529878, "", "", '\0', "").intern();
            try {
                int trap = 96 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int next = seedIndex + 85;
        tempIndex = next % 128;
        Class<TTAdSdk> sdkClass;
        if ((next % 2 != 0 ? 3 : 66) != 66) {
            sdkClass = TTAdSdk.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            sdkClass = TTAdSdk.class;
        }
        return sdkClass;
    }

    @Override
    public final KeyParts.AdapterKeys getSdkInfo() {
        // Each key part uses its own offset and salt, so the two parts are decoded from
        // differently primed state and round arrays.
        KeyParts.AdapterKeys adapterKeys = new KeyParts.AdapterKeys(decrypt(0, "", "", '\0', "").intern(),
                decrypt(-767308720, "", "", '\uf948', "").intern());
        int next = tempIndex + 31;
        seedIndex = next % 128;
        if ((next % 2 == 0 ? 3 : 10) != 10) {
            try {
                ((PangleAdapter) null).superHashCode();
                return adapterKeys;
            } catch (Throwable t) {
                throw t;
            }
        }
        return adapterKeys;
    }

    @Override
    public final FunctionBridge createTracker(IAgent agent) {
        // Uses the same decrypt arguments as getTrackerName, so the bridge receives the tracker
        // name string.
        TTAdBridge tTAdBridge = new TTAdBridge(decrypt(332678001, "", "", '\0', "").intern(), agent);
        int next = seedIndex + 25;
        tempIndex = next % 128;
        int parity = next % 2;
        return tTAdBridge;
    }

    @Override
    public final String getTrackerName() {
        int next = tempIndex + 39;
        seedIndex = next % 128;
        int parity = next % 2;
        String intern = decrypt(332678001, "", "", '\0', "").intern();
        int after = seedIndex + 27;
        tempIndex = after % 128;
        if ((after % 2 != 0 ? 16 : 6) != 6) {
            try {
                ((PangleAdapter) null).superHashCode();
                return intern;
            } catch (Throwable t) {
                throw t;
            }
        }
        return intern;
    }

    // Decodes an obfuscated string.
    private static String decrypt(int offset, String seed, String key, char salt, String data) {
        // Seed, key and data start in String form and are swapped for char arrays when non-null.
        // All three must be non-null: a null leaves a null array whose length is read below, and
        // that throws NullPointerException.
        Object dataChars = data;
        Object keyChars = key;
        Object seedChars = seed;
        int next = seedIndex + 49;
        tempIndex = next % 128;
        int parity = next % 2;
        if ((data != null ? 56 : 12) == 56) {
            int inner = tempIndex + 15;
            seedIndex = inner % 128;
            int innerParity = inner % 2;
            dataChars = data.toCharArray();
        }
        char[] input = (char[]) dataChars;
        char[] keyArray = (char[]) ((key != null ? 48 : 1) == 48 ? key.toCharArray() : keyChars);
        if (seed != null) {
            int inner = tempIndex + 95;
            seedIndex = inner % 128;
            if (inner % 2 == 0) {
                seedChars = seed.toCharArray();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            } else {
                seedChars = seed.toCharArray();
            }
        }
        // Padding to at least four slots keeps indexes 0 to 3 in range; an empty seed becomes four
        // zero chars.
        char[] state = java.util.Arrays.copyOf((char[]) seedChars, Math.max(4, ((char[]) seedChars).length)); // a missing table reads as zeros
        char[] round = java.util.Arrays.copyOf(keyArray, Math.max(4, keyArray.length)); // a missing table reads as zeros
        int index = 0;
        // Salt and offset prime the arrays before any mixing. Salt flips bits of state[0], and the
        // compound += on round[2] adds only the low 16 bits of offset, wrapping within char range.
        state[0] = (char) (salt ^ state[0]);
        round[2] += (char) offset;
        // The output has exactly the input's length, so an empty data string returns "" without
        // calling mix.
        int length = input.length;
        char[] output = new char[length];
        // Mix runs before each character, so output[index] depends on every earlier step. Index 0
        // reads state[3], index 1 reads state[0], and index 2 reads state[1].
        for (; index < length; index++) {
            CipherMixer.mix(state, round, index);
            output[index] = (char) (int) (input[index] ^ state[(index + 3) % 4] ^ longKey ^ mask ^ charKey);
        }
        return new String(output);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
