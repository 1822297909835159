/*
 * Implements logical negation. The single operand is resolved against the scope and listener hub,
 * converted with toBoolean, and its opposite is returned boxed in a ValueHolder. toString prefixes
 * the operand's own text with interned text from a private block decoder.
 */
package com.dralatec.traceback.ads;

public final class NotExpression extends Expression {
    private static int counter = 1;
    /**
     * This key array is cloned at the start of every decode call, so any change
     * BlockCipher.process makes to its key stays local to that call.
     */
    private static int[] intArray = {-214490877, -1889296201, 721580094, 945633521, -115210108, -979934073, -2000771958,
            -386413114, -690365092, 540492940, 392830040, -822244933, 1611257986, -2061835931, 658803068, -873708837,
            -429567189, -568156578};
    private Expression operand;

    public NotExpression(
            final Expression operand,
            final Marker metadata
    ) {
        super(metadata);

        this.operand = operand;
    }

    @Override
    public final ValueHolder evaluate(final VariableScope scope, final AdListenerHub listenerHub) {
        boolean result;
        // The operand is resolved once per evaluation, and the boolean it yields decides the
        // result.
        if (!operand.resolve(scope, listenerHub).toBoolean()) {
            result = true;
            int instance = lastState + 11;
            counter = instance % 128;
            int shift = instance % 2;
        } else {
            result = false;
        }
        Boolean value = result;
        return new ValueHolder(value);
    }

    @Override
    public final String toString() {
        // String concatenation renders a null operand as the text null.
        String s = decode(new int[]{-1139636426, 960064335}, 1).intern() + operand;
        int i = lastState + 113;
        counter = i % 128;
        int tmp1 = i % 2;
        return s;
    }
    private static int lastState;

    /**
     * Each pair of ints unpacks into four chars, which BlockCipher.process deciphers in place, and
     * length then trims the result. keySet must hold an even number of ints.
     */
    private static String decode(int[] keySet, int length) {
        int instance = counter + 11;
        lastState = instance % 128;
        int tmp2 = instance % 2;
        char[] outBuf = new char[4];
        char[] resultBuf = new char[keySet.length << 1];
        int[] sKey = (int[]) NotExpression.intArray.clone();
        for (int i = 0; i < keySet.length; i += 2) {
            int instance1 = counter + 69;
            lastState = instance1 % 128;
            int tmp3 = instance1 % 2;
            // Each int gives its high 16 bits, then its low 16 bits. For example 0x00410042 yields
            // char 0x0041 and then char 0x0042.
            outBuf[0] = (char) (keySet[i] >> 16);
            outBuf[1] = (char) keySet[i];
            outBuf[2] = (char) (keySet[i + 1] >> 16);
            outBuf[3] = (char) keySet[i + 1];
            BlockCipher.process(outBuf, sKey, false);
            resultBuf[i << 1] = outBuf[0];
            resultBuf[(i << 1) + 1] = outBuf[1];
            resultBuf[(i << 1) + 2] = outBuf[2];
            resultBuf[(i << 1) + 3] = outBuf[3];
        }
        // length must not exceed twice the number of ints in keySet, which is the size of
        // resultBuf.
        return new String(resultBuf, 0, length);
    }
}
