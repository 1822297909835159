/*
 * Declares one callback that supplies the Field array to use for a given object.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;

public interface FieldsProvider{Field[] getFields(Object obj);}
