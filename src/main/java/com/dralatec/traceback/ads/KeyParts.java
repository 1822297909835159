/*
 * Holds an adapter key and value plus two tag strings; each nested subclass builds its tags by
 * running its own static decode over embedded data and hands all four strings to the shared
 * constructor. join concatenates the four fields, each preceded by a fragment from the outer
 * decode, while getKey and getValue return the stored fields. Each class keeps its own static
 * flowState and flowSeed counters, which its methods advance modulo 128, so the branch a call
 * takes depends on the calls that ran before it in that class.
 */
package com.dralatec.traceback.ads;

public class KeyParts implements AdapterKeysHolder {
    /**
     * Static, so one pair of counters is shared by every instance and every call of this class.
     */
    private static int flowState = 1;
    /**
     * Mixed into each decoded char; the int and char casts keep only its low 16 bits.
     */
    private static long xorKey = -1664835822900008033L;
    private static int flowSeed;
    private String key;
    private String keyTag;
    private String value;
    private String valueTag;

    /**
     * The trailing byte only tells this overload apart from the private four-argument one and is
     * passed on nowhere.
     */
    KeyParts(String str, String str2, String str3, String str4, byte b) {
        this(str, str2, str3, str4);
    }

    private KeyParts(String str, String str2, String str3, String str4) {
        this.key = str;
        this.keyTag = str2;
        this.value = str3;
        this.valueTag = str4;
    }

    // The first char of the encoded string seeds the XOR with xorKey.
    private static String decode(String str) {
        char[] chars = null;
        if (str != null) {
            // Starting from flowState 1, step is 86 and flowSeed becomes 86; 86 is even, so the
            // branch below is skipped.
            int step = flowState + 85;
            flowSeed = step % 128;
            chars = str.toCharArray();
            if (step % 2 != 0) {
                // Opaque branch: dereferences null on purpose.
                ((KeyParts) null).hashCode();
            }
        }
        // the hidden text is missing here: an empty value decodes to an empty string
        char seed = chars.length > 0 ? chars[0] : 0;
        // The output is one char shorter than the input because chars[0] is consumed as the seed.
        char[] decoded = new char[Math.max(0, chars.length - 1)];
        int index = 1;
        while (index < chars.length) {
            // The parity of loopStep chooses the formula; with flowSeed 86, loopStep is 103, which
            // is odd, so the XOR path runs and flowState becomes 103.
            int loopStep = flowSeed + 17;
            flowState = loopStep % 128;
            if (loopStep % 2 == 0) {
                decoded[index >>> 0] = (char) ((int) ((chars[index] | index >>> seed) % xorKey));
                index += 82;
                continue;
            }
            // The write goes to index - 1 because position 0 of the input is the seed; for index 1
            // and seed 5 the char is chars[1] ^ 5 ^ xorKey, cut to 16 bits.
            decoded[index - 1] = (char) ((int) (chars[index] ^ index * seed ^ xorKey));
            index++;
        }
        return new String(decoded);
    }

    public final String join() {
        // Interned fragments come before key, keyTag, value and valueTag, in that order;
        // StringBuilder.append writes a null field as "null".
        String joined = new StringBuilder().append(decode("").intern()).append(key).append(decode("").intern()).append(keyTag).append(decode("").intern()).append(value).append(decode("").intern()).append(valueTag).toString();
        // The counters move only after the string is built, so they do not affect the result.
        int step = flowState + 67;
        flowSeed = step % 128;
        int parity = step % 2;
        return joined;
    }

    public static final class IntKeyDecoder extends KeyParts {
        /**
         * These statics hide the outer class's counters, so this class's decode runs its own
         * sequence.
         */
        private static int flowState = 1;
        private static int flowSeed;
        private static int[] cipherKey = {};

        public IntKeyDecoder(String str, String str2) {
            // The two tags are cut to 4 and 8 chars.
            super(str, decode(new int[0], 4).intern(), str2, decode(new int[0], 8).intern(), (byte) 0);
        }

