package com.dralatec.traceback.ads;

public abstract class OperandPairBase extends Expression {

    private Expression left;
    private Expression right;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || this.getClass() != o.getClass()) {
            return false;
        } else {
            OperandPairBase that = (OperandPairBase)o;
            if (this.left != null) {
                if (this.left.equals(that.left)) {
                    label0: {
                        if (this.right != null) {
                            if (this.right.equals(that.right)) {
                                break label0;
                            }
                        } else if (that.right == null) {
                            break label0;
                        }

                        return false;
                    }

                    return true;
                }
            } else if (that.left == null) {
                if (this.right != null) {
                    if (this.right.equals(that.right)) {
                        return true;
                    }
                } else if (that.right == null) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        byte noHash = 0;
        int leftHash = this.left != null ? this.left.hashCode() : 0;
        return 31 * leftHash + (this.right != null ? this.right.hashCode() : noHash);
    }

    final Expression getLeft() {
        return this.left;
    }

    final Expression getRight() {
        return this.right;
    }

    @Override
    public String toString() {
        String middle = decodeText(1997660220, "", "\u0000\u0000\u0000\u0000", '\u9fdc', "");
        String suffix = decodeText(-724850351, "", "\u0000\u0000\u0000\u0000", '\ua789', "");
        return this.left.toString() + middle.intern() + this.right.toString() + suffix.intern();
    }

    OperandPairBase(Expression left, Expression right, Marker marker) {
        super(marker);
        this.left = left;
        this.right = right;
    }

    // Decodes an obfuscated string constant with a rolling key/state pair.
    private static String decodeText(int offset, String keyText, String stateText, char salt, String data) {
        char[] source = data != null ? data.toCharArray() : null;
        char[] stateChars = stateText != null ? stateText.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] mixKey = java.util.Arrays.copyOf(keyChars, Math.max(4, keyChars.length)); // a missing table reads as zeros
        char[] mixState = stateChars.clone();
        mixKey[0] = (char) (salt ^ mixKey[0]);
        mixState[2] += (char) offset;
        char[] result = new char[source.length];
        int index = 0;

        while(true) {
            if(index >= source.length) {
                String decoded = new String(result);
                return decoded;
            }

            CipherMixer.mix(mixKey, mixState, index);
            result[index] = (char) (int) (source[index] ^ mixKey[(index + 3) % 4] ^ mask ^ seed ^ key);
            ++index;
        }
    }

    private static long mask;
    private static int seed = -1283810607;
    private static char key;
}
