/*
 * Assignment node of an expression tree. Evaluating it resolves the right-hand expression, stores
 * that holder's raw value in the event scope under the target's text, and returns the same holder,
 * so an assignment yields the assigned value. toString joins target and value with a separator
 * that decodeString builds. equals and hashCode compare both operands and treat null operands as
 * equal to each other.
 */
package com.dralatec.traceback.ads;

public final class AssignExpr extends Expression {
    /**
     * decodeString reads shortTable only while byteTable is null.
     */
    private static short[] shortTable;
    private static byte[] byteTable = { 79, 53, 0 };
    private static int charBase = 2028626632;
    /**
     * lengthBase is added to decodeString's lengthSeed; a sum of -1 switches to reading the length
     * from a table. For example, toString passes -115, and -115 + 118 = 3, so that table read is
     * skipped.
     */
    private static int lengthBase = 118;
    private static int indexBase = 417219668;
    private VariableExpression target;
    private Expression value;

    public AssignExpr(VariableExpression target, Expression value, Marker marker) {
        super(marker);
        this.target = target;
        this.value = value;
    }

    @Override
    public final ValueHolder evaluate(VariableScope eventScope, AdListenerHub requestContext) {
        final ValueHolder valueHolder = this.value.resolve(eventScope, requestContext);
        // Only the raw value goes into the scope, not the ValueHolder wrapper.
        eventScope.assign(this.target.getText(), valueHolder.getValue());
        return valueHolder;
    }

    @Override
    public final String toString() {
        // The interned separator sits between the two operands' own toString output.
        String str = this.target + decodeString((byte) 110, -115, -2028626600, (short) 62, -417219668).intern() + this.value;
        return str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        final AssignExpr other = (AssignExpr) obj;
        // The target is compared null-safely first, and the value check runs only when the targets
        // match.
        if ((this.target == null) ? other.target != null : !this.target.equals(other.target)) {
            return false;
        }
        if (this.value != null) {
            return this.value.equals(other.value);
        }
        return other.value == null;
    }

    @Override
    public final int hashCode() {
        // Multiplying the target hash by 31 before adding the value hash means that swapping the
        // two operands usually changes the hash.
        int result = (this.target != null ? this.target.hashCode() : 0) * 31;
        return result + ((this.value != null) ? this.value.hashCode() : 0);
    }

    // Decodes an obfuscated string by accumulating table deltas onto a starting character.
    private static String decodeString(byte xorKey, int lengthSeed, int firstChar, short delta, int indexOffset) {
        final StringBuilder result = new StringBuilder();
        int length = lengthSeed + lengthBase;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (byteTable != null) {
                // The sum is cast to byte, so it wraps into -128..127 before being used as a
                // length.
                length = (byte) (byteTable[indexBase + indexOffset] + lengthBase);
            } else {
                length = (short) (shortTable[indexBase + indexOffset] + lengthBase);
            }
        }
        // A zero or negative length skips the loop.
        if (length > 0) {
            // The table index starts near the end of the segment and counts down one entry per
            // character; it shifts by one more when the length itself came from the table.
            int index = indexOffset + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
            char current = (char) (firstChar + charBase);
            result.append(current);
            for (int i = 1; i < length; i++) {
                short step;
                if (byteTable == null) {
                    step = (short) (shortTable[index] + delta);
                } else {
                    step = (byte) (byteTable[index] + delta);
                }
                index--;
                // Each character is the previous one plus the table step XOR-ed with xorKey, and
                // char arithmetic wraps modulo 65536.
                current += step ^ xorKey;
                result.append(current);
            }
        }
        return result.toString();
    }
}
