/*
 * Implements NetworkProvider for the SDK whose class is MediaBrixService. Only getSdkName and
 * getSdkClass produce values; getSdkInfo, createTracker and getTrackerName never return anything
 * but null. The name comes from decodeString, which XORs each char after the first with its
 * position times that first char and with decodeKey. Every method, decodeString included, writes
 * stateIndex, and getSdkName, getSdkClass and getTrackerName also write stateCounter, so the
 * values one call leaves feed the parity tests of the next.
 */
package com.dralatec.traceback.ads;

import com.mediabrix.android.service.MediaBrixService;
import com.dralatec.traceback.IAgent;

public final class MediaBrixAdapter implements NetworkProvider {
    /**
     * Only the low 16 bits affect the output, because the XOR result is cast to int and then to
     * char.
     */
    private static long decodeKey;
    private static int stateCounter;
    private static int stateIndex;

    static {
        MediaBrixAdapter.decodeKey = 3220198241082146619L;
        MediaBrixAdapter.stateCounter = 1;
    }

    @Override
    public final String getSdkName() {
        String name;
        // Example from the start values: stateCounter 1 gives step 20, so the else branch decodes
        // the name. decodeString then leaves stateIndex at 68, since its last write is 1 + 67, and
        // nextStep 111 sets stateCounter to 111.
        final int step = MediaBrixAdapter.stateCounter + 19;
        MediaBrixAdapter.stateIndex = step % 128;
        if(step % 2 != 0) {
            name = decodeString("").intern();
            try {
                int length = ((Object[])null).length;
            }
            catch(Throwable error) {
                throw error;
            }
        }
        else {
            name = decodeString("").intern();
        }

        // Reads stateIndex as decodeString left it, not the value set at the top of this method.
        final int nextStep = MediaBrixAdapter.stateIndex + 43;
        MediaBrixAdapter.stateCounter = nextStep % 128;
        final int nextParity = nextStep % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        Class<?> sdkClass;
        // Both branches yield MediaBrixService.class.
        final int step = MediaBrixAdapter.stateIndex + 33;
        MediaBrixAdapter.stateCounter = step % 128;
        if(step % 2 == 0) {
            sdkClass = MediaBrixService.class;
            int trap = 99 / 0;
        }
        else {
            sdkClass = MediaBrixService.class;
        }

        final int nextStep = MediaBrixAdapter.stateCounter + 117;
        MediaBrixAdapter.stateIndex = nextStep % 128;
        final int nextParity = nextStep % 2;
        return sdkClass;
    }

    /**
     * Never yields an AdapterKeys instance: the only value it returns is null, so callers get no
     * key pair from this adapter.
     */
    @Override
    public final KeyParts.AdapterKeys getSdkInfo() {
        final int step = MediaBrixAdapter.stateCounter + 31;
        MediaBrixAdapter.stateIndex = step % 128;
        if(step % 2 != 0) {
            int trap = 46 / 0;
        }

        final int nextStep = MediaBrixAdapter.stateCounter + 11;
        MediaBrixAdapter.stateIndex = nextStep % 128;
        if(nextStep % 2 == 0) {
            return null;
        }

        try {
            int trap = 79 / 0;
            return null;
        }
        catch(Throwable error) {
            throw error;
        }
    }

    /**
     * Creates no tracker: the only value returned is null, and the agent argument is never read.
     */
    @Override
    public final AdNetwork createTracker(final IAgent agent) {
        final int step = MediaBrixAdapter.stateCounter + 83;
        MediaBrixAdapter.stateIndex = step % 128;
        if(step % 2 != 0) {
            ((MediaBrixAdapter) null).hashCode();
        }

        final int nextStep = MediaBrixAdapter.stateCounter + 125;
        MediaBrixAdapter.stateIndex = nextStep % 128;
        if(nextStep % 2 == 0) {
            return null;
        }

        try {
            int length = ((Object[])null).length;
        }
        catch(Throwable error) {
            throw error;
        }

        return null;
    }

    /**
     * Returns null as the tracker name after advancing both counters.
     */
    @Override
    public final String getTrackerName() {
        final int step = MediaBrixAdapter.stateIndex + 83;
        MediaBrixAdapter.stateCounter = step % 128;
        final int parity = step % 2;
        final int nextStep = MediaBrixAdapter.stateCounter + 43;
        MediaBrixAdapter.stateIndex = nextStep % 128;
        if(nextStep % 2 != 0) {
            try {
                int length = ((Object[])null).length;
            }
            catch(Throwable error) {
                throw error;
            }
        }

        return null;
    }

    // Decodes an obfuscated string constant; the first char is the per-string seed.
    private static String decodeString(final String encodedText) {
        // A null argument leaves source null, so the cast below yields null and chars.length
        // throws NullPointerException.
        Object source = encodedText;
        final int step = MediaBrixAdapter.stateCounter + 85;
        MediaBrixAdapter.stateIndex = step % 128;
        if(step % 2 != 0) {
            try {
                int trap = 12 / 0;
            }
            catch(Throwable error) {
                throw error;
            }
        }

        if(encodedText != null) {
            source = encodedText.toCharArray();
            final int branchStep = MediaBrixAdapter.stateCounter + 7;
            MediaBrixAdapter.stateIndex = branchStep % 128;
            if(branchStep % 2 != 0) {
            }
        }

        final char[] chars = (char[])source;
        // the hidden text is missing here: an empty value decodes to an empty string
        final char seed = chars.length > 0 ? chars[0] : 0;
        // The output is one char shorter because chars[0] is the seed and not text; Math.max keeps
        // the size at 0 rather than -1 for an empty array.
        final char[] decoded = new char[Math.max(0, chars.length - 1)];
        int index = 1;
        // Computed once before the loop from stateCounter, which this method never changes.
        final int loopStep = MediaBrixAdapter.stateCounter + 67;
        MediaBrixAdapter.stateIndex = loopStep % 128;
        final int loopParity = loopStep % 2;
        while(index < chars.length) {
            // The char at position i becomes chars[i] XOR (i * seed) XOR decodeKey, narrowed to 16
            // bits. For example, seed 5 at position 3 mixes in 15, so the same input char decodes
            // differently at each position.
            decoded[index - 1] = (char)(((int)(((long)((((long)chars[index])) ^ ((long)(index * seed)))) ^ MediaBrixAdapter.decodeKey)));
            ++index;
        }

        return new String(decoded);
    }
}
