package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The variables a script sees: its own, then its parent's, up to the SDK-wide settings. A root scope (a module's
 * rules) is where script functions start their own scopes; its values may be rule expressions that are evaluated
 * when read.
 */
public class VariableScope {

    private final Map<String, Object> variables;
    private final VariableScope parent;
    private final boolean root;

    public VariableScope(VariableScope parent) {
        this(null, parent);
    }

    public VariableScope(Map<String, ?> variables, VariableScope parent) {
        this(variables, parent, false);
    }

    public VariableScope(Map<String, ?> variables, VariableScope parent, boolean root) {
        this.variables = variables == null ? new HashMap<String, Object>() : new HashMap<String, Object>(variables);
        this.parent = parent;
        this.root = root;
    }

    /** The nearest root scope above or at this one; the topmost scope when there is none. */
    public VariableScope getRoot() {
        VariableScope scope = this;
        while (!scope.root && scope.parent != null) {
            scope = scope.parent;
        }
        return scope;
    }

    /** Declares the names in this scope (as null), so that assignments from inner scopes land here. */
    public void declareAll(List<String> names) {
        if (names != null) {
            for (String name : names) {
                if (!variables.containsKey(name)) {
                    variables.put(name, null);
                }
            }
        }
    }

    /** The value of the variable; throws when no scope declares it. */
    public Object lookup(String name) {
        VariableScope scope = find(name);
        if (scope == null) {
            throw new IllegalArgumentException("Unknown variable: " + name);
        }
        return scope.variables.get(name);
    }

    /** Sets the variable in the scope that declares it, else declares it here. */
    public void assign(String name, Object value) {
        VariableScope scope = find(name);
        (scope == null ? this : scope).variables.put(name, value);
    }

    private VariableScope find(String name) {
        for (VariableScope scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                return scope;
            }
        }
        return null;
    }
}