        // Each pair of ints holds one block of four chars, deciphered with a copy of cipherKey.
        private static String decode(int[] data, int length) {
            int step = flowState + 79;
            flowSeed = step % 128;
            int parity = step % 2;
            char[] block = new char[4];
            char[] decoded = new char[Math.max(data.length << 1, length)]; // a missing table reads as zeros
            // Each call gets its own copy of the key array to pass to BlockCipher.process.
            int[] keyCopy = (int[]) cipherKey.clone();
            int index = 0;
            // data is read two ints at a time, so it needs an even length.
            while (index < data.length) {
                int loopStep = flowState + 89;
                flowSeed = loopStep % 128;
                int loopParity = loopStep % 2;
                // Each int yields two chars, high half first; for example 0x00410042 gives 0x0041
                // and then 0x0042.
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                int next = index + 1;
                block[2] = (char) (data[next] >> 16);
                block[3] = (char) data[next];
                BlockCipher.process(block, keyCopy, false);
                int offset = index << 1;
                decoded[offset] = block[0];
                decoded[offset + 1] = block[1];
                decoded[offset + 2] = block[2];
                decoded[offset + 3] = block[3];
                index += 2;
            }
            // Only the first length chars are returned, which drops padding left over from the
            // last block.
            return new String(decoded, 0, length);
        }
    }

    public static final class ReversedKeyDecoder extends KeyParts {
        private static int flowState = 1;
        /**
         * Subtracted after offset is added, so the net shift is offset - 61.
         */
        private static int charShift = 61;
        private static int flowSeed;

        public ReversedKeyDecoder(String str, String str2) {
            // In both calls rotation equals length, so split is 0 and the rotation leaves the
            // order unchanged; only the shift and the reversal alter the text.
            super(str, decode(2, 179, true, 2, "").intern(), str2, decode(6, 157, true, 6, "").intern(), (byte) 0);
        }

        // Shifts each char, rotates the result left by rotation and optionally reverses it.
        private static String decode(int rotation, int offset, boolean reverse, int length, String source) {
            char[] chars = null;
            if (source != null) {
                int step = flowState + 1;
                flowSeed = step % 128;
                int parity = step % 2;
                chars = source.toCharArray();
                int nextStep = flowState + 71;
                flowSeed = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            // source must hold at least length chars.
            char[] shifted = new char[length];
            int index = 0;
            for (int j = 0; j < length; j++) {
                // With offset 179 each char rises by 179 - 61 = 118.
                shifted[j] = (char) (chars[j] + offset);
                shifted[j] -= charShift;
            }
            if (rotation > 0) {
                int step = flowSeed + 107;
                flowState = step % 128;
                int parity = step % 2;
                char[] copy = new char[length];
                System.arraycopy(shifted, 0, copy, 0, length);
                // Rotates left by rotation; for "abcdef" with rotation 2, "ab" moves to the end,
                // giving "cdefab".
                int split = length - rotation;
                System.arraycopy(copy, 0, shifted, split, rotation);
                System.arraycopy(copy, rotation, shifted, 0, split);
            }
            char[] result;
            if (!reverse) {
                result = shifted;
            } else {
                int step = flowState + 71;
                flowSeed = step % 128;
                int parity = step % 2;
                result = new char[length];
                // Fills from the back, so "cdefab" becomes "bafedc".
                for (; index < length; index++) {
                    result[index] = shifted[length - index - 1];
                }
            }
            return new String(result);
        }
    }

    public static final class CharKeyDecoder extends KeyParts {
        private static int flowSeed;
        private static int flowState = 1;
        private static char[] charTable = {};

        public CharKeyDecoder(String str, String str2) {
            super(str, decode(true, new int[0], "").intern(), str2, decode(true, new int[0], "").intern(), (byte) 0);
        }

