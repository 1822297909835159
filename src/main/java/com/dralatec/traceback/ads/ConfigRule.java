package com.dralatec.traceback.ads;

/**
 * One token of a script, as RuleParser cuts it: its text, its kind and its offset in the script.
 */
public final class ConfigRule {

    public enum TokenType {
        /** A name, or a word that the parser reads as a keyword. */
        WORD,
        /** A name that looks up a module rule (the name carries the rule suffix). */
        IDENTIFIER,
        /** A built-in value word of the parser (null and the built-in variable). */
        LITERAL,
        /** An operator or punctuation mark of the parser. */
        SYMBOL,
        STRING,
        INTEGER,
        DECIMAL,
        BOOLEAN
    }

    private final String text;
    private final TokenType type;
    private final int position;

    public ConfigRule(String text, TokenType type, int position) {
        this.text = text;
        this.type = type;
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public TokenType getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    /** True when this token is the parser's word or symbol {@code value}; a string literal never matches. */
    public boolean matches(String value) {
        return type != TokenType.STRING && text.equals(value);
    }

    public boolean isName() {
        return type == TokenType.WORD;
    }

    public boolean isString() {
        return type == TokenType.STRING;
    }

    public boolean isInteger() {
        return type == TokenType.INTEGER;
    }

    public boolean isDecimal() {
        return type == TokenType.DECIMAL;
    }

    public boolean isBoolean() {
        return type == TokenType.BOOLEAN;
    }

    @Override
    public String toString() {
        return type + " " + text + " at " + position;
    }
}
