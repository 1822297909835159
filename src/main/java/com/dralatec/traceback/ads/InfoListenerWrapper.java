/*
 * Wraps a MediaPlayer.OnInfoListener so that each info event reaches an InfoHandler and then the
 * wrapped listener. The handler's boolean result is ignored, and the value returned comes only
 * from the wrapped listener, or false when there is none. decodeString turns pairs of chars
 * through PairCipher under four static keys, and the first decoded char gives the length of the
 * text.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

/**
 * Info wrapper for tracking.
 */

public final class InfoListenerWrapper extends
        ListenerWrapper<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {

    public interface InfoHandler {
        boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra);
    }

    /**
     * These keys are passed to PairCipher.transform in the order keyD, keyB, keyC, keyA, so
     * reordering them changes every decoded pair.
     */
    private static char keyD = 0x09f3;

    private static char keyC = 0xbd97;

    private static char keyB = 0x4c71;

    private static char keyA = 0xdbc7;

    private InfoHandler handler;

    /**
     * Method constructor.
     *
     * @param onInfoListener to use
     * @param h handler to use
     */
    public InfoListenerWrapper(MediaPlayer.OnInfoListener onInfoListener, InfoHandler h) {
        super(onInfoListener);
        handler = h;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            // The handler's return value is discarded, so it cannot change what onInfo reports.
            handler.handleInfo(this, mediaPlayer, what, extra);
        } catch (Throwable err) {
            ErrorLogger.logError(decodeString("").intern(),
                    decodeString("").intern(), err, false);
        }
        if (((boolean) (getListener() == null ? true : false)) ? true : false) {
            // With no wrapped listener, the event is reported as not handled.
            return false;
        } else {
            return getListener().onInfo(mediaPlayer, what, extra);
        }
    }

    /**
     * The input length must be even, because each step reads index i + 1, so an odd length throws
     * ArrayIndexOutOfBoundsException. For example, six chars give three pairs, and a decoded first
     * char of 4 returns decoded chars 1 to 4.
     */
    private static String decodeString(String encoded) {
        char[] encodedChars = encoded != null ? (char[]) encoded.toCharArray() : (char[]) null;
        char chars[]  = new char[encodedChars.length];
        char xorValues[] = new char[2];
        for (int i = 0; i < encodedChars.length; i += 2) {
            xorValues[0] = encodedChars[i];
            xorValues[1] = encodedChars[(i+1)];
            PairCipher.transform(xorValues, keyD, keyB, keyC, keyA);
            chars[i] = (char)xorValues[0];
            chars[(i+1)] = (char)xorValues[1];
        }
        // the first decoded char holds the length of the text
        int len = chars.length > 0 ? chars[0] : 0; // a missing string reads as empty
        // Starting at min(1, length) skips the length char and keeps an empty array at offset 0. A
        // stored length above chars.length - 1 makes the String constructor throw.
        return new String(chars, Math.min(1, chars.length), len);
    }
}
