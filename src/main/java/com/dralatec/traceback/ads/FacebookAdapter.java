/*
 * Supplies the Facebook Audience Network details that a NetworkProvider caller asks for:
 * AdSettings as the SDK class, a name, a two-part AdapterKeys value, a tracker name, and a
 * FacebookAdsBridge wrapping the caller's IAgent. Every string is built at call time by decrypt,
 * which runs CharShuffler.permuteChars and then a per-character XOR with the static key. All
 * methods share the static counters tempIndex and seedIndex and step them modulo 128, so their
 * values depend on the order of earlier calls. The parity tests only choose between branches
 * around the same result.
 */
package com.dralatec.traceback.ads;

import com.facebook.ads.AdSettings;
import com.dralatec.traceback.IAgent;

public final class FacebookAdapter implements NetworkProvider {

    /**
     * XOR key for decrypt: it is passed whole to permuteChars and multiplied by each character
     * position, and the casts back to char keep only the low 16 bits of that mix.
     */
    private static long key = -1629325865129099153L;
    // Step counters: seedIndex stays odd and tempIndex even, so the trap branches never run.
    private static int tempIndex;
    private static int seedIndex = 1;

    @Override
    public final String getSdkName() {
        int next = seedIndex + 1;
        tempIndex = next % 128;
        int parity = next % 2;
        String intern = decrypt("").intern();
        int after = tempIndex + 91;
        seedIndex = after % 128;
        int afterParity = after % 2;
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int next = tempIndex + 3;
        seedIndex = next % 128;
        int parity = next % 2;
        int zero = 0;
        if ((parity == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        int after = seedIndex + 93;
        tempIndex = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 1) {
            try {
                int length = ((Object[]) null).length;
                return AdSettings.class;
            } catch (Throwable t) {
                throw t;
            }
        }
        return AdSettings.class;
    }

    @Override
    public final KeyParts.AdapterKeys getSdkInfo() {
        // The two decrypt calls run left to right, before the counter step below.
        KeyParts.AdapterKeys adapterKeys = new KeyParts.AdapterKeys(decrypt("").intern(), decrypt("").intern());
        int next = seedIndex + 103;
        tempIndex = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return adapterKeys;
            } catch (Throwable t) {
                throw t;
            }
        }
        return adapterKeys;
    }

    @Override
    public final FunctionBridge createTracker(IAgent agent) {
        // Decodes the same input that getTrackerName decodes, and the bridge is named with that
        // string.
        FacebookAdsBridge bridge = new FacebookAdsBridge(decrypt("").intern(), agent);
        int next = tempIndex + 89;
        seedIndex = next % 128;
        int parity = next % 2;
        return bridge;
    }

    @Override
    public final String getTrackerName() {
        int next = seedIndex + 23;
        tempIndex = next % 128;
        String intern;
        if ((next % 2 != 0 ? 66 : 93) != 93) {
            intern = decrypt("").intern();
            try {
                ((FacebookAdapter) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            intern = decrypt("").intern();
        }
        int after = tempIndex + 57;
        seedIndex = after % 128;
        int parity = after % 2;
        return intern;
    }

    // Decodes an obfuscated string; the first four decoded chars are the key block and are not returned.
    private static String decrypt(String str) {
        Object chars = str;
        int zero = 0;
        // A null str leaves chars null, so input is null when it is handed to permuteChars.
        if ((str != null ? 0 : 1) != 1) {
            int next = seedIndex + 65;
            tempIndex = next % 128;
            if ((next % 2 == 0 ? 1 : zero) != 1) {
                chars = str.toCharArray();
                try {
                    ((FacebookAdapter) null).superHashCode();
                } catch (Throwable t) {
                    throw t;
                }
            } else {
                chars = str.toCharArray();
            }
        }
        char[] input = (char[]) chars;
        char[] decoded = CharShuffler.permuteChars(key, input);
        // Positions 0 to 3 are never written by this loop, so each later character is mixed with
        // an unchanged one of the first four. For 6 chars, i=4 gives decoded[4]^decoded[0]^0 and
        // i=5 gives decoded[5]^decoded[1]^key, each cut to 16 bits.
        for (int i = 4; (i < decoded.length ? 71 : 55) == 71; i++) {
            int step = tempIndex + 37;
            seedIndex = step % 128;
            int parity = step % 2;
            decoded[i] = (char) (int) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * key);
        }
        // Six decoded chars give a two-char string starting at index 4.
        return decoded.length < 4 ? "" : new String(decoded, 4, decoded.length - 4); // an empty value decodes to an empty string
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
