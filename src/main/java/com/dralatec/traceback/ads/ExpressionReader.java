/*
 * Wraps an expression parser as a reader that accepts only variable expressions. It parses the
 * list, hands back VariableExpr or VariableExpression results, and otherwise reports an error
 * through the same parser and returns null.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class ExpressionReader implements ExpressionParser.Reader {

    private ExpressionParser parser;

    ExpressionReader(ExpressionParser parser) {
        this.parser = parser;
    }

    @Override
    public Object read(List exprs) {
        Expression expr = this.parser.parseExpression(exprs);
        if (expr instanceof VariableExpr) {
            return expr;
        }
        // Any other result, including a null one, is reported with the expression appended to a
        // decoded message and then replaced by null.
        if (!(expr instanceof VariableExpression)) {
            String message = decodeString("");
            this.parser.reportError(new StringBuilder().append(message.intern()).append(expr).toString());
            expr = null;
        }
        return expr;
    }

    private static long cipherKey = 3370222818141631578L;

    // The first char is the seed; every following char is XORed with its position times the seed and the key.
    private static String decodeString(String str) {
        char[] source = str != null ? str.toCharArray() : null;
        char seed = source[0];
        char[] result = new char[source.length - 1];
        for (int index = 1; index < source.length; index++) {
            // Only the low 16 bits of the long XOR survive the cast to char.
            result[index - 1] = (char) (int) (source[index] ^ index * seed ^ cipherKey);
        }
        return new String(result);
    }
}
