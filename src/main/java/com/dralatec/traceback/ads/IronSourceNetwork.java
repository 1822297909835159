package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * The bridge that IronSourceAdapter gives for the ironSource SDK: the scripts of its module reach the SDK through the
 * base bridge's functions.
 */
final class IronSourceNetwork extends AdNetwork {

    IronSourceNetwork(String name, IAgent agent) {
        super(name, agent);
    }
}
