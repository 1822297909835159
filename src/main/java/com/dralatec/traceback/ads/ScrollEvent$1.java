/*
 * Forwards each layout change of a view to the owning ScrollEvent's onLayoutChanged. Any Throwable
 * that the call raises is caught and passed to ErrorLogger, so a failing handler does not break
 * the View's layout dispatch. The two strings given to the logger come from decodeString, which
 * maps each input code through the static alphabet table and subtracts shift.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import java.io.UnsupportedEncodingException;

final class ScrollEvent$1 implements View.OnLayoutChangeListener {
    /**
     * Subtracted from every alphabet entry that decodeString reads.
     */
    private static int shift = 172;
    private static char[] alphabet = {};
    /**
     * fromBytes and fromChars pick decodeString's input. When fromBytes is true it reads the bytes
     * of encoded. Otherwise, when fromChars is false, it reads codes. Otherwise it reads the chars
     * of text.
     */
    private static boolean fromChars = true;
    private static boolean fromBytes = true;
    private ScrollEvent scroll;

    ScrollEvent$1(ScrollEvent scroll) {
        this.scroll = scroll;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            this.scroll.onLayoutChanged(view);
        } catch (Throwable e) {
            // Catching Throwable keeps both exceptions and errors from the handler inside this
            // listener; the final false is passed to logError unchanged.
            ErrorLogger.logError(decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern(), e, false);
        }
    }

    // Reads the source back to front and maps each code through the alphabet table
    private static String decodeString(String text, int offset, int[] codes, String encoded) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            if (fromBytes) {
                int length = bytes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    // The index runs from the end of the input, so output is reversed: for three
                    // bytes, result[0] comes from bytes[2]. Java bytes are signed, so a byte above
                    // 0x7F arrives negative; offset is added before the byte indexes the table.
                    result[i] = (char) (alphabet[bytes[length - 1 - i] + offset] - shift);
                }
                return new String(result);
            }
            if (!fromChars) {
                int length = codes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    // On the codes path, offset is subtracted from each code rather than added.
                    result[i] = (char) (alphabet[codes[length - 1 - i] - offset] - shift);
                }
                return new String(result);
            }
            int length = chars.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (alphabet[chars[length - 1 - i] - offset] - shift);
            }
            return new String(result);
        } catch (UnsupportedEncodingException e) {
            // sneakyThrow never returns normally, so the leading throw only lets this path end
            // without a return value; the checked exception leaves undeclared.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
