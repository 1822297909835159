/*
 * Runs as a SafeRunnable that stores the tracer's ad JSON in the controller's cached JSON under
 * the tracer's tag, then picks one of three outcomes. A label matching a decoded constant, or a
 * network the controller reports as ready, sets the state to READY. Otherwise, if version checking
 * is off or the version is supported, it advances the controller state, posts a ClearPendingTask
 * and adds the tracer to the controller's ads; if not, it rejects the ad. A failure sets the
 * result to ERROR and logs it.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

/**
 * Stores the JSON of the tracer in the controller's cache and, depending on the tracer's label
 * and the ad's readiness, updates the ad state, posts a ClearPendingTask or rejects the ad.
 */
final class VerifyTask extends SafeRunnable {
    /**
     * These three fields are package-visible because the posted ClearPendingTask reads them
     * through its owner reference.
     */
    final AdsController controller;
    final AdConnector tracer;
    final AdState state;
    private Context context;
    /**
     * productKey starts the rejection log message, and productDescription ends the failure message
     * in onThrowableCaught.
     */
    private String productKey;
    private String productDescription;

    /**
     * Constructor
     * @param controller the AdsController object
     * @param tracer the AdConnector object
     * @param state the AdState object
     */
    VerifyTask(AdsController controller, AdConnector tracer, AdState state, Context context, String pK, String pD) {
        this.controller = controller;
        this.tracer = tracer;
        this.state = state;
        this.context = context;
        this.productKey = pK;
        this.productDescription = pD;
    }

    @Override
    public final void safeRun() throws Exception {
        String networkTag = tracer.getTag();
        JSONObject info = AdsController.adJsonOf(tracer);
        // This flag is removed at the end of safeRun, so it shows in the cache only while the
        // method runs, unless a step below throws and skips the removal.
        info.put(decodeSecondaryString(2, '\u695d', 0).intern(), true);
        // The cache holds this same object, so later puts on info also show in the cached entry.
        controller.getCachedJson().put(tracer.getTag(), info);

        String argLabel = tracer.getLabel();
        // Calling equals on the decoded constant means a null label fails the check instead of
        // throwing.
        if (decodeSecondaryString(8, '\0', 2).intern().equals(argLabel)) {
            LogUtils.LogDebug(decodeSecondaryString(23, '\u09dc', 10).intern(), tracer.getPath() + decodeSecondaryString(22, '\uddf2', 33).intern());
            state.setState(AdState.StateValue.READY);
        } else if (controller.isAdReady(networkTag)) {
            LogUtils.LogDebug(decodeSecondaryString(23, '\u09dc', 10).intern(), tracer.getPath() + decodeSecondaryString(39, '\0', 55).intern());
            state.setState(AdState.StateValue.READY);
            info.put(decodeSecondaryString(3, '\uc2c1', 94).intern(), true);
        } else {
            // Version support is only checked when validateVersions is set. With it off, every
            // tracer that reaches this branch is accepted.
            if (!controller.validateVersions || AdsController.isVersionSupported(tracer, argLabel)) {
                AdsController.advanceState();
                // The new task gets this object so it can flush the tracer and reset the state.
                controller.agent.getConnectorHandler().post(new ClearPendingTask(this));
                controller.getAds().add(tracer);
            } else {
                info.put(decodeSecondaryString(3, '\0', 120).intern(), false);
                state.setResult(AdState.StateResult.REJECTED);
                String rejectReason = decodeSecondaryString(19, '\0', 123).intern();
                AdsController.advanceState();
                ErrorLogger.logWithCaller(decodeSecondaryString(23, '\u09dc', 10).intern(), productKey + rejectReason, null, true, true);
            }
        }

        info.remove(decodeSecondaryString(2, '\u695d', 0).intern());
    }

    @Override
    public final void onThrowableCaught(Throwable t) {
        // ERROR is distinct from the REJECTED result set for an unsupported version.
        state.setResult(AdState.StateResult.ERROR);
        ErrorLogger.logWithCaller(decodeSecondaryString(23, '\u09dc', 10).intern(), decodeSecondaryString(29, '\0', 142).intern() + productDescription, t, true, true);
    }
    private static char[] keyChars = {  };
    private static long keySeed = 5046446483608779899L;
    private static int stateIndex = 0;
    private static int stateCounter = 1;

    /**
     * Decodes stringOffset chars of keyChars starting at charOffset; each char is XORed with
     * its index times keySeed and with keyIndex.
     */
    private static String decodeSecondaryString(int stringOffset, char keyIndex, int charOffset) {
        // When stateIndex plus 91 is even, the loop starts at 1 and char 0 stays zero.
        int counter = stateIndex + 91;
        stateCounter = (counter % 128);
        counter %= 2;
        char[] rawChars = (counter == 0 ? new char[stringOffset] : new char[stringOffset] );
        for (int i = (counter == 0 ? 1 : 0); i < stringOffset; i++) {
            // The counters are static and change on every call, so the branch a call takes depends
            // on earlier calls.
            int temp = stateIndex + 119;
            stateCounter = (temp % 128);
            temp %= 2;
            // For i equal to 0, the product i times keySeed is zero, so the first char is just the
            // table char XOR keyIndex.
            rawChars[i] = (char) ( (charOffset + i < keyChars.length ? keyChars[charOffset + i] : 0) ^ (i * keySeed) ^ keyIndex ); // a missing table reads as zeros
        }
        String result = new String(rawChars);
        int temp = stateCounter + 41;
        stateIndex = (temp % 128);
        temp %= 2;
        return result;
    }
}
