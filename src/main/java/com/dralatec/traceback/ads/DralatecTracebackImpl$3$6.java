package com.dralatec.traceback.ads;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.DralatecAdsCustomData;

import org.json.JSONObject;

/**
 * Supplies impression custom data from the owner's provider, or an empty object.
 */
final class DralatecTracebackImpl$3$6 implements DralatecAdsCustomData {
    DralatecTracebackImpl$3$6(DralatecTracebackImpl$3 outer) {
        super();
        this.outer = outer;
    }

    private DralatecTracebackImpl$3 outer;

    @Override
    public final JSONObject getImpressionCustomData(String appKey, Advertising.AdType adType, JSONObject impressionData) {
        // The provider is read twice, so clearing it between the calls is not guarded against.
        if (DralatecTracebackImpl.getAdsCustomData(outer.owner) != null) {
            return DralatecTracebackImpl.getAdsCustomData(outer.owner).getImpressionCustomData(appKey, adType, impressionData);
        }

        // Callers always get a non-null object, even when no provider is set.
        return new JSONObject();
    }
}
