package com.dralatec.traceback.ads;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class represents a particular subsection of the configuration. It provides access to the values stored
 * in a subsection, including labels, action definitions, options and actions.
 */
public final class ConfigSection {

    private String name;
    private String description;
    private boolean enabled;
    private List<ActionDefinition> entries;
    private Map<String, JsonSettings> options;
    private Map<String, MethodRef> actions;
    private List<String> labels;

    public ConfigSection(String moduleName, String name, JSONObject json) {
        this.name = StringDecoder.intern(name);
        this.description = StringDecoder.intern(json.optString(decryptString((byte)52, "", 5).intern()));
        this.enabled = json.optBoolean(decryptString((byte)124, "", 8).intern());

        labels = JsonUtils.mapArray(json.optJSONArray(decryptString((byte)27, "", 7).intern()), new JsonUtils.ArrayValueReader() {
            @Override
            public Object read(JSONArray root, int index) {
                return StringDecoder.intern(root.optString(index));
            }
        });
        if (labels == null)
            labels = new ArrayList<>();

        entries = JsonUtils.mapArray(json.optJSONArray(decryptString((byte)103, "", 5).intern()), new JsonUtils.ArrayValueReader() {
            @Override
            public Object read(JSONArray root, int index) {
                return new ActionDefinition(root.optJSONObject(index));
            }
        });
        if (entries == null)
            entries = new ArrayList<>();

        options = JsonUtils.mapValues(json.optJSONObject(decryptString((byte)20, "", 6).intern()), new JsonUtils.ObjectValueReader() {
            @Override
            public Object read(JSONObject root, String name) {
                return new JsonSettings(root.optJSONObject(name));
            }
        });
        if (options == null)
            options = new HashMap<>();

        actions = JsonUtils.mapValues(json.optJSONObject(decryptString((byte)4, "", 7).intern()), new JsonUtils.ObjectValueReader() {
            @Override
            public Object read(JSONObject root, String name) {
                return new MethodRef(moduleName, name, root.optJSONObject(name));
            }
        });
        if (actions == null)
            actions = new HashMap<>();
    }

    private static char keyChar = '\u0004';

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final List<String> getLabels() {
        return labels;
    }

    public final Map<String, MethodRef> getActions() {
        return actions;
    }

    /**
     * This property provides access to the list of action definitions for this subsection.
     */
    public final List<ActionDefinition> getEntries() {
        return entries;
    }

    /**
     * This property provides access to the options of this subsection by name.
     */
    public final Map<String, JsonSettings> getOptions() {
        return options;
    }

    private static char[] keyChars = {};

    // Decodes an obfuscated string constant, working on pairs of characters
    private static String decryptString(byte key, String content, int chunkSize) {
        char[] contentData = content != null ? content.toCharArray() : new char[0];
        // the hidden text is missing here: the chars that are not there count as zeros
        contentData = Arrays.copyOf(contentData, Math.max(chunkSize, contentData.length));
        char[] result = new char[chunkSize];

        if (chunkSize % 2 != 0) {
            chunkSize--;
            result[chunkSize] = (char) (contentData[chunkSize] - key);
        }

        if (chunkSize > 1) {
            for (int i = 0; i < chunkSize; i += 2) {
                char c1 = contentData[i], c2 = contentData[i + 1];

                if (c1 != c2) {
                    int position1 = ModularMath.divide(c1, keyChar), position2 = ModularMath.remainder(c1, keyChar);
                    int position3 = ModularMath.divide(c2, keyChar), position4 = ModularMath.remainder(c2, keyChar);
                    int position5, position6, position7, position8;

                    if (position2 != position4) {
                        if (position1 == position3) {
                            position5 = ModularMath.previousIndex(position2, keyChar);
                            position6 = ModularMath.previousIndex(position4, keyChar);
                            position7 = ModularMath.linearCombine(position1, position5, keyChar);
                            position8 = ModularMath.linearCombine(position3, position6, keyChar);
                            result[i] = keyChars[position7];
                            result[i + 1] = keyChars[position8];
                        } else {
                            position7 = ModularMath.linearCombine(position1, position4, keyChar);
                            position8 = ModularMath.linearCombine(position3, position2, keyChar);
                            result[i] = keyChars[position7];
                            result[i + 1] = keyChars[position8];
                        }
                    } else {
                        position5 = ModularMath.previousIndex(position1, keyChar);
                        position6 = ModularMath.previousIndex(position3, keyChar);
                        position7 = ModularMath.linearCombine(position5, position2, keyChar);
                        position8 = ModularMath.linearCombine(position6, position4, keyChar);
                        result[i] = keyChars[position7];
                        result[i + 1] = keyChars[position8];
                    }
                } else {
                    result[i] = (char) (c1 - key);
                    result[i + 1] = (char) (c2 - key);
                }
            }
        }

        return new String(result);
    }

}
