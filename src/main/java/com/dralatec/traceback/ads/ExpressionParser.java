/*
 * Turns a list of ConfigRule tokens into a tree of Rule statements and Expression nodes by
 * recursive descent. A single cursor, position, walks the list: nextToken consumes a token,
 * peekToken looks ahead, and a method that reads a token it cannot use steps back with position--
 * so its caller can read it. parse treats the whole script as one block, which parseArguments and
 * parseNode fill statement by statement. Expressions go down parseExpression, parseTernary,
 * parseRelational, parseAdditive, parsePostfix and parseAtom, from loosest to tightest binding.
 * Built nodes pass through two static caches that hand back an earlier equal node, and syntax
 * errors are reported through fail, which logs and throws.
 */
package com.dralatec.traceback.ads;

import android.util.Pair;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance holds its own cursor, so it should run one parse at a time. The node caches, the
 * character table and the key are static and shared by every instance.
 */
public final class ExpressionParser {

    /**
     * decodeString reads keyword, symbol and message text from this table. loadStringTable fills
     * it once in the static initializer, before any decodeString call.
     */
    private static char[] stringTable;
    /**
     * decodeString multiplies this value by each character's index. loadStringTable sets it right
     * after the table.
     */
    private static long decodeKey;
    // Parsed nodes are shared between all parser instances.
    private static Map<Expression, Expression> expressionCache;
    /**
     * Statement counterpart of expressionCache. Each Rule is its own key and value, so a lookup
     * returns the first equal Rule stored, and the caller returns that in place of its new one.
     * Neither map is cleared in this class, so both grow with every distinct node parsed.
     */
    private static Map<Rule, Rule> nodeCache;

    /**
     * Index of the next token to read. parse resets it to 0, and the parse methods advance it or
     * step it back.
     */
    private int position = 0;
    /**
     * Used only in the label that fail logs with.
     */
    private String name;
    /**
     * Passed to Marker.create for source markers, and added to the label that fail logs with.
     */
    private String path;

    static {
        // Must run before any decodeString call, because every keyword and symbol comparison
        // decodes its text from the table.
        loadStringTable();
        expressionCache = new HashMap<>();
        nodeCache = new HashMap<>();
    }

    public ExpressionParser(String name, String path) {
        this.name = name;
        this.path = path;
    }

    /**
     * Expects the block-opening token first; parseNode treats that same spelling as a nested block
     * and parseAtom as an object literal. The rest goes to parseArguments, so a script must be a
     * single block, and tokens after its closing token are not read. Resetting position lets one
     * instance parse several token lists in turn.
     */
    public final CompositeRule parse(List<ConfigRule> tokens) {
        position = 0;
        expectToken(nextToken(tokens), decodeString(1, '\0', 0).intern(), null, decodeString(42, '\ud314', 1).intern());
        return parseArguments(tokens);
    }

