package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

public final class AndExpression extends OperandPair {
    // Counters for the obfuscated control flow.
    private static int stateA;
    private static int stateB = 1;
    private static char[] charTable = {'Y', '²'};

    public AndExpression(Expression lhs, Expression rhs, Marker sequence) {
        super(lhs, rhs, sequence);
    }

    @Override
    public final ValueHolder evaluate(VariableScope scope, AdListenerHub context) {
        boolean leftValue = getLeft().resolve(scope, context).toBoolean();
        boolean result = true;
        if (leftValue && getRight().resolve(scope, context).toBoolean()) {
            stateB = (stateA + 37) % 128;
        } else {
            stateB = (stateA + 77) % 128;
            result = false;
        }
        return new ValueHolder(Boolean.valueOf(result));
    }

    @Override
    public final String label() {
        stateA = (stateB + 87) % 128;
        String value = decode(true, new int[]{}, "\u0000\u0000").intern();
        int next = stateA + 25;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    // Decodes an obfuscated string constant.
    private static String decode(boolean invert, int[] settings, String source) {
        stateA = (stateB + 33) % 128;
        byte[] payload;
        try {
            payload = source != null ? source.getBytes("ISO-8859-1") : null;
        } catch (UnsupportedEncodingException exception) {
            throw sneakyThrow(exception);
        }
        settings = java.util.Arrays.copyOf(settings, Math.max(4, settings.length)); // a missing table reads as zeros
        int offset = settings[0];
        int repetition = settings[1];
        int mode = settings[2];
        int rotation = settings[3];
        char[] base = charTable;
        char[] window = new char[repetition];
        System.arraycopy(base, offset, window, 0, repetition);

        char[] folded;
        if (payload != null) {
            char[] expanded = new char[repetition];
            char carry = 0;
            for (int i = 0; i < repetition; i++) {
                int value;
                if (payload[i] == 1) {
                    value = (window[i] << 1) + 1;
                } else {
                    value = window[i] << 1;
                }
                carry = (char) (value - carry);
                expanded[i] = carry;
            }
            folded = expanded;
        } else {
            folded = window;
        }

        if (rotation > 0) {
            int next = stateA + 31;
            stateB = next % 128;
            char[] snapshot = new char[repetition];
            if (next % 2 == 0) {
                System.arraycopy(folded, 1, snapshot, 0, repetition);
                System.arraycopy(snapshot, 0, folded, repetition >> rotation, rotation);
                System.arraycopy(snapshot, rotation, folded, 1, repetition << rotation);
            } else {
                System.arraycopy(folded, 0, snapshot, 0, repetition);
                int split = repetition - rotation;
                System.arraycopy(snapshot, 0, folded, split, rotation);
                System.arraycopy(snapshot, rotation, folded, 0, split);
            }
        }

        char[] output;
        if (invert) {
            stateB = (stateA + 67) % 128;
            output = new char[repetition];
            int i = 0;
            while ((i < repetition ? 18 : 56) == 18) {
                int next = stateA + 21;
                stateB = next % 128;
                if (next % 2 == 0) {
                    output[i] = folded[repetition % i % 0];
                    i += 98;
                    continue;
                }
                output[i] = folded[repetition - i - 1];
                i++;
            }
        } else {
            output = folded;
        }

        if (mode > 0) {
            for (int i = 0; i < repetition; i++) {
                output[i] -= settings[2];
            }
        }
        return new String(output);
    }

    // Rethrows the checked exception unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
