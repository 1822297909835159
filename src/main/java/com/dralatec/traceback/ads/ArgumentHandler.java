package com.dralatec.traceback.ads;

import java.util.List;

/**
 * Base of the objects that scripts call by name: reads the call's arguments by position and type.
 */
public abstract class ArgumentHandler {

    /**
     * Returns the argument at {@code index} as {@code type}; null when it is missing or null. Script numbers are
     * converted to the number type asked for; any other mismatch throws a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getArg(List<?> args, int index, Class<T> type) {
        Object value = args == null || index < 0 || index >= args.size() ? null : args.get(index);
        if (value == null || type.isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Integer.class) return (T) Integer.valueOf(number.intValue());
            if (type == Long.class) return (T) Long.valueOf(number.longValue());
            if (type == Double.class) return (T) Double.valueOf(number.doubleValue());
            if (type == Float.class) return (T) Float.valueOf(number.floatValue());
            if (type == Short.class) return (T) Short.valueOf(number.shortValue());
            if (type == Byte.class) return (T) Byte.valueOf(number.byteValue());
        }
        return type.cast(value);
    }
}
