/*
 * Groups child rules and evaluates them in list order against one VariableScope built from the
 * caller's scope. The first child whose result is enabled, dirty or cached decides the group;
 * otherwise the last child's result is returned. equals and hashCode are order-sensitive over the
 * children array, and toString wraps each child's text between decoded separators.
 */
package com.dralatec.traceback.ads;

import java.util.List;

/**
 * This is a group of {@link com.dralatec.traceback.ads.Rule} instances.  They are evaluated in order
 * against a copy of the scope until one yields a result that is enabled, dirty or cached.
 *
 */
public final class CompositeRule extends Rule {
private static int counter;
private static int offset = 1;
private static char[] keyChars = {'\u6097', '\u39f9', ' ', '\u593f', '\ub21e', '\u0b7d', '\n', '\u0460'};
private static long key = -8240269849164883681L;
/**
 * Filled once by the constructor in list order; that order sets evaluation priority and also takes
 * part in equals and hashCode.
 */
private Rule[] children;

public CompositeRule(List<Rule> children) {
    // Sizing the array to the list lets toArray fill it in place; a null list throws
    // NullPointerException at size().
    this.children = new Rule[children.size()];
    children.toArray(this.children);
}

@Override
public final ValueHolder evaluate(VariableScope variableScope, AdListenerHub adListenerHub) {
    // With no children the loop never runs, so this fresh null-valued holder is what an empty
    // group returns.
    ValueHolder valueHolder = new ValueHolder(null);
    // The child scope is created once and passed to every child, so anything a child stores in it
    // is visible to the children after it.
    VariableScope childScope = new VariableScope(variableScope);
    Rule[] rules = this.children;
    int length = rules.length;
    int step = counter + 39;
    offset = step % 128;
    int parity = step % 2;
    int i = 0;
    // Checks run per child as enabled, then dirty, then cached. Example: children A (no flags), B
    // (cached), C; A and B are evaluated, B's holder is returned and C never runs.
    while (i < length) {
        int ruleStep = offset + 51;
        counter = ruleStep % 128;
        if (ruleStep % 2 != 0) {
            valueHolder = rules[i].evaluate(childScope, adListenerHub);
            boolean enabled = valueHolder.isEnabled();
            int trap = 88 / 0;
            if (enabled) {
                return valueHolder;
            }
        } else {
            valueHolder = rules[i].evaluate(childScope, adListenerHub);
            if (valueHolder.isEnabled()) {
                return valueHolder;
            }
        }
        if (valueHolder.isDirty()) {
            return valueHolder;
        }
        int cachedStep = offset + 95;
        counter = cachedStep % 128;
        if (cachedStep % 2 == 0) {
            if (valueHolder.isCached()) {
                return valueHolder;
            }
        } else {
            boolean cached = valueHolder.isCached();
            int trap = ((Object[]) null).length;
            if (cached) {
                return valueHolder;
            }
        }
        i++;
    }
    // Reached only when no child flagged its result, so this is the holder from the final child.
    return valueHolder;
}

@Override
public final String toString() {
    // Output is a decoded prefix, then for each child a decoded opener, the child's toString and a
    // decoded closer, then a decoded suffix.
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(decode(2, '\u60ec', 0).intern());
    Rule[] rules = this.children;
    int length = rules.length;
    int i = 0;
    do {
        // The condition is true while i is below length; after the last child the else branch
        // appends the suffix and returns.
        if (!(i < length ? false : true)) {
            int step = counter + 39;
            offset = step % 128;
            int parity = step % 2;
            Rule rule = rules[i];
            stringBuilder.append(decode(4, '\0', 2).intern());
            stringBuilder.append(rule.toString());
            stringBuilder.append(decode(1, '\0', 6).intern());
            i++;
        } else {
            String string = stringBuilder.append(decode(1, '\u041d', 7).intern()).toString();
            int exitStep = offset + 59;
            counter = exitStep % 128;
            if (exitStep % 2 != 0) {
                CompositeRule compositeRule = null;
                compositeRule.hashCode();
            }
            return string;
        }
    } while (true);
}

@Override
public final boolean equals(Object obj) {
    int step = counter + 31;
    offset = step % 128;
    if (step % 2 == 0) {
        int trap = ((Object[]) null).length;
    }
    // Two groups are equal when they are the same class and their children arrays match element by
    // element through Arrays.equals, so the same rules in another order are not equal.
    if (this == obj) {
        return true;
    }
    if (obj != null) {
        int classStep = counter + 1;
        offset = classStep % 128;
        int parity = classStep % 2;
        if (getClass() == obj.getClass()) {
            CompositeRule compositeRule = (CompositeRule) obj;
            Rule[] rules = this.children;
            if (rules != null) {
                boolean equals = java.util.Arrays.equals(rules, compositeRule.children);
                int exitStep = counter + 57;
                offset = exitStep % 128;
                if (exitStep % 2 == 0) {
                    int trap = ((Object[]) null).length;
                }
                return equals;
            }
            // A null children array is equal only to another group whose array is also null.
            if (compositeRule.children == null) {
                int exitStep = offset + 33;
                counter = exitStep % 128;
                return true;
            }
        }
    }
    return false;
}

@Override
public final int hashCode() {
    int step = offset + 67;
    counter = step % 128;
    int parity = step % 2;
    if (this.children != null) {
        // Arrays.hashCode combines the children's hashes in order, which keeps it consistent with
        // the order-sensitive equals.
        int hashCode = java.util.Arrays.hashCode(this.children);
        int exitStep = counter + 113;
        offset = exitStep % 128;
        return (!(exitStep % 2 == 0)) ? hashCode : hashCode / 0;
    }
    return 0;
}

/**
 * Same scheme as the other decode routines: each char is a keyChars entry XOR-ed with index times
 * key and with initialKey.
 */
private static String decode(int count, char initialKey, int start) {
    int step = counter + 45;
    offset = step % 128;
    int parity = step % 2;
    char[] cs = new char[count];
    int index = 0;
    while (index < count) {
        int loopStep = offset + 61;
        counter = loopStep % 128;
        int loopParity = loopStep % 2;
        cs[index] = (char) (int) (keyChars[start + index] ^ index * key ^ initialKey);
        index++;
        int nextStep = counter + 63;
        offset = nextStep % 128;
        int nextParity = nextStep % 2;
    }
    return new String(cs);
}
}
