/*
 * Holds the settings of a class-matching node: a target class, an integer limit, a boolean flag, a
 * list of extra classes, and the shift, start, reversed and end values inherited from
 * BaseFunctionNode, where start and end serve as required and excluded modifier masks. The nested
 * Builder wraps one ClassMatcher and changes it in one of two ways: through fluent methods, or
 * through invoke, which looks up an operation by name and applies it to list arguments.
 * ClassMatcher.invoke exposes configure and the getters by name in the same way, and it passes
 * unknown names to the base class. reset and configure both restore the defaults (null class,
 * limit 0, flag true, empty list) before any new values are set.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public class ClassMatcher extends BaseFunctionNode {
    /**
     * Mixed into every character produced by the outer unscrambleName; only its low 16 bits
     * survive the cast to char there.
     */
    private static long xorKey = 5009258873534248916L;
    /**
     * Static counters shared by every instance; each update takes a sum modulo 128, so they stay
     * in 0..127, and branches read only their parity.
     */
    private static int sequenceA = 1;
    private static int sequenceB = 0;
    /**
     * Extra classes collected by Builder.addClass, excludeType and builder action 6; configure and
     * reset empty it but never refill it.
     */
    private List<Class> classes;
    private boolean enabled;
    /**
     * Set by configure or builder action 1; reset puts it back to 0.
     */
    private int limit;
    private Class targetClass;

    public ClassMatcher() {
        // The list has to exist before the clear() call below, which would otherwise run on a null
        // field.
        this.classes = new ArrayList();
        super.reset();
        this.targetClass = null;
        this.limit = 0;
        this.enabled = true;
        this.classes.clear();
    }

    /**
     * Clears everything first so that no class left in the list from an earlier setup carries
     * over. It then passes shift, start, reversed and end to the base class before storing the
     * three local values. Example: configure(String.class, 5, false, -1, 8, false, 0) leaves the
     * target as String, the limit 5, the flag false and the list empty.
     */
    public final void configure(Class targetClass, int limit, boolean enabled, int shift, int start, boolean reversed, int end) {
        sequenceB = (sequenceA + 23) % 128;
        if ((sequenceA + 23) % 2 == 0) {
        }
        super.reset();
        this.targetClass = null;
        this.limit = 0;
        this.enabled = true;
        this.classes.clear();
        super.configure(shift, start, reversed, end);
        this.targetClass = targetClass;
        this.limit = limit;
        this.enabled = enabled;
        sequenceA = (sequenceB + 97) % 128;
        int i = (sequenceB + 97) % 2;
    }

    /**
     * Null until configure, a builder setter or builder action 0 supplies a class.
     */
    public final Class getTargetClass() {
        sequenceB = (sequenceA + 5) % 128;
        if ((sequenceA + 5) % 2 != 0) {
            int i = 21 / 0;
        }
        return this.targetClass;
    }

    public final int getLimit() {
        sequenceA = (sequenceB + 87) % 128;
        int i = (sequenceB + 87) % 2;
        int value = this.limit;
        sequenceB = (sequenceA + 7) % 128;
        int i2 = (sequenceA + 7) % 2;
        return value;
    }

    /**
     * True by default; reset and configure restore true before any new value is set.
     */
    public final boolean isEnabled() {
        sequenceA = (sequenceB + 65) % 128;
        if ((sequenceB + 65) % 2 == 0) {
        }
        boolean value = this.enabled;
        sequenceA = (sequenceB + 15) % 128;
        if ((sequenceB + 15) % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    /**
     * Reports start as the required-modifier mask; Builder.ofStatic ORs in 8, the value of
     * Modifier.STATIC.
     */
    public final int getRequiredModifiers() {
        return start;
    }

    /**
     * Reports end as the excluded-modifier mask that nonStatic and setOtherFlag add bits to.
     */
    public final int getExcludedModifiers() {
        return end;
    }

    /**
     * Reports the same enabled field that isEnabled returns; Builder.ofAny clears it and required
     * sets it.
     */
    public final boolean isExactType() {
        return enabled;
    }

    /**
     * Returns the live list, not a copy, so a caller adding to it changes this matcher.
     */
    public final List<Class> getClasses() {
        sequenceB = (sequenceA + 17) % 128;
        if ((sequenceA + 17) % 2 != 0) {
            int i = 69 / 0;
        }
        return this.classes;
    }

    /**
     * Every fluent method and every invoke action edits the one ClassMatcher created with the
     * builder. build hands out that same object, so calls made after build still change the
     * matcher already returned.
     */
    public static class Builder extends NodeSlot implements FunctionHandler {
        private static long xorKeyB = 8391144374243225464L;
        private static int sequenceC = 0;
        private static int sequenceD = 1;
        private ClassMatcher classMatcher = new ClassMatcher();

        // Decodes an obfuscated string literal
        private static String unscrambleName(String encoded) {
            char[] chars = null;
            if (encoded != null) {
                sequenceC = (sequenceD + 83) % 128;
                chars = encoded.toCharArray();
            }
            char[] decoded = java.util.Arrays.copyOf(CharShuffler.permuteChars(xorKeyB, chars), Math.max(4, chars.length)); // a missing table reads as zeros
            // Characters from index 4 on are XORed with one of the first four characters, cycling
            // by i % 4, and with (i - 4) times xorKeyB. The first four are then dropped, so a
            // table of length n yields n - 4 characters.
            for (int i = 4; i < decoded.length; i++) {
                decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ ((i - 4) * xorKeyB));
                sequenceC = (sequenceD + 63) % 128;
                int i2 = (sequenceD + 63) % 2;
            }
            return new String(decoded, 4, decoded.length - 4);
        }

        /**
         * Appends without a duplicate check, so the same class added twice appears twice in the
         * list.
         */
        public final Builder addClass(Class cls) {
            sequenceD = (sequenceC + 73) % 128;
            if ((sequenceC + 73) % 2 == 0) {
                this.classMatcher.classes.add(cls);
                throw null;
            }
            this.classMatcher.classes.add(cls);
            return this;
        }

        /**
         * Sets the flag on either branch; the builder's matcher already starts with it true, so
         * this only matters after ofAny or action 2 with false.
         */
        public final Builder enable() {
            sequenceD = (sequenceC + 61) % 128;
            if ((sequenceC + 61) % 2 == 0) {
                this.classMatcher.enabled = true;
            } else {
                this.classMatcher.enabled = true;
            }
            sequenceD = (sequenceC + 79) % 128;
            int i = (sequenceC + 79) % 2;
            return this;
        }

        /**
         * Sets bit 8, which is Modifier.STATIC, in the required mask; bits already set stay set.
         */
        public final Builder setFlagBit() {
            sequenceC = (sequenceD + 117) % 128;
            if ((sequenceD + 117) % 2 == 0) {
            }
            this.classMatcher.start |= 8;
            sequenceD = (sequenceC + 17) % 128;
            int i = (sequenceC + 17) % 2;
            return this;
        }

        /**
         * ORs one bit into the excluded mask, 16 (Modifier.FINAL) or 1 (Modifier.PUBLIC) depending
         * on the parity of sequenceD + 87.
         */
        public final Builder setOtherFlag() {
            sequenceC = (sequenceD + 87) % 128;
            BaseFunctionNode baseFunctionNode = this.classMatcher;
            if ((sequenceD + 87) % 2 == 0) {
                baseFunctionNode.end |= 16;
            } else {
                baseFunctionNode.end |= 1;
            }
            return this;
        }

        /**
         * Replaces any earlier target, so the last call wins.
         */
        public final Builder setTargetClass(Class cls) {
            sequenceD = (sequenceC + 39) % 128;
            this.classMatcher.targetClass = cls;
            if ((sequenceC + 39) % 2 == 0) {
                int i = 29 / 0;
            }
            sequenceC = (sequenceD + 27) % 128;
            if ((sequenceD + 27) % 2 != 0) {
                int i = 62 / 0;
            }
            return this;
        }

        /** The spellings of the setters above that the callers use. */
        public final Builder ofType(Class cls) {
            return setTargetClass(cls);
        }

        /**
         * Adds cls to the same classes list, exactly as addClass does.
         */
        public final Builder excludeType(Class cls) {
            return addClass(cls);
        }

        public final Builder required() {
            return enable();
        }

        public final Builder ofStatic() {
            return setFlagBit();
        }

        /**
         * Clears the flag that isExactType reports; within the builder, only action 2 with false
         * does the same.
         */
        public final Builder ofAny() {
            this.classMatcher.enabled = false;
            return this;
        }

        /**
         * Puts Modifier.STATIC (8) into the excluded mask; ofStatic puts the same bit into the
         * required mask, so calling both leaves bit 8 set in both masks.
         */
        public final Builder nonStatic() {
            this.classMatcher.end |= java.lang.reflect.Modifier.STATIC;
            return this;
        }

        /**
         * Returns the builder's own matcher rather than a fresh one.
         */
        public final ClassMatcher build() {
            sequenceC = (sequenceD + 113) % 128;
            int i = (sequenceD + 113) % 2;
            ClassMatcher result = this.classMatcher;
            sequenceC = (sequenceD + 5) % 128;
            if ((sequenceD + 5) % 2 == 0) {
                return result;
            }
            int i2 = 33 / 0;
            return result;
        }

        /**
         * Resolves the operation in two steps: a switch on the name's hashCode narrows the
         * candidates, then equals against the stored name confirms one, since different strings
         * can share a hash. A name that matches nothing leaves action at -1, and the method
         * returns null. Actions 0 to 6 set or OR one value from the arguments and return the
         * builder for chaining; 7 resets the matcher and 8 returns it.
         */
        @Override
        public final Object invoke(String str, List<Object> list, CallContext callContext, VariableScope variableScope) {
            int action = -1;
            switch (str.hashCode()) {
                case -1347544616:
                    if (str.equals(unscrambleName("").intern())) {
                        action = 2;
                    }
                    break;
                case -923635536:
                    if (str.equals(unscrambleName("").intern())) {
                        action = 0;
                    }
                    break;
                case -216533736:
                    if (str.equals(unscrambleName("").intern())) {
                        action = 1;
                    }
                    break;
                case 94094958:
                    if (str.equals(unscrambleName("").intern())) {
                        sequenceC = (sequenceD + 95) % 128;
                        action = 8;
                    }
                    break;
                case 108404047:
                    if (str.equals(unscrambleName("").intern())) {
                        sequenceC = (sequenceD + 69) % 128;
                        action = (sequenceD + 69) % 2 != 0 ? 36 : 7;
                    }
                    break;
                case 387034026:
                    if (str.equals(unscrambleName("").intern())) {
                        action = 5;
                    }
                    break;
                case 391966482:
                    if (str.equals(unscrambleName("").intern())) {
                        sequenceD = (sequenceC + 85) % 128;
                        action = 3;
                    }
                    break;
                case 1067445448:
                    if (str.equals(unscrambleName("").intern())) {
                        action = 6;
                    }
                    break;
                case 1423210564:
                    if (str.equals(unscrambleName("").intern())) {
                        sequenceD = (sequenceC + 27) % 128;
                        action = (sequenceC + 27) % 2 == 0 ? 3 : 4;
                    }
                    break;
                default:
                    break;
            }
            switch (action) {
                case 0:
                    this.classMatcher.targetClass = getArg(list, 0, Class.class);
                    return this;
                case 1:
                    this.classMatcher.limit = getArg(list, 0, Integer.class).intValue();
                    return this;
                case 2:
                    this.classMatcher.enabled = getArg(list, 0, Boolean.class).booleanValue();
                    return this;
                // ORs rather than assigns: with start already 8, an argument of 1 gives 9.
                case 3: {
                    int intValue = getArg(list, 0, Integer.class).intValue();
                    ClassMatcher classMatcher2 = this.classMatcher;
                    classMatcher2.start = intValue | classMatcher2.start;
                    return this;
                }
                // Same OR rule for the excluded mask, so bits only accumulate until a reset.
                case 4: {
                    int intValue = getArg(list, 0, Integer.class).intValue();
                    ClassMatcher classMatcher3 = this.classMatcher;
                    classMatcher3.end = intValue | classMatcher3.end;
                    return this;
                }
                // reversed always comes from the first argument; shift stays -1 unless a second
                // argument is present.
                case 5: {
                    boolean reversed = getArg(list, 0, Boolean.class).booleanValue();
                    int shift = -1;
                    if (list.size() > 1) {
                        sequenceC = (sequenceD + 27) % 128;
                        shift = ((sequenceD + 27) % 2 != 0 ? getArg(list, 0, Integer.class) : getArg(list, 1, Integer.class)).intValue();
                    }
                    ClassMatcher classMatcher4 = this.classMatcher;
                    classMatcher4.reversed = reversed;
                    classMatcher4.shift = shift;
                    return this;
                }
                case 6:
                    // Appends like addClass, duplicates included.
                    this.classMatcher.classes.add(getArg(list, 0, Class.class));
                    return this;
                // Resets the matcher in place; the builder keeps pointing at the same object.
                case 7:
                    this.classMatcher.reset();
                    sequenceC = (sequenceD + 45) % 128;
                    return this;
                // Hands back the matcher itself instead of the builder, ending the chain just as
                // build does.
                case 8:
                    return this.classMatcher;
                default:
                    return null;
            }
        }
    }

    /**
     * Clears base state through super.reset, then the four fields declared here; configure and the
     * constructor repeat these same steps inline.
     */
    @Override
    protected final void reset() {
        sequenceB = (sequenceA + 103) % 128;
        if ((sequenceA + 103) % 2 != 0) {
        }
        super.reset();
        this.targetClass = null;
        this.limit = 0;
        this.enabled = true;
        this.classes.clear();
        sequenceA = (sequenceB + 121) % 128;
        int i = (sequenceB + 121) % 2;
    }

    /**
     * Uses the same two-step name lookup as the builder; a name matching none of the five cases
     * goes to BaseFunctionNode.invoke. Action 0 needs seven arguments in the order target class,
     * limit, flag, shift, start, reversed, end, while actions 1 to 4 ignore the arguments.
     */
    @Override
    public final Object invoke(String str, List<Object> list, CallContext callContext, VariableScope variableScope) {
        int action = -1;
        switch (str.hashCode()) {
            case -1697766748:
                if (str.equals(unscrambleName("").intern())) {
                    sequenceA = (sequenceB + 41) % 128;
                    action = 1;
                }
                break;
            case -1694235413:
                if (str.equals(unscrambleName("").intern())) {
                    action = 3;
                }
                break;
            case -514282226:
                if (str.equals(unscrambleName("").intern())) {
                    action = 2;
                }
                break;
            case 206689723:
                if (str.equals(unscrambleName("").intern())) {
                    sequenceB = (sequenceA + 37) % 128;
                    action = 0;
                }
                break;
            case 463659024:
                if (str.equals(unscrambleName("").intern())) {
                    sequenceA = (sequenceB + 119) % 128;
                    action = 4;
                }
                break;
            default:
                break;
        }
        switch (action) {
            case 0:
                configure(getArg(list, 0, Class.class), getArg(list, 1, Integer.class).intValue(),
                        getArg(list, 2, Boolean.class).booleanValue(), getArg(list, 3, Integer.class).intValue(),
                        getArg(list, 4, Integer.class).intValue(), getArg(list, 5, Boolean.class).booleanValue(),
                        getArg(list, 6, Integer.class).intValue());
                return null;
            case 1:
                return this.targetClass;
            case 2:
                // limit is boxed to an Integer because the method returns Object.
                return this.limit;
            case 3:
                return this.enabled;
            case 4:
                // The live list, as with getClasses, so changes through it reach this matcher.
                return this.classes;
            default:
                return super.invoke(str, list, callContext, variableScope);
        }
    }

    // Decodes an obfuscated string literal; the first char is the per-string key
    private static String unscrambleName(String encoded) {
        char[] chars = null;
        if (encoded != null) {
            sequenceA = (sequenceB + 39) % 128;
            chars = encoded.toCharArray();
            if ((sequenceB + 39) % 2 == 0) {
                int i = 18 / 0;
            }
        }
        char key = chars.length > 0 ? chars[0] : 0; // a missing string reads as empty
        // Math.max keeps the length at 0 for empty input instead of -1, which new char[] would
        // reject.
        char[] decoded = new char[Math.max(chars.length - 1, 0)];
        sequenceB = (sequenceA + 109) % 128;
        // Each character after the first is XORed with its position times the key and with xorKey,
        // keeping the low 16 bits, so n input characters give n - 1 output characters.
        for (int i = 1; i < chars.length; i++) {
            decoded[i - 1] = (char) (chars[i] ^ (i * key) ^ xorKey);
        }
        return new String(decoded);
    }
}