        // spec holds start, length, shift and rotation within charTable.
        private static String decode(boolean reverse, int[] spec, String bits) {
            try {
                int index = 0;
                // ISO-8859-1 maps each char to exactly one byte, so bytes[j] lines up with
                // source[j].
                byte[] bytes = bits != null ? bits.getBytes("ISO-8859-1") : null;
                int start = spec[0];
                int length = spec[1];
                int shift = spec[2];
                int rotation = spec[3];
                char[] table = charTable;
                char[] source = new char[length];
                // start + length must lie within charTable.
                System.arraycopy(table, start, source, 0, length);
                char[] decoded;
                if (bytes == null) {
                    decoded = source;
                } else {
                    int step = flowSeed + 101;
                    flowState = step % 128;
                    int parity = step % 2;
                    decoded = new char[length];
                    char previous = '\0';
                    for (int j = 0; j < length; j++) {
                        int loopStep = flowState + 45;
                        flowSeed = loopStep % 128;
                        int loopParity = loopStep % 2;
                        if (bytes[j] == 1) {
                            // Each char is twice the source char plus the bit, minus the previous
                            // output; source {3, 5} with bits {1, 0} gives 7, then 10 - 7 = 3.
                            decoded[j] = (char) ((source[j] << 1) + 1 - previous);
                        } else {
                            decoded[j] = (char) ((source[j] << 1) - previous);
                        }
                        previous = decoded[j];
                    }
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    // Same left rotation as in ReversedKeyDecoder.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, decoded, split, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, split);
                }
                char[] result;
                if (reverse) {
                    int step = flowSeed + 69;
                    flowState = step % 128;
                    int j;
                    // On an even step the copy starts at j = 1, so result[0] keeps its default
                    // '\0'.
                    if (step % 2 == 0) {
                        result = new char[length];
                        j = 1;
                    } else {
                        result = new char[length];
                        j = 0;
                    }
                    for (; j < length; j++) {
                        result[j] = decoded[length - j - 1];
                    }
                } else {
                    result = decoded;
                }
                // Every char is lowered by spec[2]; this runs after the reversal.
                if (shift > 0) {
                    for (; index < length; index++) {
                        result[index] -= spec[2];
                    }
                }
                return new String(result);
            } catch (Throwable thrown) {
                // Rethrows any failure, such as an UnsupportedEncodingException from getBytes,
                // without wrapping it.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original throwable propagates unchanged; the
            // declared return type lets callers write throw.
            throw (T) thrown;
        }
    }

    public static final class IntPairKeyDecoder extends KeyParts {
        private static int flowState = 1;
        private static int flowSeed;
        private static int[] cipherKey = {};

        public IntPairKeyDecoder(String str, String str2) {
            // Tags are cut to 2 and 6 chars.
            super(str, decode(new int[0], 2).intern(), str2, decode(new int[0], 6).intern(), (byte) 0);
        }

        // Each pair of ints holds one block of four chars, deciphered with a copy of cipherKey.
        private static String decode(int[] data, int length) {
            char[] block = new char[4];
            // Unlike IntKeyDecoder, this array is sized from data alone, so length may be at most
            // twice data.length.
            char[] decoded = new char[data.length << 1];
            int[] keyCopy = (int[]) cipherKey.clone();
            int step = flowState + 31;
            flowSeed = step % 128;
            int parity = step % 2;
            int index = 0;
            while (index < data.length) {
                int loopStep = flowState + 85;
                flowSeed = loopStep % 128;
                int loopParity = loopStep % 2;
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                int next = index + 1;
                block[2] = (char) (data[next] >> 16);
                block[3] = (char) data[next];
                BlockCipher.process(block, keyCopy, false);
                int offset = index << 1;
                decoded[offset] = block[0];
                decoded[offset + 1] = block[1];
                decoded[offset + 2] = block[2];
                decoded[offset + 3] = block[3];
                index += 2;
            }
            return new String(decoded, 0, length);
        }
    }

    public final String getValue() {
        int step = flowState + 87;
        flowSeed = step % 128;
        // The field is read before the counters move, so the counter updates do not change the
        // returned value.
        String result = this.value;
        if (step % 2 != 0) {
            // Opaque branch: divides by zero on purpose.
            int crash = 17 / 0;
        }
        int nextStep = flowState + 27;
        flowSeed = nextStep % 128;
        int parity = nextStep % 2;
        return result;
    }

    public final String getKey() {
        // This method advances flowState from flowSeed, the reverse of getValue, which advances
        // flowSeed from flowState.
        int step = flowSeed + 113;
        flowState = step % 128;
        String result = this.key;
        if (step % 2 == 0) {
            // Opaque branch: dereferences null on purpose.
            ((KeyParts) null).hashCode();
        }
        return result;
    }
}
