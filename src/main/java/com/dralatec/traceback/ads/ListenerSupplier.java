package com.dralatec.traceback.ads;

/**
 * Listener provider.
 */

public interface ListenerSupplier<T> {

    /*
     * Returns the listener.
     *
     * @return the listener.
     */
    T getListener();
}
