/*
 * Wraps a numeric or boolean constant as a literal expression. The overloaded constructors limit
 * the accepted boxed types to Integer, Long, Double and Boolean, and Literal supplies evaluation
 * and equality.
 */
package com.dralatec.traceback.ads;

public final class BoxedLiteral extends Literal<Object> {

    public BoxedLiteral(final Integer value, final Marker metadata) {
        super(value, metadata);
    }

    public BoxedLiteral(final Long value, final Marker metadata) {
        super(value, metadata);
    }

    public BoxedLiteral(final Double value, final Marker metadata) {
        super(value, metadata);
    }

    public BoxedLiteral(final Boolean value, final Marker metadata) {
        super(value, metadata);
    }
}
