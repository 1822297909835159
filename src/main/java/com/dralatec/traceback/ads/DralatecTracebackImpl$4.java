/*
 * Runs as a SafeRunnable that starts a query on the outer object's config store. The query key
 * comes from concatStr, and the callback is a new object handed this runnable. concatStr rebuilds
 * text from the static char table in a fixed order: copy a slice, optionally unpack it with a
 * per-char bit string, then rotate, reverse and shift it. The three values captured by the
 * constructor are kept as final fields on the instance given to that callback.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;

final class DralatecTracebackImpl$4 extends SafeRunnable {
    final DralatecTracebackImpl owner;
    final boolean useExtra;
    final String extraValue;
    final boolean reportAfter;

    DralatecTracebackImpl$4(DralatecTracebackImpl outer, boolean enabled, String link, boolean silenceReports) {
        super();
        this.owner = outer;
        this.useExtra = enabled;
        this.extraValue = link;
        this.reportAfter = silenceReports;
    }

    @Override
    public final void safeRun() {
        DralatecTracebackImpl.getConfigStore(this.owner)
                .query(concatStr(new int[]{}, true, "")
                .intern(), new DralatecTracebackImpl$4$1(this));
    }

    private static char[] array = {};

    // Decodes a slice of the char table: optional bit unpacking, rotation, reversal and shift.
    private static String concatStr(int[] params, boolean reverse, String bits)
    {
        try
        {
            byte[] bitBytes = null;
            if(bits != null)
            {
                bitBytes = bits.getBytes("ISO-8859-1");
            }
            // Pads params to at least four entries so the four reads below cannot run past the
            // end. Missing entries become zero, which gives start 0, length 0 and turns the shift
            // and rotation steps off.
            params = java.util.Arrays.copyOf(params, Math.max(4, params.length));
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = new char[length];
            System.arraycopy(array, start, source, 0, length);

            char[] decoded;
            if(bitBytes != null)
            {
                decoded = new char[length];
                char previous = 0;

                for(int i = 0; i < length; i++)
                {
                    if(bitBytes[i] == 1)
                    {
                        // Each output char is twice the source char plus the bit, minus the
                        // previous output. For example, source 5 with bit 1 and previous 3 gives
                        // 10 + 1 - 3 = 8, and 8 becomes the previous value for the next char.
                        decoded[i] = (char)((source[i] << 1) + 1 - previous);
                    } else
                    {
                        decoded[i] = (char)((source[i] << 1) - previous);
                    }

                    previous = decoded[i];
                }
            } else
            {
                decoded = source;
            }

            if(rotation > 0)
            {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // This is a left rotation by rotation places: with length 5 and rotation 2, split
                // is 3, so abcde becomes cdeab.
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }

            char[] result;
            if(reverse)
            {
                result = new char[length];
                for(int i = 0; i < length; i++)
                {
                    result[i] = decoded[length - i - 1];
                }
            } else
            {
                result = decoded;
            }

            if(shift > 0)
            {
                for(int i = 0; i < length; i++)
                {
                    // The shift runs last, after the reversal, and lowers every char by the same
                    // amount.
                    result[i] -= params[2];
                }
            }
            return new String(result);
        } catch (UnsupportedEncodingException e)
        {
            throw DralatecTracebackImpl$4.sneakyThrow(e);
        }
    }

    /**
     * The generic throws clause lets a checked exception leave a method that does not declare it.
     * The RuntimeException return type lets callers write throw, so the compiler treats that
     * branch as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
