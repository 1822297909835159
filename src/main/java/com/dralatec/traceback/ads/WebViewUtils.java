package com.dralatec.traceback.ads;

import android.content.Intent;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reads a WebView's current clients without throwing, and opens intent URLs that a WebView
 * cannot load itself.
 */
final class WebViewUtils {
    private WebViewUtils() {
    }

    /**
     * The WebView's current client, or null when it has none or the platform cannot say (before API 26).
     */
    static WebViewClient getSafeWebViewClient(WebView webView) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return webView.getWebViewClient();
            }
        } catch (Throwable e) {
            ErrorLogger.logError("WebViewUtils", "no WebViewClient", e, false);
        }
        return null;
    }

    static WebChromeClient getSafeWebChromeClient(WebView webView) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return webView.getWebChromeClient();
            }
        } catch (Throwable e) {
            ErrorLogger.logError("WebViewUtils", "no WebChromeClient", e, false);
        }
        return null;
    }

    /**
     * Starts the activity that an "intent:" URL names; returns true when the URL was handled here.
     */
    static boolean openIntentUrl(WebView webView, String url) {
        if (url == null || !url.startsWith("intent:")) {
            return false;
        }
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webView.getContext().startActivity(intent);
        } catch (Exception e) {
            ErrorLogger.logError("WebViewUtils", "intent URL not opened", e, false);
        }
        return true;
    }
}
