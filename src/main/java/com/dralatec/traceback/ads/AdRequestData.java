/*
 * Collects ad-targeting values (keywords, content URLs, categories, content ids, tags, placements,
 * networks and one creative type) and turns them into a JSONObject. Callers reach it only through
 * invoke, which maps a method name to an action index. Even actions 0–12 add one string, odd
 * actions 1–13 add a list, action 14 sets the creative type and action 15 returns the built JSON.
 * Every list keeps insertion order and rejects null, empty and duplicate strings. The static block
 * must fill the decode table and key before decodeString runs, because TAG and every name that
 * invoke compares are produced by decodeString.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are mutable and unsynchronized, so one request object should be filled and serialized
 * from a single thread.
 */
public final class AdRequestData extends ArgumentHandler implements FunctionHandler {

    /**
     * The seven lists are created in the constructor and never reassigned, so toJson can call
     * size() on them without null checks.
     */
    private List<String> keywords;
    private List<String> contentUrls;
    private List<String> categories;
    private List<String> contentIds;
    private List<String> tags;
    private List<String> placements;
    private List<String> networks;
    /**
     * Stays null until action 14 receives a non-null value; null arguments are ignored, so once
     * set it can be replaced but not cleared.
     */
    private Advertising.CreativeType creativeType;

    /**
     * Assigned in the static block and used only as the log tag when serialization fails.
     */
    private static String TAG;


    public AdRequestData() {
        keywords = new ArrayList<String>();
        contentUrls = new ArrayList<String>();
        categories = new ArrayList<String>();
        contentIds = new ArrayList<String>();
        tags = new ArrayList<String>();
        placements = new ArrayList<String>();
        networks = new ArrayList<String>();
    }

    /**
     * A null source list is a no-op; each element is checked against the target after earlier
     * elements were added, so duplicates inside the input are dropped too. Example: adding ["a",
     * "", "a", "b"] to ["b"] yields ["b", "a"], because "" is empty and both the second "a" and
     * "b" are already present. contains makes this quadratic in list size.
     */
    private static void addUniqueStrings(List<String> strToAdd, List<String> targetList) {
        if (strToAdd == null) return;

        for (String str : strToAdd) {
            if (targetList != null && !TextUtils.isEmpty(str) && !targetList.contains(str)) {
                targetList.add(str);
            }
        }
    }

    /**
     * Builds a fresh object on each call and leaves out every empty list. Content URLs and
     * categories also get a singular key holding the first element, and the plural array only when
     * there are two or more. Example: categories ["news", "sport"] give CATEGORY "news" plus
     * CATEGORIES ["news", "sport"]; ["news"] alone gives only CATEGORY.
     */
    private JSONObject toJson() {
        JSONObject jObject = new JSONObject();
        try {
            if (creativeType != null) {
                jObject.put(JsonKeys.CREATIVE_TYPE, creativeType.getValue());
            }
            if (keywords.size() > 0) {
                jObject.put(JsonKeys.KEYWORDS, new JSONArray(keywords));
            }
            if (contentUrls.size() > 0) {
                jObject.put(JsonKeys.CONTENT_URL, contentUrls.get(0));
                if (contentUrls.size() > 1) {
                    jObject.put(JsonKeys.CONTENT_URLS, new JSONArray(contentUrls));

                }
            }
            if (categories.size() > 0) {
                jObject.put(JsonKeys.CATEGORY, categories.get(0));
                if (categories.size() > 1) {
                    jObject.put(JsonKeys.CATEGORIES, new JSONArray(categories));

                }
            }
            if (contentIds.size() > 0) {
                jObject.put(JsonKeys.CONTENT_IDS, new JSONArray(contentIds));
            }
            if (tags.size() > 0) {
                jObject.put(JsonKeys.TAGS, new JSONArray(tags));
            }
            if (placements.size() > 0) {
                jObject.put(JsonKeys.PLACEMENTS, new JSONArray(placements));
            }
            if (networks.size() > 0) {
                jObject.put(JsonKeys.NETWORKS, new JSONArray(networks));
            }
        } catch (JSONException e) {
            // On failure the keys put before the exception stay in the object, so the caller gets
            // a partly filled result rather than null.
            LogUtils.LogError(TAG, decodeString(32, '\uee9e', 0).intern(), e); //$NON-NLS-1$
        }
        return jObject;
    }

