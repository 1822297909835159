/*
 * Typed view of one reflective field: read its value, write one, or reach its Field.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;

public interface FieldAccessor<T> {
    T getValue();

    void setValue(T t);

    Field getField();
}
