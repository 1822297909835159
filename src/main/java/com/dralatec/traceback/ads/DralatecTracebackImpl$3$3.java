package com.dralatec.traceback.ads;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;

/**
 * Forwards ad events to the owner's ad listener, if one is set.
 */
final class DralatecTracebackImpl$3$3 implements AdListener {
    DralatecTracebackImpl$3$3(DralatecTracebackImpl$3 outer) {
        super();
        this.outer = outer;
    }
    
    
    private DralatecTracebackImpl$3 outer;

    @Override
    public final void adClosed(final String networkId, final Advertising.AdType adType) {
        // With no ad listener set, close events are dropped and nothing is queued for later.
        if (DralatecTracebackImpl.getAdListener(outer.owner) != null) {
            DralatecTracebackImpl.getAdListener(outer.owner).adClosed(networkId, adType);
        }
    }

    @Override
    public final void adDisplayed(final String networkId, final Advertising.AdType adType) {
        // The same null check as adClosed, so displayed events are also dropped when no listener
        // is set.
        if (DralatecTracebackImpl.getAdListener(outer.owner) != null) {
            DralatecTracebackImpl.getAdListener(outer.owner).adDisplayed(networkId, adType);
        }
    }
}
