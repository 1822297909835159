/*
 * Evaluates a scripted method call: the target, then the arguments, are evaluated. A
 * FunctionHandler target gets the call by name; any other object gets a method found by
 * reflection.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A method call on a value, {@code target.name(args)}: scriptable objects (FunctionHandler) answer by name, any other
 * object or class through reflection, the method picked by the arguments or by the given parameter types.
 */
public final class MethodCall extends Expression {

    private final Expression target;
    private final String name;
    /**
     * Expressions that must evaluate to Class objects naming the parameter types; when null, the
     * method is picked from the argument values instead.
     */
    private final List<Expression> typeArgs;
    private final List<Expression> args;

    public MethodCall(Expression target, String name, List<Expression> typeArgs, List<Expression> args, Marker marker) {
        super(marker);
        this.target = target;
        this.name = StringDecoder.intern(name);
        this.typeArgs = typeArgs;
        this.args = args;
    }

    @Override
    public ValueHolder evaluate(VariableScope scope, AdListenerHub hub) {
        Object object = target.resolve(scope, hub).getValue();
        // Arguments are evaluated before the null check, so their side effects happen even when
        // the call then fails on a null target.
        List<Object> values = CallRule.evaluateAll(args, scope, hub);
        if (object instanceof FunctionHandler) {
            return new ValueHolder(((FunctionHandler) object).invoke(name, values, hub.getCallContext(), scope));
        }
        if (object == null) {
            throw new NullPointerException("Call of " + name + " on null" + getPath());
        }
        Method method;
        if (typeArgs != null) {
            List<Class> types = new ArrayList<>();
            for (Object type : CallRule.evaluateAll(typeArgs, scope, hub)) {
                types.add((Class) type);
            }
            method = Reflection.getMethodByTypes(object, name, types);
        } else {
            method = Reflection.findMethod(object, name, values);
        }
        if (method == null) {
            throw new IllegalArgumentException("Unknown method " + name + " of " + object + getPath());
        }
        try {
            return new ValueHolder(method.invoke(object, values.toArray()));
        } catch (InvocationTargetException e) {
            throw AdNetwork.rethrow$(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        // The argument list prints in List form, e.g. a call of name with two arguments reads
        // target.name[x, y].
        return target + "." + name + args;
    }
}
