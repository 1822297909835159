/*
 * Holds a member query: a target FieldMatcher, an optional FieldsProvider filter and a Settings2
 * block with names, a count and depth, width, length and count thresholds. Builder fills one query
 * by mutation and returns it from build, and the accessors answer threshold questions by comparing
 * a caller's number against those settings. Settings2 gives value equality over every setting, so
 * queries built from the same inputs have equal options.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public final class MemberQuery {
    /**
     * Null when built through build rather than buildWithFilter.
     */
    private FieldsProvider filter;
    private Settings2 options;
    private FieldMatcher target;

    /**
     * Package-visible constructor that only forwards to the private one; the byte argument is
     * ignored.
     */
    MemberQuery(byte b) {
        this();
    }

    private MemberQuery() {
        // Options start at the Settings2 defaults: minimums -1 and maximums Integer.MAX_VALUE, so
        // reachesMin checks pass for any non-negative input and reachesMax checks pass only at
        // Integer.MAX_VALUE.
        this.options = new Settings2();
    }

    public final FieldMatcher getTarget() {
        return this.target;
    }

    public final FieldsProvider getFilter() {
        return this.filter;
    }

    /**
     * Returns the stored list itself, the same one passed to the builder, so caller changes to it
     * show up here and in Settings2 equality.
     */
    public final List<String> getNames() {
        return this.options.names;
    }

    public final int getCount() {
        return this.options.count;
    }

    public final boolean reachesMinDepth(int i) {
        return i >= this.options.minDepth;
    }

    /**
     * Returns minLength once i reaches minWidth, else 0. Example: minWidth 3 and minLength 10 give
     * 0 for i = 2 and 10 for i = 3; with defaults any i of -1 or more yields -1.
     */
    public final int resolveLength(int i) {
        return i >= this.options.minWidth ? this.options.minLength : 0;
    }

    public final boolean reachesMinCount(int i) {
        return i >= this.options.minCount;
    }

    /**
     * True when i is at or above the maximum; after setUnlimitedMaxCount(false) the maximum is -1,
     * so any non-negative count already reaches it.
     */
    public final boolean reachesMaxCount(int i) {
        return i >= this.options.maxCount;
    }

    public final boolean reachesMaxDepth(int i) {
        return i >= this.options.maxDepth;
    }

    public final boolean isRecursive() {
        return this.options.recursive;
    }

    /**
     * Sets the declared class on the live options and returns that same object, not a copy, so
     * later changes through it alter this query; since declaredClass feeds equals and hashCode,
     * changing it while the options sit in a hashed collection would leave them under the wrong
     * hash.
     */
    public final Settings2 withDeclaredClass(Class<?> cls) {
        this.options.declaredClass = cls;
        return this.options;
    }

    /**
     * Settings for one query; its private fields are read and written directly by MemberQuery and
     * Builder through the enclosing-class access rule.
     */
    static final class Settings2 {
        private Object extra;
        private Class<?> targetClass;
        private Class<?> filterClass;
        private Class<?> declaredClass;
        private List<String> names;
        private int count = 0;
        private int minDepth = -1;
        private int minWidth = -1;
        private int minLength = -1;
        private int minCount = -1;
        private int maxDepth = Integer.MAX_VALUE;
        private int maxCount = Integer.MAX_VALUE;
        private boolean recursive = false;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Settings2 settings2 = (Settings2) obj;
            // Primitive fields are compared first; object fields are compared null-safely only
            // when all primitives match.
            if (this.count == settings2.count && this.minDepth == settings2.minDepth && this.minWidth == settings2.minWidth && this.minLength == settings2.minLength && this.minCount == settings2.minCount && this.maxDepth == settings2.maxDepth && this.maxCount == settings2.maxCount && this.recursive == settings2.recursive) {
                if (this.declaredClass == null ? settings2.declaredClass != null : !this.declaredClass.equals(settings2.declaredClass)) {
                    return false;
                }
                if (this.targetClass == null ? settings2.targetClass != null : !this.targetClass.equals(settings2.targetClass)) {
                    return false;
                }
                if (this.filterClass == null ? settings2.filterClass != null : !this.filterClass.equals(settings2.filterClass)) {
                    return false;
                }
                if (this.names == null ? settings2.names != null : !this.names.equals(settings2.names)) {
                    return false;
                }
                return this.extra != null ? this.extra.equals(settings2.extra) : settings2.extra == null;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Folds the same fields as equals with multiplier 31 in a fixed order, so equal
            // settings hash equally.
            int result = (this.declaredClass != null ? this.declaredClass.hashCode() : 0) * 31;
            result = (result + (this.targetClass != null ? this.targetClass.hashCode() : 0)) * 31;
            result = (result + (this.filterClass != null ? this.filterClass.hashCode() : 0)) * 31;
            result = (((((((((result + (this.names != null ? this.names.hashCode() : 0)) * 31 + this.count) * 31 + this.minDepth) * 31 + this.minWidth) * 31 + this.minLength) * 31 + this.minCount) * 31 + this.maxDepth) * 31 + this.maxCount) * 31 + (this.recursive ? 1 : 0)) * 31;
            return result + (this.extra != null ? this.extra.hashCode() : 0);
        }
    }

    public static final class Builder {
        /**
         * One query per Builder; every setter writes into it and build returns this same instance,
         * so setters called after build change the built query and a second build returns the same
         * object.
         */
        private MemberQuery subscription = new MemberQuery((byte) 0);

        public final Builder setMinDepth(int i) {
            this.subscription.options.minDepth = i;
            return this;
        }

        public final Builder setMinWidth(int i) {
            this.subscription.options.minWidth = i;
            return this;
        }

        public final Builder setMinLength(int i) {
            this.subscription.options.minLength = i;
            return this;
        }

        public final Builder setMinCount(int i) {
            this.subscription.options.minCount = i;
            return this;
        }

        public final Builder setMaxCount(int i) {
            this.subscription.options.maxCount = i;
            return this;
        }

        public final Builder setMaxDepth(int i) {
            this.subscription.options.maxDepth = i;
            return this;
        }

        public final Builder setRecursive(boolean z) {
            this.subscription.options.recursive = z;
            return this;
        }

        public final Builder setExtra(Object obj) {
            this.subscription.options.extra = obj;
            return this;
        }

        public final MemberQuery build(FieldMatcher eventListener, List<String> list, int i) {
            return buildWithFilter(eventListener, null, list, i);
        }

        /**
         * eventListener must not be null, since its class is read; a null fieldsProvider is
         * allowed and leaves filterClass null.
         */
        public final MemberQuery buildWithFilter(FieldMatcher eventListener, FieldsProvider fieldsProvider, List<String> list, int i) {
            this.subscription.target = eventListener;
            this.subscription.filter = fieldsProvider;
            this.subscription.options.names = list;
            this.subscription.options.count = i;
            this.subscription.options.targetClass = eventListener.getClass();
            this.subscription.options.filterClass = fieldsProvider != null ? fieldsProvider.getClass() : null;
            return this.subscription;
        }

        /**
         * true lowers the width floor to -1; false raises it to Integer.MAX_VALUE so resolveLength
         * returns 0 for every smaller i.
         */
        public final Builder setUnlimitedWidth(boolean z) {
            this.subscription.options.minWidth = z ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * true lets reachesMinCount pass for any i of -1 or more; false makes it pass only at
         * Integer.MAX_VALUE.
         */
        public final Builder setUnlimitedCount(boolean z) {
            this.subscription.options.minCount = z ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * Sense is inverted relative to the minimum setters: true puts the ceiling at
         * Integer.MAX_VALUE, reached only at that value, while false puts it at -1.
         */
        public final Builder setUnlimitedMaxCount(boolean z) {
            this.subscription.options.maxCount = z ? Integer.MAX_VALUE : -1;
            return this;
        }

        public final Builder setUnlimitedDepth(boolean z) {
            this.subscription.options.maxDepth = z ? Integer.MAX_VALUE : -1;
            return this;
        }
    }
}
