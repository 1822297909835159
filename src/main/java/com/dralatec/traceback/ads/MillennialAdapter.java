package com.dralatec.traceback.ads;

import com.millennialmedia.MMSDK;
import com.dralatec.traceback.IAgent;

public final class MillennialAdapter implements NetworkProvider {
    private static long decodeMask;
    private static char decodeKeyChar;
    private static int decodeIndex;
    private static int decodeSeed;
    private static int decodeCounter;

    static {
        MillennialAdapter.decodeMask = 6845492193425702952L;
        MillennialAdapter.decodeIndex = 1;
    }

    @Override
    public final String getSdkName() {
        final int step = MillennialAdapter.decodeIndex + 63;
        MillennialAdapter.decodeCounter = step % 128;
        final int parity = step % 2;
        final String name = decodeString(-872768120, "", "", '\u0000', "").intern();
        final int nextStep = MillennialAdapter.decodeIndex + 97;
        MillennialAdapter.decodeCounter = nextStep % 128;
        final int nextParity = nextStep % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        final int step = MillennialAdapter.decodeCounter + 113;
        MillennialAdapter.decodeIndex = step % 128;
        Class<?> sdkClass;
        if(step % 2 == 0) {
            sdkClass = MMSDK.class;
            int trap = 38 / 0;
        }
        else {
            sdkClass = MMSDK.class;
        }

        final int nextStep = MillennialAdapter.decodeIndex + 99;
        MillennialAdapter.decodeCounter = nextStep % 128;
        if(nextStep % 2 == 0) {
            return sdkClass;
        }

        ((MillennialAdapter) null).hashCode();
        return sdkClass;
    }

    @Override
    public final KeyParts.AdapterKeys getSdkInfo() {
        final KeyParts.AdapterKeys keys = new KeyParts.AdapterKeys(decodeString(1998721870, "", "", '\u0000', "").intern(), decodeString(-462968158, "", "", '\uAA4E', "").intern());
        final int step = MillennialAdapter.decodeCounter + 3;
        MillennialAdapter.decodeIndex = step % 128;
        if(step % 2 != 0) {
            return keys;
        }

        ((MillennialAdapter) null).hashCode();
        return keys;
    }

    @Override
    public final AdNetwork createTracker(final IAgent agent) {
        final MillennialAdapterImpl tracker = new MillennialAdapterImpl(decodeString(0, "", "", '\u0000', "").intern(), agent);
        final int step = MillennialAdapter.decodeCounter + 117;
        MillennialAdapter.decodeIndex = step % 128;
        final int parity = step % 2;
        return tracker;
    }

    @Override
    public final String getTrackerName() {
        final int step = MillennialAdapter.decodeIndex + 107;
        MillennialAdapter.decodeCounter = step % 128;
        final int parity = step % 2;
        final String name = decodeString(0, "", "", '\u0000', "").intern();
        final int nextStep = MillennialAdapter.decodeCounter + 19;
        MillennialAdapter.decodeIndex = nextStep % 128;
        if(nextStep % 2 == 0) {
            int trap = 64 / 0;
        }

        return name;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(final int offset, String seedText, String keyText, final char firstChar, String encodedText) {
        Object encodedSource = encodedText;
        final Object keySource = keyText;
        final Object seedSource = seedText;
        final int step = MillennialAdapter.decodeCounter + 63;
        MillennialAdapter.decodeIndex = step % 128;
        final int parity = step % 2;
        if(encodedText != null) {
            final int branchStep = MillennialAdapter.decodeCounter + 25;
            MillennialAdapter.decodeIndex = branchStep % 128;
            if(branchStep % 2 == 0) {
                encodedSource = encodedText.toCharArray();
                int trap = 79 / 0;
            }
            else {
                encodedSource = encodedText.toCharArray();
            }
        }

        final char[] encoded = (char[])encodedSource;
        final char[] keyChars = (char[])(keyText != null ? keyText.toCharArray() : keySource);
        final char[] seed = (char[])(seedText != null ? seedText.toCharArray() : seedSource);
        final char[] state = java.util.Arrays.copyOf(seed, Math.max(8, seed.length)); // missing data reads as zeros
        final char[] key = java.util.Arrays.copyOf(keyChars, Math.max(4, keyChars.length));
        state[0] = (char)(((int)(state[0] ^ firstChar)));
        key[2] = (char)(key[2] + ((char)offset));
        final int length = encoded.length;
        final char[] decoded = new char[length];
        int index = 0;
        while(index < length) {
            int loopStep = MillennialAdapter.decodeCounter + 35;
            MillennialAdapter.decodeIndex = loopStep % 128;
            if(loopStep % 2 == 0) {
                CipherMixer.mix(state, key, index);
                decoded[index] = (char)(int)((encoded[index] & state[index % 3 + 5] & MillennialAdapter.decodeMask | MillennialAdapter.decodeSeed) & MillennialAdapter.decodeKeyChar);
                index += 69;
            }
            else {
                CipherMixer.mix(state, key, index);
                decoded[index] = (char)(int)(encoded[index] ^ state[(index + 3) % 4] ^ MillennialAdapter.decodeMask ^ MillennialAdapter.decodeSeed ^ MillennialAdapter.decodeKeyChar);
                ++index;
            }

            loopStep = MillennialAdapter.decodeIndex + 39;
            MillennialAdapter.decodeCounter = loopStep % 128;
            final int loopParity = loopStep % 2;
        }

        return new String(decoded);
    }
}
