package com.dralatec.traceback.ads;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Runs the SDK's WebView script in a tracked WebView's page; the script reports back through
 * the URL-prefix navigations that {@link WebViewTracker} catches.
 */
final class WebViewInjector {
    private final String script;

    WebViewInjector(String script) {
        this.script = script;
    }

    final void injectScript(WebView webView) {
        if (webView == null || TextUtils.isEmpty(script)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(script, null);
        } else {
            webView.loadUrl("javascript:" + script);
        }
    }
}
