package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.IAgent;

/**
 * A connector that is not built from a module; its version is reported under its own key.
 */
public abstract class ExternalAdConnector extends DralatecConnector {

    protected ExternalAdConnector(Context context, IAgent agent) {
        super(context, agent);
    }
}