    /**
     * Returns the JSONObject for action 15 and null for every other name, including unknown names,
     * which change nothing. _methodName must be non-null because its hashCode is taken at once.
     */
    @Override
    public final Object invoke(String _methodName, List<Object> _args,
                               CallContext _context, VariableScope _scope) {

        // Map the requested method name to an action index
        int action = -1;
        // The hash only narrows the choice; each case still compares the full string with equals,
        // so a different name that shares a hash falls through to action -1.
        switch (_methodName.hashCode()) {
            case -1836320845:
                if (_methodName.equals(decodeString(12, '\0', 32).intern())) {
                    action = 0;
                }
                break;
            case -1833890347:
                if (_methodName.equals(decodeString(11, '\0', 110).intern())) {
                    action = 6;
                }
                break;
            case -1790951405:
                if (_methodName.equals(decodeString(15, '\u568f', 121).intern())) {
                    action = 7;
                }
                break;
            case -1655555110:
                if (_methodName.equals(decodeString(11, '\0', 84).intern())) {
                    action = 4;
                }
                break;
            case -1255404982:
                if (_methodName.equals(decodeString(14, '\u9b7d', 70).intern())) {
                    action = 3;
                }
                break;
            case -1071125348:
                if (_methodName.equals(decodeString(22, '\0', 154).intern())) {
                    action = 9;
                }
                break;
            case -829387892:
                if (_methodName.equals(decodeString(10, '\u5a22', 60).intern())) {
                    action = 2;
                }
                break;
            case -747967915:
                if (_methodName.equals(decodeString(10, '\ue417', 176).intern())) {
                    action = 10;
                }
                break;
            case -270474344:
                if (_methodName.equals(decodeString(15, '\0', 95).intern())) {
                    action = 5;
                }
                break;
            case -189277037:
                if (_methodName.equals(decodeString(14, '\0', 186).intern())) {
                    action = 11;
                }
                break;
            case -138999055:
                if (_methodName.equals(decodeString(16, '\u25fb', 44).intern())) {
                    action = 1;
                }
                break;
            case 20418827:
                if (_methodName.equals(decodeString(15, '\u09a1', 226).intern())) {
                    action = 14;
                }
                break;
            case 177098421:
                if (_methodName.equals(decodeString(11, '\u2202', 200).intern())) {
                    action = 12;
                }
                break;
            case 1758597363:
                if (_methodName.equals(decodeString(15, '\uabcf', 211).intern())) {
                    action = 13;
                }
                break;
            case 1947965186:
                if (_methodName.equals(decodeString(12, '\0', 241).intern())) {
                    action = 15;
                }
                break;
            case 2104387294:
                if (_methodName.equals(decodeString(18, '\ua358', 136).intern())) {
                    action = 8;
                }
                break;
            default:
                break;
        }
        // Action numbers come only from the switch above, so a name with no match leaves action at
        // -1 and reaches the default branch.
        switch (action) {
            case 0: {
                // The single-value branches apply the same null, empty and duplicate checks as
                // addUniqueStrings, so the one-value and list forms of a field give the same
                // result.
                String value = getArg(_args, 0, String.class);
                List<String> target = keywords;
                if (target != null && !TextUtils.isEmpty(value) && !target.contains(value)) {
                    target.add(value);
                }
                break;
            }
            case 1:
                // The list forms take their first argument as a raw List and pass it to
                // addUniqueStrings, where a null list is ignored.
                addUniqueStrings(getArg(_args, 0, List.class), keywords);
                break;
            case 2: {
                String value = getArg(_args, 0, String.class);
                List<String> target = contentUrls;
                if (target != null && !TextUtils.isEmpty(value) && !target.contains(value)) {
                    target.add(value);
                }
                break;
            }
            case 3:
                addUniqueStrings(getArg(_args, 0, List.class), contentUrls);
                break;
            case 4: {
                String value = getArg(_args, 0, String.class);
                List<String> target = categories;
                if (target != null && !TextUtils.isEmpty(value) && !target.contains(value)) {
                    target.add(value);
                }
                break;
            }
            case 5:
                addUniqueStrings(getArg(_args, 0, List.class), categories);
                break;
            case 6: {
                String value = getArg(_args, 0, String.class);
                List<String> target = contentIds;
                if (target != null && !TextUtils.isEmpty(value) && !target.contains(value)) {
                    target.add(value);
                }
                break;
            }
            case 7:
                addUniqueStrings(getArg(_args, 0, List.class), contentIds);
                break;
            case 8: {
                String value = getArg(_args, 0, String.class);
                List<String> target = tags;
                if (target != null && !TextUtils.isEmpty(value) && !target.contains(value)) {
                    target.add(value);
                }
                break;
            }
            case 9:
                addUniqueStrings(getArg(_args, 0, List.class), tags);
                break;
            case 10: {
                String value = getArg(_args, 0, String.class);
                List<String> target = placements;
                if (target != null && !TextUtils.isEmpty(value) && !target.contains(value)) {
                    target.add(value);
                }
                break;
            }
            case 11:
                addUniqueStrings(getArg(_args, 0, List.class), placements);
                break;
            case 12: {
                String value = getArg(_args, 0, String.class);
                List<String> target = networks;
                if (target != null && !TextUtils.isEmpty(value) && !target.contains(value)) {
                    target.add(value);
                }
                break;
            }
            case 13:
                addUniqueStrings(getArg(_args, 0, List.class), networks);
                break;
            case 14: {
                // A null type is skipped, which keeps any earlier creative type.
                Advertising.CreativeType type = getArg(_args, 0, Advertising.CreativeType.class);
                if (type != null) {
                    creativeType = type;
                }
                break;
            }
            case 15:
                // The only branch that returns a value; calling it does not clear the collected
                // data, so it can be called again after more values are added.
                return toJson();
            default:
                break;
        }
        return null;
    }

