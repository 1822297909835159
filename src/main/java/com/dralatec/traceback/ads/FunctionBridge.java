package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/** AdNetwork under the name that part of the bridges extend. */
public abstract class FunctionBridge extends AdNetwork {
    public FunctionBridge(String name, IAgent agent) {
        super(name, agent);
    }
}
