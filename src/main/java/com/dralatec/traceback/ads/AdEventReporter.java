package com.dralatec.traceback.ads;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports ad lifecycle events (display, load, close) to the internal tracker.
 */
public final class AdEventReporter {

    private final AdEventTracker sink;

    /**
     * Creates a new reporter backed by the given event tracker.
     *
     * @param tracker tracker that receives the ad events
     */
    public AdEventReporter(AdEventTracker tracker) {
        this.sink = tracker;
    }

    // Control-flow state, updated as the methods run
    private static int flowCounter = 0;
    private static int flowToggle = 1;
    private static int charOffset = 140;

    /**
     * Reports an ad display event.
     *
     * @param adView ad object; its identity hash identifies the ad
     * @param adType ad type, may be null
     * @param sdkId  advertiser identifier, sent with the package-name id type
     */
    public final void report(Object adView, Advertising.AdType adType, String sdkId) {
        int p = flowCounter + 57;
        flowToggle = p % 128;
        if (p % 2 != 0) {
            sink.onAdDisplayed(buildBaseJson(adView, adType));
            sink.onAdStarted(buildPackageJson(adView, adType, sdkId));
        } else {
            sink.onAdDisplayed(buildBaseJson(adView, adType));
            sink.onAdStarted(buildPackageJson(adView, adType, sdkId));
        }
        flowCounter = (flowToggle + 41) % 128;
    }

    /**
     * Reports an ad load request.
     *
     * @param adView ad object; its identity hash identifies the ad
     * @param adType ad type, may be null
     * @param sdkId  advertiser identifier, sent with the package-name id type
     */
    public final void reportFailure(Object adView, Advertising.AdType adType, String sdkId) {
        int p = flowToggle + 57;
        flowCounter = p % 128;
        if (p % 2 != 0) {
            sink.onAdLoadRequested(buildPackageJson(adView, adType, sdkId));
            Object o = null;
            @SuppressWarnings("unused")
            int l = o.hashCode();
        } else {
            sink.onAdLoadRequested(buildPackageJson(adView, adType, sdkId));
        }

        int q = flowCounter + 77;
        flowToggle = q % 128;
        if (q % 2 == 0) {
            Object o = null;
            @SuppressWarnings("unused")
            int l = o.hashCode();
        }
    }

    /**
     * Reports an ad close event.
     *
     * @param adView ad object; its identity hash identifies the ad
     * @param adType ad type, may be null
     * @param sdkId  advertiser identifier, sent with the package-name id type
     */
    public final void reportEvent(Object adView, Advertising.AdType adType, String sdkId) {
        int p = flowCounter + 77;
        flowToggle = p % 128;
        if (p % 2 == 0) {
            sink.onAdClosed(buildPackageJson(adView, adType, sdkId));
            Object o = null;
            @SuppressWarnings("unused")
            int l = o.hashCode();
        } else {
            sink.onAdClosed(buildPackageJson(adView, adType, sdkId));
        }
    }

    private static JSONObject buildBaseJson(Object adView, Advertising.AdType adType) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringTable.encodedString46, Integer.toHexString(adView.hashCode()));
            final String fieldKey = StringTable.encodedString44;
            Integer payload;
            if (adType != null) {
                int p = flowCounter + 115;
                flowToggle = p % 128;
                payload = adType.getValue();
                if (p % 2 == 0) {
                    @SuppressWarnings("unused")
                    int i = 35 / 0;
                }
                int q = flowCounter + 105;
                flowToggle = q % 128;
            } else {
                payload = null;
            }
            json.put(fieldKey, payload);
            json.put(StringTable.encodedString20, decode(5, 251, false, 10, "").intern());
        } catch (JSONException e) {
            LogUtils.LogError(decode(2, 237, true, 33, "").intern(),
                    decode(10, 238, true, 25, "").intern(), e);
        }
        return json;
    }

    private static JSONObject buildPackageJson(Object adView, Advertising.AdType adType, String sdkId) {
        int p = flowToggle + 115;
        flowCounter = p % 128;
        JSONObject json;

        if (p % 2 != 0) {
            json = buildBaseJson(adView, adType);
            try {
                json.put(StringTable.encodedString57, sdkId);
                json.put(StringTable.encodedString58, Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
            } catch (JSONException e) {
                LogUtils.LogError(decode(2, 237, true, 33, "").intern(), decode(5, 239, false, 29, "").intern(), e);
                return json;
            }
            @SuppressWarnings("unused")
            int f = 72 / 0;
        } else {
            json = buildBaseJson(adView, adType);
            try {
                json.put(StringTable.encodedString57, sdkId);
                json.put(StringTable.encodedString58, Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
            } catch (JSONException e) {
                LogUtils.LogError(decode(2, 237, true, 33, "").intern(), decode(5, 239, false, 29, "").intern(), e);
                return json;
            }
        }
        int q = flowCounter + 41;
        flowToggle = q % 128;
        return json;
    }

    /**
     * Decodes an obfuscated string constant: shifts each char, rotates the
     * result left and optionally reverses it.
     */
    private static String decode(final int decryptIterations, final int decryptionSalt, boolean finalStep, int dataLength, String message) {
        int counter;
        char[] operableMessage = message != null ? message.toCharArray() : null;
        operableMessage = java.util.Arrays.copyOf(operableMessage, Math.max(operableMessage.length, dataLength)); // a missing table reads as zeros
        char[] buffer = new char[dataLength];

        for (int i = 0; i < dataLength; i++) {
            buffer[i] = (char) (operableMessage[i] + decryptionSalt);

            buffer[i] -= charOffset;
        }
        if (decryptIterations > 0) {
            counter = flowCounter + 73;
            flowToggle = counter % 128;

            char[] oldByte = new char[dataLength];

            System.arraycopy(buffer, 0, oldByte, 0, dataLength);

            System.arraycopy(oldByte, 0, buffer, dataLength - decryptIterations, decryptIterations);
            System.arraycopy(oldByte, decryptIterations, buffer, 0, dataLength - decryptIterations);
        }
        if (finalStep) {
            counter = flowToggle + 85;
            flowCounter = counter % 128;
            char[] old = new char[dataLength];

            for (int i = 0; i < dataLength; i++) {
                old[i] = buffer[dataLength - i - 1];
            }

            buffer = old;
        }
        return new String(buffer);
    }
}
