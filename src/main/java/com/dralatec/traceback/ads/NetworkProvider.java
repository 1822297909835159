package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;

/**
 * Describes an ad network integration: its SDK class, keys and tracker bridge.
 */
public interface NetworkProvider {
    String getSdkName() throws UnsupportedEncodingException;
    Class getSdkClass();
    KeyParts.AdapterKeys getSdkInfo();
    AdNetwork createTracker(IAgent owner);
    String getTrackerName();
}
