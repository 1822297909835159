/*
 * Scans the text left to right and skips whitespace. At each position it tries the parser's fixed
 * spellings first, then quoted strings, numbers and words. Each token keeps its start offset. An
 * unknown character or an unclosed quote throws IllegalArgumentException with the module, the
 * script name and that offset.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The lexer of the script language: cuts a script into ConfigRule tokens for ExpressionParser. Keywords, symbols and
 * value words are the parser's own spellings; besides them a script holds names, rule names (a name with the rule
 * suffix), numbers, true/false and quoted strings ("..." or '...', with backslash escapes).
 */
public final class RuleParser {

    private RuleParser() {
    }

    public static List<ConfigRule> parseRules(String module, String name, String text) {
        // A fresh list is needed because the literal spellings are appended to it and the whole
        // list is then sorted.
        List<String> spellings = new ArrayList<>(ExpressionParser.tokenSpellings());
        List<String> literals = ExpressionParser.literalSpellings();
        spellings.addAll(literals);
        // The longest spelling wins, so that a two-char operator is not read as two one-char ones.
        Collections.sort(spellings, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // Collections.sort is stable, so spellings of equal length keep the parser's
                // order.
                return b.length() - a.length();
            }
        });
        String suffix = VariableExpr.ruleSuffix();
        List<ConfigRule> tokens = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            String fixed = null;
            for (String spelling : spellings) {
                // An empty spelling is skipped because it would match everywhere and advance by
                // zero forever. A spelling made of word characters is taken only when no word
                // character follows it, so a name that merely begins with a keyword stays one
                // name. Symbols need no such check.
                if (!spelling.isEmpty() && text.startsWith(spelling, i)
                        && (!isWord(spelling) || !isWordChar(text, i + spelling.length()))) {
                    fixed = spelling;
                    break;
                }
            }
            int start = i;
            if (fixed != null) {
                ConfigRule.TokenType type = literals.contains(fixed) ? ConfigRule.TokenType.LITERAL
                        : isWord(fixed) ? ConfigRule.TokenType.WORD : ConfigRule.TokenType.SYMBOL;
                tokens.add(new ConfigRule(fixed, type, start));
                i += fixed.length();
            } else if (c == '"' || c == '\'') {
                StringBuilder value = new StringBuilder();
                i++;
                while (i < text.length() && text.charAt(i) != c) {
                    char next = text.charAt(i++);
                    // Only \n and \t are translated; any other escaped character stands for
                    // itself, so \" gives " and \\ gives \. A backslash at the very end is kept as
                    // is, and the string then counts as unterminated.
                    if (next == '\\' && i < text.length()) {
                        next = text.charAt(i++);
                        next = next == 'n' ? '\n' : next == 't' ? '\t' : next;
                    }
                    value.append(next);
                }
                if (i >= text.length()) {
                    throw error(module, name, "unterminated string", start);
                }
                // This skips the closing quote. The token's value leaves out both quotes, and its
                // offset is that of the opening quote.
                i++;
                tokens.add(new ConfigRule(value.toString(), ConfigRule.TokenType.STRING, start));
            } else if (Character.isDigit(c)) {
                while (i < text.length() && Character.isDigit(text.charAt(i))) {
                    i++;
                }
                // A dot counts only when a digit follows it. So 3.5 is one DECIMAL, while in 3.x
                // only 3 is an INTEGER and the dot is lexed next. No sign or exponent is read
                // here.
                boolean decimal = i + 1 < text.length() && text.charAt(i) == '.' && Character.isDigit(text.charAt(i + 1));
                if (decimal) {
                    i++;
                    while (i < text.length() && Character.isDigit(text.charAt(i))) {
                        i++;
                    }
                }
                tokens.add(new ConfigRule(text.substring(start, i),
                        decimal ? ConfigRule.TokenType.DECIMAL : ConfigRule.TokenType.INTEGER, start));
            } else if (isWordChar(text, i)) {
                while (isWordChar(text, i)) {
                    i++;
                }
                String word = text.substring(start, i);
                // A word followed directly by the rule suffix becomes one IDENTIFIER that includes
                // the suffix. An empty suffix turns this off.
                if (!suffix.isEmpty() && text.startsWith(suffix, i)) {
                    i += suffix.length();
                    tokens.add(new ConfigRule(word + suffix, ConfigRule.TokenType.IDENTIFIER, start));
                } else if (word.equals("true") || word.equals("false")) {
                    tokens.add(new ConfigRule(word, ConfigRule.TokenType.BOOLEAN, start));
                } else {
                    tokens.add(new ConfigRule(word, ConfigRule.TokenType.WORD, start));
                }
            } else {
                throw error(module, name, "unexpected character", start);
            }
        }
        return tokens;
    }

    private static boolean isWord(String spelling) {
        for (int i = 0; i < spelling.length(); i++) {
            if (!isWordChar(spelling, i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gives false past the end, so callers may probe the position just after a token.
     */
    private static boolean isWordChar(String text, int i) {
        if (i >= text.length()) {
            return false;
        }
        char c = text.charAt(i);
        return c == '_' || c == '$' || Character.isLetterOrDigit(c);
    }

    private static IllegalArgumentException error(String module, String name, String what, int position) {
        // The message reads, for example, mod/script: unexpected character at 7, where 7 is the
        // character offset in the text.
        return new IllegalArgumentException(module + "/" + name + ": " + what + " at " + position);
    }
}
