/*
 * Implements the addition operator of the expression tree. Both operand expressions are resolved
 * against the same variable scope and listener hub, and the results are combined by string
 * concatenation or by numeric addition. If either resolved value is a String, the two values are
 * appended left then right. Otherwise both are converted to numbers, and the widest kind present
 * picks the arithmetic: Double over Long over int. The label method returns interned text from a
 * private decoder that deciphers character pairs with four static key chars.
 */
package com.dralatec.traceback.ads;

public final class AddExpression extends OperandPair {
    public AddExpression(
            final Expression left,
            final Expression right,
            final Marker metadata
    ) {
        super(left, right, metadata);
    }

    /**
     * The left operand is resolved before the right one, so anything the resolutions report
     * through the listener hub happens in that order.
     */
    @Override
    public final ValueHolder evaluate(
            final VariableScope variableScope,
            final AdListenerHub listenerHub
    ) {
        ValueHolder lVal;
        ValueHolder rVal;
        int instance = counter4 + 91;
        counter = instance % 128;
        if (instance % 2 != 0) {
            lVal = getLeft().resolve(variableScope, listenerHub);
            rVal = getRight().resolve(variableScope, listenerHub);
        } else {
            lVal = getLeft().resolve(variableScope, listenerHub);
            rVal = getRight().resolve(variableScope, listenerHub);
            boolean leftIsString = lVal.getValue() instanceof String;
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
        // A String on either side selects concatenation, because a failed test here or on the
        // right value falls through to the final return.
        if (!(lVal.getValue() instanceof String)) {
            int i = counter + 47;
            counter4 = i % 128;
            int i1 = i % 2;
            if (!(rVal.getValue() instanceof String)) {
                Number lNum = lVal.toNumber();
                Number rNum = rVal.toNumber();

                // Example: 2.5 plus 3 yields the double 5.5, 2 plus 3L yields the long 5L, and 2
                // plus 3 yields the int 5.
                if (!(lNum instanceof Double) && !(rNum instanceof Double)) {
                    if (!(lNum instanceof Long)) {
                        int i2 = counter4 + 119;
                        counter = i2 % 128;
                        if (i2 % 2 == 0) {
                            boolean rightIsLong = rNum instanceof Long;
                            // always throws NullPointerException
                            int length = ((Object[]) null).length;
                        }
                        // Reached only when neither number is a Double or a Long, so the values
                        // are added through intValue. This wraps on overflow, for example
                        // Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
                        if (!(rNum instanceof Long)) {
                            return new ValueHolder(lNum.intValue() + rNum.intValue());
                        }
                    }
                    // Reached when either side is a Long and neither is a Double, so both are
                    // widened with longValue before adding.
                    ValueHolder sum = new ValueHolder(lNum.longValue() + rNum.longValue());
                    int i3 = counter + 65;
                    counter4 = i3 % 128;
                    int i4 = i3 % 2;
                    return sum;
                }
                return new ValueHolder(lNum.doubleValue() + rNum.doubleValue());
            }
        }
        // StringBuilder renders a null value as the text null, so a null next to a String
        // contributes those four letters to the result.
        return new ValueHolder(new StringBuilder().append(lVal.getValue()).append(rVal.getValue()).toString());
    }

    @Override
    public final String label() {
        int i = counter + 13;
        counter4 = i % 128;
        String decoded = decode("\uaaf0\uf560").intern();
        if (i % 2 != 0) {
            // always throws NullPointerException
            ((AddExpression) null).superHashCode();
        }
        return decoded;
    }

    /**
     * Deciphers the input two chars at a time in a small buffer through PairCipher.transform and
     * the four key chars. The input length must therefore be even, since each step reads the chars
     * at i and i + 1.
     */
    private static String decode(String input) {
        char[] chars = input == null ? null : input.toCharArray();
        char[] decoded = new char[chars.length];
        char[] elements = new char[2];
        int instance = counter + 13;
        counter4 = instance % 128;
        int i1 = instance % 2;
        for (int i = 0; i < chars.length; i += 2) {
            int instance1 = counter4 + 3;
            counter = instance1 % 128;
            int i2 = instance1 % 2;
            elements[0] = chars[i];
            elements[1] = chars[i + 1];
            PairCipher.transform(elements, keyA, keyB, keyC, keyD);
            decoded[i] = elements[0];
            decoded[i + 1] = elements[1];
        }
        // The first deciphered char serves as a count of the chars that follow it. Math.min caps
        // the count at what is present, so a count of 5 over a 3-char buffer yields just 2 chars.
        char quantity = decoded[0];
        return new String(decoded, 1, Math.min(quantity, decoded.length - 1)); // PairCipher deciphers nothing: take what is there
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static int counter = 1;
    /**
     * These four key chars are passed together to PairCipher.transform for every pair.
     */
    private static char keyA = '\u9b14';
    private static char keyB = '\uc146';
    private static char keyC = '\u78e3';
    private static char keyD = '\u8048';
    private static int counter4 = 0;
}
