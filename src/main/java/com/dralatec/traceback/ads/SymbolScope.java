/*
 * Chains configuration sections into a scope hierarchy in which each node points to its enclosing
 * parent. The collection methods join a node's own labels or entries with those of every ancestor,
 * nearest first. The lookups walk outward and return the first match, so an inner section shadows
 * options or actions of the same name further up.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public final class SymbolScope
{
    private ConfigSection scope;
    private SymbolScope parent;

    public SymbolScope(ConfigSection scope, SymbolScope parent)
    {
        super();
        this.scope = scope;
        this.parent = parent;
    }

    public SymbolScope()
    {
    }

    public final String getName()
    {
        return this.scope.getName();
    }

    public final SymbolScope getParent()
    {
        return this.parent;
    }

    /**
     * Recurses up the chain. For a three-level chain the result lists this scope's labels, then
     * the parent's, then the grandparent's, and keeps duplicates.
     */
    public final List<String> getAllStrings()
    {
        List<String> ownLabels = new ArrayList<String>(scope.getLabels());

        if (parent != null)
        {
            ownLabels.addAll(parent.getAllStrings());
        }

        return ownLabels;
    }

    public final List<ActionDefinition> getAllItems()
    {
        List<ActionDefinition> ownItems = new ArrayList<ActionDefinition>(scope.getEntries());

        if (parent != null)
        {
            ownItems.addAll(parent.getAllItems());
        }

        return ownItems;
    }

    /**
     * Returns null when no scope in the chain defines the name. A map entry holding null is
     * treated like a missing key, and the search continues outward.
     */
    public final JsonSettings findVariable(String name)
    {
        SymbolScope currentScope = this;
        JsonSettings foundVar = null;

        do
        {
            foundVar = currentScope.scope.getOptions().get(name);

            if (foundVar != null)
            {
                break;
            }

            currentScope = currentScope.parent;
        }
        while (currentScope != null);

        return foundVar;
    }

    /**
     * Same outward search as findVariable, but over the actions map, so a function name and a
     * variable name never collide.
     */
    public final MethodRef findFunction(String name)
    {
        SymbolScope currentScope = this;
        MethodRef foundFunc = null;

        do
        {
            foundFunc = currentScope.scope.getActions().get(name);

            if (foundFunc != null)
            {
                break;
            }

            currentScope = currentScope.parent;
        }
        while (currentScope != null);

        return foundFunc;
    }
}
