/*
 * Pairs a label with a level and can be created only while the traceback singleton reports a
 * pending pause. toString joins the label, a decoded text and the level.
 */
package com.dralatec.traceback.ads;

public final class Marker {

    private String label;

    private int level;

    private Marker(String label, int level) {
        this.label = label;
        this.level = level;
    }

    public static Marker create(String label, int level) {
        // Callers must handle null, because no marker is made unless a pause is pending.
        if (!DralatecTracebackImpl.getInstance().isPendingPause()) {
            return null;
        }
        Marker marker = new Marker(label, level);
        return marker;
    }

    public int getLevel() {
        return this.level;
    }

    @Override
    public String toString() {
        return this.label + decodeString(new int[]{-1524128413, -1421797309}, 1).intern() + this.level;
    }

    private static int[] cipherKey = {};

    // Each pair of ints holds four chars that are decrypted together as one block.
    private static String decodeString(int[] data, int length) {
        char[] block = new char[4];
        // Each int yields two chars, so the buffer is twice the int count and the length trims it:
        // two ints give four chars, and a length of 1 keeps the first.
        char[] result = new char[data.length << 1];
        // Cloning keeps any change made during processing off the static key.
        int[] key = cipherKey.clone();
        for (int index = 0; index < data.length; index += 2) {
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];
            BlockCipher.process(block, key, false);
            int position = index << 1;
            result[position] = block[0];
            result[position + 1] = block[1];
            result[position + 2] = block[2];
            result[position + 3] = block[3];
        }
        return new String(result, 0, length);
    }
}
