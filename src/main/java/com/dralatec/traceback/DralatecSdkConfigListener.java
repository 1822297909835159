package com.dralatec.traceback;

/**
 * Called on the main thread once the SDK's configuration has arrived.
 */
public interface DralatecSdkConfigListener {

    void onSdkConfigured();
}
