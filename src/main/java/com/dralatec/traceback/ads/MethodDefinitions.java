/*
 * Holds one method's description: return type, modifier bits, a flag, exception types, parameter
 * types and an index. These sit on top of the start, end, reversed and shift settings kept by
 * BaseFunctionNode. The values can be read through typed getters or through invoke, which picks an
 * action from a name string by switching first on String.hashCode and then confirming with equals.
 * The nested MethodSpecBuilder owns one instance, fills it through the static assign helpers and
 * returns itself so calls chain. Most methods also advance two static counters modulo 128 that
 * every instance shares, so their values depend on the order of all earlier calls.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public class MethodDefinitions extends BaseFunctionNode {

    // Control-flow counters that drive the opaque branch checks below.
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * Subtracted from every table entry that decodeString looks up, after the shift has been
     * applied to the index.
     */
    private static int charOffset = 83;
    /**
     * The lookup table for decodeString, indexed by each input unit plus or minus the shift.
     */
    private static char[] charTable = {};
    private static boolean useCharInput = true;
    /**
     * Tested first in decodeString. While it is true, the byte path is taken and useCharInput is
     * never read.
     */
    private static boolean useByteInput = true;

    private Class returnType;
    private int modifiers;
    /**
     * Not false by default: reset sets it to true.
     */
    private boolean flagged;
    /**
     * Allocated once per instance by this initializer, so the constructor's reset has a list to
     * clear. The configure case of invoke swaps in the caller's list, and any later reset then
     * clears that caller's list in place.
     */
    private List<Class> exceptionTypes = new ArrayList<>();
    private List<Class> parameterTypes;
    /**
     * Reset sets it to -1.
     */
    private int index;

    /**
     * Stores type in the given instance and returns it unchanged, so a call can be used as an
     * expression. Both branches perform the same store. The counter step is worked like this: with
     * flowState 0, step is 121 and flowCounter becomes 121.
     */
    static Class assignReturnType(MethodDefinitions definitions, Class type) {
        int step = flowState + 121;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            definitions.returnType = type;
        } else {
            definitions.returnType = type;
            try {
                int trap = 63 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = flowCounter + 11;
        flowState = next % 128;
        int parity = next % 2;
        return type;
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits to that list show through
     * getParameterTypes.
     */
    static List assignParameterTypes(MethodDefinitions definitions, List types) {
        int step = flowCounter + 55;
        flowState = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            definitions.parameterTypes = types;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            definitions.parameterTypes = types;
        }
        return types;
    }

    /**
     * Writes the modifier bits as given and returns them. The value is not masked or checked.
     */
    static int assignModifiers(MethodDefinitions definitions, int value) {
        int step = flowState + 89;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            definitions.modifiers = value;
        } else {
            definitions.modifiers = value;
            try {
                ((MethodDefinitions) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Returns the live exception list, which the builder appends to directly. Both counters move
     * as a side effect.
     */
    static List exceptionTypesOf(MethodDefinitions definitions) {
        int step = flowCounter + 21;
        flowState = step % 128;
        int parity = step % 2;
        List<Class> types = definitions.exceptionTypes;
        int next = flowState + 27;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return types;
    }

    /**
     * Writes the index and returns it. Any int is accepted, including the -1 that reset uses.
     */
    static int assignIndex(MethodDefinitions definitions, int value) {
        int step = flowCounter + 3;
        flowState = step % 128;
        int parity = step % 2;
        definitions.index = value;
        int next = flowCounter + 11;
        flowState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((MethodDefinitions) null).superHashCode();
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Same store-and-return pattern as the other assign helpers. Both parity branches write value
     * into flagged.
     */
    static boolean assignFlagged(MethodDefinitions definitions, boolean value) {
        int step = flowState + 17;
        flowCounter = step % 128;
        int parity = step % 2;
        int one = 1;
        if ((parity == 0 ? 0 : 1) != 0) {
            definitions.flagged = value;
        } else {
            definitions.flagged = value;
            try {
                int trap = 3 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = flowState + 15;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 0 : one) != 0) {
            try {
                int trap = 65 / 0;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Field initializers run before this body, so exceptionTypes already exists when reset clears
     * it.
     */
    public MethodDefinitions() {
        reset();
    }

    @Override
    protected final void reset() {
        int step = flowCounter + 67;
        flowState = step % 128;
        if (step % 2 != 0) {}
        // The superclass state is reset before this class's fields, so the field defaults below
        // are the last writes.
        super.reset();
        this.returnType = null;
        this.modifiers = 0;
        // The flag defaults to true while the other fields default to empty values.
        this.flagged = true;
        this.exceptionTypes.clear();
        this.parameterTypes = null;
        this.index = -1;
    }

    /**
     * Returns null until a return type has been assigned or configured.
     */
    public final Class getReturnType() {
        int step = flowState + 23;
        flowCounter = step % 128;
        Class r;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            r = returnType;
        } else {
            r = returnType;
            try {
                ((MethodDefinitions) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return r;
    }

    /**
     * Returns the stored bits as given, 0 after reset.
     */
    public final int getModifiers() {
        int step = flowCounter + 53;
        flowState = step % 128;
        int value;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            value = modifiers;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = modifiers;
        }
        return value;
    }

    public final boolean isFlagged() {
        int step = flowState + 75;
        flowCounter = step % 128;
        int parity = step % 2;
        boolean value = flagged;
        int next = flowCounter + 49;
        flowState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((MethodDefinitions) null).superHashCode();
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Returns the internal list itself. Adding to it changes this definition.
     */
    public final List<Class> getExceptionTypes() {
        int step = flowCounter + 87;
        flowState = step % 128;
        int parity = step % 2;
        List<Class> r = exceptionTypes;
        int next = flowState + 37;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return r;
    }

    /**
     * Null after reset until a list is assigned.
     */
    public final List<Class> getParameterTypes() {
        int step = flowState + 71;
        flowCounter = step % 128;
        int parity = step % 2;
        List<Class> r = parameterTypes;
        int next = flowCounter + 21;
        flowState = next % 128;
        int nextParity = next % 2;
        return r;
    }

    /**
     * Returns -1 after reset.
     */
    public final int getIndex() {
        int step = flowState + 71;
        flowCounter = step % 128;
        int value;
        if ((step % 2 == 0 ? 60 : 87) != 87) {
            value = index;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = index;
        }
        return value;
    }

    @Override
    public final Object invoke(String method, List<Object> args, CallContext context, VariableScope evt) {
        int branch = -1;
        // Each hash case only narrows the choice. The equals test guards against other strings
        // that share the hash.
        switch (method.hashCode()) {
            case -1459300997:
                if (method.equals(decodeString(null, null, 127,
                        "")
                        .intern())) {
                    branch = 3;
                }
                break;
            case -1241061379:
                // This single name reaches two branches depending on counter parity. Step is
                // flowCounter plus 55: an odd step gives branch 3, the flag, and an even step
                // gives branch 2, the modifiers. For example, flowCounter 1 gives 56, which is
                // even, so branch 2 and the modifiers are returned.
                if (method.equals(decodeString(null, null, 127,
                        "").intern())) {
                    int step = flowCounter + 55;
                    flowState = step % 128;
                    if ((step % 2 != 0 ? 1 : 0) != 0) {
                        branch = 3;
                        break;
                    }
                    branch = 2;
                }
                break;
            case -1088102080:
                if ((method.equals(decodeString(null, null, 127,
                        "")
                        .intern()) ? 4 : 25) != 25) {
                    branch = 4;
                }
                break;
            case 206689723:
                if (method.equals(decodeString(null, null, 127, "").intern())) {
                    branch = 0;
                }
                break;
            case 853613177:
                if (method.equals(decodeString(null, null, 127,
                        "")
                        .intern())) {
                    branch = 5;
                }
                break;
            case 1891399424:
                if ((method.equals(decodeString(null, null, 127,
                        "")
                        .intern()) ? 62 : 38) != 38) {
                    branch = 6;
                }
                break;
            case 1937715060:
                if (method.equals(decodeString(null, null, 127,
                        "")
                        .intern())) {
                    branch = 1;
                }
                break;
            default:
                break;
        }
        switch (branch) {
            case 0:
                {
                    // Arguments are positional. Index 0 is the return type, 1 the modifiers, 2 the
                    // flag, 3 the exceptions, 4 the parameters and 5 the index, then 6 to 9 go to
                    // configure. All ten are read before any state changes.
                    Class returnType = getArg(args, 0, Class.class);
                    int modifiers = getArg(args, 1, Integer.class).intValue();
                    boolean flagged = getArg(args, 2, Boolean.class).booleanValue();
                    List exceptionTypes = getArg(args, 3, List.class);
                    List parameterTypes = getArg(args, 4, List.class);
                    int index = getArg(args, 5, Integer.class).intValue();
                    int start = getArg(args, 6, Integer.class).intValue();
                    int end = getArg(args, 7, Integer.class).intValue();
                    boolean reversed = getArg(args, 8, Boolean.class).booleanValue();
                    int shift = getArg(args, 9, Integer.class).intValue();
                    // Runs before the assignments, so the previous exception list is cleared and
                    // the superclass state is reset before the new values replace them.
                    reset();
                    this.returnType = returnType;
                    this.modifiers = modifiers;
                    this.flagged = flagged;
                    // Keeps the caller's list by reference, replacing the one this instance
                    // allocated.
                    this.exceptionTypes = exceptionTypes;
                    this.parameterTypes = parameterTypes;
                    this.index = index;
                    // The last four arguments go to the superclass after this class's fields are
                    // set. The call returns null to the caller.
                    super.configure(start, end, reversed, shift);
                    return null;
                }
            case 1:
                return returnType;
            case 2:
                // The int and the boolean below are autoboxed into Integer and Boolean for the
                // Object return.
                return modifiers;
            case 3:
                return flagged;
            case 4:
                {
                    List<Class> types = exceptionTypes;
                    int step = flowState + 113;
                    flowCounter = step % 128;
                    if ((step % 2 == 0 ? 11 : 76) != 11) {
                        // Whichever way the parity test goes, the value handed back is the live
                        // exception list.
                        return types;
                    }
                    try {
                        int trap = 29 / 0;
                        return types;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            case 5:
                return parameterTypes;
            case 6:
                {
                    // Boxed once up front, so the same Integer is returned on either path.
                    Integer boxedIndex = index;
                    int step = flowState + 61;
                    flowCounter = step % 128;
                    if (step % 2 == 0) {
                        try {
                            ((MethodDefinitions) null).superHashCode();
                            return boxedIndex;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return boxedIndex;
                }
            default:
                // Names not matched here are passed on unchanged, so the superclass can handle its
                // own names.
                return super.invoke(method, args, context, evt);
        }
    }

    // Decodes an obfuscated string through the character table, from bytes, chars or codes.
    private static String decodeString(String text, int[] codes, int shift, String encoded) {
        try {
            // ISO-8859-1 turns each char from 0 to 255 into a single byte. Java bytes are signed,
            // so chars above 127 become negative values.
            byte[] bytes = (byte[]) (encoded != null ? encoded.getBytes("ISO-8859-1") : encoded);
            // Stays null when text is null, which is how invoke calls it. The char path is only
            // reached once byte mode is off.
            char[] chars = (char[]) ((text != null ? 34 : 69) != 69 ? text.toCharArray() : text);
            char[] table = charTable;
            int offset = charOffset;
            boolean byteMode = useByteInput;
            int pos = 0;
            if ((byteMode ? 0 : 1) != 1) {
                int step = flowCounter + 85;
                flowState = step % 128;
                if (step % 2 != 0) {}
                int length = bytes.length;
                char[] out = new char[length];
                for (; pos < length; pos++) {
                    out[pos] = (char) (table[bytes[length - 1 - pos] + shift] - offset);
                }
                return new String(out);
            }
            // Used only when byte mode is off. If this is also false, the int codes array is
            // decoded instead.
            if (useCharInput) {
                int length = chars.length;
                char[] out = new char[length];
                for (; pos < length; pos++) {
                    out[pos] = (char) (table[chars[length - 1 - pos] - shift] - offset);
                }
                String decoded = new String(out);
                int step = flowState + 83;
                flowCounter = step % 128;
                int parity = step % 2;
                return decoded;
            }
            // The int path uses the same subtract-shift indexing as the char path.
            int length = codes.length;
            char[] out = new char[length];
            for (; pos < length; pos++) {
                out[pos] = (char) (table[codes[length - 1 - pos] - shift] - offset);
            }
            return new String(out);
        } catch (Throwable thrown) {
            // Passes any failure from the decoding, including the checked
            // UnsupportedEncodingException, out unchanged without declaring it.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable is rethrown as if unchecked. The
     * RuntimeException return type lets callers write throw rethrow(x) so the compiler sees the
     * branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each call sets one part of the held definition and returns the builder for chaining. Branch
     * 10 returns the definition itself and branch 9 resets it.
     */
    public static class MethodSpecBuilder extends BaseFunctionNode.NodeSlot implements FunctionHandler {

        /**
         * One definition per builder. Reset clears it in place, so the same instance keeps being
         * returned.
         */
        private MethodDefinitions target = new MethodDefinitions();

        @Override
        public final Object invoke(String method, List<Object> args, CallContext context, VariableScope evt) {
            // Runs at most once, since every branch below returns or throws.
            while (true) {
                int hash = method.hashCode();
                int fallback = -1;
                int zero = 0;
                int branch;
                switch (hash) {
                    case -2020212392:
                        if ((method.equals(decode(21, '\u26ac', 153).intern()) ? 80 : 36) != 80) {
                            branch = -1;
                            break;
                        }
                        branch = 8;
                        break;
                    case -600792781:
                        if (method.equals(decode(11, '\u81aa', 58).intern())) {
                            branch = 3;
                            break;
                        }
                        branch = -1;
                        break;
                    case 94094958:
                        if (method.equals(decode(5, '\u14e0', 179).intern())) {
                            branch = 10;
                            break;
                        }
                        branch = -1;
                        break;
                    case 108404047:
                        if ((method.equals(decode(5, '\ue231', 174).intern()) ? 42 : 31) != 31) {
                            branch = 9;
                            break;
                        }
                        branch = -1;
                        break;
                    case 132643084:
                        if (method.equals(decode(21, '\0', 37).intern())) {
                            // One name maps to two actions by parity. Step is counterB plus 87: an
                            // even step sets the start bits, branch 5, and an odd step sets the
                            // index, branch 2. For example, counterB 0 gives 87, which is odd, so
                            // the index is set.
                            int step = counterB + 87;
                            counterA = step % 128;
                            if (step % 2 == 0) {
                                branch = 5;
                                break;
                            }
                            branch = 2;
                            break;
                        }
                        branch = -1;
                        break;
                    case 200590504:
                        if (method.equals(decode(24, '\0', 69).intern())) {
                            branch = 4;
                            break;
                        }
                        branch = -1;
                        break;
                    case 387034026:
                        if (method.equals(decode(18, '\u9bcf', 135).intern())) {
                            branch = 7;
                            break;
                        }
                        branch = -1;
                        break;
                    case 391966482:
                        if ((method.equals(decode(21, '\u7c32', 93).intern()) ? 1 : 0) != 1) {
                            branch = -1;
                            break;
                        }
                        branch = 5;
                        break;
                    case 393987200:
                        if ((method.equals(decode(19, '\0', 0).intern()) ? 1 : 0) != 0) {
                            branch = 0;
                            break;
                        }
                        branch = -1;
                        break;
                    case 1423210564:
                        if ((method.equals(decode(21, '\u8a8b', 114).intern()) ? 1 : 0) != 1) {
                            branch = -1;
                            break;
                        }
                        branch = 6;
                        break;
                    case 1773646829:
                        if (method.equals(decode(18, '\0', 19).intern())) {
                            branch = 1;
                            break;
                        }
                        branch = -1;
                        break;
                    default:
                        branch = -1;
                        break;
                }
                switch (branch) {
                    case 0:
                        {
                            Class type = getArg(args, 0, Class.class);
                            MethodDefinitions.assignReturnType(this.target, type);
                            return this;
                        }
                    case 1:
                        {
                            List types = getArg(args, 0, List.class);
                            MethodDefinitions.assignParameterTypes(this.target, types);
                            return this;
                        }
                    case 2:
                        {
                            int value = getArg(args, 0, Integer.class).intValue();
                            MethodDefinitions.assignIndex(this.target, value);
                            return this;
                        }
                    case 3:
                        {
                            int value = getArg(args, 0, Integer.class).intValue();
                            MethodDefinitions.assignModifiers(this.target, value);
                            return this;
                        }
                    case 4:
                        {
                            boolean value = getArg(args, 0, Boolean.class).booleanValue();
                            MethodDefinitions.assignFlagged(this.target, value);
                            return this;
                        }
                    case 5:
                        {
                            int value = getArg(args, 0, Integer.class).intValue();
                            BaseFunctionNode node = this.target;
                            // ORs into start rather than replacing it, so bits build up across
                            // calls. Start 4 followed by value 1 gives 5.
                            node.start = value | node.start;
                            return this;
                        }
                    case 6:
                        {
                            int value = getArg(args, 0, Integer.class).intValue();
                            BaseFunctionNode node = this.target;
                            // Also ORs, so an end value can only gain bits here.
                            node.end = value | node.end;
                            return this;
                        }
                    case 7:
                        {
                            boolean enabled = getArg(args, 0, Boolean.class).booleanValue();
                            // The shift is optional: with one argument it becomes fallback, which
                            // is -1, and with two or more it is read from index 1.
                            int value = (args.size() <= 1 ? 1 : zero) != 1 ? getArg(args, 1, Integer.class).intValue() : fallback;
                            BaseFunctionNode node = this.target;
                            // Both fields are written directly on the target, with no counter
                            // updates.
                            node.reversed = enabled;
                            node.shift = value;
                            return this;
                        }
                    case 8:
                        {
                            Class type = getArg(args, 0, Class.class);
                            // Appends to the target's live list, so repeated calls add duplicates
                            // and the order of calls is kept.
                            MethodDefinitions.exceptionTypesOf(this.target).add(type);
                            return this;
                        }
                    case 9:
                        {
                            // Clears the target in place. Values set earlier through this builder
                            // are lost, including its exception list contents.
                            this.target.reset();
                            int step = counterA + 57;
                            counterB = step % 128;
                            if ((step % 2 != 0 ? 0 : 64) != 0) {
                                return this;
                            }
                            try {
                                int trap = 74 / 0;
                                return this;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    case 10:
                        // Hands back the same instance, not a copy, so later builder calls still
                        // change what the caller holds.
                        return this.target;
                    default:
                        // An unknown name gives null, as in the other builders.
                        return null;
                }
            }
        }

        /**
         * A separate table from the outer class's, read only by decode below.
         */
        private static char[] charTable = {};
        private static int counterA = 1;
        private static long xorKey = -8647662197463985946L;
        private static int counterB;

        // Decodes an obfuscated string by XOR-ing table entries with the key.
        private static String decode(int length, char key, int start) {
            char[] out = new char[length];
            int pos = 0;
            // Loops exactly length times. A length of zero returns an empty string.
            while ((pos < length ? 36 : 99) != 99) {
                int step = counterB + 9;
                counterA = step % 128;
                int parity = step % 2;
                out[pos] = (char) (int) ((start + pos < charTable.length ? charTable[start + pos] : 0) ^ pos * xorKey ^ key); // a missing table reads as zeros
                pos++;
                int next = counterA + 69;
                counterB = next % 128;
                int nextParity = next % 2;
            }
            return new String(out);
        }
    }

    /**
     * Reaches the superclass chain's hashCode. This class defines no hashCode of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
