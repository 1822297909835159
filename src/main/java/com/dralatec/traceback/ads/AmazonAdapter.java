/*
 * Implements NetworkProvider for an ad SDK, returning its entry class, a name, a key pair and an
 * AmazonAdsWrapper tracker bound to the given IAgent. Every string comes from decode, which builds
 * padded key and state arrays from its arguments, runs CipherMixer.mix once per output character
 * and XORs each result with the data and three static values. Most methods advance the static
 * stateCounter and stateIndex, and their parity picks getSdkName's decode arguments, so its output
 * can depend on prior calls.
 */
package com.dralatec.traceback.ads;

import com.amazon.device.ads.AdRegistration;
import com.dralatec.traceback.IAgent;

public final class AmazonAdapter implements NetworkProvider {
    /**
     * Each step adds a constant to one counter and stores the result modulo 128 in the other; e.g.
     * stateIndex 100 in getSdkName gives stateCounter (100+29)%128 = 1.
     */
    private static int stateCounter;
    private static int stateIndex = 1;

    private static int decodeOffset;
    private static char decodeKey;
    /**
     * XORed with decodeOffset and decodeKey into every output character; only the low 16 bits of
     * the combined value survive the char cast.
     */
    private static long decodeSeed = -2931096293686068507L;

    @Override
    public final String getSdkName() {
        int i = stateIndex + 29;
        stateCounter = i % 128;
        // An odd counter passes offset 1 to decode and an even one offset 0; decode adds that
        // offset to the third state slot.
        return ((i % 2 != 0 ? 0 : 1) != 0
                ? decode(0, "", "", '\0', "")
                : decode(1, "", "", '\0', ""))
                .intern();
    }

    @Override
    public final Class getSdkClass() {
        int i = stateIndex + 7;
        stateCounter = i % 128;
        Class<AdRegistration> cls;
        if ((i % 2 != 0 ? 48 : 24) != 24) {
            cls = AdRegistration.class;
            try {
                ((AmazonAdapter) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            cls = AdRegistration.class;
        }
        int i2 = stateCounter + 91;
        stateIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return cls;
        }
        try {
            int i3 = 52 / 0;
            return cls;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final KeyParts.AdapterKeys getSdkInfo() {
        // The second key part's large negative offset is narrowed to a char when added to the
        // state slot, and 56895 is folded into the first key slot.
        KeyParts.AdapterKeys adapterKeys = new KeyParts.AdapterKeys(decode(0, "", "", '\0', "").intern(), decode(-1076285768, "", "", (char) 56895, "").intern());
        int i = stateCounter + 51;
        stateIndex = i % 128;
        int i2 = i % 2;
        return adapterKeys;
    }

    @Override
    public final AdNetwork createTracker(IAgent iAgent) {
        // Same decode arguments as getTrackerName, so the wrapper's name equals the tracker name.
        AmazonAdsWrapper amazonAdsWrapper = new AmazonAdsWrapper(decode(-318389845, "", "", '\0', "").intern(), iAgent);
        int i = stateCounter + 29;
        stateIndex = i % 128;
        int i2 = i % 2;
        return amazonAdsWrapper;
    }

    @Override
    public final String getTrackerName() {
        int i = stateIndex + 97;
        stateCounter = i % 128;
        String decode;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            // Both parity branches pass the same arguments, so the decoded name does not depend on
            // the counter.
            decode = decode(-318389845, "", "", '\0', "").intern();
        } else {
            decode = decode(-318389845, "", "", '\0', "").intern();
            try {
                int i2 = 85 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = stateCounter + 45;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return decode;
    }

    // Decodes an obfuscated string: the key and counter are mixed per character and XORed with the data.
    private static String decode(int i, String str, String str2, char c, String str3) {
        // Each string argument becomes a char array only when non-null; the Object locals let one
        // variable hold either form.
        Object dataObj = str3;
        Object counterObj = str2;
        Object keyObj = str;
        if (str3 != null) {
            int i2 = stateIndex + 81;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            dataObj = str3.toCharArray();
        }
        char[] data = (char[]) dataObj;
        if ((str2 != null ? 61 : 4) == 61) {
            int i2 = stateIndex + 21;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            counterObj = str2.toCharArray();
        }
        char[] counter = (char[]) counterObj;
        if (str != null) {
            int i2 = stateIndex + 47;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            keyObj = str.toCharArray();
            int i4 = stateIndex + 101;
            stateCounter = i4 % 128;
            if (i4 % 2 != 0) {
            }
        }
        // Padding to at least four slots keeps indices 0-3 and state[2] in range, and working on
        // copies keeps the mixing out of the arrays built from the arguments.
        char[] key = java.util.Arrays.copyOf((char[]) keyObj, Math.max(4, ((char[]) keyObj).length)); // missing data reads as zeros
        char[] state = java.util.Arrays.copyOf(counter, Math.max(4, counter.length));
        int index = 0;
        // The char and int arguments seed key slot 0 and state slot 2 before any mixing, so
        // different arguments give different sequences.
        key[0] = (char) (c ^ key[0]);
        state[2] += (char) i;
        int length = data.length;
        char[] result = new char[length];
        for (; index < length; index++) {
            // mix runs before each character, so the key changes between positions; position 0
            // reads key[3], position 1 key[0], position 2 key[1].
            CipherMixer.mix(key, state, index);
            result[index] = (char) (int) (data[index] ^ key[(index + 3) % 4] ^ decodeSeed ^ decodeOffset ^ decodeKey);
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
