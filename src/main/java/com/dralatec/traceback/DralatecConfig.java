/*
 * An immutable set of options for initialize, filled in through the nested Builder, whose setters
 * each return the builder for chaining. build copies every builder field into final fields, so
 * later setter calls on the same builder do not change a config that is already built. The
 * listeners and the user id stay null unless set. Test mode and loading connectors after config
 * default to off, while advertising id collection, version checks and attribution data default to
 * on.
 */
package com.dralatec.traceback;

/**
 * Options for {@link DralatecTraceback#initialize}; made with {@link Builder}.
 */
public final class DralatecConfig {

    private final DralatecInitListener initListener;
    private final DralatecSdkConfigListener sdkConfigListener;
    private final String userId;
    private final boolean testMode;
    private final boolean collectAdvertisingId;
    private final boolean validateVersions;
    private final boolean sendAttributionData;
    private final boolean loadConnectorsAfterConfig;

    /**
     * The fields are read once at construction, and the config keeps no reference to the builder.
     */
    private DralatecConfig(Builder builder) {
        this.initListener = builder.initListener;
        this.sdkConfigListener = builder.sdkConfigListener;
        this.userId = builder.userId;
        this.testMode = builder.testMode;
        this.collectAdvertisingId = builder.collectAdvertisingId;
        this.validateVersions = builder.validateVersions;
        this.sendAttributionData = builder.sendAttributionData;
        this.loadConnectorsAfterConfig = builder.loadConnectorsAfterConfig;
    }

    public DralatecInitListener getInitListener() {
        return initListener;
    }

    public DralatecSdkConfigListener getSdkConfigListener() {
        return sdkConfigListener;
    }

    public String getUserId() {
        return userId;
    }

    /** Whether the app gave its own user id; without one the SDK makes it from the advertising id. */
    public boolean isUserIdSet() {
        // Only null counts as unset, so an empty string passed to setUserId still makes this true.
        return userId != null;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isCollectAdvertisingId() {
        return collectAdvertisingId;
    }

    public boolean shouldValidateVersions() {
        return validateVersions;
    }

    public boolean shouldSendAttributionData() {
        return sendAttributionData;
    }

    public boolean shouldLoadConnectorsAfterConfig() {
        return loadConnectorsAfterConfig;
    }

    public static final class Builder {

        private DralatecInitListener initListener;
        private DralatecSdkConfigListener sdkConfigListener;
        private String userId;
        private boolean testMode;
        /**
         * These true defaults are what a config gets when the matching setter is never called; the
         * other booleans default to false.
         */
        private boolean collectAdvertisingId = true;
        private boolean validateVersions = true;
        private boolean sendAttributionData = true;
        private boolean loadConnectorsAfterConfig;

        public Builder setInitListener(DralatecInitListener initListener) {
            this.initListener = initListener;
            return this;
        }

        public Builder setSdkConfigListener(DralatecSdkConfigListener sdkConfigListener) {
            this.sdkConfigListener = sdkConfigListener;
            return this;
        }

        /**
         * Passing null here puts the config back in the unset state that isUserIdSet reports.
         */
        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setCollectAdvertisingId(boolean collectAdvertisingId) {
            this.collectAdvertisingId = collectAdvertisingId;
            return this;
        }

        public Builder setValidateVersions(boolean validateVersions) {
            this.validateVersions = validateVersions;
            return this;
        }

        public Builder setSendAttributionData(boolean sendAttributionData) {
            this.sendAttributionData = sendAttributionData;
            return this;
        }

        public Builder setLoadConnectorsAfterConfig(boolean loadConnectorsAfterConfig) {
            this.loadConnectorsAfterConfig = loadConnectorsAfterConfig;
            return this;
        }

        /**
         * This can be called more than once; each call yields a new config holding the builder's
         * values at that moment.
         */
        public DralatecConfig build() {
            return new DralatecConfig(this);
        }
    }
}
