// Stand-in for the LifeStreet SDK (outside code that can't be had here), written from this project's callers.
package com.lifestreet.android.lsmsdk;

import java.util.Map;

public class SlotContext {
    private final SlotType slotType;
    private final String slotUrl;
    private final String slotTag;
    private final Map slotQueryParams;

    public SlotContext(SlotType slotType, String slotUrl, String slotTag, Map slotQueryParams) {
        this.slotType = slotType;
        this.slotUrl = slotUrl;
        this.slotTag = slotTag;
        this.slotQueryParams = slotQueryParams;
    }

    public SlotType getSlotType() {
        return slotType;
    }

    public String getSlotUrl() {
        return slotUrl;
    }

    public String getSlotTag() {
        return slotTag;
    }

    public Map getSlotQueryParams() {
        return slotQueryParams;
    }
}
