// Stand-in for the Fyber SDK (outside code that can't be had here), written from this project's callers.
package com.fyber.inneractive.sdk.activities;

import android.app.Activity;
import android.view.ViewGroup;

public class InneractiveFullscreenAdActivity extends Activity {
    private ViewGroup layout;

    public void setLayout(ViewGroup group) {
        layout = group;
    }

    public ViewGroup getLayout() {
        return layout;
    }
}
