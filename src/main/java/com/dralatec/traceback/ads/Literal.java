/*
 * Holds one constant value of type T as an expression node. The node evaluates to a ValueHolder
 * wrapping that value and ignores the scope and listener hub. Equality and hashing depend on the
 * exact class and the held value, with null allowed.
 */
package com.dralatec.traceback.ads;

public class Literal<T> extends Expression {
    private T value;

    public Literal(
            final T value,
            final Marker metadata
    ) {
        super(metadata);

        this.value = value;
    }

    @Override
    public final ValueHolder evaluate(final VariableScope scope, final AdListenerHub listenerHub) {
        return new ValueHolder(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes keeps subclasses apart, so a Literal and a subclass instance
        // holding an equal value are unequal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Literal<T> literal = (Literal<T>) o;

        if (value != null ? !value.equals(literal.value) : literal.value != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
