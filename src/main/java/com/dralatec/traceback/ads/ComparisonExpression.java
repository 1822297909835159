/*
 * Compares two resolved operand values by first parsing each one's string form as a BigDecimal and
 * passing the compareTo sign to acceptResult. If either value cannot be parsed, evaluateObjects
 * decides instead. Either way the boolean comes back wrapped in a ValueHolder.
 */
package com.dralatec.traceback.ads;

import java.math.BigDecimal;

public abstract class ComparisonExpression extends OperandPair {
    public ComparisonExpression(Expression lhs, Expression rhs, Marker sequence) {
        super(lhs, rhs, sequence);
    }

    @Override
    public final ValueHolder evaluate(VariableScope scope, AdListenerHub context) {
        Object left = getLeft().resolve(scope, context).getValue();
        Object right = getRight().resolve(scope, context).getValue();
        try {
            BigDecimal lhsNumber = new BigDecimal(left.toString());
            BigDecimal rhsNumber = new BigDecimal(right.toString());
            return new ValueHolder(Boolean.valueOf(acceptResult(lhsNumber.compareTo(rhsNumber))));
        } catch (Exception ignored) {
            return new ValueHolder(Boolean.valueOf(evaluateObjects(left, right)));
        }
    }

    abstract boolean acceptResult(int comparison);

    abstract boolean evaluateObjects(Object lhsValue, Object rhsValue);
}
