// Stand-in for the Smaato SDK (outside code that can't be had here), written from this project's callers.
package com.smaato.soma.internal;

import com.smaato.soma.AdType;

public class ReceivedBanner {
    private String richMediaData;
    private AdType adType;
    private String clickUrl;
    private boolean mediationSuccess;

    public String getRichMediaData() {
        return richMediaData;
    }

    public AdType getAdType() {
        return adType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public boolean isMediationSuccess() {
        return mediationSuccess;
    }
}
