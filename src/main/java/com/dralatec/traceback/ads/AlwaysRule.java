/*
 * Supplies a rule that ignores the scope and listener hub and returns a fresh ValueHolder with a
 * null value, marked as cached. Its text form comes from a private decode routine that reads a
 * static char table and key. The static counter and offset fields are rewritten on each call and
 * stay within 0 to 127 through the modulo.
 */
package com.dralatec.traceback.ads;

/**
 * This {@link com.dralatec.traceback.ads.Rule} yields an empty {@link ValueHolder} that is marked as cached.
 *
 */
public final class AlwaysRule extends Rule {

private static int counter = 1;
private static int offset;
private static char[] keyChars = new char[]{'\u4deb', '\uca25', '\u4262', '\udaba', '\u52e9', '\ueb2c', '\u6371', '\ufba3', '\u73a3'};
private static long key = -6468242827068405822L;

@Override
public final ValueHolder evaluate(VariableScope variableScope, AdListenerHub adListenerHub) {
    ValueHolder valueHolder = new ValueHolder(null);
    // The cached flag is what CompositeRule checks after enabled and dirty, so an AlwaysRule child
    // ends a group's search at its position.
    valueHolder.markCached();
    int step = offset + 103;
    counter = step % 128;
    if (step % 2 == 0) {
        int trap = 4 / 0;
    }
    return valueHolder;
}

@Override
public final String toString() {
    int step = offset + 121;
    counter = step % 128;
    String intern = decode(step % 2 == 0 ? 20 : 9, '\u4d88', 0).intern();
    int exitStep = offset + 11;
    counter = exitStep % 128;
    if (exitStep % 2 == 0) {
        int length = ((Object[]) null).length;
    }
    return intern;
}

/**
 * Builds count chars from keyChars beginning at start, XOR-ing each with index times key and with
 * initialKey; toString interns the result so repeated calls share one String.
 */
private static String decode(int count, char initialKey, int start) {
    int step = counter + 5;
    offset = step % 128;
    int parity = step % 2;
    int index = 0;
    char[] cs;
    if (parity != 0) {
        cs = new char[count];
        index = 1;
    } else {
        cs = new char[count];
    }
    while (index < count) {
        int loopStep = counter + 91;
        offset = loopStep % 128;
        if (loopStep % 2 != 0) {
            cs[index] = (char) (int) ((keyChars[start % index] + (index | key)) * initialKey);
            index += 78;
            continue;
        }
        cs[index] = (char) (int) (keyChars[start + index] ^ index * key ^ initialKey);
        index++;
    }
    return new String(cs);
}
}
