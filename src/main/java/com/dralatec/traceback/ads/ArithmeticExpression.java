/*
 * Resolves both operands, converts each to a Number, and wraps whatever the subclass's compute
 * returns for that pair in a new ValueHolder.
 */
package com.dralatec.traceback.ads;

public abstract class ArithmeticExpression extends OperandPair {
    public ArithmeticExpression(Expression lhs, Expression rhs, Marker sequence) {
        super(lhs, rhs, sequence);
    }

    @Override
    public final ValueHolder evaluate(VariableScope scope, AdListenerHub context) {
        Number left = getLeft().resolve(scope, context).toNumber();
        Number right = getRight().resolve(scope, context).toNumber();
        return new ValueHolder(compute(left, right));
    }

    /**
     * Receives the already converted operands, left first.
     */
    public abstract Number compute(Number lhs, Number rhs);
}
