/*
 * Builds a version-matching rule from a JSON object and tests version strings against it. The
 * constructor reads a mode string and maps it to one of the integer constants in MatchMode, then
 * reads a delimited value string into a list. matches() uses that mode to test a version by list
 * membership or by comparison with the first value through UrlUtils.compareVersions. The static
 * counters are rewritten by both decodeString and matches, so the order of calls changes the state
 * decodeString reads next.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class RuleMatcher {
    /**
     * Kept in 0..127 by the modulo steps; decodeString picks its loop branch from the parity of a
     * sum built on these counters.
     */
    private static int tempCounter;
    private static int tempIndex = 1;
    /**
     * Only the low 16 bits matter, because decodeString casts each result to char.
     */
    private static long xorKey = 6739948260565887724L;
    /**
     * Holds one of the MatchMode constants; ALL whenever the mode string is missing or
     * unrecognised.
     */
    private int mode;
    /**
     * Either a fixed-size list from Arrays.asList or an empty ArrayList; CONTAINS searches the
     * whole list, while EXCLUDE and PREFIX read only element 0.
     */
    private List<String> values;

    public RuleMatcher(JSONObject json) {
        String modeStr = json.optString(decodeString("").intern());
        int modeIndex = -1;
        // The hashCode switch narrows the choice and equals confirms it, so a colliding string
        // does not pick a mode; modeIndex stays -1 when nothing matches.
        switch (modeStr.hashCode()) {
            case 92611485:
                if (modeStr.equals(decodeString("").intern())) {
                    modeIndex = 1;
                }
                break;
            case 93621297:
                if (modeStr.equals(decodeString("").intern())) {
                    modeIndex = 2;
                }
                break;
            case 96946943:
                if (modeStr.equals(decodeString("").intern())) {
                    modeIndex = 0;
                }
                break;
            default:
                break;
        }
        switch (modeIndex) {
            case 0:
                mode = MatchMode.CONTAINS;
                break;
            case 1:
                mode = MatchMode.PREFIX;
                break;
            case 2:
                mode = MatchMode.EXCLUDE;
                break;
            // An unknown or absent mode falls back to ALL, so that rule accepts every version.
            default:
                mode = MatchMode.ALL;
                break;
        }
        String valuesStr = json.optString(decodeString("").intern());
        // A missing key gives an empty string from optString, which leaves an empty list; the
        // split argument is a regular expression, and trailing empty pieces are dropped.
        if (!TextUtils.isEmpty(valuesStr)) {
            this.values = Arrays.asList(valuesStr.split(decodeString("").intern()));
        } else {
            this.values = new ArrayList<>();
        }
    }

    /**
     * For example, in PREFIX mode with values [v], any version comparing greater than or equal to
     * v returns true; in EXCLUDE mode the same version returns false.
     */
    public final boolean matches(String baseVersion) {
        try {
            // Returns before baseVersion is read, so a null version still matches.
            if (this.mode == MatchMode.ALL) {
                return true;
            }
            if (this.mode == MatchMode.CONTAINS) {
                // Uses element equality, so only whole values match, not substrings.
                return this.values.contains(baseVersion);
            }
            if (this.mode == MatchMode.EXCLUDE) {
                // An empty list skips this block and reaches the size check below, which returns
                // false.
                if (this.values.size() > 0) {
                    // Matches only versions below the first value
                    int step = tempCounter + 107;
                    tempIndex = step % 128;
                    int parity = step % 2;
                    if (UrlUtils.compareVersions(baseVersion, this.values.get(0)) >= 0) {
                        return false;
                    }
                    int nextStep = tempIndex + 85;
                    tempCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    int lastStep = tempCounter + 97;
                    tempIndex = lastStep % 128;
                    int lastParity = lastStep % 2;
                    return true;
                }
            } else if (this.mode != MatchMode.PREFIX) {
                return false;
            }
            if (this.values.size() == 0) {
                return false;
            }
            // Matches versions at or above the first value
            int step = tempCounter + 123;
            tempIndex = step % 128;
            int parity = step % 2;
            return UrlUtils.compareVersions(baseVersion, this.values.get(0)) >= 0;
        } catch (Exception e) {
            // Any exception from the comparison is logged and treated as a non-match.
            ErrorLogger.logError(decodeString("").intern(), decodeString("").intern(), e, false);
            return false;
        }
    }

    /**
     * Mode constants are the ints 1 to 4.
     */
    static final class MatchMode {
        private static int seedB;
        private static int[] charTable;
        public static final int ALL;
        public static final int PREFIX;
        public static final int EXCLUDE;
        public static final int CONTAINS;
        private static final int[] ordinals;
        private static int seedA;

        static {
            seedA = 1;
            // Must run before any decodeChars call, because decodeChars clones charTable.
            initCharTable();
            decodeChars(new int[]{}, 3).intern();
            ALL = 1;
            decodeChars(new int[]{}, 5).intern();
            PREFIX = 2;
            decodeChars(new int[]{}, 5).intern();
            EXCLUDE = 3;
            decodeChars(new int[]{}, 5).intern();
            CONTAINS = 4;
            ordinals = new int[]{1, 2, 3, 4};
            int step = seedB + 29;
            seedA = step % 128;
            int parity = step % 2;
        }

        public static int[] values() {
            int step = seedB + 29;
            seedA = step % 128;
            int parity = step % 2;
            // Callers get a copy, so changing it cannot alter ordinals.
            int[] copy = ordinals.clone();
            int endStep = seedB + 61;
            seedA = endStep % 128;
            if (endStep % 2 == 0) {
                int unused = 71 / 0;
                return copy;
            }
            return copy;
        }

        // Decodes an obfuscated string from packed 16-bit character pairs
        private static String decodeChars(int[] data, int len) {
            // Each pass takes two ints and splits each into its high and low 16-bit halves. The
            // four chars go to BlockCipher.process and are written back at twice the index. For
            // example, index 2 fills result[4] through result[7]. data needs an even length,
            // because data[index + 1] is read.
            int step = seedB + 47;
            seedA = step % 128;
            int len2;
            char[] chars;
            if (step % 2 == 0) {
                chars = new char[3];
                len2 = data.length - 1;
            } else {
                chars = new char[4];
                len2 = data.length << 1;
            }
            char[] result = new char[Math.max(len2, len)]; // a missing table reads as zeros
            // Cloned so that anything process does to the key leaves charTable unchanged between
            // calls.
            int[] key = charTable.clone();
            for (int index = 0; index < data.length; index += 2) {
                int loopStep = seedB + 17;
                seedA = loopStep % 128;
                int loopParity = loopStep % 2;
                chars[0] = (char) (data[index] >> 16);
                chars[1] = (char) data[index];
                int next = index + 1;
                chars[2] = (char) (data[next] >> 16);
                chars[3] = (char) data[next];
                BlockCipher.process(chars, key, false);
                int ind = index << 1;
                result[ind] = chars[0];
                result[ind + 1] = chars[1];
                result[ind + 2] = chars[2];
                result[ind + 3] = chars[3];
            }
            // Only the first len chars are returned, whatever the buffer length.
            return new String(result, 0, len);
        }

        static void initCharTable() {
            charTable = new int[]{};
        }

        protected MatchMode() {
        }
    }

    // Decodes an obfuscated string literal using the first character as key
    private static String decodeString(String s) {
        // The first char is the key. Each later char at position i is combined with i times the
        // key and with xorKey, then stored at i - 1, so position 1 fills result[0].
        int step = tempIndex + 17;
        tempCounter = step % 128;
        int parity = step % 2;
        char[] sc = s != null ? s.toCharArray() : null;
        char key = sc.length > 0 ? sc[0] : 0; // a missing string reads as empty
        // The output is one char shorter than the input, or empty when the input has at most one
        // char.
        char[] result = new char[Math.max(sc.length - 1, 0)];
        int i = 1;
        while (i < sc.length) {
            int loopStep = tempCounter + 109;
            tempIndex = loopStep % 128;
            if (loopStep % 2 == 0) {
                result[i * 0] = (char) (int) ((sc[i] | i << key) & xorKey);
                i += 3;
            } else {
                result[i - 1] = (char) (int) (sc[i] ^ i * key ^ xorKey);
                i++;
            }
            int nextStep = tempIndex + 117;
            tempCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        String result1 = new String(result);
        int endStep = tempCounter + 109;
        tempIndex = endStep % 128;
        if (endStep % 2 == 0) {
            int unused = 50 / 0;
            return result1;
        }
        return result1;
    }
}
