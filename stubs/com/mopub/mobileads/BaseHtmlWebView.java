// Stand-in for the MoPub SDK (outside code that can't be had here), written from this project's callers.
package com.mopub.mobileads;

public class BaseHtmlWebView {
    private boolean clicked;

    public BaseHtmlWebView(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean wasClicked() {
        return clicked;
    }
}
