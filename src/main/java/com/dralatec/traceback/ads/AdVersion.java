/*
 * Holds a major and minor version with a start and end time, and nests HeyzapAdapter, a
 * NetworkProvider that reports an SDK's name, entry class, key pair and tracker. Every adapter
 * string comes from decode reading a fixed slice of decodeTable, and the five calls read adjacent
 * ranges 0-27, 28-49, 50-52, 53-62 and 63-68. Each NetworkProvider method and decode step two
 * static counters modulo 128 and may branch on their parity, so the path a call takes depends on
 * the calls made before it.
 */
package com.dralatec.traceback.ads;

import com.heyzap.sdk.ads.HeyzapAds;
import com.dralatec.traceback.IAgent;

public final class AdVersion {

    /**
     * Returned by getMajor despite its name; only the four-argument constructor sets it, and no
     * setter exists.
     */
    private int android;
    private long endTime;
    /**
     * Returned by getMinor; like the other fields it keeps its constructor value for the object's
     * lifetime.
     */
    private int ios;
    private long startTime;

    /**
     * Leaves both versions and both times at 0.
     */
    public AdVersion() {
    }

    /**
     * Arguments map in order to android (major), ios (minor), startTime and endTime; no range or
     * ordering check is made, so endTime may be below startTime.
     */
    public AdVersion(int i, int i2, long j, long j2) {
        this.android = i;
        this.ios = i2;
        this.startTime = j;
        this.endTime = j2;
    }

    public final int getMajor() {
        return this.android;
    }

    public final int getMinor() {
        return this.ios;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    /**
     * When the touch that this record holds began; one touch keeps one timestamp.
     */
    public final long getTimestamp() {
        // Reads the same field as getStartTime, so the two getters always return equal values.
        return this.startTime;
    }

    public static final class HeyzapAdapter implements NetworkProvider {
        /**
         * Shared by all instances: each step stores the other counter plus a constant, modulo 128,
         * so values stay in 0-127; e.g. getSdkName with stateIndex 70 sets stateCounter to
         * (70+65)%128 = 7.
         */
        private static int stateCounter = 1;
        private static int stateIndex;
        private static char[] decodeTable = {};
        /**
         * Multiplied by the character position in decode, so position 0 is unaffected by it.
         */
        private static long decodeSeed = -2886882967315058438L;

        @Override
        public final String getSdkName() {
            int i = stateIndex + 65;
            stateCounter = i % 128;
            int i2 = i % 2;
            // First slice: 28 characters from offset 0 with key 0; intern makes equal results
            // share one String instance.
            String decode = decode(28, '\0', 0).intern();
            int i3 = stateCounter + 47;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
            return decode;
        }

        @Override
        public final Class getSdkClass() {
            int i = stateIndex + 89;
            stateCounter = i % 128;
            int i2 = i % 2;
            Class<HeyzapAds> cls = HeyzapAds.class;
            int i3 = stateCounter + 5;
            stateIndex = i3 % 128;
            if ((i3 % 2 != 0 ? 62 : 97) != 62) {
                return cls;
            }
            try {
                ((HeyzapAdapter) null).superHashCode();
                return cls;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public final KeyParts.AdapterKeys getSdkInfo() {
            // Two adjacent slices: 22 characters at offset 28, then 3 at offset 50 with 0x49b7
            // XORed into each.
            KeyParts.AdapterKeys adapterKeys = new KeyParts.AdapterKeys(decode(22, '\0', 28).intern(), decode(3, '\u49b7', 50).intern());
            int i = stateIndex + 39;
            stateCounter = i % 128;
            if ((i % 2 == 0 ? 75 : 46) != 46) {
                try {
                    int length = ((Object[]) null).length;
                    return adapterKeys;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return adapterKeys;
        }

        @Override
        public final FunctionBridge createTracker(IAgent iAgent) {
            // The bridge name is 10 characters from offset 53; getTrackerName reads a different
            // slice, so the two names are decoded independently.
            HeyzapBridge.InneractiveBridge inneractiveBridge = new HeyzapBridge.InneractiveBridge(decode(10, '\uff11', 53).intern(), iAgent);
            int i = stateCounter + 31;
            stateIndex = i % 128;
            if ((i % 2 != 0 ? 0 : 1) != 0) {
                return inneractiveBridge;
            }
            try {
                ((HeyzapAdapter) null).superHashCode();
                return inneractiveBridge;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public final String getTrackerName() {
            int i = stateIndex + 9;
            stateCounter = i % 128;
            int i2 = i % 2;
            // Last slice: 6 characters at offset 63, ending at table position 68.
            String decode = decode(6, '\u784c', 63).intern();
            int i3 = stateIndex + 87;
            stateCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 45 : 88) != 88) {
                try {
                    int length = ((Object[]) null).length;
                    return decode;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return decode;
        }

        // Decodes a slice of the table by XOR with a position-dependent seed and the given key.
        private static String decode(int i, char c, int i2) {
            // The result always has exactly i characters, whatever the table size.
            char[] cArr = new char[i];
            int i3 = stateCounter + 17;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
            for (int i5 = 0; (i5 < i ? 55 : 48) != 48; i5++) {
                char encoded = i2 + i5 < decodeTable.length ? decodeTable[i2 + i5] : 0; // a missing table reads as zeros
                // Beyond position 0 the low 16 bits of position times decodeSeed are mixed in; the
                // long product may wrap, which leaves those low bits unchanged.
                cArr[i5] = (char) (int) (encoded ^ i5 * decodeSeed ^ c);
            }
            String str = new String(cArr);
            int i6 = stateCounter + 29;
            stateIndex = i6 % 128;
            int i7 = i6 % 2;
            return str;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
