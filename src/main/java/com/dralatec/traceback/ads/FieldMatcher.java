/*
 * Test applied to a field accessor, answering whether that field matches.
 */
package com.dralatec.traceback.ads;

public interface FieldMatcher {
    boolean matches(FieldAccessor fieldAccessor);
}
