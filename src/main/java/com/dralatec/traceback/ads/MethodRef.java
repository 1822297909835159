/*
 * A named script function read from JSON. The constructor collects argument names from an array
 * field and parses a rule source string into an executable Rule; parse failures are logged rather
 * than thrown. execute binds the call's argument values to those names in a new VariableScope
 * built on the caller's root scope, then evaluates the Rule there. JSON field names and log texts
 * come from decodeString.
 */
package com.dralatec.traceback.ads;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MethodRef {
    private static int decodeShift = 152;
    private static char[] decodeTable = {};
    private static boolean useCharSource = true;
    private static boolean useByteSource = true;
    private String key;
    private String[] argNames;
    /**
     * Stays null when parsing threw; execute then logs and returns null instead of evaluating.
     */
    private Rule executor;

    public final String getKey() {
        return key;
    }

    public MethodRef(final String containerName, final String methodName, JSONObject json) {
        key = StringDecoder.intern(methodName);
        List names = JsonUtils.mapArray(
          json.optJSONArray(decodeString(null, null, 127, "").intern()),
        new JsonUtils.ArrayValueReader() {
            @Override
            public final Object read(JSONArray array, int index) {
                // Names are interned so that equal argument names share one String instance.
                return StringDecoder.intern(array.optString(index));
            }
        });
        // A function without an argument-names array takes no arguments.
        argNames = new String[names == null ? 0 : names.size()];
        if (names != null) {
            names.toArray(argNames);
        }

        // Any Throwable from parsing is caught, so a broken definition leaves executor null
        // instead of aborting construction.
        try {
            List<ConfigRule> rules = RuleParser.parseRules(containerName, methodName, json.optString(decodeString(null, null, 127, "").intern()));
            ExpressionParser parser = new ExpressionParser(containerName, methodName);
            executor = parser.parse(rules);
        } catch (Throwable e) {
            ErrorLogger.logError(containerName, decodeString(null, null, 127, "").intern() + key, e, false);
        }

    }

    public final ValueHolder execute(VariableScope referrerScope, AdListenerHub context, List<Object> args) {
        // The scope is built before the executor check, so an argument-count mismatch is logged
        // even when there is no executor.
        final VariableScope inputScope = new VariableScope(buildParams(context, args, Arrays.asList(argNames)), referrerScope.getRoot());

        if (executor == null) {
            ErrorLogger.logError(context.getLogTag(), decodeString(null, null, 127, "").intern() + key + decodeString(null, null, 127, "").intern(), null, false);
            return null;
        } else {
            final ValueHolder result = executor.evaluate(inputScope, context);
            return result;
        }
    }

    private Map<String, Object> buildParams(AdListenerHub context, List<Object> argValues, List<String> argNames) {
        // For example, two declared names and three supplied values log both counts and return
        // null rather than binding only part of the arguments.
        if (argValues.size() != argNames.size()) {
            ErrorLogger.logError(context.getLogTag(), key + decodeString(null, null, 127, "").intern() + argNames.size() + decodeString(null, null, 127, "").intern() + argValues.size(), null, false);
            return null;
        }
        final Map<String, Object> map = new HashMap();
        for (int i = 0; i < argValues.size(); ++i) {
            // Names and values pair by position, and a repeated name keeps the later value because
            // HashMap.put overwrites.
            map.put(argNames.get(i), argValues.get(i));
        }
        return map;
    }

    // Decodes an obfuscated string by reading the source codes backwards and mapping them through the table.
    private static String decodeString(String charSource, int[] codes, int offset, String byteSource) {
        try {
            // ISO-8859-1 maps each char to exactly one byte, so the byte count equals the source
            // length.
            byte[] bytes = (byteSource != null) ? byteSource.getBytes("ISO-8859-1") : null;
            char[] chars = (charSource != null) ? charSource.toCharArray() : null;

            char[] table = decodeTable;
            int shift = decodeShift;
            if (useByteSource) {
                int length = bytes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; ++i) {
                    // Bytes are read last to first, so the output is reversed. Java bytes are
                    // signed, so with offset 127 a byte of -127 indexes table entry 0; shift is
                    // then subtracted from the table char.
                    result[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
                }
                return new String(result);
            }
            if (useCharSource) {
                int length = chars.length;
                char[] result = new char[length];
                for (int i = 0; i < length; ++i) {
                    // This branch subtracts offset from each char code, whereas the byte branch
                    // adds it.
                    result[i] = (char) (table[chars[length - 1 - i] - offset] - shift);
                }
                return new String(result);
            }

            int length = codes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; ++i) {
                result[i] = (char) (table[codes[length - 1 - i] - offset] - shift);
            }
            return new String(result);
        } catch (Throwable t) {
            // Encoding and indexing failures are rethrown unchanged, without a checked wrapper.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
