/*
 * Represents the null constant as a rule node. evaluate returns a fresh ValueHolder that holds
 * null and is marked dirty, without consulting the scope or listener hub. toString returns
 * interned text from a private table decoder. That decoder maps each input element through the
 * static alphabet, reading the input from its last element back to its first.
 */
package com.dralatec.traceback.ads;

public final class NullLiteral extends Rule {
    private static int offset1 = 6;
    private static int counter1 = 1;
    private static char[] alphabet = {104, 120, 107, 103, 113, 65};
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int counter2 = 0;

    @Override
    public final ValueHolder evaluate(final VariableScope scope, final AdListenerHub listenerHub) {
        // A new holder is built on each call, so the dirty mark set here is never shared between
        // results of separate evaluations.
        ValueHolder util = new ValueHolder(null);
        util.markDirty();
        int instance = counter1 + 19;
        counter2 = instance % 128;
        int i = instance % 2;
        return util;
    }

    @Override
    public final String toString() {
        int i = counter2 + 39;
        counter1 = i % 128;
        int i1 = i % 2;
        String decoded = decode(null, null, 127, "\u0086\u0085\u0084\u0083\u0082\u0081").intern();
        int i2 = counter1 + 99;
        counter2 = i2 % 128;
        if (i2 % 2 == 0) {
            return decoded;
        }
        // always throws NullPointerException
        int length = ((Object[]) null).length;
        return decoded;
    }

    /**
     * The static flags choose one of three input sources. With useBytes set, it reads the
     * ISO-8859-1 bytes of value. Otherwise it reads the chars of keysStr if useChars is set, and
     * the keys array if not. Each path reverses the input order, shifts each element by pos to
     * index alphabet, and subtracts offset1 from the looked-up char.
     */
    private static String decode(String keysStr, int[] keys, int pos, String value) {
        try {
            int instance = counter1 + 3;
            counter2 = instance % 128;
            byte[] bytes = null;
            if (instance % 2 != 0) {
                // always throws NullPointerException
                int length = ((Object[]) null).length;
                if (value != null) {
                    // ISO-8859-1 encodes each char as one byte, so the byte count equals the char
                    // count. Bytes above 0x7F become negative Java byte values.
                    bytes = value.getBytes("ISO-8859-1");
                }
            } else if (value != null) {
                bytes = value.getBytes("ISO-8859-1");
            }
            char[] chars = null;
            if (keysStr != null) {
                chars = keysStr.toCharArray();
                int instance1 = counter2 + 45;
                counter1 = instance1 % 128;
                int i1 = instance1 % 2;
            }
            char[] tempKeys = alphabet;
            int tmp2 = offset1;
            if (!useBytes) {
                if (useChars) {
                    // The output is reversed relative to the input: for chars x, y, z, tempData[0]
                    // comes from z and tempData[2] from x.
                    int length = chars.length;
                    char[] tempData = new char[length];
                    for (int i = 0; i < length; i++) {
                        // Each char minus pos must fall within the six entries of alphabet, or an
                        // ArrayIndexOutOfBoundsException is thrown.
                        tempData[i] = (char) (tempKeys[chars[length - 1 - i] - pos] - tmp2);
                    }
                    return new String(tempData);
                }
                int length = keys.length;
                char[] tempData = new char[length];
                int instance1 = counter1 + 85;
                counter2 = instance1 % 128;
                for (int i = 0; i < length; i++) {
                    tempData[i] = (char) (tempKeys[keys[length - 1 - i] - pos] - tmp2);
                }
                return new String(tempData);
            }
            int instance1 = counter1 + 81;
            counter2 = instance1 % 128;
            int i1 = instance1 % 2;
            int length = bytes.length;
            char[] tempData = new char[length];
            int i = 0;
            while (i < length) {
                int instance2 = counter1 + 39;
                counter2 = instance2 % 128;
                if (instance2 % 2 != 0) {
                    tempData[i] = (char) (tempKeys[bytes[length * i] >> pos] << tmp2);
                    i += 56;
                    continue;
                }
                // Here pos is added to the signed byte, whereas the char and int paths subtract
                // it. The sum must still index inside alphabet.
                tempData[i] = (char) (tempKeys[bytes[length - 1 - i] + pos] - tmp2);
                i++;
            }
            return new String(tempData);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the given throwable without declaring checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is and the
        // method never returns normally. The RuntimeException return type lets callers write throw
        // in front of the call.
        throw (T) thrown;
    }
}
