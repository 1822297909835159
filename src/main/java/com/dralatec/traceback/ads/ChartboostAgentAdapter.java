package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * The bridge that ChartboostAdapter gives for the Chartboost SDK: the scripts of its module reach the SDK through the
 * base bridge's functions.
 */
final class ChartboostAgentAdapter extends AdNetwork {

    ChartboostAgentAdapter(String name, IAgent agent) {
        super(name, agent);
    }
}
