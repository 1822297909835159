// Stand-in for the MoPub SDK (outside code that can't be had here), written from this project's callers.
package com.mopub.mobileads;

import java.util.ArrayList;
import java.util.List;

public class VastVideoConfig {
    private boolean rewardedVideo;
    private String dspCreativeId;
    private String clickThroughUrl;
    private String networkMediaFileUrl;
    private final List<VastTracker> impressionTrackers = new ArrayList<>();
    private final ArrayList<VastAbsoluteProgressTracker> absoluteTrackers = new ArrayList<>();
    private final List<VastTracker> completeTrackers = new ArrayList<>();

    /**
     * Sets all four values at once, while the SDK's config starts empty and gets them through
     * setters; the tracker lists here start empty.
     */
    public VastVideoConfig(boolean rewardedVideo, String dspCreativeId, String clickThroughUrl, String networkMediaFileUrl) {
        this.rewardedVideo = rewardedVideo;
        this.dspCreativeId = dspCreativeId;
        this.clickThroughUrl = clickThroughUrl;
        this.networkMediaFileUrl = networkMediaFileUrl;
    }

    public boolean isRewardedVideo() {
        return rewardedVideo;
    }

    public String getDspCreativeId() {
        return dspCreativeId;
    }

    public List<VastTracker> getImpressionTrackers() {
        return impressionTrackers;
    }

    public ArrayList<VastAbsoluteProgressTracker> getAbsoluteTrackers() {
        return absoluteTrackers;
    }

    public List<VastTracker> getCompleteTrackers() {
        return completeTrackers;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public String getNetworkMediaFileUrl() {
        return networkMediaFileUrl;
    }
}
