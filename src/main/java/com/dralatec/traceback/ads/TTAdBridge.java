package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * The bridge that PangleAdapter gives for the Pangle SDK: the scripts of its module reach the SDK through the
 * base bridge's functions.
 */
final class TTAdBridge extends FunctionBridge {

    TTAdBridge(String name, IAgent agent) {
        super(name, agent);
    }
}
