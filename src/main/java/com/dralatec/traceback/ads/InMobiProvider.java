/*
 * Describes the InMobi SDK to the ad layer. Every string comes from decode, which mixes a length,
 * a mask char and an offset into the shared table cipherChars. createTracker and the odd branch of
 * getTrackerName use the same (6, '\0', 44) string as the bridge name. createTracker builds
 * InMobiAdBridge.ExtendedAdBridge when isSdkAvailable reports true, and a plain InMobiAdBridge
 * otherwise. Every method moves the static counters callCount and stepIndex modulo 128, and their
 * parity picks between branches.
 */
package com.dralatec.traceback.ads;

import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import com.dralatec.traceback.IAgent;

/**
 * Factory for InMobi ad network (both standard and extended bridge).
 */
public final class InMobiProvider implements NetworkProvider {

    /**
     * Each output char is multiplied by its position with this mask and then narrowed to char, so
     * only the low 16 bits of each product reach the text.
     */
    private static long keyMask = 4594051041776955651L;
    private static char[] cipherChars = {};
    private static int callCount;
    private static int stepIndex = 1;

    @Override
    public String getSdkName() {
        int next = callCount + 29;
        stepIndex = next % 128;
        // On a first call with callCount at 0, next is 29, which is odd, so a 24-char name is
        // decoded.
        String name = decode(next % 2 == 0 ? 38 : 24, '\0', 0).intern();
        int check = callCount + 9;
        stepIndex = check % 128;
        if (check % 2 == 0) {
            try {
                int unused = 95 / 0;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override
    public Class getSdkClass() {
        int next = callCount + 41;
        stepIndex = next % 128;
        Class<InMobiSdk> result = InMobiSdk.class;
        int after = stepIndex + 103;
        callCount = after % 128;
        return result;
    }

    @Override
    public KeyParts.AdapterKeys getSdkInfo() {
        // The two keys come from different table offsets, 24 and 41. The first is also XORed with
        // a nonzero mask.
        KeyParts.AdapterKeys result = new KeyParts.AdapterKeys(
                decode(17, '\u49d7', 24).intern(),
                decode(3, '\0', 41).intern()
        );
        int next = stepIndex + 11;
        callCount = next % 128;
        if (next % 2 != 1) {
            return result;
        }
        try {
            int dummy = 98 / 0;
            return result;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    @Override
    public AdNetwork createTracker(IAgent agent) {
        int next = callCount + 19;
        stepIndex = next % 128;
        if (next % 2 == 0) {
            boolean available = isSdkAvailable();
            try {
                int len = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (available) {
                return new InMobiAdBridge.ExtendedAdBridge(decode(6, '\0', 44).intern(), agent);
            }
        } else {
            if (isSdkAvailable()) {
                return new InMobiAdBridge.ExtendedAdBridge(decode(6, '\0', 44).intern(), agent);
            }
        }
        // Reached when isSdkAvailable reports false. Both bridge types get the same decoded name
        // and the same agent.
        AdNetwork tracker = new InMobiAdBridge(decode(6, '\0', 44).intern(), agent);
        int check = callCount + 77;
        stepIndex = check % 128;
        if (check % 2 == 0) {
            try {
                int dummy = 14 / 0;
                return tracker;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tracker;
    }

    @Override
    public String getTrackerName() {
        int next = callCount + 51;
        stepIndex = next % 128;
        String name = (next % 2 != 0
                ? decode(6, '\0', 44)
                : decode(0, '\0', 90)
        ).intern();
        int check = callCount + 95;
        stepIndex = check % 128;
        if (check % 2 == 0) {
            try {
                ((InMobiProvider) null).baseHashCode();
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    /**
     * When Prode.isEnabled() is false, availability means that Class.forName can load the decoded
     * class name, and any Throwable in that block gives false.
     */
    private static boolean isSdkAvailable() {
        try {
            if (!Prode.isEnabled()) {
                Class.forName(decode(57, '\0', 50).intern());
                int next = callCount + 85;
                stepIndex = next % 128;
                return true;
            }
        } catch (Throwable ignored) {
            return false;
        }
        // Reached only when Prode.isEnabled() returned true. Availability then depends on
        // resolving the listener class.
        int next = stepIndex + 3;
        callCount = next % 128;
        try {
            // Resolving the listener class fails when the SDK version does not provide it
            Class<?> listenerClass = InMobiInterstitial.InterstitialAdListener2.class;
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Char i is (i * keyMask) XOR table[i + offset] XOR mask, narrowed to 16 bits. At i = 0 the
     * product is zero, so the first char is table[offset] XOR mask. A length of 0 gives an empty
     * string without reading the table.
     */
    private static String decode(int length, char mask, int offset) {
        int next = callCount + 51;
        stepIndex = next % 128;
        char[] chars = new char[length];
        int step = stepIndex + 17;
        callCount = step % 128;
        for (int i = 0; i < length; i++) {
            int loopStep = stepIndex + 87;
            callCount = loopStep % 128;
            chars[i] = (char) ((long) i * keyMask
                    ^ (long) (i + offset < cipherChars.length ? cipherChars[i + offset] : 0) // a missing table reads as zeros
                    ^ (long) mask);
            int tail = stepIndex + 37;
            callCount = tail % 128;
        }
        return new String(chars);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
