/*
 * Implements NetworkProvider for an ad SDK, supplying its entry class, a name, a two-part key and
 * a FlurryBridge tracker bound to the given IAgent. Strings come from decode, which shifts each
 * character by a per-call amount minus decodeKey, then optionally rotates the buffer left and
 * reverses it. The static stateCounter and stateIndex are stepped modulo 128 across calls, and in
 * getTrackerName their parity chooses between two sets of decode arguments.
 */
package com.dralatec.traceback.ads;

import com.flurry.android.FlurryAgent;
import com.dralatec.traceback.IAgent;

public final class FlurryAdapter implements NetworkProvider {
    private static int stateCounter;
    private static int stateIndex = 1;
    /**
     * Subtracted after the per-call amount is added, so the net shift is that amount minus 115.
     */
    private static int decodeKey = 115;

    @Override
    public final String getSdkName() {
        int i = stateIndex + 83;
        stateCounter = i % 128;
        int i2 = i % 2;
        // Net shift 215-115 = 100, rotation by 8 over a 30-character buffer, no reversal.
        String decode = decode(8, 215, false, 30, "").intern();
        int i3 = stateIndex + 95;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return decode;
    }

    @Override
    public final Class getSdkClass() {
        int i = stateIndex + 101;
        stateCounter = i % 128;
        int i2 = i % 2;
        Class<FlurryAgent> cls = FlurryAgent.class;
        int i3 = stateIndex + 55;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 61 : 0) != 61) {
            return cls;
        }
        try {
            int length = ((Object[]) null).length;
            return cls;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final KeyParts.AdapterKeys getSdkInfo() {
        // First part: shift 106, rotation 4 and reversal over 17 characters; second part: shift 47
        // and rotation 2 over 3 characters.
        KeyParts.AdapterKeys adapterKeys = new KeyParts.AdapterKeys(decode(4, 221, true, 17, "").intern(), decode(2, 162, false, 3, "").intern());
        int i = stateIndex + 3;
        stateCounter = i % 128;
        int i2 = i % 2;
        return adapterKeys;
    }

    @Override
    public final AdNetwork createTracker(IAgent iAgent) {
        // Same arguments as the even branch of getTrackerName, so on that branch both names match.
        FlurryBridge flurryBridge = new FlurryBridge(decode(6, 227, true, 6, "").intern(), iAgent);
        int i = stateCounter + 125;
        stateIndex = i % 128;
        if ((i % 2 == 0 ? 87 : 35) != 87) {
            return flurryBridge;
        }
        try {
            ((FlurryAdapter) null).superHashCode();
            return flurryBridge;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getTrackerName() {
        int i = stateIndex + 47;
        stateCounter = i % 128;
        // An odd counter selects the 110-character decode with net shift 22390-115; an even one
        // reuses the name given to FlurryBridge.
        String decode = ((i % 2 != 0 ? 55 : 72) != 72 ? decode(17, 22390, false, 110, "")
                : decode(6, 227, true, 6, "")).intern();
        int i2 = stateCounter + 3;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return decode;
    }

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
    private static String decode(int i, int i2, boolean z, int i3, String str) {
        char[] cArr = (char[]) (str != null ? str.toCharArray() : str);
        // Output length is i3, not the input length; input positions past its end count as 0
        // before the shift.
        char[] cArr2 = new char[i3];
        int i4 = 0;
        for (int i5 = 0; i5 < i3; i5++) {
            cArr2[i5] = (char) ((i5 < cArr.length ? cArr[i5] : 0) + i2); // missing data reads as zeros
            cArr2[i5] = (char) (cArr2[i5] - decodeKey);
        }
        // Rotates left by i: with i = 2 over six characters abcdef the buffer becomes cdefab.
        if (i > 0) {
            int i6 = stateCounter + 73;
            stateIndex = i6 % 128;
            int i7 = i6 % 2;
            char[] cArr3 = new char[i3];
            System.arraycopy(cArr2, 0, cArr3, 0, i3);
            int i8 = i3 - i;
            System.arraycopy(cArr3, 0, cArr2, i8, i);
            System.arraycopy(cArr3, i, cArr2, 0, i8);
            int i9 = stateCounter + 87;
            stateIndex = i9 % 128;
            int i10 = i9 % 2;
        }
        // Reversal follows rotation, so the cdefab example becomes bafedc.
        if (z) {
            int i6 = stateIndex + 13;
            stateCounter = i6 % 128;
            int i7 = i6 % 2;
            char[] cArr4 = new char[i3];
            while (i4 < i3) {
                cArr4[i4] = cArr2[(i3 - i4) - 1];
                i4++;
            }
            cArr2 = cArr4;
            int i8 = stateIndex + 57;
            stateCounter = i8 % 128;
            int i9 = i8 % 2;
        }
        return new String(cArr2);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
