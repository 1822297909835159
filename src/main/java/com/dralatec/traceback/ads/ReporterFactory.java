/*
 * Returns DirectClasses when Prode.isAvailable() is true, otherwise ReflectiveClasses; both
 * receive the same context and manager.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

public final class ReporterFactory {

    public static AttributionManager2 create(Context context, TracebackManager manager) {
        if (Prode.isAvailable()) {
            return new AttributionManager2.DirectClasses(context, manager);
        } else {
            return new AttributionManager2.ReflectiveClasses(context, manager);
        }
    }
}
