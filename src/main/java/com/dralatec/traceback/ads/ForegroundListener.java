/*
 * Declares two no-argument callbacks, one for the foreground and one for the background.
 */
package com.dralatec.traceback.ads;

public interface ForegroundListener {
    void onForeground();

    void onBackground();
}
