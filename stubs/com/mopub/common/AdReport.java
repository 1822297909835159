// Stand-in for the MoPub SDK (outside code that can't be had here), written from this project's callers.
package com.mopub.common;

public class AdReport {
    private final String responseString;
    private final String dspCreativeId;

    public AdReport(String responseString, String dspCreativeId) {
        this.responseString = responseString;
        this.dspCreativeId = dspCreativeId;
    }

    public String getResponseString() {
        return responseString;
    }

    public String getDspCreativeId() {
        return dspCreativeId;
    }
}
