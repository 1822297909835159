/*
 * Describes the Google Mobile Ads SDK to the provider layer: its entry class, a name, a key
 * decoder built from two strings, and a tracker that bridges to a given agent. Each string is
 * produced on demand by decode and interned, so repeated calls give the same String instance.
 */
package com.dralatec.traceback.ads;

import com.google.android.gms.ads.MobileAds;
import com.dralatec.traceback.IAgent;

/**
 * Network provider implementation for the Google Mobile Ads SDK
 */
public final class AdMobNetwork implements NetworkProvider {

    @Override
    public final String getSdkName() {
        return decode(36, '\0',
                                    0)
                .intern();
    }

    @Override
    public final Class getSdkClass() {
        return MobileAds.class;
    }

    @Override
    public final KeyParts.IntKeyDecoder getSdkInfo() {
        return new KeyParts.IntKeyDecoder(decode(16, '\0',
                                    36)
                .intern(), decode(3, '\u97e0',
                                    52)
                .intern());
    }

    @Override
    public final AdNetwork createTracker(IAgent agent) {
        // Uses the same decode arguments as getTrackerName, so the bridge carries exactly the name
        // that method reports; a new bridge is built on each call.
        return new GoogleAdsBridge(decode(5, '\u80a1',
                                    55)
                .intern(), agent);
    }

    @Override
    public final String getTrackerName() {
        return decode(5, '\u80a1',
                                    55)
                .intern();
    }

    // -----  string constant decoder

    private static long keyMask = 835862816072962871l;

    private static char[] keyChars = new char[]{};

    /**
     * Character i is table entry offset+i, or zero past the table's end, XORed with the long
     * product i*keyMask and with seed; the char cast keeps only the low 16 bits.
     */
    private static String decode(int len, char seed, int offset) {
        char[] bytes = new char[len];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (char) ((offset + i < keyChars.length ? keyChars[offset + i] : 0) ^ i * keyMask ^ seed); // a missing table reads as zeros
        }
        return new String(bytes);
    }
}
