package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A key-value store whose entries expire 30 days after the timestamp they were stored with.
 */
public final class ExpiringCache {

    static final long expiryMillis = TimeUnit.DAYS.toMillis(30);

    PackageTracker expiryStore;
    KeevaStore valueStore;

    public ExpiringCache(Context context) {
        expiryStore = new PackageTracker(context);
        valueStore = new KeevaStore(context, decodeString(30, '\0', 0).intern(), decodeString(29, '\ubec2', 30).intern());
    }

    public PackageTracker getExpiryStore() {
        return expiryStore;
    }

    public void putWithExpiry(String key, long expiry, JSONObject value) {
        JSONObject newVal = JsonUtils.copyJson(value, true);
        Long expiredAtMillis = expiryMillis + expiry;
        try {
            newVal.put(decodeString(9, '\u3c97', 59).intern(), expiredAtMillis);
            newVal.put(decodeString(3, '\0', 68).intern(), expiry);
            newVal.put(decodeString(4, '\0', 71).intern(), false);
        } catch (JSONException e) {
            LogUtils.LogError(decodeString(24, '\0', 75).intern(), decodeString(38, '\0', 99).intern()
                    + e.getLocalizedMessage());
        }

        valueStore.putNonEncryptedKey(decodeString(19, '\u2a99', 188).intern() + key, newVal.toString());
    }

    public void put(String key, final long value) {
        final String prefixedKey = decodeString(19, '\u2a99', 188).intern() + key;
        valueStore.getNonEncryptedValueAsync(prefixedKey, new KeevaStore.StringCallback() {
            @Override
            public void onStringResult(String storedValue) {
                if (storedValue == null) {
                    return;
                }
                try {
                    JSONObject jsonValue = new JSONObject(storedValue);
                    jsonValue.put(decodeStored(-1169753451, "", "", '\u11f8', "").intern(), value);
                    jsonValue.remove(decodeStored(0, "", "", '\u7490', "").intern());
                    valueStore.putNonEncryptedKeyAsync(prefixedKey, jsonValue.toString());
                } catch (JSONException e) {
                    // An unparsable stored value is left unchanged.
                }
            }
        });
    }

    public static String prefixedKey(String packageName) {
        return decodeString(19, '\u2a99', 188).intern() + packageName;
    }

    public void loadAll(final LoadCallback callback) {
        valueStore.queryNonEncryptedAsync(decodeString(19, '\u2a99', 188).intern() + decodeString(1, '\0', 137).intern(), new KeevaStore.MapCallback() {
            @Override
            public void onMapResult(final HashMap<String, String> results) {
                final HashMap<String, JSONObject> resultJson = new HashMap<String, JSONObject>();

                List<String> packageList = new ArrayList<String>();
                for (String packageName : results.keySet()) {
                    packageList.add(packageName.substring(decodeString(19, '\u2a99', 188).intern().length()));
                }

                expiryStore.filterInstalledPackages(packageList, new PackageTracker.FilterCallback() {
                    @Override
                    public void onResult(List<String> allPackageListIncludingUninstalled) {
                        for (String packageName : allPackageListIncludingUninstalled) {
                            String valueString = results.get(prefixedKey(packageName));
                            long installed = expiryStore.getFirstInstallTime(packageName);
                            try {
                                JSONObject jsonValue = new JSONObject(valueString);
                                if (installed > 0) {
                                    jsonValue.put(decodeLoaded((byte) 100, "", 14).intern(),
                                            installed - (jsonValue.getLong(decodeLoaded((byte) 48, "", 9).intern())
                                                    - expiryMillis));
                                } else {
                                    // No valid install time; fall back to the current time.
                                    jsonValue.put(decodeLoaded((byte) 80, "", 15).intern(),
                                            System.currentTimeMillis() - (jsonValue.getLong(decodeLoaded((byte) 48, "", 9).intern())
                                                    - expiryMillis));
                                }

                                jsonValue.put(decodeLoaded((byte) 6, "", 3).intern(), getExpiryStore().getFirstInstallTime(packageName));

                                resultJson.put(packageName, jsonValue);
                            } catch (JSONException e) {
                                LogUtils.LogError(decodeLoaded((byte) 103, "", 24).intern(),
                                        decodeLoaded((byte) 121, "", 49).intern() + e.getLocalizedMessage());
                            }

                            valueStore.removeNonEncryptedKeyAsync(prefixedKey(packageName));
                        }

                        for (String expiredKey : getExpiredKeys(results)) {
                            valueStore.removeNonEncryptedKeyAsync(expiredKey);
                        }

                        callback.onLoaded(resultJson);
                    }
                });
            }
        });
    }

