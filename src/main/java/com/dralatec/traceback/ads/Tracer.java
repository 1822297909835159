/*
 * Read-only identity accessors plus flush and shutdown operations for a tracer.
 */
package com.dralatec.traceback.ads;

public interface Tracer {

    String getName();

    String getId();

    String getPath();

    void flush();

    void shutdown();

    String getLabel();

    String getTag();

    String getVersion();
}
