/*
 * Start and stop hooks for a component with a running phase.
 */
package com.dralatec.traceback.ads;

public interface Lifecycle {

    void start();

    void stop();
}
