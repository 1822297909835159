package com.dralatec.keeva;

/**
 * Settings shared by every {@link Keeva} store.
 */
public final class KeevaConfig {

    /** When on, the stores log their writes. */
    public static boolean logDebug;

    private KeevaConfig() {
    }
}
