/*
 * Wraps a MediaPlayer.OnCompletionListener so that a completion event goes to a CompletionHandler
 * first and then to the wrapped listener, if there is one. Handler failures are caught and logged
 * through ErrorLogger, so the wrapped listener still gets the event. decodeString is a keyed
 * stream: before each position, CipherMixer.mix updates a four-char state, and each output char is
 * the input XORed with one state char and with the static seed, sequence and salt.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

/**
 * Completion wrapper for tracking.
 */

public final class CompletionListenerWrapper extends ListenerWrapper<
        MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {

    /**
     * This value, salt and seed are XORed into every output char of decodeString, so changing any
     * of them changes all decoded text.
     */
    private static int sequence = 0;

    public interface CompletionHandler {
        /**
         * Processes the completion event.
         *
         * @param wrapper the wrapper.
         * @param player the media player instance.
         */
        void handleCompletion(CompletionListenerWrapper wrapper, MediaPlayer player);
    }

    private static char salt = '\ud638';

    /**
     * Being a long, it promotes the XOR in decodeString to long, and the cast back to char keeps
     * only the low 16 bits.
     */
    private static long seed = 0;

    private CompletionHandler handler;

    /**
     * Method constructor.
     *
     * @param onCompletionListener to use
     * @param h handler to use
     */
    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener onCompletionListener,
            CompletionHandler h) {
        super(onCompletionListener);
        handler = h;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            handler.handleCompletion(this, mediaPlayer);
        } catch (Throwable err) {
            ErrorLogger.logError(decodeString(
                    0, 
                    "", 
                    "\0\0\0\0", 
                    '\0', 
                    "").intern(),
                    decodeString(
                    -466706158, 
                    "", 
                    "\0\0\0\0", 
                    '\0', 
                    "").intern(), err, false);
        }
        if (((byte) (getListener() != null ? 1 : 0)) != 0) {
            getListener().onCompletion(mediaPlayer);
        }
    }

    /**
     * The key must be non-null with at least three chars, because index 2 of its copy is written.
     * The stream must also be non-null. The state array is padded to at least four chars, since
     * the loop reads index (i + 3) % 4.
     */
    private static String decodeString(
            int offset, 
            String stream, 
            String key, 
            char init, 
            String plaintext) {
        char[] ciphertext = plaintext != null ? plaintext.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] streamChars = stream != null ? stream.toCharArray() : null;
        char[] keyStream = java.util.Arrays.copyOf(streamChars, Math.max(4, streamChars.length)); // a missing table reads as zeros
        char[] streamIndex = keyChars.clone();
        // init changes only the first state char before mixing begins.
        keyStream[0] = (char) (keyStream[0] ^ init);
        // The cast keeps only the low 16 bits of offset, so an offset of 65537 adds 1.
        streamIndex[2] += (char) offset;
        int len = ciphertext.length;
        char[] buffer = new char[len];
        for (int i = 0; i < len; i++) {
            CipherMixer.mix(keyStream, streamIndex, i);
            // Position 0 reads state char 3, and position 1 reads state char 0. The mix call above
            // runs first for every position, including the first.
            buffer[i] = (char)(ciphertext[i] ^ (keyStream[(i + 3) % 4] ^ seed) ^ sequence ^ salt);
        }
        return new String(buffer);
    }
}
