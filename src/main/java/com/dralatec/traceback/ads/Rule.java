/*
 * Base type for rules: each subclass turns a VariableScope and an AdListenerHub into a ValueHolder
 * through evaluate.
 */
package com.dralatec.traceback.ads;

public abstract class Rule {

public abstract ValueHolder evaluate(VariableScope variableScope, AdListenerHub adListenerHub);

}
