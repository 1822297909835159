/*
 * A WebViewBridge2 whose view data for a WebView is whatever ViewFinder.find returns for it.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebView;

final class WebViewHelper extends WebViewBridge2 {
    @Override
    final Object createViewData(WebView webView) {
        return ViewFinder.find(webView);
    }
}
