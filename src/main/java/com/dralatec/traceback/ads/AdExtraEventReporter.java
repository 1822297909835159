package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports ad events described by a JSON payload to the internal tracker.
 */
public final class AdExtraEventReporter {

    private final AdEventTracker sink;

    /**
     * Creates a new reporter backed by the given event tracker.
     *
     * @param tracker tracker that receives the ad events
     */
    public AdExtraEventReporter(AdEventTracker tracker) {
        this.sink = tracker;
    }

    // Control-flow state, updated as the methods run
    private static int flowCounter = 1;
    private static int flowToggle = 0;
    private static long xorKey = 1066628916283585180L;

    /**
     * Reports an ad display event.
     *
     * @param sdkId  value sent with the event and used for the fallback ad id
     * @param adType ad type
     * @param data   extra data payload
     */
    public final void report(String sdkId, Advertising.AdType adType, JSONObject data) {
        int p = flowCounter + 103;
        flowToggle = p % 128;
        if (p % 2 != 0) {
            sink.onAdDisplayed(buildJson(sdkId, adType, data));
            Object o = null;
            @SuppressWarnings("unused")
            int l = o.hashCode();
        } else {
            sink.onAdDisplayed(buildJson(sdkId, adType, data));
        }
        flowToggle = (flowCounter + 33) % 128;
    }

    /**
     * Reports an ad load request.
     *
     * @param sdkId  value sent with the event and used for the fallback ad id
     * @param adType ad type
     * @param data   extra data payload
     */
    public final void reportFailure(String sdkId, Advertising.AdType adType, JSONObject data) {
        int p = flowCounter + 93;
        flowToggle = p % 128;
        if (p % 2 != 0) {
            sink.onAdLoadRequested(buildJson(sdkId, adType, data));
            Object o = null;
            @SuppressWarnings("unused")
            int l = o.hashCode();
        } else {
            sink.onAdLoadRequested(buildJson(sdkId, adType, data));
        }
    }

    /**
     * Reports the end of ad playback.
     *
     * @param sdkId  value sent with the event and used for the fallback ad id
     * @param adType ad type
     * @param data   extra data payload
     */
    public final void reportWarning(String sdkId, Advertising.AdType adType, JSONObject data) {
        int p = flowCounter + 125;
        flowToggle = p % 128;
        if (p % 2 != 0) {
            sink.onAdPlaybackEnded(buildJson(sdkId, adType, data));
            Object o = null;
            @SuppressWarnings("unused")
            int l = o.hashCode();
        } else {
            sink.onAdPlaybackEnded(buildJson(sdkId, adType, data));
        }
        flowToggle = (flowCounter + 19) % 128;
    }

    /**
     * Reports an ad closed event.
     *
     * @param sdkId  value sent with the event and used for the fallback ad id
     * @param adType ad type
     * @param data   extra data payload
     */
    public final void reportDebug(String sdkId, Advertising.AdType adType, JSONObject data) {
        int p = flowToggle + 43;
        flowCounter = p % 128;
        if (p % 2 == 0) {
            sink.onAdClosed(buildJson(sdkId, adType, data));
            @SuppressWarnings("unused")
            int k = 99 / 0;
        } else {
            sink.onAdClosed(buildJson(sdkId, adType, data));
        }
    }

    private static JSONObject buildJson(String sdkId, Advertising.AdType adType, JSONObject data) {
        JSONObject json = new JSONObject();
        try {
            String adInstanceId = data.optString(StringTable.encodedString46);
            if (TextUtils.isEmpty(adInstanceId)) {
                // No id in the payload: derive one from the id and ad type
                adInstanceId = Integer.toHexString((sdkId + adType).hashCode());
                int p = flowToggle + 83;
                flowCounter = p % 128;
            }

            json.put(StringTable.encodedString46, adInstanceId);
            json.put(StringTable.encodedString20, sdkId);
            json.put(StringTable.encodedString22, decodeString("").intern());
            json.put(StringTable.encodedString44, adType.getValue());
            json.put(decodeString("").intern(), true);
        } catch (JSONException e) {
            // the event is sent with the fields added so far
        }
        JSONObject jsonCopy = JsonUtils.cleanCopy(data);
        jsonCopy.remove(StringTable.encodedString21);
        JsonUtils.mergeJson(jsonCopy, json);
        return jsonCopy;
    }

    /**
     * Decodes an obfuscated string constant; the first char is the mask for the rest.
     */
    private static String decodeString(String value) {
        char[] operableValue = null;
        if (value != null) {
            int p = flowToggle + 107;
            flowCounter = p % 128;
            operableValue = value.toCharArray();
            if (p % 2 == 0) {
                Object o = null;
                @SuppressWarnings("unused")
                int l = o.hashCode();
            }
        }
        // the hidden text is missing here: an empty value decodes to an empty string
        char mask = operableValue.length > 0 ? operableValue[0] : 0;

        char[] buffer = new char[Math.max(0, operableValue.length - 1)];

        int q = flowCounter + 65;
        flowToggle = q % 128;

        for (int i = 1; i < operableValue.length; i++) {
            buffer[i - 1] = (char) (int) (operableValue[i] ^ (i * mask) ^ xorKey);
        }
        return new String(buffer);
    }
}
