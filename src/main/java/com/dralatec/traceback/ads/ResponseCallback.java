/*
 * Receives the hash previously stored for one event and decides whether to resend that event. When
 * the stored value is empty or differs from the new hash, it stores the new hash under the
 * event-name key and then sends the JSON built by buildEventJson through the manager's settings.
 * Instances are created by AttributionManager2.reportEvent, which captures all the event's data
 * when it creates each one.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.Map;

final class ResponseCallback implements KeevaStore.StringCallback {
    private String extra;
    private Map params;
    private String eventName;
    private String hash;
    private AttributionManager2 manager;

    ResponseCallback(AttributionManager2 manager, String hash, String eventName, Map params, String extra) {
        this.manager = manager;
        this.hash = hash;
        this.eventName = eventName;
        this.params = params;
        this.extra = extra;
    }

    @Override
    public void onStringResult(String oldHash) {
        // A null or empty stored value counts as a change, so the first report of an event name
        // always sends; a stored "ff" against a new "ff" sends nothing.
        boolean hashChanged = TextUtils.isEmpty(oldHash) ||
                !oldHash.equals(hash);
        if (!hashChanged)
            return;
        manager.keevaStore.putNonEncryptedKeyAsync(getString("")
                .intern() + eventName, hash);
        manager.settings.sendEvent(getString(
                "")
                .intern(), AttributionManager2.buildEventJson(eventName, params, extra));
    }

    private static long k = -275517188006460786L;

    // Decodes an obfuscated string: the first four chars are the key for the rest
    private static String getString(String to_convert) {
        // Pads the input to at least 4 chars, permutes it with k, then XORs each char from index 4
        // with dst[i % 4] ^ (k * (i - 4)). At i = 4 that term is 0, so the key is dst[0]. The
        // first four chars are dropped from the result.
        int step = flowIndex + 91;
        flowCounter = step % 128;
        char[] dst = to_convert != null ? to_convert.toCharArray() : null;
        dst = CharShuffler.permuteChars(k, java.util.Arrays.copyOf(dst, Math.max(4, dst.length)));

        for (int i = 4; i < dst.length; i++) {
            long longKey = k * (i - 4);
            char kc = (char) (dst[i % 4] ^ longKey);
            int counter = flowCounter;
            flowIndex = ((counter + 61) % 128);
            char ckc = (char) (dst[i] ^ kc);
            dst[i] = ckc;
        }
        return new String(dst, 4, dst.length - 4);
    }
    private static int flowCounter = 1;
    private static int flowIndex = 0;
}
