package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/** AdNetwork under the name that one bridge extends. */
public abstract class AdNetworkAgent extends AdNetwork {
    public AdNetworkAgent(String name, IAgent agent) {
        super(name, agent);
    }
}
