package com.dralatec.traceback.ads;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Searches the objects reachable from a root through their fields for the first field that a FieldMatcher accepts.
 */
public final class ReferenceFinder {

    /**
     * Walks depth first, at most {@code maxDepth} objects deep, through the instance fields that {@code provider}
     * gives (the declared fields when it is null), visiting no object twice and entering only the objects whose class
     * {@code excludedPackages} accepts (every object when the list is null or empty); with {@code intoContainers} the
     * elements of collections and the values of maps are walked too. Returns the accepted field, or null.
     */
    public FieldAccessor findFields(Object root, FieldMatcher matcher, FieldsProvider provider,
                                    List<String> excludedPackages, int maxDepth, boolean intoContainers) {
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        return walk(root, null, matcher, provider, excludedPackages, maxDepth, intoContainers, seen);
    }

    private FieldAccessor walk(Object owner, FieldAccessor parent, FieldMatcher matcher, FieldsProvider provider,
                               List<String> excluded, int depth, boolean intoContainers, Set<Object> seen) {
        if (owner == null || depth <= 0 || !seen.add(owner)) {
            return null;
        }
        if (intoContainers && (owner instanceof Collection || owner instanceof Map)) {
            Collection<?> items = owner instanceof Map ? ((Map<?, ?>) owner).values() : (Collection<?>) owner;
            FieldAccessor container = owner instanceof Map ? new FieldAccessor2((Map) owner, owner, parent)
                    : new FieldAccessor2((Collection) owner, owner, parent);
            for (Object item : items) {
                FieldAccessor found = walk(item, container, matcher, provider, excluded, depth - 1, true, seen);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        Field[] fields = provider != null ? provider.getFields(owner) : owner.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                continue;
            }
            try {
                field.setAccessible(true);
            } catch (RuntimeException e) {
                continue;
            }
            FieldAccessor accessor = new FieldAccessor2(field, owner, parent);
            if (matcher.matches(accessor)) {
                return accessor;
            }
            Object value = accessor.getValue();
            if (value != null && Reflection.isInExcludedPackage(value.getClass(), excluded)) {
                FieldAccessor found = walk(value, accessor, matcher, provider, excluded, depth - 1, intoContainers, seen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