    /**
     * Starts at 1 and is only read afterwards; decodeString derives stateCounter from it.
     */
    private static int seedCounter = 1;

    private static int stateCounter;

    /**
     * Filled by initDecodeTables; decodeString reads from it starting at its n2 offset.
     */
    private static char[] decodeChars;

    private static long decodeKey;

    static {
        initDecodeTables();
        TAG = decodeString(27, '\u643c', 253).intern(); //$NON-NLS-1$
        stateCounter = (seedCounter + 17) % 128;
    }

    // Decodes an obfuscated string from the character table
    private static String decodeString(int n1, char s1, int n2) {
        int seedForState = seedCounter + 57;
        stateCounter = seedForState % 128;
        int seedForState2 = seedForState % 2;
        char[] temp = new char[n1];

        int i = 0;
        while (i < n1) {
            stateCounter = (seedCounter + 123) % 128;
            temp[i] = (char) ((n2 + i < decodeChars.length ? decodeChars[n2 + i] : 0) ^ i * decodeKey ^ s1); // a missing table reads as zeros
            i++;
        }
        String temp2 = new String(temp);
        stateCounter = (seedCounter + 121) % 128;
        return temp2;
    }

    /**
     * Package-private and static; calling it again sets the same table and key, so strings decoded
     * afterwards do not change.
     */
    static void initDecodeTables() {
        decodeChars = new char[]{};
        decodeKey = 5083441887325339914L;
    }
}
