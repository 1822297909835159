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
                return StringDecoder.intern(array.optString(index));
            }
        });
        argNames = new String[names.size()];
        names.toArray(argNames);

        try {
            List<ConfigRule> rules = RuleParser.parseRules(containerName, methodName, json.optString(decodeString(null, null, 127, "").intern()));
            ExpressionParser parser = new ExpressionParser(containerName, methodName);
            executor = parser.parse(rules);
        } catch (Throwable e) {
            TraceLog.logError(containerName, decodeString(null, null, 127, "").intern() + key, e);
        }

    }

    public final ValueHolder execute(EventScope referrerScope, RequestContext context, List<Object> args) {
        final EventScope inputScope = new EventScope(buildParams(context, args, Arrays.asList(argNames)), referrerScope.getRoot());

        if (executor == null) {
            TraceLog.logError(context.getLogTag(), decodeString(null, null, 127, "").intern() + key + decodeString(null, null, 127, "").intern(), null);
            return null;
        } else {
            final ValueHolder result = executor.evaluate(inputScope, context);
            return result;
        }
    }

    private Map<String, Object> buildParams(RequestContext context, List<Object> argValues, List<String> argNames) {
        if (argValues.size() != argNames.size()) {
            TraceLog.logError(context.getLogTag(), key + decodeString(null, null, 127, "").intern() + argNames.size() + decodeString(null, null, 127, "").intern() + argValues.size(), null);
            return null;
        }
        final Map<String, Object> map = new HashMap();
        for (int i = 0; i < argValues.size(); ++i) {
            map.put(argNames.get(i), argValues.get(i));
        }
        return map;
    }

    // Decodes an obfuscated string by reading the source codes backwards and mapping them through the table.
    private static String decodeString(String charSource, int[] codes, int offset, String byteSource) {
        try {
            byte[] bytes = (byteSource != null) ? byteSource.getBytes("") : null;
            char[] chars = (charSource != null) ? charSource.toCharArray() : null;

            char[] table = decodeTable;
            int shift = decodeShift;
            if (useByteSource) {
                int length = bytes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; ++i) {
                    result[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
                }
                return new String(result);
            }
            if (useCharSource) {
                int length = chars.length;
                char[] result = new char[length];
                for (int i = 0; i < length; ++i) {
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
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