    /**
     * Reads one statement. The first token is consumed and compared with each keyword spelling,
     * and the index that matches picks the case. A token that matches none leaves type at -1, and
     * the default case reads it as an expression statement. Each case returns a cached equal Rule
     * when one exists.
     */
    private Rule parseNode(List<ConfigRule> tokens) {
        String value = nextToken(tokens).getText();
        int type = -1;

        if (value.equals(decodeString(1, '\u286f', 43).intern())) {
            type = 0;
        } else if (value.equals(decodeString(2, '\0', 44).intern())) {
            type = 1;
        } else if (value.equals(decodeString(3, '\u7ab1', 46).intern())) {
            type = 2;
        } else if (value.equals(decodeString(5, '\0', 49).intern())) {
            type = 3;
        } else if (value.equals(decodeString(6, '\0', 54).intern())) {
            type = 4;
        } else if (value.equals(decodeString(5, '\0', 60).intern())) {
            type = 5;
        } else if (value.equals(decodeString(8, '\ucc78', 65).intern())) {
            type = 6;
        } else if (value.equals(decodeString(1, '\0', 0).intern())) {
            // This is the same spelling that parse expects first, so here it starts a nested block
            // used as a statement.
            type = 7;
        } else if (value.equals(decodeString(3, '\u2742', 73).intern())) {
            type = 8;
        }

        switch (type) {
            // The statement terminator on its own is an empty statement: a Delegate holding no
            // expression.
            case 0: {
                Rule empty = new Delegate(null);
                Rule cached = nodeCache.get(empty);
                if (cached == null) {
                    nodeCache.put(empty, empty);
                    cached = empty;
                }
                return cached;
            }

            // Conditional statement: a parenthesized condition, one statement, then an optional
            // else keyword with its own statement. The else keyword is looked for only while
            // tokens remain, so peekToken is never called past the end here.
            case 1: {
                expectToken(nextToken(tokens), decodeString(1, '\u26cd', 107).intern(), null, decodeString(40, '\ua4f3', 108).intern());
                Expression cond = parseExpression(tokens);
                expectToken(nextToken(tokens), decodeString(1, '\uf8bc', 148).intern(), cond, decodeString(44, '\u66d1', 149).intern());
                Rule thenBranch = parseNode(tokens);
                Rule elseBranch = null;
                if (position < tokens.size() && peekToken(tokens).matches(decodeString(4, '\0', 193).intern())) {
                    // Consumes the else keyword before the else statement is parsed.
                    position++;
                    elseBranch = parseNode(tokens);
                }
                Rule node = new ConditionalRule(cond, thenBranch, elseBranch);
                Rule cached = nodeCache.get(node);
                if (cached != null) {
                    node = cached;
                } else {
                    nodeCache.put(node, node);
                }
                return node;
            }

            // Three-part header in parentheses. The first part is optional and ends with the
            // terminator; the middle expression is required and ends with the terminator; the last
            // part is optional and ends with the closing parenthesis. The body statement follows.
            // Example: header parts A, B and an empty last part give Sequence(A, B, null, body).
            case 2: {
                expectToken(nextToken(tokens), decodeString(1, '\u26cd', 107).intern(), null, decodeString(41, '\0', 197).intern());
                // If the first part is empty, this returns null and has already consumed the
                // terminator.
                Expression param = parseOptionalExpression(tokens, decodeString(1, '\u286f', 43).intern());
                Expression iterable = parseExpression(tokens);
                expectToken(nextToken(tokens), decodeString(1, '\u286f', 43).intern(), iterable, decodeString(33, '\0', 238).intern());
                Expression iterVar = parseOptionalExpression(tokens, decodeString(1, '\uf8bc', 148).intern());
                Sequence sequence = new Sequence(param, iterable, iterVar, parseNode(tokens));
                Rule cached = nodeCache.get(sequence);
                if (cached == null) {
                    nodeCache.put(sequence, sequence);
                    cached = sequence;
                }
                return cached;
            }

            // A parenthesized expression followed by one statement becomes a ConditionalChain.
            // Unlike the conditional case, there is no else part.
            case 3: {
                expectToken(nextToken(tokens), decodeString(1, '\u26cd', 107).intern(), null, decodeString(43, '\0', 307).intern());
                Expression expr = parseExpression(tokens);
                expectToken(nextToken(tokens), decodeString(1, '\uf8bc', 148).intern(), null, decodeString(47, '\ufc75', 350).intern());
                ConditionalChain catchChain = new ConditionalChain(expr, parseNode(tokens));
                Rule cached = nodeCache.get(catchChain);
                if (cached == null) {
                    nodeCache.put(catchChain, catchChain);
                    cached = catchChain;
                }
                return cached;
            }

            // The keyword is followed either directly by the terminator, giving a NegatedRule with
            // no expression, or by an expression and then the terminator. peekToken leaves the
            // terminator in place for the expectToken below to consume.
            case 4: {
                Rule node;
                Rule cached;
                if (peekToken(tokens).matches(decodeString(1, '\u286f', 43).intern())) {
                    node = new NegatedRule(null);
                    cached = nodeCache.get(node);
                    if (cached == null) {
                        nodeCache.put(node, node);
                    } else {
                        node = cached;
                    }
                } else {
                    node = new NegatedRule(parseExpression(tokens));
                    cached = nodeCache.get(node);
                    if (cached == null) {
                        nodeCache.put(node, node);
                    } else {
                        node = cached;
                    }
                }
                expectToken(nextToken(tokens), decodeString(1, '\u286f', 43).intern(), node, decodeString(36, '\ud2a2', 652).intern());
                return node;
            }

            // This keyword must be followed directly by the terminator, and the statement carries
            // no expression.
            case 5: {
                expectToken(nextToken(tokens), decodeString(1, '\u286f', 43).intern(), null, decodeString(35, '\u66a5', 688).intern());
                Rule nullVal = new NullLiteral();
                Rule cached = nodeCache.get(nullVal);
                if (cached == null) {
                    nodeCache.put(nullVal, nullVal);
                } else {
                    nullVal = cached;
                }
                return nullVal;
            }

            // Same shape as the previous case, but it produces an AlwaysRule instead of a
            // NullLiteral.
            case 6: {
                expectToken(nextToken(tokens), decodeString(1, '\u286f', 43).intern(), null, decodeString(38, '\0', 723).intern());
                Rule always = new AlwaysRule();
                Rule cached = nodeCache.get(always);
                if (cached != null) {
                    always = cached;
                } else {
                    nodeCache.put(always, always);
                }
                return always;
            }

            // Nested block. The opener was consumed at the top of parseNode, and parseArguments
            // reads up to the closing token and consumes it.
            case 7:
                return parseArguments(tokens);

            // Guarded block with a handler, in this order: block opener, block, a second keyword,
            // a parenthesized WORD token naming the handler variable, and the handler block.
            case 8: {
                expectToken(nextToken(tokens), decodeString(1, '\0', 0).intern(), null, decodeString(44, '\0', 397).intern());
                CompositeRule guardedBlock = parseArguments(tokens);
                expectToken(nextToken(tokens), decodeString(5, '\ucdab', 441).intern(), null, decodeString(53, '\0', 446).intern());
                expectToken(nextToken(tokens), decodeString(1, '\u26cd', 107).intern(), null, decodeString(41, '\0', 499).intern());
                // The handler name must be a WORD token. Any other type fails with a message that
                // names the expected and found types and includes the guarded block.
                ConfigRule nameToken = nextToken(tokens);
                ConfigRule.TokenType expectedType = ConfigRule.TokenType.WORD;
                String description = decodeString(27, '\u89a7', 540).intern();
                if (!nameToken.getType().equals(expectedType)) {
                    fail(buildErrorMessage(expectedType.toString(), nameToken.getType().toString(), guardedBlock, description), null);
                }
                // The variable's marker uses the name token's own position.
                VariableExpression variable = new VariableExpression(nameToken.getText(), Marker.create(path, nameToken.getPosition()));
                Expression cachedVariable = expressionCache.get(variable);
                if (cachedVariable == null) {
                    expressionCache.put(variable, variable);
                    cachedVariable = variable;
                }
                VariableExpression handlerVariable = (VariableExpression) cachedVariable;
                expectToken(nextToken(tokens), decodeString(1, '\uf8bc', 148).intern(), null, decodeString(39, '\ud3d4', 567).intern());
                expectToken(nextToken(tokens), decodeString(1, '\0', 0).intern(), null, decodeString(46, '\0', 606).intern());
                CompositeRule handlerBlock = parseArguments(tokens);
                CatchHandler guardedRule = new CatchHandler(guardedBlock, handlerBlock, handlerVariable);
                Rule cached = nodeCache.get(guardedRule);
                if (cached == null) {
                    nodeCache.put(guardedRule, guardedRule);
                    cached = guardedRule;
                }
                return cached;
            }

            // Not a keyword. position-- puts the token back so parseExpression starts from it, and
            // the expression must end with the terminator.
            default: {
                position--;
                Expression expr = parseExpression(tokens);
                expectToken(nextToken(tokens), decodeString(1, '\u286f', 43).intern(), expr, decodeString(31, '\0', 76).intern());
                Rule exprRule = new Delegate(expr);
                Rule cached = nodeCache.get(exprRule);
                if (cached == null) {
                    nodeCache.put(exprRule, exprRule);
                } else {
                    exprRule = cached;
                }
                return exprRule;
            }
        }
    }

