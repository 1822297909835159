package com.dralatec.traceback.ads;

public final class OrExpression extends OperandPair {
    public OrExpression(
            final Expression left,
            final Expression right,
            final Marker metadata
    ) {
        super(left, right, metadata);
    }

    @Override
    public final ValueHolder evaluate(final VariableScope scope, final AdListenerHub listenerHub) {

        boolean result;
        int instance;
        if (!getLeft().resolve(scope, listenerHub).toBoolean() && !getRight().resolve(scope, listenerHub).toBoolean()) {
            result = false;
            instance = counter1 + 109;
        } else {
            result = true;
            instance = counter1 + 27;
        }
        counter2 = instance % 128;
        int i = instance % 2;
        Boolean value = result;
        return new ValueHolder(value);
    }

    @Override
    public final String label() {
        int i = counter1 + 83;
        counter2 = i % 128;
        int i1 = i % 2;
        String str = decode((byte) 85, "\u00d1\u00d1", 2).intern();
        int i2 = counter1 + 97;
        counter2 = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    /**
     * Decodes an obfuscated string by pairs of characters over the lookup table.
     */
    private static String decode(byte delta, String input, int length) {
        int instance = counter2 + 7;
        counter1 = instance % 128;
        int i = instance % 2;
        char[] charArray = null;
        if (input != null) {
            int instance1 = counter2 + 89;
            counter1 = instance1 % 128;
            int i1 = instance1 % 2;
            charArray = input.toCharArray();
        }
        char[] strArray = table;
        char c = tableWidth;
        char[] src = new char[length];
        if (length % 2 != 0) {
            int instance1 = counter1 + 77;
            counter2 = instance1 % 128;
            if (instance1 % 2 == 0) {
                length += 8;
                src[length] = (char) (charArray[length] >> delta);
            } else {
                length--;
                src[length] = (char) (charArray[length] - delta);
            }
        }
        if (length > 1) {
            for (int i4 = 0; i4 < length; i4 += 2) {
                int instance1 = counter2 + 105;
                counter1 = instance1 % 128;
                int i2 = instance1 % 2;
                char c1 = charArray[i4];
                char c2 = charArray[i4 + 1];
                if (c1 != c2) {
                    int row1 = ModularMath.divide(c1, c);
                    int col1 = ModularMath.remainder(c1, c);
                    int row2 = ModularMath.divide(c2, c);
                    int col2 = ModularMath.remainder(c2, c);
                    if (col1 == col2) {
                        int instance2 = counter1 + 85;
                        counter2 = instance2 % 128;
                        int i3 = instance2 % 2;
                        int prevRow1 = ModularMath.previousIndex(row1, c);
                        int prevRow2 = ModularMath.previousIndex(row2, c);
                        int index1 = ModularMath.linearCombine(prevRow1, col1, c);
                        int index2 = ModularMath.linearCombine(prevRow2, col2, c);
                        src[i4] = strArray[index1];
                        src[i4 + 1] = strArray[index2];
                    } else if (row1 == row2) {
                        int prevCol1 = ModularMath.previousIndex(col1, c);
                        int prevCol2 = ModularMath.previousIndex(col2, c);
                        int index1 = ModularMath.linearCombine(row1, prevCol1, c);
                        int index2 = ModularMath.linearCombine(row2, prevCol2, c);
                        src[i4] = strArray[index1];
                        src[i4 + 1] = strArray[index2];
                    } else {
                        int index1 = ModularMath.linearCombine(row1, col2, c);
                        int index2 = ModularMath.linearCombine(row2, col1, c);
                        src[i4] = strArray[index1];
                        src[i4 + 1] = strArray[index2];
                    }
                } else {
                    int instance2 = counter1 + 73;
                    counter2 = instance2 % 128;
                    int i3 = instance2 % 2;
                    src[i4] = (char) (c1 - delta);
                    src[i4 + 1] = (char) (c2 - delta);
                }
            }
        }
        return new String(src);
    }

    private static int counter2 = 1;
    private static int counter1 = 0;
    private static char tableWidth = '\u0001';
    private static char[] table = {'|'};
}
