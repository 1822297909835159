/*
 * Resolves a condition Expression and runs either thenRule or elseRule with the same scope and
 * listener hub; when the condition is false and elseRule is null, a holder wrapping Boolean.FALSE
 * is returned. toString writes the condition and each branch between decoded keywords, picking a
 * different decoded separator when a branch is a CompositeRule. equals and hashCode combine all
 * three fields, each allowed to be null.
 */
package com.dralatec.traceback.ads;

/**
 * This is a {@link com.dralatec.traceback.ads.Rule} that will evaluate its condition {@link
 * com.dralatec.traceback.ads.Expression}.  If the condition is true, the {@code thenRule}'s value
 * will be returned, otherwise, the {@code elseRule}'s value will be returned
 * or false if there is no {@code elseRule}.
 * 
 */
public final class ConditionalRule extends Rule {
private static short[] keyShorts;
private static int counter = 1;
private static int offset;
private static byte[] keyBytes = {45, -97, -40, 50, -57, -57, 0, 0, 0, 0, 0};
private static int charBase = -38419739;
private static int lengthBias = 6;
private static int indexBase = 266605129;

/**
 * Resolved on every evaluate call and turned into the branch choice with toBoolean, so it must be
 * non-null by then.
 */
private Expression condition;
private Rule thenRule;
/**
 * May be null; a false condition then yields Boolean.FALSE instead of delegating.
 */
private Rule elseRule;

public ConditionalRule(Expression condition, Rule thenRule, Rule elseRule) {
    this.condition = condition;
    this.thenRule = thenRule;
    this.elseRule = elseRule;
}

@Override
public final ValueHolder evaluate(VariableScope variableScope, AdListenerHub adListenerHub) {
    // The caller's scope is passed straight through, not copied, so whatever the condition stores
    // there is seen by the chosen branch.
    if (!this.condition.resolve(variableScope, adListenerHub).toBoolean()) {
        if (this.elseRule == null) {
            return new ValueHolder(Boolean.FALSE);
        }
        return this.elseRule.evaluate(variableScope, adListenerHub);
    }
    int step = counter + 5;
    offset = step % 128;
    int parity = step % 2;
    // thenRule must be non-null once the condition holds; its holder is returned unchanged, flags
    // included.
    ValueHolder evaluate = this.thenRule.evaluate(variableScope, adListenerHub);
    int exitStep = offset + 95;
    counter = exitStep % 128;
    int exitParity = exitStep % 2;
    return evaluate;
}

@Override
public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(decode((byte) 37, -2, 38419844, (short) 0, -266605129).intern());
    sb.append(this.condition);
    sb.append(decode((byte) -37, -5, 38419780, (short) 0, -266605126).intern());
    // The separator depends only on whether the branch is a CompositeRule, so grouped branches are
    // laid out differently from single ones; identical decode arguments always give identical
    // text.
    if (this.thenRule instanceof CompositeRule) {
        sb.append(decode((byte) -73, -5, 38419771, (short) 0, -266605126).intern());
    } else {
        sb.append(decode((byte) 16, -5, 38419749, (short) 0, -266605126).intern());
    }
    sb.append(this.thenRule);
    Rule rule = this.elseRule;
    if (rule != null) {
        int step = offset + 81;
        counter = step % 128;
        boolean composite = rule instanceof CompositeRule;
        if (step % 2 == 0) {
            ((ConditionalRule) null).hashCode();
        }
        if (composite) {
            sb.append(decode((byte) -73, -5, 38419771, (short) 0, -266605126).intern());
            int compositeStep = counter + 89;
            offset = compositeStep % 128;
            int parity = compositeStep % 2;
        } else {
            sb.append(decode((byte) 16, -5, 38419749, (short) 0, -266605126).intern());
        }
        // Text placed between the then part and the else part, written only when an elseRule
        // exists.
        sb.append(decode((byte) -64, -2, 38419840, (short) 0, -266605126).intern());
        if (this.elseRule instanceof CompositeRule) {
            int elseStep = counter + 27;
            offset = elseStep % 128;
            sb.append((elseStep % 2 == 0 ? decode((byte) -73, -5, 38419771, (short) 0, -266605126)
                    : decode((byte) 21, 77, 38419771, (short) 1, -266605126)).intern());
        } else {
            sb.append(decode((byte) 16, -5, 38419749, (short) 0, -266605126).intern());
        }
        sb.append(this.elseRule);
    }
    return sb.toString();
}