    // Returns null, past the terminator, when the terminator comes next.
    private Expression parseOptionalExpression(List<ConfigRule> tokens, String terminator) {
        // Peeks rather than consumes, so that a non-empty part starts at the current token.
        if (peekToken(tokens).matches(terminator)) {
            position++;
            return null;
        }
        Expression expr = parseExpression(tokens);
        // The error text ends with the terminator spelling that was expected.
        expectToken(nextToken(tokens), terminator, expr, decodeString(36, '\0', 271).intern() + terminator);
        return expr;
    }

    /**
     * Reads statements until the closing block token comes next, then consumes it. An empty block
     * yields a CompositeRule with an empty list. The caller must already have consumed the opening
     * token.
     */
    private CompositeRule parseArguments(List<ConfigRule> list) {
        List<Rule> argList = new ArrayList<>();
        for (ConfigRule cur = peekToken(list); !cur.matches(decodeString(1, '\0', 761).intern()); cur = peekToken(list)) {
            argList.add(parseNode(list));
        }
        // Skips the closing token the loop stopped on.
        position++;
        Rule argRule = new CompositeRule(argList);
        Rule ret = nodeCache.get(argRule);
        if (ret == null) {
            nodeCache.put(argRule, argRule);
        } else {
            argRule = ret;
        }
        return (CompositeRule) argRule;
    }

    /**
     * Loosest level, with two binary operators. Their right side recurses into parseExpression, so
     * chains group to the right: x OP1 y OP2 z becomes OP1(x, OP2(y, z)), built from AndExpression
     * and OrExpression nodes. When tokens remain, one token is consumed to test it and is stepped
     * back if it is neither operator.
     */
    public final Expression parseExpression(List<ConfigRule> tokens) {
        Expression left = parseTernary(tokens);

        if (position < tokens.size()) {
            // The marker takes the left operand's getDepth() value as its position.
            Marker marker = Marker.create(path, left.getDepth());
            String val = nextToken(tokens).getText();

            if (val.equals(decodeString(2, '\0', 762).intern())) {
                AndExpression and = new AndExpression(left, parseExpression(tokens), marker);
                Expression exp = expressionCache.get(and);
                if (exp == null) {
                    expressionCache.put(and, and);
                    exp = and;
                }
                return exp;
            }

            if (val.equals(decodeString(2, '\0', 764).intern())) {
                OrExpression or = new OrExpression(left, parseExpression(tokens), marker);
                Expression exp = expressionCache.get(or);
                if (exp == null) {
                    expressionCache.put(or, or);
                    exp = or;
                }
                return exp;
            }

            // Not an operator at this level, so the token goes back to the caller.
            position--;
            return left;
        }

        return left;
    }

    /**
     * Builds binary nodes for six operator spellings. Each right side comes from another
     * parseTernary call, so a chain groups to the right: x OP y OP z is OP(x, OP(y, z)). Operands
     * come from parseRelational, so the operators handled there bind tighter.
     */
    private Expression parseTernary(List<ConfigRule> tokens) {
        Expression left = parseRelational(tokens);
        if (position < tokens.size()) {
            Marker marker = Marker.create(path, left.getDepth());
            String val = nextToken(tokens).getText();
            int type = -1;

            if (val.equals(decodeString(2, '\0', 766).intern())) {
                type = 0;
            } else if (val.equals(decodeString(2, '\0', 768).intern())) {
                type = 1;
            } else if (val.equals(decodeString(1, '\u35cc', 770).intern())) {
                // parseCall uses this spelling to open type arguments, and the next one (case 3)
                // to end them.
                type = 2;
            } else if (val.equals(decodeString(1, '\0', 771).intern())) {
                type = 3;
            } else if (val.equals(decodeString(2, '\u8ff2', 772).intern())) {
                type = 4;
            } else if (val.equals(decodeString(2, '\u4d7d', 774).intern())) {
                type = 5;
            }

            switch (type) {
                case 0: {
                    EqualsExpression eqOp = new EqualsExpression(left, parseTernary(tokens), marker);
                    Expression eqExp = expressionCache.get(eqOp);
                    if (eqExp == null) {
                        expressionCache.put(eqOp, eqOp);
                        eqExp = eqOp;
                    }
                    return eqExp;
                }

                case 1: {
                    EqualsOperator eqsOp = new EqualsOperator(left, parseTernary(tokens), marker);
                    Expression eqsExp = expressionCache.get(eqsOp);
                    if (eqsExp == null) {
                        expressionCache.put(eqsOp, eqsOp);
                        eqsExp = eqsOp;
                    }
                    return eqsExp;
                }

                case 2: {
                    NonNegativeGuard relOp = new NonNegativeGuard(left, parseTernary(tokens), marker);
                    Expression relExp = expressionCache.get(relOp);
                    if (relExp == null) {
                        expressionCache.put(relOp, relOp);
                        relExp = relOp;
                    }
                    return relExp;
                }

                case 3: {
                    GreaterOrEqualExpression greaterEq = new GreaterOrEqualExpression(left, parseTernary(tokens), marker);
                    Expression greaterExp = expressionCache.get(greaterEq);
                    if (greaterExp == null) {
                        expressionCache.put(greaterEq, greaterEq);
                        greaterExp = greaterEq;
                    }
                    return greaterExp;
                }

                case 4: {
                    PositiveGuard posGuard = new PositiveGuard(left, parseTernary(tokens), marker);
                    Expression posExp = expressionCache.get(posGuard);
                    if (posExp == null) {
                        expressionCache.put(posGuard, posGuard);
                        posExp = posGuard;
                    }
                    return posExp;
                }

                case 5: {
                    NonPositiveGuard nonPosGuard = new NonPositiveGuard(left, parseTernary(tokens), marker);
                    Expression nonPosExp = expressionCache.get(nonPosGuard);
                    if (nonPosExp == null) {
                        expressionCache.put(nonPosGuard, nonPosGuard);
                        nonPosExp = nonPosGuard;
                    }
                    return nonPosExp;
                }

                // No operator here: the token is stepped back and the operand is returned alone.
                default:
                    position--;
                    return left;
            }
        }

        return left;
    }

