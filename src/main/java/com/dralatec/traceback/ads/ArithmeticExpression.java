package com.dralatec.traceback.ads;

public abstract class ArithmeticExpression extends BinaryExpression {
    public ArithmeticExpression(Expression lhs, Expression rhs, SourceLocation sequence) {
        super(lhs, rhs, sequence);
    }

    @Override
    public final ExpressionValue evaluate(Scope scope, EvaluationContext context) {
        Number left = getLeft().resolve(scope, context).toNumber();
        Number right = getRight().resolve(scope, context).toNumber();
        return new ExpressionValue(compute(left, right));
    }

    public abstract Number compute(Number lhs, Number rhs);
}
