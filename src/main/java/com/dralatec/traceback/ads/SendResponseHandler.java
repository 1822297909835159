package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Status listener for one sent batch. onEncode sorts the response by status code. A 2xx code logs
 * the sent array, deletes every entry of the batch from the store and reports success. A 403
 * notifies each registered ForbiddenListener, and any non-2xx code reports failure with the code
 * and message. onResult forwards errors unchanged. Each report to the batch's own listener is
 * posted to the main thread.
 */
final class SendResponseHandler implements StatusListener {

    private static final char[] ENCODED_CHARS = {};

    final EventGeneratedHandler generator;

    SendResponseHandler(EventGeneratedHandler outer) {
        generator = outer;
    }

    @Override
    public void onEncode(EventRecord record) throws UnsupportedEncodingException {
        int code = record.getStatus().getCode();
        String message = record.getStatus().getMessage();

        // The range is inclusive: 200 and 299 count as success, while 199 and 300 do not.
        boolean success = code >= 200 && code <= 299;
        if (success) {
            LogUtils.LogDebug(decode(true, new int[]{}, "").intern(),
                    decode(true, new int[]{}, "").intern(), generator.array);

        }
        else if (code == 403) {
            // Holding the owner's lock while posting one task per listener keeps addErrorListener
            // from changing the list during the loop. The listeners themselves run later on the
            // main thread.
            synchronized (generator.owner) {
                for (ForbiddenListener listener : generator.owner.errorListeners) {
                    ThreadHelper.runOnMainThread(new ForbiddenTask(this, listener));
                }
            }
        }
        else {
            LogUtils.LogDebug(decode(true, new int[]{}, "").intern(),
                    new StringBuilder(decode(true, new int[]{}, "").intern()).append(code)
                            .append(decode(false, new int[]{}, "").intern()).append(message).toString());
        }

        // Success is tested again here because the logging branch above is separate. A 403 also
        // ends in the failure report below.
        if (success) {
            // remove all sent events
            for (TraceEntry entry : (List<TraceEntry>) generator.list) {
                generator.owner.eventStore.delete(entry.getRecord());
            }

            ThreadHelper.runOnMainThread(new ResponseSuccessTask(this, record));
        }
        else {
            ThreadHelper.runOnMainThread(new ResponseLogTask(this, record, code, message));
        }
    }

    @Override
    public void onResult(EventRecord record, String error) {
        ThreadHelper.runOnMainThread(new ResponseErrorTask(this, record, error));
    }

    /**
     * Works as in EventSendCallback: params gives offset, length, shift and rotation, and bits
     * drives the running difference. Then come the left rotation, the optional reversal and the
     * subtraction of shift. Example: CDEAB reversed becomes BAEDC, and a shift of 3 turns 100 into
     * 97.
     */
    private static String decode(boolean reverse, int[] params, String bits) throws UnsupportedEncodingException {
        byte[] bitBytes = bits != null ? bits.getBytes("ISO-8859-1") : null;
        params = java.util.Arrays.copyOf(params, 4); // a missing table reads as zeros
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = new char[length];
        System.arraycopy(ENCODED_CHARS, offset, source, 0, length);
        char[] chars;
        if (bitBytes != null) {
            chars = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                if (bitBytes[i] == 1) {
                    chars[i] = (char) ((source[i] << 1) + 1 - previous);
                } else {
                    chars[i] = (char) ((source[i] << 1) - previous);
                }
                previous = chars[i];
            }
        } else {
            chars = source;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        char[] result;
        if (reverse) {
            result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = chars[length - i - 1];
            }
        } else {
            result = chars;
        }
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                result[i] -= shift;
            }
        }
        return new String(result);
    }
}