    /**
     * Builds AddExpression and SubtractOperator nodes from parseAdditive operands. These bind
     * looser than the three operators parseAdditive handles and tighter than the parseTernary
     * ones.
     */
    private Expression parseRelational(List<ConfigRule> tokens) {
        Expression left = parseAdditive(tokens);

        // Operators of one level group to the left: a-b-c is (a-b)-c.
        while (position < tokens.size()) {
            // A marker is built on every pass, even when the token turns out not to be an
            // operator.
            Marker marker = Marker.create(path, left.getDepth());
            String val = nextToken(tokens).getText();
            int type = -1;

            if (val.equals(decodeString(1, '\uacbc', 776).intern())) {
                type = 0;
            } else if (val.equals(decodeString(1, '\u6bf7', 777).intern())) {
                type = 1;
            }

            switch (type) {
                case 0: {
                    AddExpression add = new AddExpression(left, parseAdditive(tokens), marker);
                    Expression addExp = expressionCache.get(add);
                    if (addExp == null) {
                        expressionCache.put(add, add);
                        addExp = add;
                    }
                    // The new node becomes the left operand for the next pass.
                    left = addExp;
                    continue;
                }
                case 1: {
                    SubtractOperator subOp = new SubtractOperator(left, parseAdditive(tokens), marker);
                    Expression subExp = expressionCache.get(subOp);
                    if (subExp == null) {
                        expressionCache.put(subOp, subOp);
                        subExp = subOp;
                    }
                    left = subExp;
                    continue;
                }
                // Any other token ends the chain and is given back.
                default:
                    position--;
                    return left;
            }
        }

        return left;
    }

    /**
     * Builds MultiplyExpression, DivideOperator and ModuloOperator nodes from parsePostfix
     * operands. This is the tightest binary level.
     */
    private Expression parseAdditive(List<ConfigRule> tokens) {
        Expression left = parsePostfix(tokens);

        // Operators of one level group to the left: a-b-c is (a-b)-c.
        while (position < tokens.size()) {
            Marker marker = Marker.create(path, left.getDepth());
            String val = nextToken(tokens).getText();
            int type = -1;

            if (val.equals(decodeString(1, '\u373f', 778).intern())) {
                type = 0;
            } else if (val.equals(decodeString(1, '\ud820', 779).intern())) {
                // fail also uses this spelling, placing it between name and path in its log label.
                type = 1;
            } else if (val.equals(decodeString(1, '\0', 780).intern())) {
                type = 2;
            }

            switch (type) {
                case 0: {
                    MultiplyExpression mult = new MultiplyExpression(left, parsePostfix(tokens), marker);
                    Expression mulExp = expressionCache.get(mult);
                    if (mulExp == null) {
                        expressionCache.put(mult, mult);
                        mulExp = mult;
                    }
                    left = mulExp;
                    continue;
                }

                case 1: {
                    DivideOperator div = new DivideOperator(left, parsePostfix(tokens), marker);
                    Expression divExp = expressionCache.get(div);
                    if (divExp == null) {
                        expressionCache.put(div, div);
                        divExp = div;
                    }
                    left = divExp;
                    continue;
                }

                case 2: {
                    ModuloOperator mod = new ModuloOperator(left, parsePostfix(tokens), marker);
                    Expression modExp = expressionCache.get(mod);
                    if (modExp == null) {
                        expressionCache.put(mod, mod);
                        modExp = mod;
                    }
                    left = modExp;
                    continue;
                }

                default:
                    position--;
                    return left;
            }
        }

        return left;
    }

    /**
     * Applies suffixes to an atom for as long as they follow. The method-call token passes the
     * current expression to parseCall as its target, and the index-opening token passes it to the
     * two-argument parseTernary. Each result becomes the target of the next suffix, so suffixes
     * chain from left to right.
     */
    private Expression parsePostfix(List<ConfigRule> tokens) {
        Expression expr = parseAtom(tokens);

        while (position < tokens.size()) {
            String val = nextToken(tokens).getText();

            if (val.equals(decodeString(1, '\u914f', 781).intern())) {
                expr = parseCall(expr, tokens);
            } else if (val.equals(decodeString(1, '\0', 782).intern())) {
                expr = parseTernary(expr, tokens);
            } else {
                position--;
                return expr;
            }
        }

        return expr;
    }

