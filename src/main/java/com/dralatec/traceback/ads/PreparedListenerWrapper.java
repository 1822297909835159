/*
 * Wraps a MediaPlayer.OnPreparedListener so that the prepared event reaches a PreparedHandler
 * first and then the wrapped listener, if it is non-null. Any Throwable from the handler is logged
 * through ErrorLogger with two strings from decodeString. decodeString follows the same shift,
 * rotate and reverse scheme as the click wrapper, with its own key, keyOffset, and with offset
 * here meaning the rotation amount and preoffset the amount added.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

/**
 * Prepared wrapper for tracking.
 */

public final class PreparedListenerWrapper extends ListenerWrapper<
        MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {

    public interface PreparedHandler {
        void handlePrepared(PreparedListenerWrapper wrapper, MediaPlayer player);
    }

    /**
     * Subtracted from every char after preoffset is added, so the net change per char is preoffset
     * - keyOffset, modulo 65536. For example, a preoffset of 200 raises each char by 62.
     */
    private static int keyOffset = 138;

    

    private PreparedHandler handler;

    /**
     * Method constructor.
     *
     * @param onPreparedListener to use
     * @param h handler to use
     */
    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener onPreparedListener,
            PreparedHandler h) {
        super(onPreparedListener);
        handler = h;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        try {
            handler.handlePrepared(this, mediaPlayer);
        } catch (Throwable err) {
            ErrorLogger.logError(decodeString(27, 234, true, 34, "").intern(),
                    decodeString(12, 234, true, 31, "").intern(), err, false);
        }
        // The ternary yields 10 for a non-null listener and 4 otherwise, so this is a plain null
        // check.
        if (((int) (getListener() != null ? 10 : 4)) != 4) {
            getListener().onPrepared(mediaPlayer);
        }
    }

    



    /**
     * Returns exactly length chars. The result is rotated left by offset places when offset is
     * positive, then reversed if asked. The offset must not exceed length, or the copy ranges go
     * negative and System.arraycopy throws.
     */
    private static String decodeString(
            int offset, 
            int preoffset, 
            boolean reversing, 
            int length, 
            String original) {
        char[] originalChar = original != null ? java.util.Arrays.copyOf(original.toCharArray(), Math.max(length, original.length())) : null; // a missing string reads as zeros
        int start = 0;
        char[] tmpCharArray = new char[length];
        // The loop ends when start reaches length. A negative length never gets here, because
        // creating the array above throws NegativeArraySizeException.
        while (((long) (start)) != length) {
            tmpCharArray[start]  = (char) (originalChar[start] + preoffset);
            tmpCharArray[start] -= keyOffset;
            start++;
        }
        if (offset > 0) {
            char[] tmpchArray = (char[]) new char[length];
            System.arraycopy(tmpCharArray, 0, tmpchArray, 0, length);
            System.arraycopy(tmpchArray, 0, tmpCharArray, (length - offset), offset);
            System.arraycopy(tmpchArray, offset, tmpCharArray, 0, (length - offset));
        }
        // The byte is 1 only when reversing is true, so only then is the rotated text reversed.
        if (((byte) (reversing != false ? 1 : 0)) == 1) {
            originalChar = new char[length];
            for (start = 0; start < length; start++) {
                originalChar[start] = tmpCharArray[(length - start) - 1];
            }
        } else {
            originalChar = tmpCharArray;
        }
        return new String(originalChar);
    }
}
