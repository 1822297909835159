package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;

/**
 * Describes an ad network integration: its SDK class, keys and tracker bridge.
 */
public interface NetworkProvider extends AdapterKeysHolder {
    String getSdkName() throws UnsupportedEncodingException;
    Class getSdkClass();
    KeyParts getSdkInfo();
    AdNetwork createTracker(IAgent owner);
    String getTrackerName();
}
