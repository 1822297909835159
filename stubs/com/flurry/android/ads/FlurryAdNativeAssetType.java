// Stand-in for the Flurry SDK (outside code that can't be had here), written from this project's callers.
package com.flurry.android.ads;

public enum FlurryAdNativeAssetType {
    IMAGE, TEXT
}
