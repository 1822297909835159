// Stand-in for the HyprMX SDK (outside code that can't be had here), written from this project's callers.
package com.hyprmx.android.sdk.api.data;

public class Offer {
    public String type;
    private final int rewardQuantity;
    private final String rewardText;

    public Offer(String type, int rewardQuantity, String rewardText) {
        this.type = type;
        this.rewardQuantity = rewardQuantity;
        this.rewardText = rewardText;
    }

    public int getRewardQuantity() {
        return rewardQuantity;
    }

    public String getRewardText() {
        return rewardText;
    }
}
