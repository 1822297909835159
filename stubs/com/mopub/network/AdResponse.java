// Stand-in for the MoPub SDK (outside code that can't be had here), written from this project's callers.
package com.mopub.network;

import java.util.List;

public class AdResponse {
    private final String adUnitId;
    private final String dspCreativeId;
    private final String networkType;
    private final String adType;
    private final String stringBody;
    private final String clickTrackingUrl;
    private final List<String> impressionTrackingUrls;
    private final ImpressionData impressionData;

    /**
     * Takes every value directly, whereas the SDK builds its responses through AdResponse.Builder.
     */
    public AdResponse(String adUnitId, String dspCreativeId, String networkType, String adType, String stringBody,
            String clickTrackingUrl, List<String> impressionTrackingUrls, ImpressionData impressionData) {
        this.adUnitId = adUnitId;
        this.dspCreativeId = dspCreativeId;
        this.networkType = networkType;
        this.adType = adType;
        this.stringBody = stringBody;
        this.clickTrackingUrl = clickTrackingUrl;
        this.impressionTrackingUrls = impressionTrackingUrls;
        this.impressionData = impressionData;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getDspCreativeId() {
        return dspCreativeId;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getAdType() {
        return adType;
    }

    public String getStringBody() {
        return stringBody;
    }

    public String getClickTrackingUrl() {
        return clickTrackingUrl;
    }

    /** The first impression tracking URL, or null. */
    public String getImpressionTrackingUrl() {
        return impressionTrackingUrls == null || impressionTrackingUrls.isEmpty() ? null : impressionTrackingUrls.get(0);
    }

    public List<String> getImpressionTrackingUrls() {
        return impressionTrackingUrls;
    }

    public ImpressionData getImpressionData() {
        return impressionData;
    }
}
