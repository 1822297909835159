package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posted by VerifyTask: flushes the tracer and resets the ad state. On failure it marks the
 * cached entry of the tracer and reports the error.
 */
final class ClearPendingTask extends SafeRunnable {
    private VerifyTask owner;

    /**
     * Constructor
     *
     * @param owner the VerifyTask that posts this task
     */
    ClearPendingTask(VerifyTask owner) {
        this.owner = owner;
    }

    @Override
    public final void safeRun() {
        owner.tracer.flush();
        owner.state.setState(AdState.StateValue.NONE);
        LogUtils.LogDebug(decodeSecondaryString("").intern(), owner.tracer.getPath() +
                decodeSecondaryString("").intern());
    }

    @Override
    public final void onThrowableCaught(Throwable t) {
        try {
            ((JSONObject) owner.controller.getCachedJson().get(owner.tracer.getTag())).put(decodeSecondaryString("").intern(), false);
        } catch (JSONException e) {
            LogUtils.LogError(decodeSecondaryString("").intern(), decodeSecondaryString("").intern(), e);
        }
        owner.state.setResult(AdState.StateResult.FAILED);
        ErrorLogger.logWithCaller(decodeSecondaryString("").intern(), decodeSecondaryString("").intern() + owner.tracer.getPath() + decodeSecondaryString("").intern(), t, true, true);
        LogUtils.ExtLogError(decodeSecondaryString("").intern(), decodeSecondaryString("").intern() + owner.tracer.getPath() + decodeSecondaryString("").intern());
    }
    private static long keySeed = 713112761668843921L;
    private static int noiseCounter = 1;
    private static int noiseIndex = 0;

    /**
     * Decodes a string whose first char is the key: every following char is XORed with its
     * index times the key and with keySeed.
     */
    private static String decodeSecondaryString(String rawString) {
        int temp = noiseIndex + 95;
        noiseCounter = (temp % 128);
        if ((temp % 2) == 0) {
            // Guard: the call on a null receiver throws a NullPointerException
            ((ClearPendingTask) null).superHashCode();
        }
        char[] rawChars = null;
        if (rawString != null) {
            temp = noiseCounter + 85;
            noiseIndex = (temp % 128);
            rawChars = rawString.toCharArray();
            if ((temp % 2) != 0) {
                ((ClearPendingTask) null).superHashCode();
            }
        }
        // the hidden text is missing here: an empty value decodes to an empty string
        char decodeModifier = rawChars.length > 0 ? rawChars[0] : 0;
        char[] decodeBuffer = new char[Math.max(0, rawChars.length - 1)];
        for (int i = 1; i < rawChars.length; i++) {
            decodeBuffer[i - 1] = (char) (rawChars[i] ^ (i * decodeModifier) ^ keySeed);
        }
        return new String(decodeBuffer);
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
