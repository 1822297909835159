package com.dralatec.traceback.ads;

/**
 * Held by {@link ActivityTracker} beside its listener set; no code reads it, so it holds nothing.
 */
final class ListenerGuard {
}
