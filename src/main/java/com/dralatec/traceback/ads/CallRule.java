package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * A call by name, {@code name(args)}: the hub runs the section's script function, the bridge's function or the
 * built-in command of that name.
 */
public final class CallRule extends Expression {

    private final String name;
    private final List<Expression> args;

    public CallRule(String name, List<Expression> args, Marker marker) {
        super(marker);
        this.name = StringDecoder.intern(name);
        this.args = args;
    }

    @Override
    public ValueHolder evaluate(VariableScope scope, AdListenerHub hub) {
        return new ValueHolder(hub.callFunction(name, evaluateAll(args, scope, hub), scope));
    }

    static List<Object> evaluateAll(List<Expression> expressions, VariableScope scope, AdListenerHub hub) {
        List<Object> values = new ArrayList<>();
        if (expressions != null) {
            for (Expression expression : expressions) {
                values.add(expression.resolve(scope, hub).getValue());
            }
        }
        return values;
    }

    @Override
    public String toString() {
        return name + args;
    }
}