    // Keys whose stored expiry time has already passed.
    static List<String> getExpiredKeys(Map<String, String> storedValues) {
        List<String> expiredKeys = new ArrayList<String>();
        for (String key : storedValues.keySet()) {
            try {
                JSONObject jsonValue = new JSONObject(storedValues.get(key));
                if (System.currentTimeMillis() > jsonValue.optLong(decodeString(9, '\u3c97', 59).intern())) {
                    expiredKeys.add(key);
                }
            } catch (JSONException e) {
                LogUtils.LogError(decodeString(24, '\0', 75).intern(),
                        decodeString(50, '\0', 138).intern() + e.getLocalizedMessage());
            }
        }
        return expiredKeys;
    }

    private static long decryptKey;
    private static char[] decryptTable;

    // Decodes an obfuscated string constant from the shared table.
    static String decodeString(int length, char mask, int offset) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) ((offset + index < decryptTable.length ? decryptTable[offset + index] : 0) ^ index * decryptKey ^ mask);
        }
        return new String(chars);
    }

    static void initDecodeTables() {
        decryptTable = new char[] {};
        decryptKey = -2942068301012195490L;
    }

    static {
        initDecodeTables();
    }

    private static long storedCipherKey;
    private static int storedCipherSeed = 1234944406;
    private static char storedCipherMask;

    // Decodes an obfuscated string constant with a key stream derived from the seed and state.
    private static String decodeStored(int shift, String seed, String state, char mask, String data) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        // the hidden text is missing here: the chars that are not there count as zeros
        char[] keyChars = Arrays.copyOf(seedChars, Math.max(4, seedChars.length));
        char[] stepChars = Arrays.copyOf(stateChars, Math.max(4, stateChars.length));
        keyChars[0] = (char) (mask ^ keyChars[0]);
        stepChars[2] += (char) shift;
        int length = dataChars.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            CipherMixer.mix(keyChars, stepChars, index);
            result[index] = (char) (dataChars[index] ^ keyChars[(index + 3) % 4] ^ storedCipherKey ^ storedCipherSeed ^ storedCipherMask);
        }
        return new String(result);
    }

    private static char gridWidth = '\u0006';
    private static char[] loadedTable = {};

    // Decodes an obfuscated string constant by substituting character pairs through a grid.
    private static String decodeLoaded(byte shift, String data, int length) {
        char[] dataChars = data != null ? data.toCharArray() : new char[0];
        // the hidden text is missing here: the chars that are not there count as zeros
        dataChars = Arrays.copyOf(dataChars, Math.max(length, dataChars.length));
        char[] table = loadedTable;
        char width = gridWidth;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (dataChars[length] - shift);
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = dataChars[index];
                char second = dataChars[index + 1];
                if (first == second) {
                    result[index] = (char) (first - shift);
                    result[index + 1] = (char) (second - shift);
                    continue;
                }
                int firstRow = ModularMath.divide(first, width);
                int firstColumn = ModularMath.remainder(first, width);
                int secondRow = ModularMath.divide(second, width);
                int secondColumn = ModularMath.remainder(second, width);
                if (firstColumn == secondColumn) {
                    int nextFirstRow = ModularMath.previousIndex(firstRow, width);
                    int nextSecondRow = ModularMath.previousIndex(secondRow, width);
                    result[index] = table[ModularMath.linearCombine(nextFirstRow, firstColumn, width)];
                    result[index + 1] = table[ModularMath.linearCombine(nextSecondRow, secondColumn, width)];
                } else if (firstRow == secondRow) {
                    int nextFirstColumn = ModularMath.previousIndex(firstColumn, width);
                    int nextSecondColumn = ModularMath.previousIndex(secondColumn, width);
                    result[index] = table[ModularMath.linearCombine(firstRow, nextFirstColumn, width)];
                    result[index + 1] = table[ModularMath.linearCombine(secondRow, nextSecondColumn, width)];
                } else {
                    result[index] = table[ModularMath.linearCombine(firstRow, secondColumn, width)];
                    result[index + 1] = table[ModularMath.linearCombine(secondRow, firstColumn, width)];
                }
            }
        }
        return new String(result);
    }

    public interface LoadCallback {

        void onLoaded(Map<String, JSONObject> storedCache);
    }
}
