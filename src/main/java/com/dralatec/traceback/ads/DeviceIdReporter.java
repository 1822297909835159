/*
 * Reports a device identifier, together with string fields read out of AppMetrica's internal
 * objects, to a ReportCallback. start posts a self-repeating task on the main-thread Handler. Each
 * run asks AppMetrica for its device ID through a DeviceIdListener and queues the next run five
 * seconds later. The shared reported flag, set either by the listener or by the final fallback,
 * ends the chain. When the retries run out, collectMetricaFields walks AppMetrica's object graph
 * by reflection, and sendReport merges that map with key-value pairs split out of one of its
 * entries before ReportRunnable hands the result to the callback.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.dralatec.traceback.SafeRunnable;
import com.yandex.metrica.YandexMetrica;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Определение device_id (Apphmetrica)
 */
public final class DeviceIdReporter implements Reporter2 {

    private static char[] encodedChars = {};
    private static long xorSeed = 6661769116848166289L;

    /**
     * Every posted run executes on the main looper, so retriesLeft is only changed there.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The first request goes out at once and each later one 5000 ms after the previous run, so the
     * 30 requests go out at 0, 5, …, 145 seconds and the fallback runs at about 150 seconds.
     */
    private int retriesLeft = 30;
    private Runnable postedRunnable;
    /**
     * Package-private so DeviceIdListener can test and set it; once true, later runs and later
     * listener answers do nothing.
     */
    boolean reported = false;

    private ReflectionBundle reflector = new ReflectionBundle();

    DeviceIdReporter() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void start(Context context, final ReportCallback callback) {
        // Kept in a field because the task reposts itself by reference.
        postedRunnable = new SafeRunnable() {
            @Override
            public final void safeRun() {
                if (reported) {
                    return;
                }

                if (retriesLeft > 0) {
                    retriesLeft--;
                    YandexMetrica.requestAppMetricaDeviceID(new DeviceIdListener(DeviceIdReporter.this, callback));
                    // The next attempt is queued whether or not this request is ever answered;
                    // only the reported flag stops the chain.
                    handler.postDelayed(postedRunnable, 5000);
                    return;
                }

                Map<String, String> yandexMetricaFields = collectMetricaFields();
                // If the reflective lookup finds nothing, reported stays false and nothing is
                // reposted, so no report is ever sent.
                if (yandexMetricaFields != null) {
                    // The fallback takes the identifier from the collected map under the same key
                    // that sendReport fills in.
                    String trafficIdentifier = yandexMetricaFields.get(decode(14, '\u529c', 0).intern());
                    sendReport(callback, yandexMetricaFields, trafficIdentifier);
                    reported = true;
                }
            }
        };

        handler.post(postedRunnable);
    }

    void sendReport(final ReportCallback callback, final Map<String, String> report, final String trafficIdentifier) {
        Map<String, String> reportParams = new HashMap<>();
        // With a null report, the params hold only the identifier entry.
        if (report != null) {
            reportParams.putAll(report);
            String referrer = report.get(decode(8, '\0', 155).intern());
            if (referrer != null) {
                // The entry is split into pairs by one separator, and each pair by a second
                // separator; only the first two parts of a pair are used, and pairs with fewer
                // than two parts are skipped.
                String[] splits = referrer.split(decode(1, '\u6e8a', 163).intern());
                String[] kvPair;
                for (String pair : splits) {
                    kvPair = pair.split(decode(1, '\u1d7c', 164).intern());
                    if (kvPair.length <= 1) continue;

                    // values already in the report take precedence
                    if (reportParams.containsKey(kvPair[0])) continue;

                    reportParams.put(kvPair[0], kvPair[1]);
                }
            }
        }

        // add the device id unless the params already carry one
        if (!reportParams.containsKey(decode(14, '\u529c', 0).intern())) {
            // The identifier may be null here, which HashMap accepts as a value.
            reportParams.put(decode(14, '\u529c', 0).intern(), trafficIdentifier);
        }

        // ReportRunnable calls callback.onReport with these params and the identifier.
        ThreadHelper.runOnMainThread(new ReportRunnable(this, callback, reportParams, trafficIdentifier));
    }

