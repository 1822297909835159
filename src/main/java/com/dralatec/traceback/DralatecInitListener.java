package com.dralatec.traceback;

/**
 * Receives the result of {@link DralatecTraceback#initialize}, on the main thread.
 */
public interface DralatecInitListener {

    void onInitFinished(boolean success);
}
