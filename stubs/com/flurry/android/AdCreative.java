// Stand-in for the Flurry SDK (outside code that can't be had here), written from this project's callers.
package com.flurry.android;

public class AdCreative {
    private final Object format;

    public AdCreative(Object format) {
        this.format = format;
    }

    public Object getFormat() {
        return format;
    }
}
