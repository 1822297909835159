package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/**
 * The bridge that AdMobNetwork gives for the Google Mobile Ads SDK: the scripts of its module reach the SDK through the
 * base bridge's functions.
 */
final class GoogleAdsBridge extends AdNetwork {

    GoogleAdsBridge(String name, IAgent agent) {
        super(name, agent);
    }
}
