/*
 * Wraps one reflected field together with the object it is read from, or a Collection or Map, plus
 * a parent accessor, and exposes them through typed get and set calls and a name-dispatched
 * invoke. Each constructor fills exactly one of field, collection or map, and null checks on those
 * three fields decide the branches. invoke turns a method name into a case index through a
 * hashCode switch confirmed by equals against a name built by decodeString, and a second switch
 * then performs the operation. Two static counters are rewritten by most methods and shared by
 * every instance; getValue's map path depends on their parity.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldAccessor2<T> extends ArgumentHandler implements FunctionHandler, FieldAccessor<T> {
    /**
     * Subtracted from every character after the per-call offset is added, so the net shift per
     * character is offset minus this value; shared by all calls.
     */
    private static int charOffset = 52;
    /**
     * Static and unsynchronized, so every instance and thread reads and writes the same two
     * counters; they carry no data from the wrapped members.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * Set only by the first constructor; when non-null it takes priority over collection and map
     * in getValue, setValue and invoke.
     */
    private Field field;
    /**
     * Receiver passed to Field.get and Field.set; for collection and map accessors it is the value
     * getValue hands back.
     */
    private Object target;
    /**
     * Returned unchanged by invoke case 8; nothing else here reads it.
     */
    private FieldAccessor parent;
    private Collection collection;
    private Map map;

    /**
     * Field-backed accessor; reads and writes go through reflection on obj.
     */
    FieldAccessor2(Field field, Object obj, FieldAccessor fieldAccessor) {
        this.field = field;
        this.target = obj;
        this.parent = fieldAccessor;
    }

    /**
     * Collection-backed accessor; field stays null, so setValue does nothing for it.
     */
    FieldAccessor2(Collection collection, Object obj, FieldAccessor fieldAccessor) {
        this.collection = collection;
        this.target = obj;
        this.parent = fieldAccessor;
    }

    FieldAccessor2(Map map, Object obj, FieldAccessor fieldAccessor) {
        this.map = map;
        this.target = obj;
        this.parent = fieldAccessor;
    }

    /**
     * Reads the field reflectively when one is set, returning null on any exception such as denied
     * access or a target of the wrong type. Without a field, a collection accessor returns target
     * itself, a map accessor returns target only when the freshly computed counterB is odd, and an
     * accessor with neither returns null.
     */
    @Override // com.dralatec.traceback.ads.FieldAccessor
    public final T getValue() {
        counterB = (counterA + 101) % 128;
        if (counterB % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        if (this.field != null) {
            counterB = (counterA + 61) % 128;
            try {
                return (T) this.field.get(this.target);
            } catch (Exception e) {
                return null;
            }
        }
        if (this.collection == null) {
            boolean hasMap = false;
            // Example: counterA 3 gives counterB (3 + 125) % 128 = 0, which is even, so hasMap
            // stays false and null is returned although a map is present.
            if (this.map != null) {
                counterB = (counterA + 125) % 128;
                hasMap = counterB % 2 != 0;
            }
            if (!hasMap) {
                return null;
            }
        } else {
            counterA = (counterB + 101) % 128;
        }
        return (T) this.target;
    }

    /**
     * Writes t into the field on target; any reflection failure is swallowed and collection or map
     * accessors ignore the call, so a caller cannot tell whether the write happened.
     */
    @Override // com.dralatec.traceback.ads.FieldAccessor
    public final void setValue(T t) {
        if (this.field != null) {
            counterB = (counterA + 1) % 128;
            try {
                this.field.set(this.target, t);
                return;
            } catch (Exception e) {
            }
        }
        counterB = (counterA + 37) % 128;
    }

    /**
     * Null for accessors built from a collection or a map.
     */
    @Override // com.dralatec.traceback.ads.FunctionHandler
    public final Field getField() {
        counterB = (counterA + 109) % 128;
        if (counterB % 2 == 0) {
            ((FieldAccessor2<?>) null).superHashCode();
        }
        return this.field;
    }

    // Decodes a string by shifting each char, rotating by the given amount and optionally reversing it
    private static String decodeString(int shift, int offset, boolean reverse, int length, String encoded) {
        // When encoded is shorter than length the copy is padded, and the loop below reads only
        // the first length characters, so longer input is cut off.
        Object source = encoded;
        if (encoded != null) {
            counterB = (counterA + 47) % 128;
            source = java.util.Arrays.copyOf(encoded.toCharArray(), Math.max(length, encoded.length())); // a missing string reads as zeros
        }
        char[] chars = (char[]) source;
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            // Each output char is input plus offset minus charOffset, kept to 16 bits by the char
            // cast.
            decoded[index] = (char) (chars[index] + offset);
            decoded[index] -= charOffset;
        }
        // Rotates left by shift, moving the first shift chars to the end; example length 5, shift
        // 2: "abcde" becomes "cdeab". A shift larger than length makes arraycopy throw
        // IndexOutOfBoundsException.
        if (shift > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - shift, shift);
            System.arraycopy(copy, shift, decoded, 0, length - shift);
        }
        // Reversal runs after the rotation, and the two steps give different results if swapped.
        if (reverse) {
            counterB = (counterA + 15) % 128;
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = decoded[(length - index) - 1];
            }
            counterA = (counterB + 91) % 128;
            decoded = reversed;
        }
        return new String(decoded);
    }

    /**
     * Dispatches by name in two stages: the hashCode switch narrows to one candidate, the equals
     * check rejects strings that only share the hash, and any miss sets index -1 so the default
     * branch returns null. A null name throws NullPointerException at hashCode.
     */
    @Override // com.dralatec.traceback.ads.ArgumentHandler
    public final Object invoke(String str, List<Object> list, CallContext callContext, VariableScope variableScope) {
        int index;
        switch (str.hashCode()) {
            case -2039060844:
                if (str.equals(decodeString(9, 156, false, 13, "").intern())) {
                    counterA = (counterB + 83) % 128;
                    index = 5;
                    break;
                } else {
                    index = -1;
                    break;
                }
            case -1249356250:
                if (str.equals(decodeString(4, 153, false, 6, "").intern())) {
                    index = 7;
                    break;
                } else {
                    index = -1;
                    break;
                }
            case 100472786:
                if ((str.equals(decodeString(4, 153, false, 5, "").intern()) ? false : true)) {
                    index = -1;
                    break;
                } else {
                    index = 6;
                    break;
                }
            case 429960040:
                if (str.equals(decodeString(7, 156, false, 12, "").intern())) {
                    index = 4;
                    break;
                } else {
                    index = -1;
                    break;
                }
            case 700591008:
                if (str.equals(decodeString(4, 156, true, 9, "").intern())) {
                    index = 8;
                    break;
                } else {
                    index = -1;
                    break;
                }
            case 1406685743:
                if (str.equals(decodeString(1, 157, true, 8, "").intern())) {
                    counterB = (counterA + 65) % 128;
                    index = 1;
                    break;
                } else {
                    index = -1;
                    break;
                }
            case 1953253188:
                if (str.equals(decodeString(6, 152, false, 8, "").intern())) {
                    index = 3;
                    break;
                } else {
                    index = -1;
                    break;
                }
            case 1967798203:
                if (str.equals(decodeString(3, 155, false, 8, "").intern())) {
                    counterA = (counterB + 95) % 128;
                    index = 0;
                    break;
                } else {
                    index = -1;
                    break;
                }
            case 2058833392:
                if (str.equals(decodeString(1, 152, true, 7, "").intern())) {
                    index = 2;
                    break;
                } else {
                    index = -1;
                    break;
                }
            default:
                index = -1;
                break;
        }
        // Indexes 0 to 8 mean: read value, write first argument, field present, the Field,
        // collection present, the collection, map present, the map, and the parent accessor.
        switch (index) {
            case 0:
                return getValue();
            case 1:
                // Writes the first argument straight through Field.set rather than setValue;
                // failures are swallowed and the branch returns null.
                Object argValue = getArg(list, 0, Object.class);
                if (this.field != null) {
                    counterA = (counterB + 117) % 128;
                    try {
                        this.field.set(this.target, argValue);
                        if (counterA % 2 != 0) {
                            ((FieldAccessor2<?>) null).superHashCode();
                        }
                    } catch (Exception e) {
                    }
                }
                counterA = (counterB + 35) % 128;
                if (counterA % 2 != 0) {
                    ((FieldAccessor2<?>) null).superHashCode();
                }
                return null;
            case 2:
                return Boolean.valueOf(this.field != null);
            case 3:
                return this.field;
            case 4:
                if (this.collection != null) {
                    counterA = (counterB + 97) % 128;
                }
                counterA = (counterB + 91) % 128;
                return Boolean.valueOf(this.collection != null);
            case 5:
                return this.collection;
            case 6:
                // Unlike getValue, this reports a map as present whenever one is set, whatever the
                // counters hold.
                boolean hasMap = false;
                if (this.map != null) {
                    counterB = (counterA + 17) % 128;
                    hasMap = true;
                }
                return Boolean.valueOf(hasMap);
            case 7:
                return this.map;
            case 8:
                return this.parent;
            default:
                return null;
        }
    }

    /**
     * Exposes the superclass hashCode under a private name.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
