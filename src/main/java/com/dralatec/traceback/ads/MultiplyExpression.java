/*
 * Implements the multiplication operator as an arithmetic expression. compute receives two numbers
 * and picks its arithmetic from the widest kind present: Double over Long over int. The label
 * method returns interned text from a private decoder. That decoder shifts each char by static
 * offsets, then optionally rotates and reverses the result, and it reads and writes the class's
 * static state fields.
 */
package com.dralatec.traceback.ads;

public final class MultiplyExpression extends ArithmeticExpression {
    public MultiplyExpression(
            final Expression left,
            final Expression right,
            final Marker metadata
    ) {
        super(left, right, metadata);
    }

    @Override
    public final Number compute(final Number lNum, final Number rNum) {
        int instance = counter4 + 33;
        lastState = instance % 128;
        int i = instance % 2;
        // Example: 2.0 times 3 yields the double 6.0, 2L times 3 yields the long 6L, and 2 times 3
        // yields the int 6.
        if (!(lNum instanceof Double)) {
            int instance1 = counter4 + 99;
            lastState = instance1 % 128;
            int i1 = instance1 % 2;
            if (!(rNum instanceof Double)) {
                if (!(lNum instanceof Long) && !(rNum instanceof Long)) {
                    // int multiplication wraps on overflow, for example 65536 times 65536 gives 0.
                    return lNum.intValue() * rNum.intValue();
                }
                // Taken when either side is a Long, so both values are widened with longValue.
                return lNum.longValue() * rNum.longValue();
            }
        }
        // Both Double checks fall through to here, so a Double on either side makes the product a
        // double.
        return lNum.doubleValue() * rNum.doubleValue();
    }

    @Override
    public final String label() {
        int instance = counter4 + 5;
        lastState = instance % 128;
        int i = instance % 2;
        String decoded = decode(1, 101, false, 1, "\0").intern();
        int instance1 = counter4 + 57;
        lastState = instance1 % 128;
        int i1 = instance1 % 2;
        return decoded;
    }
    private static int baseOffset = 59;
    private static int counter4 = 1;
    private static int lastState;

    /**
     * Produces shuffle chars. Each one is the input char plus offset, adjusted by baseOffset. The
     * chars are then rotated left by shift when shift is positive, and reversed when stuff is
     * true.
     */
    private static String decode(int shift, int offset, boolean stuff, int shuffle, String input) {
        int instance = lastState + 69;
        counter4 = instance % 128;
        char[] chars = null;
        if (instance % 2 != 0) {
            if (input != null) {
                chars = input.toCharArray();
            }
        } else {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
            if (input != null) {
                chars = input.toCharArray();
            }
        }
        // The input is read at indexes below shuffle, so it must hold at least that many chars.
        char[] output = new char[shuffle];
        int i = 0;
        while (i < shuffle) {
            int instance1 = lastState + 105;
            counter4 = instance1 % 128;
            if (instance1 % 2 == 0) {
                output[i] = (char) (chars[i] + offset);
                output[i] = (char) (output[i] + baseOffset);
                i += 105;
                continue;
            }
            output[i] = (char) (chars[i] + offset);
            output[i] = (char) (output[i] - baseOffset);
            i++;
        }
        if (0 < shift) {
            int instance2 = counter4 + 101;
            lastState = instance2 % 128;
            int i2 = instance2 % 2;
            char[] center = new char[shuffle];
            System.arraycopy(output, 0, center, 0, shuffle);
            // These two copies rotate left by shift: with shuffle 4 and shift 1, the chars abcd
            // become bcda.
            System.arraycopy(center, 0, output, shuffle - shift, shift);
            System.arraycopy(center, shift, output, 0, shuffle - shift);
        }
        // When stuff is true the rotated chars are returned reversed, so bcda would come out as
        // adcb.
        if (stuff) {
            char[] flipped = new char[shuffle];
            for (int i3 = 0; i3 < shuffle; i3++) {
                flipped[i3] = output[(shuffle - i3) - 1];
            }
            return new String(flipped);
        }
        return new String(output);
    }
}
