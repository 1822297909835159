package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.vungle.publisher.VunglePub;

/**
 * The Vungle providers, one per SDK generation: each finds its generation's class in the app and builds the
 * AbstractVungleAdapter bridge that reads it (the class each bridge takes its version from).
 */
final class SdkVariants {
    private static final String NAME = "Vungle";
    // The module that scripts the Vungle bridges; the sibling providers hide their module keys.
    private static final String MODULE = "vungle";
    private static final String MODULE_VERSION = "1.0";

    private SdkVariants() {
    }

    private abstract static class VungleVariant implements NetworkProvider {

        @Override
        public final String getSdkName() {
            return getSdkClass().getName();
        }

        @Override
        public final AdapterKeys getSdkInfo() {
            return new AdapterKeys(MODULE, MODULE_VERSION);
        }

        @Override
        public final String getTrackerName() {
            return NAME;
        }
    }

    /** The warren SDK with the local ad contract. */
    static final class PrimaryVariant extends VungleVariant {

        @Override
        public Class getSdkClass() {
            return com.vungle.warren.VungleApiClient.class;
        }

        @Override
        public AdNetwork createTracker(IAgent agent) {
            return new AbstractVungleAdapter.LocalContractAdapter(NAME, agent);
        }
    }

    /** The warren SDK whose api client sits in its network package. */
    static final class AlternateVariant extends VungleVariant {

        @Override
        public Class getSdkClass() {
            return com.vungle.warren.network.VungleApiClient.class;
        }

        @Override
        public AdNetwork createTracker(IAgent agent) {
            return new AbstractVungleAdapter.ApiClientAdapter(NAME, agent);
        }
    }

    /** The legacy publisher SDK. */
    static final class LegacyVariant extends VungleVariant {

        @Override
        public Class getSdkClass() {
            return VunglePub.class;
        }

        @Override
        public AdNetwork createTracker(IAgent agent) {
            return new AbstractVungleAdapter.PubAdapter(NAME, agent);
        }
    }
}