    /**
     * Reads the smallest expression unit. A name token is classified by consuming the token after
     * it. The assignment token gives an AssignExpr whose value is a full parseExpression, and an
     * opening parenthesis gives a CallRule with its argument list. Anything else is stepped back,
     * leaving the name as a plain VariableExpression. Other token kinds go to parseLiteral,
     * VariableExpr, the two LITERAL words or the SYMBOL cases below.
     */
    final Expression parseAtom(List<ConfigRule> tokens) {
        try {
            ConfigRule token = nextToken(tokens);
            Marker marker = Marker.create(path, token.getPosition());

            if (token.isName()) {
                String name = token.getText();
                // A name that is the very last token fails here, because nextToken fails past the
                // end.
                String following = nextToken(tokens).getText();

                if (following.equals(decodeString(1, '\u69a5', 783).intern())) {
                    VariableExpression var = new VariableExpression(name, marker);
                    Expression cachedVar = expressionCache.get(var);
                    if (cachedVar == null) {
                        expressionCache.put(var, var);
                        cachedVar = var;
                    }
                    AssignExpr assignment = new AssignExpr((VariableExpression) cachedVar, parseExpression(tokens), marker);
                    Expression cached = expressionCache.get(assignment);
                    if (cached == null) {
                        expressionCache.put(assignment, assignment);
                        cached = assignment;
                    }
                    return cached;
                }

                if (following.equals(decodeString(1, '\u26cd', 107).intern())) {
                    List<Expression> arguments = parseListUntil(tokens, decodeString(1, '\uf8bc', 148).intern());
                    CallRule call = new CallRule(name, arguments, marker);
                    Expression cached = expressionCache.get(call);
                    if (cached == null) {
                        expressionCache.put(call, call);
                        cached = call;
                    }
                    return cached;
                }

                position--;
                Expression var = new VariableExpression(name, marker);
                Expression reference = expressionCache.get(var);
                if (reference == null) {
                    expressionCache.put(var, var);
                } else {
                    var = reference;
                }
                return var;
            }

            // These four kinds go to parseLiteral, which converts the text according to the kind.
            boolean isLiteral = token.isString() || token.isInteger() || token.isDecimal() || token.isBoolean();
            if (isLiteral) {
                return parseLiteral(token);
            }

            // IDENTIFIER tokens become VariableExpr, a different class from the VariableExpression
            // used for name tokens.
            if (token.getType() == ConfigRule.TokenType.IDENTIFIER) {
                Expression reference = new VariableExpr(token.getText(), marker);
                Expression cached = expressionCache.get(reference);
                if (cached != null) {
                    return cached;
                }
                expressionCache.put(reference, reference);
                return reference;
            }

            if (token.getType() == ConfigRule.TokenType.LITERAL) {
                String literal = token.getText();

                // The first LITERAL word returns the shared NullRule instance and does not go
                // through the cache.
                if (literal.equals(decodeString(4, '\0', 1011).intern())) {
                    return NullRule.getInstance();
                }

                // The second LITERAL word must be followed by the method-call token. It becomes a
                // VariableExpression named by that same text, which then serves as the target for
                // parseCall.
                if (literal.equals(decodeString(5, '\0', 1015).intern())) {
                    expectToken(nextToken(tokens), decodeString(1, '\u914f', 781).intern(), token, decodeString(47, '\0', 1020).intern());
                    VariableExpression condVar = new VariableExpression(decodeString(5, '\0', 1015).intern(), Marker.create(path, token.getPosition()));
                    Expression varExpr = expressionCache.get(condVar);
                    if (varExpr == null) {
                        expressionCache.put(condVar, condVar);
                        varExpr = condVar;
                    }
                    return parseCall(varExpr, tokens);
                }

                return null;
            }

            // Any type other than those checked above and SYMBOL fails, with the token in the
            // message.
            if (token.getType() != ConfigRule.TokenType.SYMBOL) {
                fail(decodeString(17, '\uf89e', 825).intern() + token, null);
                return null;
            }

            String symbol = token.getText();
            int type = -1;
            if (symbol.equals(decodeString(1, '\u26cd', 107).intern())) {
                type = 0;
            } else if (symbol.equals(decodeString(1, '\0', 782).intern())) {
                type = 1;
            } else if (symbol.equals(decodeString(1, '\0', 0).intern())) {
                type = 2;
            } else if (symbol.equals(decodeString(1, '\0', 784).intern())) {
                type = 3;
            } else if (symbol.equals(decodeString(1, '\u6bf7', 777).intern())) {
                type = 4;
            }

            // SYMBOL cases, in order: a parenthesized group, a list literal closed by the
            // index-closing spelling, an object literal closed by the block-closing spelling,
            // negation, and unary minus.
            switch (type) {
                case 0: {
                    // The group wraps its inner expression in a WrapperNode. The closing
                    // parenthesis is checked only after the cache lookup.
                    Expression group = new WrapperNode(parseExpression(tokens), marker);
                    Expression cached = expressionCache.get(group);
                    if (cached == null) {
                        expressionCache.put(group, group);
                    } else {
                        group = cached;
                    }
                    expectToken(nextToken(tokens), decodeString(1, '\uf8bc', 148).intern(), group, decodeString(19, '\ud1df', 785).intern());
                    return group;
                }

                case 1: {
                    List<Expression> items = parseListUntil(tokens, decodeString(1, '\0', 804).intern());
                    ListExpr listLiteral = new ListExpr(items, marker);
                    Expression cached = expressionCache.get(listLiteral);
                    if (cached == null) {
                        expressionCache.put(listLiteral, listLiteral);
                        cached = listLiteral;
                    }
                    return cached;
                }

                case 2: {
                    Map<String, Expression> entries = parseMap(tokens);
                    ObjectExpression mapLiteral = new ObjectExpression(entries, marker);
                    Expression cached = expressionCache.get(mapLiteral);
                    if (cached == null) {
                        expressionCache.put(mapLiteral, mapLiteral);
                        cached = mapLiteral;
                    }
                    return cached;
                }

                case 3: {
                    // The operand comes from parsePostfix, so negation applies to one suffixed
                    // atom and binds tighter than every binary operator.
                    NotExpression negation = new NotExpression(parsePostfix(tokens), marker);
                    Expression cached = expressionCache.get(negation);
                    if (cached == null) {
                        expressionCache.put(negation, negation);
                        cached = negation;
                    }
                    return cached;
                }

                case 4: {
                    // A leading minus is parsed as zero minus the operand.
                    Expression zero = new BoxedLiteral(Integer.valueOf(0), marker);
                    Expression cachedZero = expressionCache.get(zero);
                    if (cachedZero == null) {
                        expressionCache.put(zero, zero);
                    } else {
                        zero = cachedZero;
                    }
                    Expression operand = parsePostfix(tokens);
                    // Example: a minus before x becomes SubtractOperator(0, x), where the 0 is a
                    // cached Integer literal.
                    SubtractOperator subOp = new SubtractOperator(zero, operand, marker);
                    Expression cached = expressionCache.get(subOp);
                    if (cached == null) {
                        expressionCache.put(subOp, subOp);
                        cached = subOp;
                    }
                    return cached;
                }

                // A SYMBOL with none of these spellings fails, and the message names its text.
                default:
                    fail(decodeString(20, '\ud1cf', 805).intern() + token.getText(), null);
                    return null;
            }
        } catch (Exception ex) {
            fail(decodeString(16, '\0', 842).intern(), ex);
            return null;
        }
    }

