/*
 * Helpers for link handling and related client work: query-parameter lookup, host extraction that
 * first follows URLs nested inside parameter values, repeated URL decoding followed by regex
 * capture, version comparison, filtering JSON objects down to a fixed key list, and decryption of
 * Base64 AES text with a password-derived key. Every literal it needs (separators, charset, cipher
 * and factory names, log tags and messages, preference file name) is produced at call time by
 * buildChars from the static table and key. Most public methods catch their own exceptions and
 * either log them through ErrorLogger or return null or an empty or partial result.
 */
package com.dralatec.traceback.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.dralatec.traceback.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlUtils {
    /**
     * Multiplied by the character index inside buildChars, so each position of a built string is
     * XORed with a different value.
     */
    private static long charKey = 7098093413498825506L;

    /**
     * Table read by buildChars starting at a caller-given offset; reads past its end use 0 instead
     * of failing.
     */
    private static char[] encodedChars = {};


    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static void executeTask(
            AsyncTask<Object, Object, Object> task,
            Object... params
    ) {
        // From API 11 on, execute() runs tasks one at a time, so the shared thread pool is
        // requested explicitly to let tasks run in parallel; older releases fall back to plain
        // execute().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    params
            );
        } else {
            task.execute(params);
        }
    }


    public static String getUrlParameter(String url, String name) {
        try {
            // Replaces one built sequence with the parameter separator before parsing; the same
            // separator is used to split and truncate URLs in extractNestedUrl and extractHost.
            url = url.replace(buildChars(5, '\0', 0).intern(), buildChars(1, '\0', 5).intern());
            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
            return sanitizer.hasParameter(name) ? sanitizer.getValue(name) : null;
        } catch (
                Exception e
        ) {
            // Any failure, including a null url, becomes null, which is the same result as an
            // absent parameter.
            return null;
        }
    }


    public static List<String> splitByDelimiter(String text, String delimiter) {
        List<String> result = new ArrayList<String>();
        try {
            // The delimiter is treated as a regular expression by String.split, and trailing empty
            // pieces are dropped.
            String[] parts = text.split(delimiter);
            // Starts at 1 because parts[0] is the text before the first delimiter. For "xA1;zA2"
            // split on "A", with the cut string ";", the result is ["A1", "A2"].
            for (int i = 1; i < parts.length; i++) {
                String part = parts[i];
                String head = part.split(buildChars(5, '\u9155', 6).intern())[0];
                result.add(delimiter + head);
            }
        } catch (Exception e) {
            // Errors are logged without rethrowing, so callers receive whatever was collected
            // before the failure.
            ErrorLogger.logError(buildChars(21, '\0', 11).intern(), buildChars(14, '\ub6c0', 32).intern() + delimiter + buildChars(15, '\0', 46).intern(), e, false);
        }
        return result;
    }


    // Follows a URL carried as a parameter value, recursing into it when it matches one of the prefixes.
    private static String extractNestedUrl(String url) {
        boolean containsMarker = url.contains(buildChars(1, '\uf656', 61).intern());
        if (containsMarker) {
            try {
                String tail = url.substring(url.indexOf(buildChars(1, '\uf656', 61).intern()) + 1);
                // The text after the first marker is split into segments, and each segment is
                // split once more into name and value fields.
                String[] segments = tail.split(buildChars(1, '\0', 5).intern());
                for (String segment : segments) {
                    String[] fields = segment.split(buildChars(1, '\0', 62).intern());
                    if (fields.length > 1) {
                        // Only values that decode and start with one of the two built prefixes are
                        // followed. The first such value wins, and its own nested value is
                        // followed in turn until none remains.
                        String value = URLDecoder.decode(fields[1], buildChars(5, '\ub826', 63).intern());
                        boolean startsWithFirst = value.startsWith(buildChars(7, '\uce46', 68).intern());
                        if (startsWithFirst || value.startsWith(buildChars(8, '\0', 75).intern())) {
                            return extractNestedUrl(value);
                        }
                    }
                }
            } catch (Exception e) {
                // On failure the input url is returned unchanged, just as when nothing nested is
                // found.
                ErrorLogger.logError(buildChars(21, '\0', 11).intern(), buildChars(29, '\0', 83).intern() + url, e, false);
            }
        }
        return url;
    }


    public static int compareVersions(String first, String second) {
        // Characters matching the built pattern are stripped before splitting, so only the
        // separated components are compared.
        String[] firstParts = first.replaceAll(buildChars(7, '\0', 112).intern(), "").split(buildChars(2, '\u22a3', 119).intern());
        String[] secondParts = second.replaceAll(buildChars(7, '\0', 112).intern(), "").split(buildChars(2, '\u22a3', 119).intern());
        int index = 0;
        // Skips the leading components that are equal as strings, so "1.2" against "1.2.3" stops
        // at index 2.
        while (index < firstParts.length && index < secondParts.length && firstParts[index].equals(secondParts[index])) {
            index++;
        }
        if (index < firstParts.length) {
            if (index < secondParts.length) {
                // Compares numerically: "10" against "9" gives 1 even though the text "10" sorts
                // first. A component that is not an integer throws NumberFormatException to the
                // caller.
                return Integer.signum(Integer.valueOf(firstParts[index]).compareTo(Integer.valueOf(secondParts[index])));
            }
        }
        // Reached when one list is a prefix of the other, so the longer version is greater:
        // lengths 2 and 3 give -1, and identical versions give 0.
        return Integer.signum(firstParts.length - secondParts.length);
    }


    /**
     * Wall-clock time, which can jump if the user changes the clock; getElapsedRealtime is the
     * monotonic counterpart.
     */
    public static long getCurrentTimeMillis() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis();
    }


    public static long getElapsedRealtime() {
        long elapsedRealtime;
        // Milliseconds since boot, including deep sleep, so it suits measuring intervals across
        // clock changes.
        elapsedRealtime = SystemClock.elapsedRealtime();
        return elapsedRealtime;
    }


    public static void removeKnownKeys(JSONObject object) {
        // getKnownKeys builds a new list on each call, so adding the two extra keys here does not
        // grow the list seen by hasAnyValue.
        List<String> keys = getKnownKeys();
        keys.add(StringTable.EXTRA_KEY_1);
        keys.add(StringTable.EXTRA_KEY_2);
        for (String key : keys) {
            object.remove(key);
        }
    }


    public static JSONObject filterKnownKeys(JSONObject object) {
        JSONObject filtered = new JSONObject();
        if (object != null) {
            List<String> keys = getKnownKeys();
            keys.add(StringTable.EXTRA_KEY_1);
            keys.add(StringTable.EXTRA_KEY_2);
            for (String key : keys) {
                try {
                    // opt yields null for a missing key, and putting null removes the mapping, so
                    // absent keys do not appear in the copy.
                    filtered.put(key, object.opt(key));
                } catch (
                        JSONException e
                ) {
                }
            }
        }
        // A null input gives an empty object, not null.
        return filtered;
    }


    public static boolean hasAnyValue(JSONObject object) {
        if (object != null) {
            // Checks only the seven ID keys, not the two extra keys that removeKnownKeys and
            // filterKnownKeys include.
            List<String> keys = getKnownKeys();
            for (String key : keys) {
                // optString returns an empty string for missing keys, so both missing and empty
                // values are skipped.
                if (TextUtils.isEmpty(object.optString(key))) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }


    private static List<String> getKnownKeys() {
        List<String> keys = new ArrayList<String>();
        keys.add(StringTable.ID_KEY_1);
        keys.add(StringTable.ID_KEY_2);
        keys.add(StringTable.ID_KEY_3);
        keys.add(StringTable.ID_KEY_4);
        keys.add(StringTable.ID_KEY_5);
        keys.add(StringTable.ID_KEY_6);
        keys.add(StringTable.ID_KEY_7);
        return keys;
    }


    public static SharedPreferences getPreferences(Context context) {
        // All callers share one private preference file, whose name is built from the table.
        return context.getSharedPreferences(buildChars(16, '\u40da', 121).intern(), Context.MODE_PRIVATE);
    }

    public static String decryptAes(String ctext, String mpswd, String mivHex, String msaltHex) {
        // The first 16 decoded bytes are discarded before decryption, so the Base64 input must
        // decode to at least that many bytes.
        byte[] data = Base64.decode(ctext.getBytes(), Base64.DEFAULT);
        data = Arrays.copyOfRange(data, 16, data.length);
        CipherInputStream stream = null;
        StringBuilder builder = new StringBuilder();
        try {
            byte[] iv = UrlUtils.hexToBytes(mivHex);
            byte[] salt = UrlUtils.hexToBytes(msaltHex);
            Cipher cipher = Cipher.getInstance(buildChars(20, '\u18f9', 137).intern());
            // Derives a 256-bit key from the password and hex salt with a single iteration; the
            // key must match the one used to encrypt.
            PBEKeySpec spec = new PBEKeySpec(mpswd.toCharArray(), salt, 1, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance(buildChars(34, '\0', 157).intern(), buildChars(2, '\0', 191).intern());
            SecretKey secretKey = factory.generateSecret(spec);
            // Only the first block-size bytes of the decoded IV are used.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv, 0, cipher.getBlockSize()));
            stream = new CipherInputStream(new ByteArrayInputStream(data), cipher);
            String charset = buildChars(5, '\ub826', 63).intern();
            byte[] buffer = new byte[8192];
            // Reads the plaintext through the cipher stream in 8 KB chunks until read returns -1.
            int read = stream.read(buffer);
            while (read >= 0) {
                builder.append(new String(buffer, 0, read, charset));
                read = stream.read(buffer);
            }
        } catch (
                Exception e
        ) {
            // After a failure the method still returns the text decoded so far, which may be
            // empty, so callers cannot tell a failure from empty plaintext.
            ErrorLogger.logError(buildChars(21, '\0', 11).intern(), buildChars(23, '\u7529', 193).intern(), e, false);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
        return builder.toString();
    }

    /**
     * Expects an even-length hex string; an odd length makes charAt(index + 1) throw. For "1f",
     * high is 1 and low is 15, giving (1 << 4) + 15 = 31.
     */
    private static byte[] hexToBytes(String hex) {
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        int index = 0;
        while (index < length) {
            int high = Character.digit(hex.charAt(index), 16);
            int low = Character.digit(hex.charAt(index + 1), 16);
            bytes[index / 2] = (byte) ((high << 4) + low);
            index += 2;
        }
        return bytes;
    }


    public static String extractHost(String url) {
        // The host reported is that of the innermost nested URL, not the outer one.
        url = extractNestedUrl(url);
        try {
            URI uri = new URI(url);
            // getHost itself may return null, for example for a relative URI.
            return uri.getHost();
        } catch (URISyntaxException e) {
            try {
                // Retries without the query by cutting at the first separator, or otherwise at the
                // first marker. If neither is present, it returns null.
                if (url.contains(buildChars(1, '\0', 5).intern())) {
                    String trimmed = url.substring(0, url.indexOf(buildChars(1, '\0', 5).intern()));
                    URI uri = new URI(trimmed);
                    return uri.getHost();
                } else {
                    boolean containsMarker = url.contains(buildChars(1, '\uf656', 61).intern());
                    if (!containsMarker) {
                        return null;
                    }
                    String trimmed = url.substring(0, url.indexOf(buildChars(1, '\uf656', 61).intern()));
                    URI uri = new URI(trimmed);
                    return uri.getHost();
                }
            } catch (URISyntaxException retryException) {
                // A second parse failure is logged and ends in null.
                LogUtils.LogError(buildChars(21, '\0', 11).intern(), buildChars(29, '\0', 216).intern() + url, retryException);
            }
            return null;
        }
    }

    private static String decodeUrlRepeatedly(String url) {
        try {
            while (true) {
                String previous = url;
                // Decodes repeatedly until the text stops changing, which unwraps values that were
                // encoded several times.
                url = URLDecoder.decode(url, buildChars(5, '\ub826', 63).intern());
                if (url.equals(previous)) {
                    return url;
                }
            }
        } catch (Exception e) {
            // Decoding failed: continue with the manual replacements below
        }
        // Each replacement is repeated until nothing changes, and the four replacements run in a
        // fixed order, so later ones see the output of earlier ones.
        boolean done = false;
        while (!done) {
            String previous = url;
            url = url.replace(buildChars(3, '\u9539', 245).intern(), buildChars(1, '\0', 248).intern());
            done = url.equals(previous);
        }
        done = false;
        while (!done) {
            String previous = url;
            url = url.replace(buildChars(3, '\u62cf', 249).intern(), buildChars(1, '\uf656', 61).intern());
            done = url.equals(previous);
        }
        done = false;
        while (!done) {
            String previous = url;
            url = url.replace(buildChars(3, '\0', 252).intern(), buildChars(1, '\0', 62).intern());
            done = url.equals(previous);
        }
        done = false;
        while (!done) {
            String previous = url;
            url = url.replace(buildChars(3, '\u8008', 255).intern(), buildChars(1, '\u1b44', 258).intern());
            done = url.equals(previous);
        }
        return url;
    }

    public static List<String> findMatches(String text, String regex) {
        // Returns every match or capture group in the text for a single pattern.
        List<String> matches = matchRegex(text, regex, false);
        return matches;
    }

    public static List<String> findAllMatches(String text, JSONArray regexes) {
        List<String> matches = new ArrayList<String>();
        for (int i = 0; i < regexes.length(); i++) {
            // optString returns an empty string for a missing entry, and an empty pattern matches
            // at every position.
            List<String> found = matchRegex(text, regexes.optString(i), false);
            matches.addAll(found);
        }
        return matches;
    }

    public static String matchFromUrl(String url, JSONArray regexes) {
        if (!TextUtils.isEmpty(url)) {
            // The URL is fully decoded first, so patterns are written against the decoded form.
            String decoded = decodeUrlRepeatedly(url);
            return findFirstMatch(decoded, regexes);
        }
        return null;
    }

    public static String findFirstMatch(String text, JSONArray regexes) {
        if (regexes != null) {
            for (int i = 0; i < regexes.length(); i++) {
                // Patterns are tried in array order. A match whose first group did not take part
                // yields null, and the search moves on to the next pattern.
                List<String> found = matchRegex(text, regexes.optString(i), true);
                String match = null;
                if (found.size() > 0) {
                    match = found.get(0);
                }
                if (match != null) {
                    return match;
                }
            }
        }
        return null;
    }


    // Collects whole matches, or the capture groups when the pattern has any; stops at the first one if firstOnly.
    private static List<String> matchRegex(String text, String regex, boolean firstOnly) {
        List<String> matches = new ArrayList<String>();
        // The pattern is compiled on every call, and invalid syntax throws PatternSyntaxException
        // to the caller.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            // With no groups the whole match is collected; otherwise only the groups are, and a
            // group that did not take part adds null.
            if (matcher.groupCount() == 0) {
                matches.add(matcher.group());
                if (firstOnly) {
                    return matches;
                }
            }
            for (int i = 1; i <= matcher.groupCount(); i++) {
                matches.add(matcher.group(i));
                if (firstOnly) {
                    return matches;
                }
            }
        }
        return matches;
    }


    public static String getUrlParameter(String url, JSONArray names) {
        for (int i = 0; i < names.length(); i++) {
            String name = names.optString(i);
            // Returns the value for the first name, in array order, that is present in the URL,
            // even if that value is empty.
            String value = getUrlParameter(url, name);
            boolean found = value != null;
            if (found) {
                return value;
            }
        }
        return null;
    }


    public static String removeSuffix(String text, String suffix) {
        // Drops suffix.length() characters without checking that text really ends with suffix; a
        // suffix longer than text throws.
        return text.substring(0, text.length() - suffix.length());
    }

    // Decodes an obfuscated string from the shared character table.
    private static String buildChars(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each character is the table entry at offset + i, XORed with i * charKey and then
            // with key and truncated to 16 bits, so the same table slice gives different text for
            // different key arguments.
            chars[i] = (char) (int) ((offset + i < encodedChars.length ? encodedChars[offset + i] : 0) ^ i * charKey ^ key);
        }
        return new String(chars);
    }
}
