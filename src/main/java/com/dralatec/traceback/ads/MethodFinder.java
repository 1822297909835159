/*
 * Collects the methods of a class that satisfy a MethodDefinitions criteria object: collectMethods
 * chooses the candidates and MethodFilter.accepts tests each one against modifier masks, excluded
 * return types, parameter count and types and the return type. The filter keeps a skip counter
 * taken from the criteria, so it is stateful, and findMethods creates a fresh one per call. When
 * the criteria ask for it, candidates also include public and declared methods of superclasses up
 * to a depth limit.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodFinder {

    final class MethodFilter {
        private MethodDefinitions criteria;
        /**
         * Number of further full matches to reject before accepting; copied from getModifiers by
         * setCriteria and decremented by accepts.
         */
        private int remaining;

        private MethodFilter() {
        }

        public final void setCriteria(MethodDefinitions methodCriteria) {
            this.criteria = methodCriteria;
            this.remaining = this.criteria.getModifiers();
        }

        public final MethodDefinitions getCriteria() {
            return this.criteria;
        }

        /**
         * A method passes when every bit of getStart is in its modifiers, no bit of getEnd is, and
         * its return type is not in getExceptionTypes. Parameter count must equal getIndex unless
         * that is -1, and a non-null parameter list must match element by element with equals, so
         * subtypes do not count.
         */
        public final boolean accepts(Method method) {
            if (this.criteria != null && (method.getModifiers() & this.criteria.getStart()) == this.criteria.getStart() && (method.getModifiers() & this.criteria.getEnd()) == 0 && !this.criteria.getExceptionTypes().contains(method.getReturnType())) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (this.criteria.getIndex() != -1 && this.criteria.getIndex() != parameterTypes.length) {
                    return false;
                }
                List<Class> parameterTypes2 = this.criteria.getParameterTypes();
                if (parameterTypes2 != null) {
                    if (parameterTypes2.size() != parameterTypes.length) {
                        return false;
                    }
                    for (int i = 0; i < parameterTypes2.size(); i++) {
                        if (!parameterTypes2.get(i).equals(parameterTypes[i])) {
                            return false;
                        }
                    }
                }
                // With no return type any return passes; isFlagged demands the exact class,
                // otherwise a subtype is enough.
                boolean z = this.criteria.getReturnType() == null ? true : this.criteria.isFlagged() ? method.getReturnType().equals(this.criteria.getReturnType()) : this.criteria.getReturnType().isAssignableFrom(method.getReturnType());
                if (z) {
                    // Example: remaining 2 rejects the first two full matches and accepts the
                    // third and every later one, since remaining then stays at zero.
                    if (this.remaining == 0) {
                        return true;
                    }
                    // Matches are skipped until the counter reaches zero
                    this.remaining--;
                }
            }
            return false;
        }
    }

    public final List<Method> findMethods(Class<?> cls, MethodDefinitions methodCriteria) {
        ArrayList arrayList = new ArrayList();
        MethodFilter methodFilter = new MethodFilter();
        methodFilter.setCriteria(methodCriteria);
        collectMethods(cls, methodFilter, arrayList);
        return arrayList;
    }

    /**
     * Without criteria, or with isReversed false, only the class's own declared methods are
     * examined.
     */
    private static void collectMethods(Class<?> cls, MethodFilter methodFilter, List<Method> list) {
        List<Method> asList;
        BaseFunctionNode baseFunctionNode = methodFilter.getCriteria();
        if (baseFunctionNode == null || !baseFunctionNode.isReversed()) {
            asList = Arrays.asList(cls.getDeclaredMethods());
        } else {
            boolean msValueForAttempt = baseFunctionNode.isReversed();
            // The walk stops when depth equals this limit: 0 adds no superclass, 1 adds only the
            // direct one, and a negative value never matches so the whole chain is joined.
            int depthLimit = baseFunctionNode.getShift();
            Method[] methods = new Method[0];
            if (cls != null) {
                methods = Reflection.joinMethods(cls.getDeclaredMethods(), cls.getMethods());
                if (msValueForAttempt) {
                    int depth = 0;
                    Class<?> superclass = cls.getSuperclass();
                    while (superclass != null && depth != depthLimit) {
                        methods = Reflection.joinMethods(Reflection.joinMethods(methods, superclass.getDeclaredMethods()), superclass.getMethods());
                        depth++;
                        superclass = superclass.getSuperclass();
                    }
                }
            }
            asList = Arrays.asList(methods);
        }
        // Candidate order decides which matches the skip counter drops.
        for (Method method : asList) {
            if (methodFilter.accepts(method)) {
                list.add(method);
            }
        }
    }
}