@Override
public final boolean equals(Object obj) {
    if (this == obj) {
        int step = counter + 67;
        offset = step % 128;
        return true;
    }
    if (obj != null) {
        int step = offset + 67;
        counter = step % 128;
        int parity = step % 2;
        if (getClass() == obj.getClass()) {
            ConditionalRule other = (ConditionalRule) obj;
            Expression expression = this.condition;
            // Each field comparison treats two nulls as equal and null against non-null as
            // unequal, matching the zero that hashCode uses for a null field.
            if (expression != null ? expression.equals(other.condition) : other.condition == null) {
                Rule rule = this.thenRule;
                if (rule != null ? rule.equals(other.thenRule) : other.thenRule == null) {
                    if (this.elseRule != null) {
                        int elseStep = offset + 59;
                        counter = elseStep % 128;
                        int elseParity = elseStep % 2;
                        return this.elseRule.equals(other.elseRule);
                    }
                    if (other.elseRule == null) {
                        int nullStep = offset + 11;
                        counter = nullStep % 128;
                        int nullParity = nullStep % 2;
                        return true;
                    }
                }
            }
        }
    }
    return false;
}

@Override
public final int hashCode() {
    int step = counter + 123;
    offset = step % 128;
    boolean hasCondition;
    if (step % 2 != 0) {
        Expression expression = this.condition;
        ((ConditionalRule) null).hashCode();
        hasCondition = expression != null;
    } else {
        hasCondition = this.condition != null;
    }
    int conditionHash;
    if (hasCondition) {
        conditionHash = this.condition.hashCode();
    } else {
        int nullStep = offset + 47;
        counter = nullStep % 128;
        int nullParity = nullStep % 2;
        conditionHash = 0;
    }
    // Combines fields as ((c * 31) + t) * 31 + e, using 0 for any null field; with c = 1, t = 2
    // and e = 3 this gives 33 * 31 + 3 = 1026.
    int result = conditionHash * 31;
    int thenHash;
    if (this.thenRule == null) {
        thenHash = 0;
    } else {
        int thenStep = counter + 73;
        offset = thenStep % 128;
        thenHash = this.thenRule.hashCode();
        if (thenStep % 2 != 0) {
            int trap = 9 / 0;
        }
    }
    return (result + thenHash) * 31 + (this.elseRule != null ? this.elseRule.hashCode() : 0);
}

/**
 * The first char is first plus charBase; each later char is the previous char plus a table byte
 * (plus delta, narrowed, then XOR-ed with mask). The length is lengthCode plus lengthBias, except
 * that a sum of -1 makes the length come from the table itself.
 */
private static String decode(byte mask, int lengthCode, int first, short delta, int start) {
    StringBuilder builder = new StringBuilder();
    int length = lengthCode + lengthBias;
    int carry = 0;
    boolean fromTable;
    if (length == -1) {
        int step = counter + 87;
        offset = step % 128;
        int parity = step % 2;
        fromTable = true;
    } else {
        fromTable = false;
    }
    if (fromTable) {
        byte[] bytes = keyBytes;
        if (bytes != null) {
            length = (byte) (bytes[indexBase + start] + lengthBias);
        } else {
            length = (short) (keyShorts[indexBase + start] + lengthBias);
        }
    }
    // A length of zero or less skips the loop and returns an empty string.
    if (length > 0) {
        int step = offset + 35;
        counter = step % 128;
        int parity = step % 2;
        int base = start + length - 2 + indexBase;
        if (fromTable) {
            int carryStep = offset + 1;
            counter = carryStep % 128;
            if (carryStep % 2 != 0) {
                carry = 1;
            }
        }
        // carry can become 1 only on the table-length path, which moves the first read one slot
        // higher.
        int position = base + carry;
        char c = (char) (first + charBase);
        builder.append(c);
        for (int index = 1; index < length; index++) {
            byte[] bytes = keyBytes;
            int next;
            if (bytes != null) {
                // position drops by one per char, so the table is read backwards from base.
                next = position - 1;
                c += (byte) (bytes[position] + delta) ^ mask;
            } else {
                short[] shorts = keyShorts;
                next = position - 1;
                c += (short) (shorts[position] + delta) ^ mask;
                int shortStep = counter + 65;
                offset = shortStep % 128;
                int shortParity = shortStep % 2;
            }
            position = next;
            builder.append(c);
        }
    }
    return builder.toString();
}
}
