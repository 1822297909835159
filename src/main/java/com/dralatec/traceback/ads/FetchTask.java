package com.dralatec.traceback.ads;

import android.os.AsyncTask;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

//the asynctask that runs the sending of an event. Results are relayed via the listener
final class FetchTask extends AsyncTask<Object, Object, Object> {

    private static char key = '\u0005';
    private static char[] charTable = {};

    final TraceDispatcher dispatcher;

    FetchTask(TraceDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    protected final Object doInBackground(Object... params) {

        StatusListener callback = (StatusListener) params[0];
        TraceDispatcher.DataProvider provider = (TraceDispatcher.DataProvider) params[1];

        if (dispatcher.queue.isConnected()) {
            try {
                EventRecord event = provider.provide();
                if (event != null) {
                    String responsePayload = HttpClient.bodyOf(event);
                    LogUtils.LogDebug(TraceDispatcher.logTag,
                            decode((byte) 98, "", 46).intern() + responsePayload);
                    ThreadHelper.runOnMainThread(new SuccessCallbackRunnable(this, callback, event));
                } else {
                    ThreadHelper.runOnMainThread(new ErrorReportRunnable(this, event, callback));
                }
            } catch (final Exception e) {
                ThreadHelper.runOnMainThread(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        callback.onResult(null, decode((byte) 46, "", 30).intern()
                                + e.getLocalizedMessage());
                    }
                });
            }
        } else {
            dispatcher.queue.addListener(new QueueReadyListenerImpl(this, callback, provider));
        }
        return null;
    }

    // Decodes the input pairwise through the char grid; an odd trailing char is only shifted.
    private static String decode(byte shift, String input, int length) {
        char[] source = (input != null) ? input.toCharArray() : null;
        source = java.util.Arrays.copyOf(source, Math.max(source.length, length)); // a missing table reads as zeros
        char[] result = new char[length];

        if (length % 2 != 0) {
            length--;
            result[length] = (char) (source[length] - shift);
        }

        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = source[index];
                int next = index + 1;
                char second = source[next];
                if (first == second) {
                    result[index] = (char) (first - shift);
                    result[next] = (char) (second - shift);
                } else {
                    int firstColumn = ModularMath.divide(first, key);
                    int firstRow = ModularMath.remainder(first, key);
                    int secondColumn = ModularMath.divide(second, key);
                    int secondRow = ModularMath.remainder(second, key);
                    if (firstRow == secondRow) {
                        int firstShifted = ModularMath.previousIndex(firstColumn, key);
                        int secondShifted = ModularMath.previousIndex(secondColumn, key);
                        result[index] = charTable[ModularMath.linearCombine(firstShifted, firstRow, key)];
                        result[next] = charTable[ModularMath.linearCombine(secondShifted, secondRow, key)];
                    } else if (firstColumn == secondColumn) {
                        int firstShifted = ModularMath.previousIndex(firstRow, key);
                        int secondShifted = ModularMath.previousIndex(secondRow, key);
                        result[index] = charTable[ModularMath.linearCombine(firstColumn, firstShifted, key)];
                        result[next] = charTable[ModularMath.linearCombine(secondColumn, secondShifted, key)];
                    } else {
                        result[index] = charTable[ModularMath.linearCombine(firstColumn, secondRow, key)];
                        result[next] = charTable[ModularMath.linearCombine(secondColumn, firstRow, key)];
                    }
                }
            }
        }
        return new String(result);
    }
}
