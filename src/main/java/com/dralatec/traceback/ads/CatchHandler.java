/*
 * Implements a try/catch rule over two composite rules. The primary runs first and its result is
 * returned. If it throws anything, the fallback runs instead, in a scope that binds the thrown
 * object under the exception variable's name on top of the caller's scope. A missing primary or
 * fallback is tolerated and yields a null-valued holder.
 */
package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Try/catch rule: evaluates the primary rule in a nested scope and, if it throws, evaluates the
 * fallback rule with the exception bound to the given variable.
 */
public final class CatchHandler extends Rule {
    private CompositeRule primary, fallback;
    private VariableExpression exceptionKey;

    /**
     * Constructs a catch handler with the rule to execute, the catch rule, and variable name for catch var
     */
    public CatchHandler(CompositeRule primary, CompositeRule fallback, VariableExpression exceptionKey) {
        this.primary = primary;
        this.fallback = fallback;
        this.exceptionKey = exceptionKey;
    }

    @Override
    public final ValueHolder evaluate(VariableScope scope, AdListenerHub listenerHub) {
        try {
            if (primary != null) {
                // The nested scope is built fresh from the caller's scope. The fallback later
                // builds on the caller's scope, not on this one.
                return primary.evaluate(new VariableScope(scope), listenerHub);
            }
            return new ValueHolder(null);
        } catch (Throwable th) {
            if (fallback != null) {
                Map<String, Object> thMap = new HashMap<String, Object>();
                VariableExpression ekRef = exceptionKey;
                // Without an exception variable the fallback still runs, with an empty binding
                // map.
                if (ekRef != null) {
                    thMap.put(StringDecoder.intern(ekRef.getText()), th);
                }
                VariableScope errorScope = new VariableScope(thMap, scope);
                return fallback.evaluate(errorScope, listenerHub);
            }
            // With no fallback the throwable is dropped and evaluation completes normally with a
            // null-valued holder.
            return new ValueHolder(null);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CatchHandler that = (CatchHandler) o;

        if (primary != null ? !primary.equals(that.primary) : that.primary != null) {
            return false;
        }
        if (fallback != null ? !fallback.equals(that.fallback) : that.fallback != null) {
            return false;
        }
        return exceptionKey != null ? exceptionKey.equals(that.exceptionKey) : that.exceptionKey == null;
    }

    @Override
    public final int hashCode() {
        int result = primary != null ? primary.hashCode() : 0;
        result = 31 * result + (fallback != null ? fallback.hashCode() : 0);
        result = 31 * result + (exceptionKey != null ? exceptionKey.hashCode() : 0);
        return result;
    }
}
