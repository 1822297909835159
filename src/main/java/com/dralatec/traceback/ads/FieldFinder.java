/*
 * Finds fields by reflection and uses them to read values or to replace listeners held inside
 * views and media objects. The static string scans walk the String fields a class declares and
 * return the first non-null value that fully matches a regular expression. The instance lookups
 * set up a ClassMatcher and bind it to the inner FieldFilter. They then gather the fields of a
 * class that match, plus its superclasses when the matcher asks, into a list and return the first.
 * The hook methods use such a field to swap a listener for a wrapper that keeps the old one, and
 * skip the swap when a wrapper is already there.
 */
package com.dralatec.traceback.ads;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.AbsListView;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class FieldFinder {
    // Control-flow counters; their parity selects the branch taken at each step.
    private static int flowSeed;
    private static int flowState = 1;
    /**
     * Mixed into every character produced by decodeString.
     */
    private static long decodeKey = 6326091725979148303L;
    /**
     * Reused by findFieldByCriteria and reconfigured on each call, so every call overwrites the
     * settings of the one before.
     */
    private ClassMatcher criteria;
    /**
     * Shared by collectFields; setMatcher resets its skip count at the start of each search.
     */
    private FieldFilter filter;
    /**
     * Scratch list cleared at the start of each single-field lookup; only its first element is
     * ever returned.
     */
    private List<Field> foundFields;
    /**
     * Reused by isViewGloballyVisible, so after a call it holds that view's last computed
     * rectangle.
     */
    private Rect hitRect = new Rect();

    /**
     * Passes a null instance, so only static String fields can yield a value. Reading an instance
     * field with null throws inside the scan and that field is skipped.
     */
    public static String findStringFieldInClass(Class cls, String format) {
        int i = flowSeed + 115;
        flowState = i % 128;
        String result;
        if (i % 2 == 0) {
            result = scanForStringField(null, cls, format);
            int length = ((Object[]) null).length;
        } else {
            result = scanForStringField(null, cls, format);
        }
        int j = flowSeed + 79;
        flowState = j % 128;
        if (j % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Scans only fields declared on the runtime class of obj, not inherited ones. obj must not be
     * null because its class is read before the scan.
     */
    public static String findStringFieldValue(Object obj, String format) {
        int i = flowSeed + 73;
        flowState = i % 128;
        String result;
        if (i % 2 != 0) {
            result = scanForStringField(obj, obj.getClass(), format);
        } else {
            result = scanForStringField(obj, obj.getClass(), format);
            int zero = 95 / 0;
        }
        return result;
    }

    /** Returns the first non-null String field value of the class that matches the pattern. */
    private static String scanForStringField(Object obj, Class cls, String format) {
        int i = flowSeed + 11;
        flowState = i % 128;
        // The platform gives getDeclaredFields in no fixed order, so when several fields match,
        // which value wins is not guaranteed.
        Field[] declaredFields = cls.getDeclaredFields();
        for (int index = 0; index < declaredFields.length; index++) {
            if (declaredFields[index].getType().equals(String.class)) {
                int j = flowSeed + 33;
                flowState = j % 128;
                // Opened before reading so private fields can be read; if the read still fails,
                // the exception is caught and the field is skipped.
                declaredFields[index].setAccessible(true);
                String value;
                try {
                    value = (String) declaredFields[index].get(obj);
                    if (value == null) {
                        continue;
                    }
                    // matches needs the whole value to fit, e.g. pattern \d+ accepts "123" but not
                    // "a123". The pattern is compiled again for every candidate, and an invalid
                    // pattern throws and counts as a miss.
                    if (!Pattern.compile(format).matcher(value).matches()) {
                        continue;
                    }
                } catch (Exception e) {
                    continue;
                }
                int k = flowState + 69;
                flowSeed = k % 128;
                return value;
            }
        }
        return null;
    }

    /**
     * Compares fully qualified type names case-insensitively, so prefix "android.media" matches a
     * MediaPlayer field. This filter has no ClassMatcher, so only fields declared on cls itself
     * are searched.
     */
    public final Field findFieldByTypePrefix(Class cls, final String prefix) {
        FieldFilter prefixFilter = new FieldFilter() {
            @Override
            public final boolean matches(Field field) {
                return field.getType().getName().toLowerCase().startsWith(prefix.toLowerCase());
            }
        };
        Field field;
        synchronized (this) {
            if (foundFields == null) {
                foundFields = new ArrayList<>();
            }
            // Cleared so matches left by an earlier lookup can never become this call's first
            // element.
            foundFields.clear();
            collectFilteredFields(cls, prefixFilter, foundFields);
            if (foundFields.isEmpty()) {
                return null;
            }
            field = foundFields.get(0);
        }
        return field;
    }

    /**
     * The arguments are stored in the shared criteria object and read back by FieldFilter.matches
     * during the search, so callers are serialised on the class lock while both happen.
     */
    public final <T> Field findFieldByCriteria(Class cls, Class<T> type, int skip, boolean includeSuperclasses,
            int requiredModifiers, int excludedModifiers, boolean exactType, int depth) {
        Field field;
        synchronized (FieldFinder.class) {
            if (criteria == null) {
                criteria = new ClassMatcher();
            }
            criteria.configure(type, skip, includeSuperclasses, requiredModifiers, excludedModifiers, exactType, depth);
            field = findFieldByFilter(cls, criteria);
        }
        return field;
    }

    /**
     * Returns the first field the matcher accepts, or null when none is accepted; the matcher's
     * skip count decides how many earlier matches are passed over.
     */
    public final Field findFieldByFilter(Class cls, ClassMatcher classMatcher) {
        Field field;
        synchronized (FieldFinder.class) {
            if (foundFields == null) {
                foundFields = new ArrayList<>();
            }
            foundFields.clear();
            collectFields(cls, classMatcher, foundFields);
            if (foundFields.isEmpty()) {
                return null;
            }
            field = foundFields.get(0);
        }
        return field;
    }

    /**
     * Fills its own list, so unlike findFieldByFilter it returns every accepted field, that is,
     * all matches after the skipped ones.
     */
    public final List<Field> listFieldsByFilter(Class cls, ClassMatcher classMatcher) {
        ArrayList<Field> list = new ArrayList<>();
        collectFields(cls, classMatcher, list);
        int i = flowState + 1;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            int zero = 28 / 0;
        }
        return list;
    }

    /**
     * Rebinds the one shared FieldFilter. setMatcher must run first because it resets the skip
     * count that matches counts down.
     */
    private void collectFields(Class cls, ClassMatcher classMatcher, List<Field> list) {
        synchronized (FieldFinder.class) {
            if (filter == null) {
                filter = new FieldFilter();
            }
            filter.setMatcher(classMatcher);
            collectFilteredFields(cls, filter, list);
        }
    }

    public static ClassMatcher.Builder newCriteriaBuilder() {
        ClassMatcher.Builder builder = new ClassMatcher.Builder();
        int i = flowState + 79;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return builder;
    }

    /**
     * getHitRect fills the rectangle in parent coordinates, then getGlobalVisibleRect overwrites
     * it with root coordinates. The result is false when no part of the view shows on screen.
     */
    public final boolean isViewGloballyVisible(View view) {
        int i = flowState + 15;
        flowSeed = i % 128;
        view.getHitRect(hitRect);
        boolean globalVisibleRect = view.getGlobalVisibleRect(hitRect);
        int j = flowState + 59;
        flowSeed = j % 128;
        if (j % 2 != 0) {
            int zero = 81 / 0;
        }
        return globalVisibleRect;
    }

    /**
     * The instanceof check keeps a view from being wrapped twice, so the chain stays one wrapper
     * deep however often this runs.
     */
    public static void wrapOnClickListener(View view, ClickListenerWrapper.ClickHandler clickHandler) {
        int i = flowSeed + 93;
        flowState = i % 128;
        View.OnClickListener onClickListener = ViewListenerReflector.getOnClickListener(view);
        if (!(onClickListener instanceof ClickListenerWrapper)) {
            view.setOnClickListener(new ClickListenerWrapper(onClickListener, clickHandler));
        }
        int j = flowSeed + 53;
        flowState = j % 128;
    }

    /**
     * Same guard as for click listeners: an existing TouchListenerWrapper is left in place rather
     * than wrapped again.
     */
    public static void wrapOnTouchListener(View view, TouchListenerWrapper.TouchEventHandler touchEventHandler) {
        int i = flowState + 11;
        flowSeed = i % 128;
        View.OnTouchListener onTouchListener = ViewListenerReflector.getOnTouchListener(view);
        if (!(onTouchListener instanceof TouchListenerWrapper)) {
            view.setOnTouchListener(new TouchListenerWrapper(onTouchListener, touchEventHandler));
        }
        int j = flowSeed + 77;
        flowState = j % 128;
        if (j % 2 == 0) {
            int zero = 14 / 0;
        }
    }

    /**
     * Searches for a field assignable to OnCompletionListener, superclasses included. The mask 16
     * is Modifier.FINAL, so final fields are left out because they could not be replaced.
     */
    public final void hookOnCompletionListener(Class cls, Object obj, final MediaPlayer.OnCompletionListener onCompletionListener) {
        int i = flowState + 65;
        flowSeed = i % 128;
        try {
            Field field = findFieldByCriteria(cls, MediaPlayer.OnCompletionListener.class, 0, true, 0, 16, false, 0);
            if (field != null) {
                int j = flowState + 101;
                flowSeed = j % 128;
                // The current listener is read first so the wrapper can keep it.
                MediaPlayer.OnCompletionListener current = (MediaPlayer.OnCompletionListener) field.get(obj);
                boolean wrapped = current instanceof CompletionListenerWrapper;
                if (j % 2 != 0) {
                    int zero = 56 / 0;
                }
                if (!wrapped) {
                    // The supplied listener is reached through the wrapper's handler, which passes
                    // on the MediaPlayer it receives.
                    field.set(obj, new CompletionListenerWrapper(current, new CompletionListenerWrapper.CompletionHandler() {
                        @Override
                        public final void handleCompletion(CompletionListenerWrapper completionListenerWrapper, MediaPlayer mediaPlayer) {
                            onCompletionListener.onCompletion(mediaPlayer);
                        }
                    }));
                }
            }
        } catch (Exception e) {
            // Any reflection failure is logged without rethrowing, and the method returns with no
            // further change.
            ErrorLogger.logError(decodeString("").intern(), decodeString("").intern(), e, false);
            return;
        }
        int k = flowSeed + 123;
        flowState = k % 128;
        if (k % 2 == 0) {
            int zero = 73 / 0;
        }
    }

    /**
     * Searches VideoView.class rather than view.getClass(), so the same declared field is used for
     * any VideoView subclass passed in.
     */
    public final void hookOnPreparedListener(View view, final MediaPlayer.OnPreparedListener onPreparedListener) {
        try {
            Field field = findFieldByFilter(VideoView.class,
                    new ClassMatcher.Builder().setTargetClass(MediaPlayer.OnPreparedListener.class).build());
            if (field == null) {
                return;
            }
            int i = flowSeed + 15;
            flowState = i % 128;
            MediaPlayer.OnPreparedListener current = (MediaPlayer.OnPreparedListener) field.get(view);
            boolean wrapped = current instanceof PreparedListenerWrapper;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (wrapped) {
                return;
            }
            field.set(view, new PreparedListenerWrapper(current, new PreparedListenerWrapper.PreparedHandler() {
                @Override
                public final void handlePrepared(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer) {
                    onPreparedListener.onPrepared(mediaPlayer);
                }
            }));
        } catch (Exception e) {
            ErrorLogger.logError(decodeString("").intern(), decodeString("").intern(), e, false);
            return;
        }
        int j = flowState + 65;
        flowSeed = j % 128;
    }

    /**
     * Returns null both when the field cannot be found and when it cannot be read, so callers
     * cannot tell a missing listener from a failed lookup.
     */
    public static AbsListView.OnScrollListener getScrollListener(AbsListView absListView) {
        int i = flowSeed + 117;
        flowState = i % 128;
        Field absListViewField;
        try {
            absListViewField = ViewListenerReflector.getAbsListViewField();
            if (i % 2 == 0) {
                ((Object) null).hashCode();
            }
            if (absListViewField == null) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        int j = flowState + 57;
        flowSeed = j % 128;
        AbsListView.OnScrollListener onScrollListener;
        try {
            onScrollListener = (AbsListView.OnScrollListener) absListViewField.get(absListView);
            if (j % 2 != 0) {
                ((Object) null).hashCode();
            }
        } catch (Exception e) {
            return null;
        }
        int k = flowState + 93;
        flowSeed = k % 128;
        return onScrollListener;
    }

    /**
     * Climbs from the class until one accepted by the name list is found, then joins its fields
     * with those of up to {@code maxDepth} superclasses when requested.
     */
    public static Field[] collectInheritedFields(Class cls, boolean includeSuperclasses, int maxDepth, List<String> classNames) {
        // If no class up the chain qualifies, cls ends as null and the empty array below is
        // returned.
        while (cls != null && !Reflection.isInExcludedPackage(cls, classNames)) {
            int i = flowSeed + 49;
            flowState = i % 128;
            cls = cls.getSuperclass();
            if (i % 2 == 0) {
                ((Object) null).hashCode();
            }
        }
        Field[] fields = new Field[0];
        if (cls != null) {
            // getDeclaredFields adds this class's private members, and getFields adds public ones,
            // inherited ones included.
            fields = Reflection.joinFields(cls.getDeclaredFields(), cls.getFields());
            if (!includeSuperclasses) {
                return fields;
            }
            Class superclass = cls.getSuperclass();
            int level = 0;
            while (superclass != null) {
                int i = flowState + 31;
                flowSeed = i % 128;
                // maxDepth bounds how many superclasses are added. With 1 only the direct
                // superclass is joined, and with 0 none. A negative value never equals level, so
                // the whole chain up to Object is joined.
                if (level == maxDepth) {
                    return fields;
                }
                int j = flowState + 117;
                flowSeed = j % 128;
                fields = Reflection.joinFields(Reflection.joinFields(fields, superclass.getDeclaredFields()), superclass.getFields());
                superclass = superclass.getSuperclass();
                level++;
            }
            return fields;
        }
        return fields;
    }

    /**
     * A matcher reporting isReversed widens the search to inherited fields, using getShift as the
     * depth and no name list. Otherwise only the class's own declared fields are checked.
     */
    private static void collectFilteredFields(Class cls, FieldFilter fieldFilter, List<Field> list) {
        BaseFunctionNode baseFunctionNode = fieldFilter.getCriteria();
        Field[] fields;
        if (baseFunctionNode != null) {
            int i = flowState + 73;
            flowSeed = i % 128;
            if (baseFunctionNode.isReversed()) {
                fields = collectInheritedFields(cls, baseFunctionNode.isReversed(), baseFunctionNode.getShift(), null);
            } else {
                fields = cls.getDeclaredFields();
            }
        } else {
            fields = cls.getDeclaredFields();
        }
        int length = fields.length;
        for (int index = 0; index < length; index++) {
            int i = flowSeed + 99;
            flowState = i % 128;
            Field field = fields[index];
            // matches has side effects: each field of a fitting type lowers the skip count, so
            // fields must be offered once and in order.
            if (fieldFilter.matches(field)) {
                int j = flowSeed + 117;
                flowState = j % 128;
                if (j % 2 != 0) {
                    field.setAccessible(true);
                } else {
                    field.setAccessible(false);
                }
                list.add(field);
            }
        }
    }

    /** Decodes an obfuscated string whose first character is the key. */
    private static String decodeString(String str) {
        Object source = str;
        int i = flowSeed + 7;
        flowState = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            if (str != null) {
                source = str.toCharArray();
            }
        } else if (str != null) {
            source = str.toCharArray();
        }
        char[] encoded = (char[]) source;
        char key = encoded.length > 0 ? encoded[0] : 0; // a missing string reads as empty
        // The output drops the key character, so it is one character shorter than the input.
        char[] decoded = new char[Math.max(encoded.length - 1, 0)];
        int index = 1;
        while (index < encoded.length) {
            int j = flowState + 123;
            flowSeed = j % 128;
            if (j % 2 != 0) {
                decoded[index + 0] = (char) (int) (encoded[index] & index << key & decodeKey);
                index += 28;
                continue;
            }
            // Each character is mixed with its position times the key and with decodeKey, and the
            // cast keeps only the low 16 bits.
            decoded[index - 1] = (char) (int) (encoded[index] ^ index * key ^ decodeKey);
            index++;
        }
        String result = new String(decoded);
        int k = flowSeed + 49;
        flowState = k % 128;
        return result;
    }

    /**
     * Decides field by field whether a field fits the matcher. It keeps a countdown, so an
     * instance serves one search at a time and must be reset through setMatcher before each.
     */
    class FieldFilter {
        // Number of matching fields still to be skipped before one is accepted.
        private int skipCount;
        private ClassMatcher matcher;

        private FieldFilter() {}

        public final void setMatcher(ClassMatcher matcher) {
            this.matcher = matcher;
            // The limit is copied so counting down never changes the matcher itself.
            skipCount = this.matcher.getLimit();
        }

        public final ClassMatcher getCriteria() {
            return matcher;
        }

        /**
         * A field passes only with all required modifier bits, none of the excluded ones, a type
         * outside the matcher's class list and a fitting type. With a skip count of 2, the first
         * two fits are refused and the third and every later one accepted. Without a matcher every
         * field is refused.
         */
        public boolean matches(Field field) {
            if (matcher != null && (field.getModifiers() & matcher.getRequiredModifiers()) == matcher.getRequiredModifiers()
                    && (field.getModifiers() & matcher.getExcludedModifiers()) == 0) {
                // Types in the class list are refused even when they would fit the target class.
                if (matcher.getClasses().contains(field.getType())) {
                    return false;
                }
                if (matcher.isExactType() ? field.getType().equals(matcher.getTargetClass())
                        : matcher.getTargetClass().isAssignableFrom(field.getType())) {
                    int left = skipCount;
                    if (left == 0) {
                        return true;
                    }
                    skipCount = left - 1;
                }
            }
            return false;
        }
    }
}
