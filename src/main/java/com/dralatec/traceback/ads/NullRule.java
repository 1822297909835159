/*
 * An Expression whose evaluation returns a new holder with a null value on every call. The static
 * initializer first runs initialize to fill the decode table and flags, then builds the single
 * shared instance that getInstance returns. toString turns a fixed string into text through that
 * table.
 */
package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

/**
 * {@link Expression} whose evaluation always yields an empty {@link ValueHolder}.  A single shared
 *   instance is used.
 */
public final class NullRule extends Expression {

private static int seed;
private static char[] keyChars;
private static int keyOffset;
private static boolean ready;
private static boolean initialized;
/**
 * Assigned once in the static block after initialize, so getInstance returns a non-null instance
 * once the class is loaded.
 */
private static NullRule instance;
private static int counter = 1;

public NullRule() {
    super(Marker.create("", -1));
}

public static synchronized NullRule getInstance() {
    int step = counter + 57;
    seed = step % 128;
    int parity = step % 2;
    NullRule nullRule = instance;
    int exitStep = counter + 119;
    seed = exitStep % 128;
    if (exitStep % 2 != 0) {
        int trap = 38 / 0;
    }
    return nullRule;
}

@Override
public final ValueHolder evaluate(VariableScope variableScope, AdListenerHub adListenerHub) {
    // A new holder per call keeps flags one caller sets from leaking to another.
    ValueHolder valueHolder = new ValueHolder(null);
    int step = seed + 35;
    counter = step % 128;
    int parity = step % 2;
    return valueHolder;
}

@Override
public final String toString() {
    int step = seed + 13;
    counter = step % 128;
    String intern = decode(null, null, step % 2 == 0 ? 125 : 127, "\u0083\u0083\u0082\u0081").intern();
    int exitStep = seed + 113;
    counter = exitStep % 128;
    int parity = exitStep % 2;
    return intern;
}

/**
 * Picks its input by flag: when ready, bytes of entity_name; else when initialized, chars of
 * string; else entity_position. Each element, read from the end backwards, is shifted by
 * entity_length and indexes the table, and keyOffset is subtracted from the table entry.
 */
private static String decode(String string, int[] entity_position, int entity_length, String entity_name) {
    int step = counter + 113;
    seed = step % 128;
    int parity = step % 2;
    byte[] bytes;
    try {
        bytes = entity_name != null ? entity_name.getBytes("ISO-8859-1") : null;
    } catch (UnsupportedEncodingException e) {
        // UnsupportedEncodingException is checked, so sneakyThrow rethrows it unwrapped rather
        // than declaring it; ISO-8859-1 is a standard charset Java always supports.
        throw sneakyThrow(e);
    }
    char[] chars = string != null ? string.toCharArray() : null;
    char[] table = keyChars;
    int offset = keyOffset;
    // initialize sets ready to true, so after class loading this first branch is the one taken.
    if (ready) {
        int n = bytes.length;
        char[] result = new char[n];
        for (int index = 0; index < n; index++) {
            result[index] = (char) (table[bytes[n - 1 - index] + entity_length] - offset);
        }
        return new String(result);
    }
    if (initialized) {
        int n = chars.length;
        char[] result = new char[n];
        int loopStep = counter + 7;
        seed = loopStep % 128;
        int loopParity = loopStep % 2;
        for (int index = 0; index < n; index++) {
            result[index] = (char) (table[chars[n - 1 - index] - entity_length] - offset);
        }
        String decoded = new String(result);
        int exitStep = counter + 37;
        seed = exitStep % 128;
        if (exitStep % 2 != 0) {
            int trap = 25 / 0;
        }
        return decoded;
    }
    int n = entity_position.length;
    char[] result = new char[n];
    for (int index = 0; index < n; index++) {
        result[index] = (char) (table[entity_position[n - 1 - index] - entity_length] - offset);
    }
    return new String(result);
}

/**
 * Must run before any decode call, since decode reads keyChars, keyOffset and the flags; the
 * static block calls it before building the instance.
 */
static void initialize() {
    keyOffset = 143;
    keyChars = new char[]{'\u00fd', '\u0104', '\u00fb'};
    initialized = true;
    ready = true;
}

// Rethrows a checked exception without wrapping it.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
}

static {
    initialize();
    instance = new NullRule();
    int step = seed + 73;
    counter = step % 128;
    if (step % 2 == 0) {
        ((NullRule) null).hashCode();
    }
}
}
