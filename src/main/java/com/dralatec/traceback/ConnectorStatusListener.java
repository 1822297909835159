package com.dralatec.traceback;

/**
 * Tells the app the status of each ad-network connector.
 */
public interface ConnectorStatusListener {

    void onStatusReceived(String connector, String status, String message);
}
