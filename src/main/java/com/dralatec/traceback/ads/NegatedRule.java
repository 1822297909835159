/*
 * Wraps an Expression through Delegate, evaluates it with the superclass and then sets the enabled
 * flag on the result. Because CompositeRule checks enabled first, a group stops at this rule's
 * result. toString puts a decoded label before the inner expression's text, or returns fixed
 * decoded text when there is no inner expression.
 */
package com.dralatec.traceback.ads;

/**
 * A {@link Delegate} rule whose result is marked as enabled.
 * 
 */
public final class NegatedRule extends Delegate {
private static int counter;
private static int offset = 1;
private static char[] keyChars = {'\u3eba', '\u52be', '\ue69a', '\u7a84', '\u8ef6', '\u22f9', '\ub69a', '\u71c9', '\u1dcd', '\ua9e9', '\u35f7', '\uc185', '\u6d8a', '\uf9f2'};
private static long key = 8956324916957637651L;

public NegatedRule(Expression expression) {
    super(expression);
}

@Override
public final ValueHolder evaluate(VariableScope variableScope, AdListenerHub adListenerHub) {
    int step = offset + 89;
    counter = step % 128;
    int parity = step % 2;
    ValueHolder valueHolder = super.evaluate(variableScope, adListenerHub);
    // The flag is set on the holder Delegate returned, not on a new one, so the value it carries
    // is left as is.
    valueHolder.setEnabled(true);
    int exitStep = offset + 113;
    counter = exitStep % 128;
    if (exitStep % 2 != 0) {
        ((NegatedRule) null).hashCode();
    }
    return valueHolder;
}

@Override
public final String toString() {
    int step = offset + 73;
    counter = step % 128;
    int parity = step % 2;
    // Without an inner expression, super.toString is not called and a fixed decoded string from a
    // later slice of keyChars is returned.
    if (getInner() != null) {
        StringBuilder sb = new StringBuilder();
        sb.append(decode(7, '\u3ec8', 0).intern());
        sb.append(super.toString());
        String text = sb.toString();
        int exitStep = counter + 103;
        offset = exitStep % 128;
        int exitParity = exitStep % 2;
        return text;
    }
    return decode(7, '\u71bb', 7).intern();
}

/**
 * Each char is a keyChars entry XOR-ed with index times key and with initialKey, read from start
 * onward.
 */
private static String decode(int count, char initialKey, int start) {
    char[] cs = new char[count];
    int index = 0;
    while (index < count) {
        int loopStep = counter + 81;
        offset = loopStep % 128;
        int loopParity = loopStep % 2;
        cs[index] = (char) (int) (keyChars[start + index] ^ index * key ^ initialKey);
        index++;
        int nextStep = offset + 123;
        counter = nextStep % 128;
    }
    return new String(cs);
}
}
