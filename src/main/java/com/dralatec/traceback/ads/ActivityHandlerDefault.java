package com.dralatec.traceback.ads;

import android.app.Activity;

// Passes the app's background and foreground changes seen on a tracked page to the handler.
final class ActivityHandlerDefault extends AppStateListener {
    private final AbstractAdHandler owner;

    ActivityHandlerDefault(AbstractAdHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onAppSentToBackground(Activity activity) {
        owner.onAppSentToBackground(activity);
    }

    @Override
    public void onAppReturnedToForeground(Activity activity) {
        owner.onAppReturnedToForeground(activity);
    }
}