    /**
     * Converts the token text by kind and caches the literal. Integer text too large for an int
     * falls back to long, and if that also fails the text falls through to the StringLiteral at
     * the end. Example: 3000000000 exceeds 2147483647 and becomes a Long literal, while a 20-digit
     * number exceeds 9223372036854775807 and becomes a string.
     */
    private Expression parseLiteral(ConfigRule token) {
        Marker marker = Marker.create(path, token.getPosition());

        if (token.isInteger()) {
            try {
                Expression intLit = new BoxedLiteral(Integer.valueOf(Integer.parseInt(token.getText())), marker);
                Expression cached = expressionCache.get(intLit);
                if (cached != null) {
                    intLit = cached;
                } else {
                    expressionCache.put(intLit, intLit);
                }
                return intLit;
            } catch (Exception intException) {
                // Too large for an int: retry as a long, else treat it as a string.
                try {
                    Expression longLit = new BoxedLiteral(Long.valueOf(Long.parseLong(token.getText())), marker);
                    Expression cached = expressionCache.get(longLit);
                    if (cached != null) {
                        longLit = cached;
                    } else {
                        expressionCache.put(longLit, longLit);
                    }
                    return longLit;
                } catch (Exception longException) {
                }
            }
        } else if (token.isDecimal()) {
            // Double.parseDouble throws NumberFormatException for text it cannot read, and the
            // exception propagates to the handler in parseAtom.
            BoxedLiteral doubleLit = new BoxedLiteral(Double.valueOf(Double.parseDouble(token.getText())), marker);
            Expression attempt = expressionCache.get(doubleLit);
            if (attempt == null) {
                expressionCache.put(doubleLit, doubleLit);
                attempt = doubleLit;
            }
            return attempt;
        } else if (token.isBoolean()) {
            // Boolean.parseBoolean gives true only for the text true in any letter case; every
            // other text gives false.
            BoxedLiteral boolLit = new BoxedLiteral(Boolean.valueOf(Boolean.parseBoolean(token.getText())), marker);
            Expression cached = expressionCache.get(boolLit);
            if (cached == null) {
                expressionCache.put(boolLit, boolLit);
                cached = boolLit;
            }
            return cached;
        }

        // Reached by string tokens, and by integer text that no long can hold.
        StringLiteral strLit = new StringLiteral(token.getText(), marker);
        Expression result = expressionCache.get(strLit);
        if (result == null) {
            expressionCache.put(strLit, strLit);
            result = strLit;
        }
        return result;
    }

    /**
     * Reads a method name, optional type arguments, then a parenthesized argument list, and wraps
     * them with the target in a MethodCall. typeArguments is null when none are given, and a list
     * when the type-argument opener is present.
     */
    private Expression parseCall(Expression target, List<ConfigRule> tokens) {
        ConfigRule nameToken = nextToken(tokens);
        // fail throws, so a non-name token stops the parse here.
        if (!nameToken.isName()) {
            fail(decodeString(28, '\u9e41', 858).intern() + nameToken, null);
        }
        String methodName = nameToken.getText();
        ConfigRule next = nextToken(tokens);
        List<Expression> typeArguments;
        if (next.matches(decodeString(1, '\u35cc', 770).intern())) {
            // Type arguments are read with parseAtom rather than as full expressions. They end at
            // the spelling that parseTernary uses for its case 3 operator.
            typeArguments = parseExpressionList(tokens);
            expectToken(nextToken(tokens), decodeString(1, '\u26cd', 107).intern(), typeArguments, decodeString(63, '\ue068', 886).intern());
        } else {
            if (!next.matches(decodeString(1, '\u26cd', 107).intern())) {
                fail(decodeString(27, '\ue5a2', 949).intern() + next, null);
            }
            typeArguments = null;
        }
        List<Expression> arguments = parseListUntil(tokens, decodeString(1, '\uf8bc', 148).intern());
        // This marker is built from the method name and the position of the token after it, where
        // the other markers pass path.
        MethodCall call = new MethodCall(target, methodName, typeArguments, arguments, Marker.create(methodName, next.getPosition()));
        Expression cached = expressionCache.get(call);
        if (cached == null) {
            expressionCache.put(call, call);
            cached = call;
        }
        return cached;
    }

