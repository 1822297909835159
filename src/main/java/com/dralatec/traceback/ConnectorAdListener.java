package com.dralatec.traceback;

/**
 * A listener that a connector keeps for its ads.
 */
public interface ConnectorAdListener {

    void onWebViewJsChanged();

    void unregisterFromAllEvents();

    void release();
}
