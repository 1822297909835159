/*
 * Static helpers for org.json values: copying an object by reserializing it, merging one object's
 * keys into another, turning arrays and objects into Java lists and maps through small reader
 * callbacks, shortening long strings across a nested tree, building a four-field timing object,
 * and matching a value against patterns or finding the first present key. The list and map
 * conversions all go through mapArray and mapValues, which call a reader once per element or key.
 * Truncation is recursive: truncateStrings and truncateArray hand each value to truncateValue,
 * which descends into nested containers and returns a replacement only for strings. Most methods
 * also advance two shared static counters, which hold no JSON data.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    // State for the opaque branch checks spread through this class.
    private static int opCounter;
    /**
     * Every assignment to this field and opCounter takes a non-negative sum modulo 128, so both
     * stay between 0 and 127.
     */
    private static int opOffset;
    /**
     * Divisor handed with each character to ModularMath in unscrambleString's pair decoding; set
     * to 6 by the static initializer.
     */
    private static char cipherKey;
    /**
     * Lookup table that unscrambleString indexes with the values ModularMath.linearCombine
     * returns.
     */
    private static char[] cipherAlphabet;

    static {
        opOffset = 1;
        cipherKey = (char) 6;
        cipherAlphabet = new char[] {};
    }

    /**
     * Returns a copy of json with every key kept, by calling copyJson with removeRef false; a null
     * input yields an empty object.
     */
    public static JSONObject cleanCopy(JSONObject json) {
        int counter = opOffset + 3;
        opCounter = counter % 128;
        int parity = counter % 2;
        JSONObject result = copyJson(json, false);
        int offset2 = opOffset + 91;
        opCounter = offset2 % 128;

        if (offset2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        return result;
    }

    /**
     * Copies json by serializing it with toString and parsing that text back, so nested objects
     * and arrays in the copy are new instances and later edits on either side leave the other
     * alone. With removeRef true, the key held in StringTable.encodedString50 is dropped from the
     * copy.
     */
    public static JSONObject copyJson(JSONObject json, boolean removeRef) {
        int counter = opOffset + 63;
        opCounter = counter % 128;

        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        // A null source gives an empty object rather than null, so callers can use the result
        // without a check.
        if (json == null) {
            return new JSONObject();
        }

        JSONObject copy;

        // If the text fails to parse back, an empty object is returned instead of letting the
        // JSONException escape.
        try {
            copy = new JSONObject(new String(json.toString()));
        } catch (JSONException ex) {
            return new JSONObject();
        }

        if (removeRef) {
            int marker = opCounter + 85;

            opOffset = marker % 128;
            // Only the copy loses the key; the caller's object is untouched.
            copy.remove(StringTable.encodedString50);
            if (marker % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        int marker2 = opCounter + 45;

        opOffset = marker2 % 128;
        int parity2 = marker2 % 2;
        return copy;
    }

    /**
     * Merges otherJson into json; whether the StringTable.encodedString50 key is removed
     * afterwards is decided by the parity of opOffset + 3, not by the caller. With opOffset at its
     * initial 1, 1 + 3 = 4 is even, so forceFields is false.
     */
    public static JSONObject mergeJson(JSONObject json, JSONObject otherJson) {
        int force = opOffset + 3;
        opCounter = force % 128;
        return mergeJsonFields(json, otherJson, force % 2 == 1);
    }

    /**
     * Copies every key of otherJson into json, overwriting keys json already has, and returns json
     * itself, which is changed in place rather than copied. A null otherJson returns json
     * unchanged.
     */
    public static JSONObject mergeJsonFields(JSONObject json, JSONObject otherJson, boolean forceFields) {
        int offset = opOffset + 51;

        opCounter = offset % 128;

        if (offset % 2 != 0) {
            int quotient = 94 / 0;
        }

        if (otherJson == null) {
            return json;
        }

        int offset2 = opOffset + 81;

        opCounter = offset2 % 128;
        int parity2 = offset2 % 2;

        // Values are put by reference, so nested objects and arrays end up shared between the two
        // objects.
        Iterator<String> keys = otherJson.keys();

        while (keys.hasNext()) {
            int offset3 = opOffset + 89;

            opCounter = offset3 % 128;

            String key = keys.next();

            // If get or put throws for a key, the error is logged and the loop moves on, so one
            // bad value does not stop the rest of the merge.
            try {
                json.put(key, otherJson.get(key));
            } catch (JSONException ex) {
                LogUtils.LogError(unscrambleString((byte) 67, "", 16).intern(), unscrambleString((byte) 18, "", 19).intern(), ex);
                continue;
            }

            if (offset3 % 2 != 0) {
                ((JsonUtils) null).superHashCode();
            }

            int offset4 = opOffset + 77;

            opCounter = offset4 % 128;
            int parity4 = offset4 % 2;
        }

        // Removal runs after the merge, so the key is gone even when otherJson supplied it.
        if (forceFields) {
            int offset5 = opCounter + 43;

            opOffset = offset5 % 128;
            int parity5 = offset5 % 2;
            json.remove(StringTable.encodedString50);
        }

        return json;
    }

    /**
     * Converts arr to a list of its raw elements through OptElementReader; mapArray drops nulls,
     * and a null arr gives null. Elements keep whatever types the array holds; T is not checked
     * against them.
     */
    public static <T> List<T> toList(JSONArray arr) {
        List<T> list = mapArray(arr, new OptElementReader());
        int offset = opCounter + 125;

        opOffset = offset % 128;

        int parity = offset % 2;

        return list;
    }

    /**
     * Reads each index from 0 to length - 1 through valueReader and keeps the non-null results in
     * array order, so the list can be shorter than arr. A null arr returns null, an empty arr an
     * empty list.
     */
    public static <T> List<T> mapArray(JSONArray arr, ArrayValueReader<T> valueReader) {
        if (arr == null) {
            return null;
        }

        List<T> list = new ArrayList<>();

        int i = 0;

        int offset = opCounter + 39;

        opOffset = offset % 128;
        int parity = offset % 2;

        while (i < arr.length()) {
            int offset2 = opOffset + 107;

            opCounter = offset2 % 128;

            T value = valueReader.read(arr, i);

            if (offset2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }

            // With OptElementReader a JSON null element arrives as JSONObject.NULL, which is a
            // real object and so is kept.
            if (value != null) {
                int offset3 = opCounter + 105;

                opOffset = offset3 % 128;
                list.add(value);
                if (offset3 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }

            i++;
        }

        return list;
    }

    /**
     * Returns the array under arrField as a list, or defaultValue when the field is missing or is
     * not an array; arrObj itself must be non-null.
     */
    public static List<String> optStringList(JSONObject arrObj, String arrField, List<String> defaultValue) {
        int offset = opCounter + 49;

        opOffset = offset % 128;

        JSONArray jsonArr = arrObj.optJSONArray(arrField);

        if (offset % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        if (jsonArr == null) {
            return defaultValue;
        }

        if (jsonArr == null) {
            int offset2 = opOffset + 71;

            opCounter = offset2 % 128;
            if (offset2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }

        List<String> list = mapArray(jsonArr, new OptElementReader());

        int offset3 = opOffset + 35;

        opCounter = offset3 % 128;
        if (offset3 % 2 != 0) {
            ((JsonUtils) null).superHashCode();
        }

        return list;
    }

    /**
     * Walks every key of json and shortens string values longer than maxLen in place, descending
     * into nested objects and arrays through truncateValue. An object with no keys returns at once
     * because names() gives null for it.
     */
    public static void truncateStrings(JSONObject json, int maxLen) {
        JSONArray keys = json.names();

        if (keys == null) {
            return;
        }

        int counter = opCounter + 93;

        opOffset = counter % 128;
        int parity = counter % 2;

        // A JSONException abandons the remaining keys; it is logged and not rethrown.
        try {
            for (int i = 0; i < keys.length(); i++) {
                String key = keys.optString(i);
                String value = truncateValue(json.opt(key), maxLen);

                // Nested containers and non-strings were handled in place.
                if (value == null) {
                    continue;
                }

                // An empty string is stored as null, and put with a null value removes the key, so
                // empty strings disappear from the object.
                if (value.equals("")) {
                    int offset2 = opCounter + 53;

                    opOffset = offset2 % 128;
                    int parity2 = offset2 % 2;

                    value = null;
                }

                json.put(key, value);
                int offset3 = opCounter + 117;

                opOffset = offset3 % 128;
                int parity3 = offset3 % 2;
            }
        } catch (JSONException ex) {
            LogUtils.LogError(unscrambleString((byte) 67, "", 16).intern(), unscrambleString((byte) 14, "", 21).intern(), ex);
        }
    }

    /**
     * Array counterpart of truncateStrings: each element goes to truncateValue and only a returned
     * string replaces it at the same index. Unlike the object case, empty strings stay as empty
     * strings.
     */
    private static void truncateArray(JSONArray jsonArray, int maxLen) throws JSONException {
        int offset = opOffset + 13;

        opCounter = offset % 128;
        int parity = offset % 2;

        for (int i = 0; i < jsonArray.length(); i++) {
            int offset2 = opCounter + 61;

            opOffset = offset2 % 128;

            String value = truncateValue(jsonArray.opt(i), maxLen);

            if (offset2 % 2 == 0) {
                int quotient = 19 / 0;
            }

            if (value == null) {
                continue;
            }

            jsonArray.put(i, value);
        }
    }

    /**
     * Returns the value to write back for a string, or null when nothing should be written: nested
     * objects and arrays are truncated in place by recursion, and numbers, booleans and JSON nulls
     * are left as they are.
     */
    private static String truncateValue(Object object, int maxLen) throws JSONException {
        if (object instanceof JSONObject) {
            int offset = opOffset + 65;

            opCounter = offset % 128;

            truncateStrings((JSONObject) object, maxLen);
            if (offset % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } else if (object instanceof JSONArray) {
            int offset = opCounter + 19;

            opOffset = offset % 128;

            truncateArray((JSONArray) object, maxLen);
            if (offset % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } else if (object instanceof String) {
            int offset = opOffset + 91;

            opCounter = offset % 128;

            String strValue = (String) object;

            if (offset % 2 != 0) {
                int quotient = 69 / 0;
            }

            // Strings no longer than maxLen come back unchanged, so the caller rewrites the same
            // value.
            if (strValue.length() <= maxLen) {
                return strValue;
            }

            // Longer strings keep their first maxLen characters plus a decoded suffix, so the
            // result is longer than maxLen; with maxLen 5, "abcdefgh" becomes "abcde" followed by
            // the suffix. maxLen must be zero or more, or substring throws.
            return new StringBuilder().append(strValue.substring(0, maxLen))
                    .append(unscrambleString((byte) 41, "", 14).intern()).toString();
        }

        return null;
    }

    /**
     * Maps every key to optString(field, null): numbers and booleans become their text, and a JSON
     * null becomes a null map value.
     */
    public static Map<String, String> toStringMap(JSONObject json) {
        Map<String, String> map = mapValues(json, new ObjectValueReader<String>() {
            @Override
            public final String read(JSONObject json, String field) {
                return json.optString(field, null);
            }
        });
        int offset = opOffset + 103;

        opCounter = offset % 128;
        if (offset % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        return map;
    }

    /**
     * Stores one entry per key of json with whatever valueReader returns, nulls included, unlike
     * mapArray which drops them. A null json returns null, and HashMap does not keep the JSON key
     * order.
     */
    public static <T> Map<String, T> mapValues(JSONObject json, ObjectValueReader<T> valueReader) {
        if (json != null) {
            Map<String, T> map = new HashMap<>();

            Iterator<String> keys = json.keys();

            while (keys.hasNext()) {
                String k = keys.next();
                map.put(k, valueReader.read(json, k));

                int offset2 = opCounter + 97;

                opOffset = offset2 % 128;
                int parity2 = offset2 % 2;
            }

            return map;
        }

        int offset = opCounter + 65;

        opOffset = offset % 128;
        if (offset % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return null;
    }

    /**
     * Builds an object with four keys holding the two indexes and two timestamps. Only
     * firstTimestamp is tested: when it is below zero all four keys get -1, so firstTimestamp 0
     * keeps every argument while -1 replaces them all, whatever lastTimestamp is.
     */
    public static JSONObject buildTimingJson(final int firstIndex, final int lastIndex, final long firstTimestamp,
                                             final long lastTimestamp) {
        JSONObject json = new JSONObject();

        try {
            if (firstTimestamp > -1) {
                int offset = opCounter + 5;

                opOffset = offset % 128;
                int parity = offset % 2;

                json.put(unscrambleString((byte) 74, "", 1).intern(), firstIndex);
                json.put(unscrambleString((byte) 32, "", 1).intern(), lastIndex);
                json.put(unscrambleString((byte) 100, "", 1).intern(), firstTimestamp);
                json.put(unscrambleString((byte) 39, "", 1).intern(), lastTimestamp);
            } else {
                json.put(unscrambleString((byte) 74, "", 1).intern(), -1);
                json.put(unscrambleString((byte) 32, "", 1).intern(), -1);
                json.put(unscrambleString((byte) 100, "", 1).intern(), -1);
                json.put(unscrambleString((byte) 39, "", 1).intern(), -1);
            }
        } catch (JSONException ex) {
            // A failed put is logged and the object built so far is still returned.
            LogUtils.LogError(unscrambleString((byte) 67, "", 16).intern(), unscrambleString((byte) 89, "", 29).intern(), ex);
        }

        int offset2 = opOffset + 3;

        opCounter = offset2 % 128;
        if (offset2 % 2 != 0) {
            ((JsonUtils) null).superHashCode();
        }

        return json;
    }

    /**
     * Returns true when value fully matches any pattern in regExArr, testing in array order and
     * stopping at the first hit; String.matches needs the whole string to match, so "abc" matches
     * "a.*" but not "b". Null arguments give false, and an invalid pattern throws
     * PatternSyntaxException.
     */
    public static boolean matchesAny(String value, JSONArray regExArr) {
        int offset = opCounter + 75;

        opOffset = offset % 128;
        int parity = offset % 2;

        if (value != null && regExArr != null) {
            for (int i = 0; i < regExArr.length(); ++i) {
                if (value.matches(regExArr.optString(i))) {
                    int offset2 = opOffset + 125;

                    opCounter = offset2 % 128;
                    int parity2 = offset2 % 2;

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the first entry of keys, in array order, that json contains, or null when json or
     * keys is null or none is present. has is true even for a key whose value is JSON null.
     */
    public static String findFirstKey(JSONObject json, JSONArray keys) {
        if (json != null) {
            int counter = opOffset + 75;

            opCounter = counter % 128;
            if (counter % 2 != 0) {
                int length = ((Object[]) null).length;
            }

            if (keys != null) {
                for (int i = 0; i < keys.length(); ++i) {
                    String key = keys.optString(i);

                    if (json.has(key)) {
                        return key;
                    }
                }
            }
        }

        int counter2 = opOffset + 93;

        opCounter = counter2 % 128;
        if (counter2 % 2 != 0) {
            ((JsonUtils) null).superHashCode();
        }

        return null;
    }

    // Decodes a string constant that was encoded in character pairs.
    private static String unscrambleString(byte key, String cipherText, int keyLen) {
        // Reads cipherText into chars, pads them to at least keyLen, then fills a result of
        // exactly keyLen characters two at a time.
        char[] cipherChars = null;

        if (cipherText != null) {
            int offset = opCounter + 1;

            opOffset = offset % 128;
            int parity = offset % 2;

            cipherChars = cipherText.toCharArray();
        }

        // the hidden text is missing here: the chars that are not there count as zeros
        cipherChars = Arrays.copyOf(cipherChars != null ? cipherChars : new char[0], Math.max(keyLen, cipherChars != null ? cipherChars.length : 0));
        char[] alphabet = cipherAlphabet;
        char key2 = cipherKey;
        char[] plaintext = new char[keyLen];

        // For an odd keyLen the last char is decoded alone by subtracting key, and keyLen drops by
        // one so the pair loop covers an even count; with keyLen 29, index 28 is decoded here and
        // the loop covers pairs 0-1 up to 26-27.
        if (keyLen % 2 != 0) {
            --keyLen;
            plaintext[keyLen] = (char) (cipherChars[keyLen] - key);
        }

        if (keyLen > 1) {
            for (int i = 0; i < keyLen; i += 2) {
                char first = cipherChars[i];
                int next = i + 1;
                char second = cipherChars[next];

                // Two equal chars are each shifted down by key.
                if (first == second) {
                    plaintext[i] = (char) (first - key);
                    plaintext[next] = (char) (second - key);
                } else {
                    // Otherwise each char is split into its ModularMath.divide and remainder
                    // results against cipherKey, and one of three cases below picks how the pair
                    // maps through alphabet.
                    int div1 = ModularMath.divide(first, key2);
                    int mod1 = ModularMath.remainder(first, key2);
                    int div2 = ModularMath.divide(second, key2);
                    int mod2 = ModularMath.remainder(second, key2);

                    if (mod1 == mod2) {
                        // Shared remainder: both divide results pass through previousIndex before
                        // being combined.
                        int shift1 = ModularMath.previousIndex(div1, key2);
                        int shift2 = ModularMath.previousIndex(div2, key2);

                        int linCombo1 = ModularMath.linearCombine(shift1, mod1, key2);
                        int linCombo2 = ModularMath.linearCombine(shift2, mod2, key2);

                        plaintext[i] = alphabet[linCombo1];
                        plaintext[next] = alphabet[linCombo2];
                    } else if (div1 == div2) {
                        // Shared divide result: the remainders pass through previousIndex instead.
                        int shift1 = ModularMath.previousIndex(mod1, key2);
                        int shift2 = ModularMath.previousIndex(mod2, key2);

                        int linCombo3 = ModularMath.linearCombine(div1, shift1, key2);
                        int linCombo4 = ModularMath.linearCombine(div2, shift2, key2);

                        plaintext[i] = alphabet[linCombo3];
                        plaintext[next] = alphabet[linCombo4];
                    } else {
                        // Nothing shared: each char combines its own divide result with the other
                        // char's remainder.
                        int linCombo1 = ModularMath.linearCombine(div1, mod2, key2);
                        int linCombo2 = ModularMath.linearCombine(div2, mod1, key2);

                        plaintext[i] = alphabet[linCombo1];
                        plaintext[next] = alphabet[linCombo2];
                    }
                }
            }
        }

        String decoded = new String(plaintext);

        int offset3 = opOffset + 17;

        opCounter = offset3 % 128;
        if (offset3 % 2 != 0) {
            ((JsonUtils) null).superHashCode();
        }
        return decoded;
    }

    /**
     * Callback used by mapValues to turn one field into a map value; a null return is stored as
     * is.
     */
    public interface ObjectValueReader<T> {
        T read(JSONObject json, String field);
    }

    /**
     * Callback used by mapArray to read one element; returning null leaves that element out of the
     * list.
     */
    public interface ArrayValueReader<T> {
        T read(JSONArray json, int index);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
