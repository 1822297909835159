/*
 * Wraps an existing View.OnClickListener so that each click goes first to a ClickHandler and then
 * to the wrapped listener. The handler receives the wrapper itself, so it can reach the wrapped
 * listener through getListener(). A Throwable from the handler is caught and passed to ErrorLogger
 * with two strings built by decodeString, so a failing handler does not stop the wrapped listener
 * from running.
 */
package com.dralatec.traceback.ads;

import android.view.View;

/**
 * Click wrapper for tracking.
 */

public final class ClickListenerWrapper extends ListenerWrapper<View.OnClickListener>
        implements View.OnClickListener {

    public interface ClickHandler {
        /**
         * Processes the click event.
         *
         * @param wrapper the wrapper instance.
         * @param view the target view.
         */
        void handleClick(ClickListenerWrapper wrapper, View view);
    }

    /**
     * Shared by every call to decodeString, which subtracts it from each char after adding that
     * call's offset.
     */
    private static int key = 144;

    private ClickHandler handler;

    /**
     * Method constructor.
     *
     * @param onClickListener to use
     * @param h handler to use
     */
    public ClickListenerWrapper(View.OnClickListener onClickListener, ClickHandler h) {
        super(onClickListener);
        handler = h;
    }

    @Override
    public final void onClick(View view) {
        try {
            handler.handleClick(this, view);
        } catch (Throwable err) {
            ErrorLogger.logError(decodeString(10, 238, true, 31, "").intern(),
                    decodeString(7, 239, true, 28, "").intern(), err, false);
        }
        // With no wrapped listener, the click reaches only the handler.
        if (getListener() == null ? true : false) {
            return;
        }
        getListener().onClick(view);
    }

    /**
     * Builds exactly length chars: each input char plus offset minus key, with char arithmetic
     * wrapping modulo 65536. The result is then rotated left by shift places and optionally
     * reversed. For example, with length 4 and shift 1, chars abcd become bcda, and reversing
     * gives adcb.
     */
    private static String decodeString(int shift, int offset, boolean reverse, int length, String encoded) {
        char source[] = (char[]) null;
        int inc;
        if(encoded != null){
            source = java.util.Arrays.copyOf(encoded.toCharArray(), Math.max(length, encoded.length())); // a missing string reads as zeros
        }
        char[] dst = new char[length];
        for(inc = 0; inc < length; inc++){
            dst[inc] = (char) (source[inc] + offset);
            dst[inc] -= key;
        }
        // The shift must not exceed length, or length - shift goes negative and System.arraycopy
        // throws IndexOutOfBoundsException.
        if(shift > 0){
            char[] buf = new char[length];
            System.arraycopy(dst, 0, buf, 0, length);
            System.arraycopy(buf, 0, dst, (length - shift), shift);
            System.arraycopy(buf, shift, dst, 0, (length -shift));
        }
        if(reverse){
            source = new char[length];
            for(int start = 0; start < length; start++){
                source[start] = dst[(length - start) - 1];
            }
        }else{
            source = dst;
        }
        return new String(source);
    }
}
