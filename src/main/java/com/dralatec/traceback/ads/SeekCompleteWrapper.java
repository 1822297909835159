/*
 * Passes MediaPlayer seek-complete callbacks first to a SeekEventHandler and then to the wrapped
 * listener, when one is set. A Throwable from the handler is logged through ErrorLogger with two
 * strings built by decode, and the wrapped listener is still called afterwards.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

public final class SeekCompleteWrapper extends ListenerWrapper<MediaPlayer.OnSeekCompleteListener>
        implements MediaPlayer.OnSeekCompleteListener {

    public interface SeekEventHandler {
        void onSeek(SeekCompleteWrapper v, MediaPlayer m);
    }

    // Key for decoding the obfuscated strings.
    private static int[] decodeKey = {};

    private SeekEventHandler handler;

    public SeekCompleteWrapper(MediaPlayer.OnSeekCompleteListener listener, SeekEventHandler handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final void onSeekComplete(MediaPlayer m) {
        // Catching Throwable keeps a failing handler from blocking the wrapped listener's
        // callback.
        try {
            handler.onSeek(this, m);
        } catch (Throwable th) {
            ErrorLogger.logError(decode(new int[]{}, 38).intern(),
                    decode(new int[]{}, 35).intern(), th, false);
        }
        if (getListener() != null) {
            getListener().onSeekComplete(m);
        }
    }

    // Decodes pairs of ints into blocks of four chars and keeps the first length chars.
    private static String decode(int[] data, int length) {
        // data must hold an even number of ints, or data[next] runs past the end on the last pair.
        char[] block = new char[4];
        char[] result = new char[data.length << 1];
        // Each call works on its own copy of the key, so any change made during processing does
        // not carry into later calls.
        int[] key = decodeKey.clone();
        for (int i = 0; i < data.length; i += 2) {
            // The shift keeps the high 16 bits and the char cast keeps the low 16, so each int
            // yields two chars.
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            int next = i + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            BlockCipher.process(block, key, false);
            int position = i << 1;
            result[position] = block[0];
            result[position + 1] = block[1];
            result[position + 2] = block[2];
            result[position + 3] = block[3];
        }
        // For example, 4 ints give 8 chars, and a requested length of 38 is capped at 8.
        return new String(result, 0, Math.min(length, result.length));
    }
}