    // Index access; becomes an assignment when a value follows.
    private Expression parseTernary(Expression condition, List<ConfigRule> tokens) {
        // The index is a full expression closed by the index-closing token. The token after it is
        // then consumed to look for the assignment token, and stepped back if it is not one.
        Expression index = parseExpression(tokens);
        expectToken(nextToken(tokens), decodeString(1, '\0', 804).intern(), index, decodeString(35, '\ue07b', 976).intern());
        ConfigRule token = nextToken(tokens);
        Marker marker = Marker.create(path, token.getPosition());

        if (token.matches(decodeString(1, '\u69a5', 783).intern())) {
            Expression value = parseExpression(tokens);
            SetAssignNode setAssignNode = new SetAssignNode(condition, index, value, marker);
            Expression expr = expressionCache.get(setAssignNode);
            if (expr == null) {
                expressionCache.put(setAssignNode, setAssignNode);
                expr = setAssignNode;
            }
            return expr;
        }
        position--;
        PropertyAccess propertyAccess = new PropertyAccess(condition, index, marker);
        Expression result = expressionCache.get(propertyAccess);
        if (result == null) {
            expressionCache.put(propertyAccess, propertyAccess);
            result = propertyAccess;
        }
        return result;
    }

    /**
     * Reads entries up to the block-closing token. Each entry needs a string key token, the
     * key-value separator and an expression value. Entries go into a HashMap, so a repeated key
     * keeps its last value and entry order is not kept.
     */
    private Map<String, Expression> parseMap(List<ConfigRule> tokens) {
        Map<String, Expression> val = new HashMap<>();

        for (Pair<String, Expression> next : readDelimited(tokens, decodeString(1, '\0', 761).intern(), new Reader<Pair<String, Expression>>() {
            @Override
            public Pair<String, Expression> read(List<ConfigRule> t) {
                ConfigRule keyToken = nextToken(t);
                if (!keyToken.isString()) {
                    fail(decodeString(24, '\ube27', 1067).intern() + keyToken, null);
                }
                String key = keyToken.getText();
                expectToken(nextToken(t), decodeString(1, '\0', 1091).intern(), key, decodeString(48, '\0', 1092).intern());
                return new Pair<>(key, parseExpression(t));
            }
        })) {
            val.put(next.first, next.second);
        }

        return val;
    }

    /**
     * Items are atoms, so an item can contain binary operators only if it is wrapped in
     * parentheses.
     */
    private List<Expression> parseExpressionList(List<ConfigRule> tokens) {
        return readDelimited(tokens, decodeString(1, '\0', 771).intern(), new Reader<Expression>() {
            @Override
            public Expression read(List<ConfigRule> t) {
                return parseAtom(t);
            }
        });
    }

    /**
     * Items are full expressions, separated and ended as readDelimited requires.
     */
    private List<Expression> parseListUntil(List<ConfigRule> tokens, String endToken) {
        return readDelimited(tokens, endToken, new Reader<Expression>() {
            @Override
            public Expression read(List<ConfigRule> t) {
                return parseExpression(t);
            }
        });
    }

    /**
     * Consumes the first token to test for a list that closes at once, which gives an empty
     * result. Otherwise it steps back, reads one item, and keeps reading while the token after an
     * item is the separator. The token that stops the loop must be endToken. Example: item,
     * separator, item, end reads two items and consumes all four tokens.
     */
    private <T> List<T> readDelimited(List<ConfigRule> tokens, String endToken, Reader<T> reader) {
        List<T> result = new ArrayList<>();

        if (!nextToken(tokens).matches(endToken)) {
            position--;
            result.add(reader.read(tokens));
            ConfigRule next = nextToken(tokens);

            while (next.matches(decodeString(1, '\u4a29', 1140).intern())) {
                result.add(reader.read(tokens));
                next = nextToken(tokens);
            }

            expectToken(next, endToken, result,
                    decodeString(22, '\0', 1141).intern() + endToken + decodeString(1, '\0', 1163).intern());
            return result;
        }

        return result;
    }

    /**
     * Returns the current token and advances position. fail always throws, so callers get either a
     * token or an exception, never null. Running past the end fails inside the try, and the catch
     * below then reports it a second time.
     */
    private ConfigRule nextToken(List<ConfigRule> tokens) {
        try {
            if (position < tokens.size()) {
                return tokens.get(position++);
            }
            fail(decodeString(24, '\u2ee4', 1164).intern(), null);
            return null;
        } catch (Exception ex) {
            fail(decodeString(34, '\0', 1188).intern(), ex);
            return null;
        }
    }

    /**
     * Unlike nextToken, this returns null at the end of the list instead of failing, and it does
     * not move position.
     */
    private ConfigRule peekToken(List<ConfigRule> tokens) {
        try {
            if (position < tokens.size()) {
                return tokens.get(position);
            }
            return null;
        } catch (Exception ex) {
            fail(decodeString(37, '\ufbfc', 1222).intern(), ex);
            return null;
        }
    }

    /**
     * Checks a token that has already been consumed against the expected spelling. On a mismatch,
     * the message shows both spellings, each wrapped in the same one-character spelling, plus the
     * context object and the description.
     */
    private void expectToken(ConfigRule token, String expected, Object ctx, String desc) {
        if (token.matches(expected)) {
            return;
        }
        fail(buildErrorMessage(decodeString(1, '\0', 1163).intern() + expected + decodeString(1, '\0', 1163).intern(),
                decodeString(1, '\0', 1163).intern() + token.getText() + decodeString(1, '\0', 1163).intern(), ctx, desc), null);
    }

