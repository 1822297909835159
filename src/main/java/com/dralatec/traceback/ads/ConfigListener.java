/*
 * Callback interface with one no-argument method, onReady, that returns nothing.
 */
package com.dralatec.traceback.ads;

public interface ConfigListener {
    void onReady();
}
