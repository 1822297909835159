/*
 * Holds one FieldFinder and one ReferenceFinder created with the bundle and returns those same
 * instances on every call.
 */
package com.dralatec.traceback.ads;

public final class ReflectionBundle {
    private FieldFinder primary = new FieldFinder();
    private ReferenceFinder secondary = new ReferenceFinder();

    public final FieldFinder getPrimary() {
        return this.primary;
    }

    public final ReferenceFinder getSecondary() {
        return this.secondary;
    }
}
