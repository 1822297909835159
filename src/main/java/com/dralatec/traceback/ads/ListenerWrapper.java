package com.dralatec.traceback.ads;

/**
 * Base listener wrapper.
 */

public class ListenerWrapper<T> implements ListenerSupplier<T> {

    /**
     * Reference to an instance of listener instance.
     */
    private T listener;

    /**
     * Method constructor.
     *
     * @param l listener
     */
    public ListenerWrapper(T l) {
        listener = l;
    }

    /**
     * Returns an instance of internal listener.
     *
     * @return instance of internal listener
     */
    @Override
    public final T getListener() {
        return listener;
    }

}
