package com.dralatec.traceback.ads;

import com.dralatec.traceback.ConnectorStatusListener;

/**
 * Forwards connector status updates to the owner's listener, if one is set.
 */
final class DralatecTracebackImpl$3$2 implements ConnectorStatusListener {
    DralatecTracebackImpl$3$2(DralatecTracebackImpl$3 outer) {
        super();
        this.outer = outer;
    }

    private DralatecTracebackImpl$3 outer;

    @Override
    public final void onStatusReceived(final String status, final String description, final String extra) {
        // The listener is read twice, so it may be replaced or cleared between the check and the
        // call. With none set, the status is dropped.
        if (DralatecTracebackImpl.getConnectorStatusListener(outer.owner) != null) {
            DralatecTracebackImpl.getConnectorStatusListener(outer.owner).onStatusReceived(status, description, extra);
        }
    }
}
