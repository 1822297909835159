package com.dralatec.traceback.ads;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class represents module configuration. It provides access to the values stored in the configuration JSON,
 * including nested sections.
 */
public final class ModuleConfig {

    String name;
    private String url;
    private String token;
    private String secret;
    private String signature;

    private VariableScope rules;
    private EventParams settings;
    private List<String> tags;

    private Map<String, ConfigSection> items;

    private JSONObject json;
    private VariableScope parentScope;

    public ModuleConfig(String content, VariableScope parentScope) {
        try {
            json = new JSONObject(content);
            this.parentScope = parentScope;

            name = json.optString(decryptString(4, '\u0b67', 0).intern());
            url = json.optString(decryptString(11, '\ufbe9', 4).intern());
            token = json.optString(decryptString(7, '\u0000', 15).intern());
            secret = json.optString(decryptString(6, '\u7bda', 22).intern());
            signature = json.optString(decryptString(6, '\ua710', 28).intern());
        } catch (Throwable exception) {
            ErrorLogger.logError(name, decryptString(31, '\u0000', 34).intern(), exception, false);
        }
    }

    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }

    public final String getToken() {
        return token;
    }

    public final String getSecret() {
        return secret;
    }

    public final String getSignature() {
        return signature;
    }

    /**
     * This property holds the module's rules, parsed lazily into a variable scope that is chained to the parent scope.
     */
    public final VariableScope getRules() {
        if (rules == null) {
            rules = new VariableScope(
                    JsonUtils.mapValues(
                            json.optJSONObject(decryptString(6, '\u1fd5', 65).intern()),
                            new JsonUtils.ObjectValueReader() {
                                @Override
                                public Object read(JSONObject root, String name) {
                                    try {
                                        String moduleName = ModuleConfig.this.name;
                                        String value = root.optString(name);
                                        List<ConfigRule> rules = RuleParser.parseRules(moduleName, value, value);
                                        ExpressionParser parser = new ExpressionParser(moduleName, value);
                                        return parser.parseExpression(rules);
                                    } catch (Throwable exception) {
                                        ErrorLogger.logError(ModuleConfig.this.name,
                                                decryptRuleString((byte) 49, "", 14).intern() + name + decryptRuleString((byte) 59, "", 8).intern() + root.optString(name), exception, false);
                                        return null;
                                    }
                                }
                            }
                    ),
                    parentScope,
                    true
            );
            this.rules.declareAll(
                    JsonUtils.mapArray(
                            json.optJSONArray(decryptString(7, '\u0000', 71).intern()),
                            new JsonUtils.ArrayValueReader() {
                                @Override
                                public Object read(JSONArray root, int index) {
                                    return StringDecoder.intern(root.optString(index));
                                }
                            }
                    )
            );
        }

        return rules;
    }

    /**
     * This property specifies module-specific default key-value settings.
     */
    public final EventParams getSettings() {
        if (settings == null) {
            settings = new EventParams(json.optJSONObject(decryptString(9, '\u0000', 78).intern()));
        }

        return settings;
    }

    /**
     * This property maps configuration item names to their sections.
     */
    public final Map<String, ConfigSection> getItems() {
        final ModuleConfig self = this;

        if (items == null) {
            items = JsonUtils.mapValues(
                    json.optJSONObject(decryptString(9, '\ud65c', 87).intern()),
                    new JsonUtils.ObjectValueReader() {
                        @Override
                        public Object read(JSONObject root, String name) {
                            return new ConfigSection(self.name, name, root.optJSONObject(name));
                        }
                    }
            );
        }

        return items;
    }

    /**
     * This property represents the list of tags of the module.
     */
    public final List<String> getTags() {
        if (tags == null) {
            tags = JsonUtils.mapArray(
                    json.optJSONArray(decryptString(8, '\u0000', 96).intern()),
                    new JsonUtils.ArrayValueReader() {
                        @Override
                        public Object read(JSONArray root, int index) {
                            return StringDecoder.intern(root.optString(index));
                        }
                    }
            );
        }

        return tags;
    }

    private static char[] keyChars = {};
    private static long keyMask = -3032119995205042581L;

    // Decodes an obfuscated string constant from the key table
    private static String decryptString(int length, char key, int offset) {
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            result[i] = (char) ((offset + i < keyChars.length ? keyChars[offset + i] : 0) ^ i * keyMask ^ key); // a missing table reads as zeros
        }

        return new String(result);
    }

    private static char ruleKeyChar = '\u0004';
    private static char[] ruleKeyChars = {};

    // Decodes an obfuscated string constant used for rule parsing errors, working on pairs of characters
    private static String decryptRuleString(byte key, String content, int chunkSize) {
        char[] contentData = content != null ? content.toCharArray() : null;
        contentData = java.util.Arrays.copyOf(contentData, Math.max(contentData.length, chunkSize)); // a missing table reads as zeros
        char[] result = new char[chunkSize];

        if (chunkSize % 2 != 0) {
            chunkSize--;
            result[chunkSize] = (char) (contentData[chunkSize] - key);
        }

        if (chunkSize > 1) {
            for (int i = 0; i < chunkSize; i += 2) {
                char c1 = contentData[i], c2 = contentData[i + 1];

                if (c1 != c2) {
                    int position1 = ModularMath.divide(c1, ruleKeyChar), position2 = ModularMath.remainder(c1, ruleKeyChar);
                    int position3 = ModularMath.divide(c2, ruleKeyChar), position4 = ModularMath.remainder(c2, ruleKeyChar);
                    int position5, position6, position7, position8;

                    if (position2 != position4) {
                        if (position1 == position3) {
                            position5 = ModularMath.previousIndex(position2, ruleKeyChar);
                            position6 = ModularMath.previousIndex(position4, ruleKeyChar);
                            position7 = ModularMath.linearCombine(position1, position5, ruleKeyChar);
                            position8 = ModularMath.linearCombine(position3, position6, ruleKeyChar);
                            result[i] = ruleKeyChars[position7];
                            result[i + 1] = ruleKeyChars[position8];
                        } else {
                            position7 = ModularMath.linearCombine(position1, position4, ruleKeyChar);
                            position8 = ModularMath.linearCombine(position3, position2, ruleKeyChar);
                            result[i] = ruleKeyChars[position7];
                            result[i + 1] = ruleKeyChars[position8];
                        }
                    } else {
                        position5 = ModularMath.previousIndex(position1, ruleKeyChar);
                        position6 = ModularMath.previousIndex(position3, ruleKeyChar);
                        position7 = ModularMath.linearCombine(position5, position2, ruleKeyChar);
                        position8 = ModularMath.linearCombine(position6, position4, ruleKeyChar);
                        result[i] = ruleKeyChars[position7];
                        result[i + 1] = ruleKeyChars[position8];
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
