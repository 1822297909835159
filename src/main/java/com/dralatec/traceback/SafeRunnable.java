package com.dralatec.traceback;

import com.dralatec.traceback.ads.ErrorLogger;

/**
 * This object contains safe implementation of a {@link Runnable} interface.
 */
public abstract class SafeRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            safeRun();
        } catch (Throwable throwable) {
            try {
                onThrowableCaught(throwable);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * This function is for implementing the functionality of the {@link Runnable} in a safe way.
     * @throws Exception In case an exception is thrown.
     */
    public abstract void safeRun() throws Exception;

    /**
     * Handles the given throwable.
     * @param throwable The given throwable.
     */
    public void onThrowableCaught(Throwable throwable) {
        ErrorLogger.logWithCallerLine(decodeCharArray(21, '\uf0d2', 0).intern(),decodeCharArray(15, '\u6057', 21).intern() + getClass().getName(), decodeCharArray(6, '\ua848', 36).intern() + getClass().getName() + decodeCharArray(1, '\000', 42).intern(), throwable);
        LogUtils.LogError(decodeCharArray(21, '\uf0d2', 0).intern(), decodeCharArray(15, '\u6057', 21).intern() + getClass().getName());
        LogUtils.LogError(decodeCharArray(21, '\uf0d2', 0).intern(), decodeCharArray(8, '\000', 43).intern(),throwable);
    }

    private static char[] charKeys;
    private static long longKey;

    static {
        charKeys = new char[]{};
        longKey = 7701346252710604843L;
    }

    private static String decodeCharArray(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (((offset + index < charKeys.length ? charKeys[offset + index] : 0) ^ (((long) index) * longKey)) ^ key);
        }
        return new String(chars);
    }
}
