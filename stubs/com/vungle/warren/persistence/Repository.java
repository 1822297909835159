// Stand-in for the Vungle SDK (outside code that can't be had here), written from this project's callers.
package com.vungle.warren.persistence;

/** The SDK's store of its models, read by id. */
public interface Repository {

    /** A value that the store hands back when it is asked for. */
    interface FutureResult<T> {
        T get();
    }

    <T> FutureResult<T> load(String id, Class<T> type);
}
