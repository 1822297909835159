/*
 * Holds the two operand expressions of a binary node and gives it equality, hashing and a text
 * form. Equality and hashing treat null operands as equal to each other. The text form is the left
 * operand, a decoded one-char separator, the subclass's label(), the same separator again, and
 * then the right operand. Subclasses must implement label() and pass both operands and a marker to
 * the constructor, which forwards the marker to Expression.
 */
package com.dralatec.traceback.ads;

public abstract class OperandPair extends Expression {

    // @formatter:off
    private static int[] cipherKey = {};
    private Expression left;
    private Expression right;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means two different subclasses with equal operands are still
        // unequal, although their hash codes match.
        if (o == null || getClass() != o.getClass()) return false;

        OperandPair that = (OperandPair) o;

        // The left operands must both be null or be equal; only after that is the right pair
        // compared.
        if (this.left != null) {
                if (!this.left.equals(that.left)) return false;
        }
        else {
                if (that.left != null) return false;
        }

        if (this.right != null) {
                return this.right.equals(that.right);
        }
        else {
            return that.right == null;
        }
    }

    @Override
    public int hashCode() {
        // A null operand adds 0; for example, left hash 2 and right hash 5 give 31*2+5 = 67, and
        // int overflow wraps.
        return 31 * (this.left != null ? this.left.hashCode() : 0)
                + (this.right != null ? this.right.hashCode() : 0);
    }

    public final Expression getLeft() {
        return left;
    }

    public abstract String label();

    public final Expression getRight() {
        return right;
    }

    @Override
    public String toString() {
        // String concatenation prints a null operand as "null" rather than throwing.
        return left + decodeText(new int[]{-433215342, 475690129}, 1).intern() + label()
                + decodeText(new int[]{-433215342, 475690129}, 1).intern() + right;
    }

    public OperandPair(Expression left, Expression right, Marker marker) {
        super(marker);
        this.left = left;
        this.right = right;
    }

    // Decodes an obfuscated string constant, two chars per int, four chars per block.
    private static String decodeText(int[] data, int length) {
        // Each pair of ints becomes four chars, taken as high 16 bits then low 16 bits, and
        // BlockCipher decodes the four chars in place before they are copied to output offset 2*i.
        char[] block = new char[4];
        char[] out = new char[data.length << 1];
        // The method works on a copy, so any change the process makes to the key stays local to
        // this call.
        int[] keyCopy = (int[]) cipherKey.clone();
        // The data array must have an even length; an odd length makes data[i + 1] throw.
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            BlockCipher.process(block, keyCopy, false);
            int pos = i << 1;
            out[pos] = block[0];
            out[pos + 1] = block[1];
            out[pos + 2] = block[2];
            out[pos + 3] = block[3];
        }
        // The length must not exceed twice data.length, or the String constructor throws.
        return new String(out, 0, length);
    }
}