    @Nullable
    @SuppressWarnings("unchecked")
    final Map<String, String> collectMetricaFields() {
        // With a null holder, the field is read from the class itself, not from an instance.
        Object holder = this.findFieldValue(YandexMetrica.class, null, false);
        if (holder != null) {
            // The chain reads the holder's parameterized field from its superclass, then a HashMap
            // field of that value's superclass, then the result of invokeGetter on it; a null at
            // any step yields null.
            Object configHolder = invokeGetter(getSuperField(this.findFieldValue(holder.getClass().getSuperclass(), holder, true)));
            if (configHolder != null) {
                FieldAccessor result = reflector.getSecondary().findFields(configHolder, new FieldMatcher() {
                    private static final char KEY_0 = '\u3e71';
                    private static final char KEY_1 = '\u3c55';
                    private static final char KEY_2 = '\u5597';
                    private static final char KEY_3 = '\ud8f2';

                    @Override
                    public final boolean matches(FieldAccessor accessor) {
                        // Accepts only fields declared as Map whose current value contains the
                        // decoded key.
                        if (accessor.getField().getType().equals(Map.class)) {
                            Map<String, String> params = (Map<String, String>) accessor.getValue();
                            if (params != null && params.containsKey(decodeKey("").intern())) {
                                return true;
                            }
                        }

                        return false;
                    }

                    private String decodeKey(String encoded) {
                        char[] source = encoded != null ? encoded.toCharArray() : null;
                        // Decodes two chars at a time through PairCipher.transform, so the loop
                        // reads source[i + 1] and expects an even length.
                        char[] decoded = new char[Math.max(source.length, 1)]; // a missing string reads as zeros
                        char[] pair = new char[2];
                        for (int i = 0; i < source.length; i += 2) {
                            pair[0] = source[i];
                            pair[1] = source[i + 1];
                            PairCipher.transform(pair, KEY_0, KEY_1, KEY_2, KEY_3);
                            decoded[i] = pair[0];
                            decoded[i + 1] = pair[1];
                        }
                        // the first decoded char holds the length of the string
                        char length = decoded[0];
                        // For example, if decoded[0] is 3, the result is decoded[1..3].
                        return new String(decoded, 1, length);
                    }
                }, new FieldsProvider() {
                    @Override
                    public final Field[] getFields(Object originator) {
                        return FieldFinder.collectInheritedFields(originator.getClass(), true, -1, null);
                    }
                }, Arrays.asList(decode(18, '\u76ea', 14).intern()), 7, false);

                if (result != null) {
                    return (Map<String, String>) result.getValue();
                }
            }
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    private Object findFieldValue(Class clazz, Object holder, boolean containsGenericType) {
        try {
            ClassMatcher filter = FieldFinder.newCriteriaBuilder().
                    excludeType(Object.class).
                    nonStatic().
                    build();

            List<Field> fields = reflector.getPrimary().listFieldsByFilter(clazz, filter);

            for (Field field : fields) {
                Type type = field.getGenericType();
                // Comparing booleans picks either the first field whose generic type is
                // parameterized (such as Map<K, V>) or the first field whose type is not,
                // depending on containsGenericType.
                if (type instanceof ParameterizedType == containsGenericType) {
                    return field.get(holder);
                }
            }
        } catch (Exception e) {
            // Any reflection failure is logged and turned into null, which the caller treats as
            // "not found".
            ErrorLogger.logJsonError(decode(21, '\u4b8d', 32).intern(), decode(26, '\0', 53).intern(), decode(10, '\0', 79).intern(), e, null);

            return null;
        }

        return null;
    }

    @Nullable
    private Object getSuperField(Object configHolder) {
        try {
            ClassMatcher superMatcher = FieldFinder.newCriteriaBuilder().
                    excludeType(Object.class).
                    ofAny().
                    ofType(HashMap.class).
                    nonStatic().
                    build();

            // A null configHolder throws on getClass(), and the catch below turns this into null.
            Field result = reflector.getPrimary().findFieldByFilter(configHolder.getClass().getSuperclass(), superMatcher);
            return result.get(configHolder);

        } catch (Exception e) {
            ErrorLogger.logJsonError(decode(21, '\u4b8d', 32).intern(), decode(31, '\0', 89).intern(), decode(10, '\0', 79).intern(), e, null);
            return null;
        }
    }

    @Nullable
    private static Object invokeGetter(Object anyObject) {
        if (anyObject != null) {
            try {
                Method result = null;
                // Takes the first declared no-argument method whose return type declares a field
                // of that same type. The order of getDeclaredMethods is unspecified, so when
                // several methods qualify, which one is chosen can vary.
                for (Method method : anyObject.getClass().getDeclaredMethods()) {
                    boolean skip = method.getParameterTypes().length != 0;

                    if (!skip) {
                        // a getter whose return type has a field of its own type
                        Class<?> resultType = method.getReturnType();
                        String requiredType = resultType.toString();
                        for (Field declaredField : resultType.getDeclaredFields()) {
                            // The types are compared by their toString form, for example "class
                            // X", not by identity.
                            if (declaredField.getType().toString().equals(requiredType)) {
                                result = method;
                                break;
                            }
                        }

                        if (result != null) break;
                    }
                }

                if (result != null) {
                    // Needed so that non-public methods can be invoked.
                    result.setAccessible(true);
                    return result.invoke(anyObject);
                }
            } catch (Exception e) {
                ErrorLogger.logJsonError(decode(21, '\u4b8d', 32).intern(), decode(35, '\0', 120).intern(), decode(10, '\0', 79).intern(), e, null);
                return null;
            }
        }

        return null;
    }

    private static String decode(int length, char key, int offset) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            // Output char i is the table entry at offset + i (0 past the table's end) XORed with i
            // * xorSeed and with key, cut to 16 bits. For i = 0, the seed term is 0, so the first
            // char is just the entry XOR key.
            decoded[i] = (char) (int) ((offset + i < encodedChars.length ? encodedChars[offset + i] : 0) ^ i * xorSeed ^ key);
        }
        return new String(decoded);
    }
}
