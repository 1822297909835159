package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * The bridge that InMobiProvider gives for the InMobi SDK: the scripts of its module reach the SDK through the
 * base bridge's functions. ExtendedAdBridge is the one for the SDK versions that have the newer listener type.
 */
class InMobiAdBridge extends AdNetwork {

    InMobiAdBridge(String name, IAgent agent) {
        super(name, agent);
    }

    static final class ExtendedAdBridge extends InMobiAdBridge {

        ExtendedAdBridge(String name, IAgent agent) {
            super(name, agent);
        }
    }
}
