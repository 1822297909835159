// Stand-in for the HyprMX SDK (outside code that can't be had here), written from this project's callers.
package com.hyprmx.android.sdk.core;

import com.hyprmx.android.sdk.model.PreloadedVastData;

public class DependencyHolder {
    public static DependencyHolder INSTANCE = new DependencyHolder();
    private String distributorId;
    private PreloadedVastData preloadedData;

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public PreloadedVastData getPreloadedData() {
        return preloadedData;
    }

    public void setPreloadedData(PreloadedVastData preloadedData) {
        this.preloadedData = preloadedData;
    }
}
