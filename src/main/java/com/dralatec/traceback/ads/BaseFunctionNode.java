/*
 * Stores four values (start, end, a reversed flag and shift) and returns one of them when invoke
 * is called with a matching property name. Subclasses set all four at once through configure and
 * clear them through reset, and the getters are final so they always report the stored fields.
 * invoke compares the property against names that decode builds at run time, and returns null for
 * any other name.
 */
package com.dralatec.traceback.ads;

import java.util.List;

/**
 * Holds start, end, reversed and shift values and exposes them by property name.
 */
public abstract class BaseFunctionNode extends ArgumentHandler
        implements FunctionHandler {

    /**
     * decodeMask, decodeSalt and decodeSeed are XORed into every character that decode produces.
     */
    private static int decodeMask = 406387873;
    private static char decodeSalt;
    private static long decodeSeed;

    protected int start;
    protected int end;
    protected boolean reversed;
    protected int shift;

    protected void reset() {
        start = 0;
        end = 0;
        reversed = false;
        shift = 0;
    }

    public final int getStart() {
        return start;
    }

    public final int getEnd() {
        return end;
    }

    public final boolean isReversed() {
        return reversed;
    }

    public final int getShift() {
        return shift;
    }

    /**
     * Parameters map by position, not by name: the first goes to start, the second to end, the
     * third to reversed and the fourth to shift.
     */
    protected final void configure(int startKeyword, int endLabel, boolean loop, int myLabel) {
        this.start = startKeyword;
        this.end = endLabel;
        this.reversed = loop;
        this.shift = myLabel;
    }

    @Override
    public Object invoke(final String property, List<Object> arguments,
                          CallContext context, VariableScope variables) {
        // The hashCode switch only narrows the candidates; the equals check is still needed
        // because different strings can share a hash, and a failed check breaks out so the method
        // returns null.
        switch (property.hashCode()) {
            case -1364618692:
                if (property.equals(decode(0, "", "\0\0\0\0", '\ub3df', "").intern())) {
                    // The int and boolean fields are autoboxed, so callers get an Integer or a
                    // Boolean.
                    return shift;
                }
                break;
            case 40343229:
                if (property.equals(decode(0, "", "\0\0\0\0", '\0', "").intern())) {
                    return reversed;
                }
                break;
            case 624599687:
                if (property.equals(decode(1310743444, "", "\0\0\0\0", '\0', "").intern())) {
                    return start;
                }
                break;
            case 1655843769:
                if (property.equals(decode(1368045932, "", "\0\0\0\0", '\0', "").intern())) {
                    return end;
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Output length equals fixedDecode's length, and key must hold at least three chars because
     * its third slot is adjusted.
     */
    private static String decode(int magic, String code, String key, char otherKey, String fixedDecode) {
        char[] encoded = fixedDecode != null ? fixedDecode.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] codeChars = code != null ? code.toCharArray() : null;
        char[] data = java.util.Arrays.copyOf(codeChars, Math.max(4, codeChars.length)); // a missing table reads as zeros
        char[] keyArray = keyChars.clone();
        data[0] = (char) (otherKey ^ data[0]);
        keyArray[2] += (char) magic;
        int length = encoded.length;
        char[] resultArray = new char[length];
        for (int i = 0; i < length; i++) {
            CipherMixer.mix(data, keyArray, i);
            // The slot index (i + 3) % 4 cycles 3, 0, 1, 2, so i = 0 reads slot 3 and i = 1 reads
            // slot 0, each taken after CipherMixer.mix has updated the table for that position.
            resultArray[i] = (char) (encoded[i] ^ data[(i + 3) % 4] ^ decodeSeed ^ decodeMask ^ decodeSalt);
        }
        return new String(resultArray);
    }

    public static abstract class NodeSlot extends ArgumentHandler
    {
    }
}