    /**
     * Joins a fixed prefix and expected, then ctx's text only when ctx is non-null, then a fixed
     * middle part and actual, then desc only when desc is non-null.
     */
    private static String buildErrorMessage(String expected, String actual, Object ctx, String desc) {
        String contextPart = ctx != null ? decodeString(7, '\uf28a', 1259).intern() + ctx : "";
        return decodeString(9, '\u43cb', 1266).intern() + expected + contextPart + decodeString(14, '\0', 1275).intern() + actual
                + (desc != null ? decodeString(3, '\u74bc', 1289).intern() + desc : "");
    }

    /**
     * Logs the detailed message under a label made of name and path, then throws a
     * RuntimeException with a fixed message. Only the log carries the detail; cause is passed to
     * both.
     */
    private void fail(String message, Throwable cause) {
        ErrorLogger.logError(decodeString(7, '\0', 1292).intern() + this.name + decodeString(1, '\ud820', 779).intern() + this.path, message, cause, false);
        throw new RuntimeException(decodeString(28, '\u7897', 1299).intern(), cause);
    }

    /** The parser's keywords and symbols, in the parser's own (hidden) spelling: the lexer cuts scripts by them. */
    static List<String> tokenSpellings() {
        // Lists once each spelling that parseNode and the expression methods compare tokens
        // against, built with the same decodeString arguments as those comparisons. Spellings used
        // only in messages are left out.
        return Arrays.asList(
                decodeString(1, '\0', 0).intern(),
                decodeString(1, '\0', 761).intern(),
                decodeString(1, '\u286f', 43).intern(),
                decodeString(1, '\u26cd', 107).intern(),
                decodeString(1, '\uf8bc', 148).intern(),
                decodeString(2, '\0', 44).intern(),
                decodeString(3, '\u7ab1', 46).intern(),
                decodeString(5, '\0', 49).intern(),
                decodeString(6, '\0', 54).intern(),
                decodeString(5, '\0', 60).intern(),
                decodeString(8, '\ucc78', 65).intern(),
                decodeString(3, '\u2742', 73).intern(),
                decodeString(4, '\0', 193).intern(),
                decodeString(5, '\ucdab', 441).intern(),
                decodeString(2, '\0', 762).intern(),
                decodeString(2, '\0', 764).intern(),
                decodeString(2, '\0', 766).intern(),
                decodeString(2, '\0', 768).intern(),
                decodeString(1, '\u35cc', 770).intern(),
                decodeString(1, '\0', 771).intern(),
                decodeString(2, '\u8ff2', 772).intern(),
                decodeString(2, '\u4d7d', 774).intern(),
                decodeString(1, '\uacbc', 776).intern(),
                decodeString(1, '\u6bf7', 777).intern(),
                decodeString(1, '\u373f', 778).intern(),
                decodeString(1, '\ud820', 779).intern(),
                decodeString(1, '\0', 780).intern(),
                decodeString(1, '\u914f', 781).intern(),
                decodeString(1, '\0', 782).intern(),
                decodeString(1, '\u69a5', 783).intern(),
                decodeString(1, '\0', 784).intern(),
                decodeString(1, '\0', 804).intern(),
                decodeString(1, '\0', 1091).intern(),
                decodeString(1, '\u4a29', 1140).intern());
    }

    /** The parser's value words (null and the built-in variable), hidden as the rest. */
    static List<String> literalSpellings() {
        // The two texts that parseAtom checks on LITERAL tokens, in the same order.
        return Arrays.asList(decodeString(4, '\0', 1011).intern(), decodeString(5, '\0', 1015).intern());
    }

    /**
     * Lets code in this package report an error the same way the parser does. It never returns
     * normally.
     */
    void reportError(String message) {
        fail(message, null);
    }

    /**
     * Reads one item for readDelimited from the shared cursor, leaving position on the token after
     * the item.
     */
    interface Reader<T> {
        T read(List<ConfigRule> tokens);
    }

    /**
     * Produces size characters starting at baseIndex. Each one is the table character XOR (index
     * times decodeKey) XOR xorKey, cut to 16 bits by the char cast. At index 0 the product is 0,
     * so a one-character call gives table[baseIndex] XOR xorKey. baseIndex plus size must stay
     * within 1327; the largest call reads 28 characters from 1299 and ends exactly at 1327.
     */
    private static String decodeString(int size, char xorKey, int baseIndex) {
        char[] chars = new char[size];
        for (int index = 0; index < size; index++) {
            chars[index] = (char) (stringTable[baseIndex + index] ^ index * decodeKey ^ xorKey);
        }
        return new String(chars);
    }

    /**
     * Views the ISO-8859-1 bytes of the source string as chars, two bytes per char in big-endian
     * order (the ByteBuffer default), and copies up to 1327 of them. Math.min stops get from
     * throwing when fewer chars remain. decodeKey is set only after the table is in place.
     */
    static void loadStringTable() {
        try {
            char[] stringChars = new char[1327];
            CharBuffer buffer = ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer();
            buffer.get(stringChars, 0, Math.min(1327, buffer.remaining()));
            stringTable = stringChars;
            decodeKey = 8897057750266830417L;
        } catch (Throwable t) {
            // Any Throwable, including the checked UnsupportedEncodingException that getBytes
            // declares, is passed on unchanged through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast to T is erased, so the original throwable is thrown as it is while the
     * compiler treats it as unchecked. The RuntimeException return type only lets callers write
     * throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
