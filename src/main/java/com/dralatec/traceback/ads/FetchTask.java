package com.dralatec.traceback.ads;

import android.os.AsyncTask;

import com.dralatec.traceback.LogUtils;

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
                    SafeExecutor.runOnMainThread(new SuccessCallbackRunnable(this, callback, event));
                } else {
                    SafeExecutor.runOnMainThread(new ErrorReportRunnable(this, event, callback));
                }
            } catch (Exception e) {
                callback.onResult(null, decode((byte) 46, "", 30).intern()
                        + e.getLocalizedMessage());
            }
        } else {
            dispatcher.queue.addListener(new QueueReadyListenerImpl(this, callback, provider));
        }
        return null;
    }

    // Decodes the input pairwise through the char grid; an odd trailing char is only shifted.
    private static String decode(byte shift, String input, int length) {
        char[] source = (input != null) ? input.toCharArray() : null;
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
                    int firstColumn = GridCipher.columnOf(first, key);
                    int firstRow = GridCipher.rowOf(first, key);
                    int secondColumn = GridCipher.columnOf(second, key);
                    int secondRow = GridCipher.rowOf(second, key);
                    if (firstRow == secondRow) {
                        int firstShifted = GridCipher.shift(firstColumn, key);
                        int secondShifted = GridCipher.shift(secondColumn, key);
                        result[index] = charTable[GridCipher.indexAt(firstShifted, firstRow, key)];
                        result[next] = charTable[GridCipher.indexAt(secondShifted, secondRow, key)];
                    } else if (firstColumn == secondColumn) {
                        int firstShifted = GridCipher.shift(firstRow, key);
                        int secondShifted = GridCipher.shift(secondRow, key);
                        result[index] = charTable[GridCipher.indexAt(firstColumn, firstShifted, key)];
                        result[next] = charTable[GridCipher.indexAt(secondColumn, secondShifted, key)];
                    } else {
                        result[index] = charTable[GridCipher.indexAt(firstColumn, secondRow, key)];
                        result[next] = charTable[GridCipher.indexAt(secondColumn, firstRow, key)];
                    }
                }
            }
        }
        return new String(result);
    }
}
