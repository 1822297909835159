/*
 * Callbacks for the app entering foreground or background, passing the activity.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

public interface ActivityStateListener {
    void onAppForegrounded(Activity activity);

    void onAppBackgrounded(Activity activity);
}
