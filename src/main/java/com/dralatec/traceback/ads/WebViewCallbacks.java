/*
 * Declares callbacks that take a WebView: page start with its url, page finish, a message with its
 * url, and a load-state change with a success flag.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebView;

public interface WebViewCallbacks {
    void onPageFinished2(WebView webview);

    void onPageStarted2(WebView webview, String url);

    void onMessage(WebView webview, String url, String message);

    void onLoadStateChanged(WebView webview, String url, boolean success);
}
