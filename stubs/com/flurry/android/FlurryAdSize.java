// Stand-in for the Flurry SDK (outside code that can't be had here), written from this project's callers.
package com.flurry.android;

public enum FlurryAdSize {
    BANNER_TOP, BANNER_BOTTOM, FULLSCREEN
}
