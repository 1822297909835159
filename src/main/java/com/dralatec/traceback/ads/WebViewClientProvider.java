package com.dralatec.traceback.ads;

import android.webkit.WebViewClient;

/**
 * Exposes a WebViewClient; WebViewHolder keeps its installed client wrapper under this type.
 */
public interface WebViewClientProvider {
    WebViewClient getWebViewClient();
}
