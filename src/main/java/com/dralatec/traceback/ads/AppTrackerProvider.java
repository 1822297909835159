/*
 * Describes the AppTracker SDK to the ad layer. getSdkClass returns the SDK entry class, and
 * getSdkName builds its name with decode. getSdkInfo, getTrackerName and createTracker return null
 * whenever they return. All methods share the static counters phase and callCount: each call sets
 * one from the other plus a constant, modulo 128, and the parity of the sum picks a branch. So
 * which branch a call takes depends on every earlier call into this class.
 */
package com.dralatec.traceback.ads;

import com.apptracker.android.track.AppTracker;
import com.dralatec.traceback.IAgent;

public final class AppTrackerProvider implements NetworkProvider {

    /**
     * The four key chars go to PairCipher.transform for every char pair, in the order keyD, keyA,
     * keyB, keyC.
     */
    private static char keyA = (char) 5799;
    private static char keyB = (char) 43875;
    private static char keyC = (char) 609;
    private static char keyD = (char) 45502;
    /**
     * Because every update is reduced modulo 128, phase and callCount both stay in 0..127.
     */
    private static int phase = 1;
    private static int callCount;

    @Override
    public String getSdkName() {
        // With phase at its initial 1, next is 104, so callCount becomes 104 and the even branch
        // is taken.
        int next = phase + 103;
        callCount = next % 128;
        String result;
        boolean isEvenIterator = next % 2 == 0;
        if (!isEvenIterator) {
            result = decode("").intern();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = decode("").intern();
        }
        return result;
    }

    @Override
    public Class getSdkClass() {
        int next = callCount + 27;
        phase = next % 128;
        Class<AppTracker> result;
        boolean isEvenIterator = next % 2 == 0;
        if (!isEvenIterator) {
            result = AppTracker.class;
        } else {
            result = AppTracker.class;
            try {
                int isEvenMethod = 95 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    @Override
    public KeyParts.AdapterKeys getSdkInfo() {
        int next = callCount + 13;
        phase = next % 128;
        KeyParts.AdapterKeys result = null;
        int after = callCount + 93;
        phase = after % 128;
        return result;
    }

    @Override
    public AdNetwork createTracker(IAgent agent) {
        int next = phase + 83;
        callCount = next % 128;
        boolean isEvenIterator = next % 2 == 0;
        if (!isEvenIterator) {
            try {
                ((AppTrackerProvider) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = callCount + 99;
        phase = after % 128;
        return null;
    }

    @Override
    public String getTrackerName() {
        int next = phase + 35;
        callCount = next % 128;
        String result;
        boolean isEvenIterator = next % 2 == 0;
        if (!isEvenIterator) {
            result = null;
            try {
                int isEvenMethod = 1 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = null;
        }
        return result;
    }

    // Decodes the data two chars at a time; the first decoded char holds the text length.
    private static String decode(String data) {
        int next = phase + 87;
        callCount = next % 128;
        char[] chars = null;
        if (data != null) {
            int check = callCount + 29;
            phase = check % 128;
            chars = data.toCharArray();
            if (check % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // Sizing to at least one slot keeps output[0] readable when the input has no chars.
        char[] output = new char[Math.max(chars.length, 1)]; // a missing string reads as zeros
        char[] buffer = new char[2];

        // The loop reads chars[i + 1], so the input length must be even, or the last pair overruns
        // the array.
        for (int i = 0; i < chars.length; i += 2) {
            buffer[0] = chars[i];
            buffer[1] = chars[i + 1];
            PairCipher.transform(buffer, keyD, keyA, keyB, keyC);
            output[i] = buffer[0];
            output[i + 1] = buffer[1];
        }

        // The first decoded char is used only as the length and is not part of the text. It must
        // be at most output.length - 1, or the String constructor throws.
        int charCount = output[0];
        String result = new String(output, 1, charCount);
        int tail = phase + 119;
        callCount = tail % 128;
        if (tail % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns the Object hash of this instance, because super skips any override in this class.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
