// Stand-in for the Fyber SDK (outside code that can't be had here), written from this project's callers.
package com.fyber.inneractive.sdk;

public final class R {

    public static final class id {
        public static int inneractive_webview_mraid = 0x7f0a0001;
    }
}
