/*
 * Passes touch events first to a TouchEventHandler and then to the wrapped listener, whose result
 * becomes the return value. A Throwable from the handler is logged and does not stop the wrapped
 * listener. decode cuts a slice of encodedChars and can undo a running difference, rotate the
 * slice, reverse it and subtract a constant, in that order.
 */
package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerWrapper extends ListenerWrapper<View.OnTouchListener>
        implements View.OnTouchListener {

    public interface TouchEventHandler {
        boolean handle(TouchListenerWrapper v, View ev, MotionEvent mEv);
    }

    // Source characters for the obfuscated strings.
    private static char[] encodedChars = {};

    private TouchEventHandler handler;

    public TouchListenerWrapper(View.OnTouchListener listener, TouchEventHandler handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent mEv) {
        try {
            // The handler's boolean result is discarded; only the wrapped listener decides whether
            // the event is consumed.
            handler.handle(this, v, mEv);
        } catch (Throwable th) {
            ErrorLogger.logError(decode(false, new int[]{}, "").intern(),
                    decode(false, new int[]{}, "").intern(), th, false);
        }
        if (getListener() != null) {
            return getListener().onTouch(v, mEv);
        }
        return false;
    }

    // Rebuilds an obfuscated string: params holds offset, length, delta and rotation.
    private static String decode(boolean reverse, int[] params, String mask) {
        try {
            // ISO-8859-1 gives one byte per char, so maskBytes[i] lines up with char i; the mask
            // needs at least length bytes.
            byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
            params = java.util.Arrays.copyOf(params, Math.max(4, params.length)); // a missing table reads as zeros
            int offset = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            // offset + length must lie within encodedChars.
            System.arraycopy(encodedChars, offset, chars, 0, length);
            if (maskBytes != null) {
                char[] decoded = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    if (maskBytes[i] != 1) {
                        // Each char becomes twice the stored value minus the previous result, plus
                        // one where the mask byte is 1; for example, stored 50 gives 100, then
                        // stored 60 with mask 1 gives 121 - 100 = 21.
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    }
                    previous = decoded[i];
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Moves the first rotation chars to the end: length 5 with rotation 2 turns abcde
                // into cdeab; rotation must not exceed length.
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            if (delta > 0) {
                for (int i = 0; i < length; i++) {
                    chars[i] -= delta;
                }
            }
            return new String(chars);
        } catch (Throwable th) {
            // Rethrows checked exceptions such as an unsupported encoding without declaring them;
            // the throw keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable propagates unchanged.
        throw (T) thrown;
    }
}
