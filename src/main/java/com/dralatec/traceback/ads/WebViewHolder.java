/*
 * Wraps a WebView that it holds only weakly and installs client wrappers on it. setWebViewClient
 * and setWebChromeClient each build a wrapper from the view's current client, read through
 * WebViewUtils, and the given client. Each installs the wrapper and records the outcome in its own
 * flag. If the view is gone or installing throws, the flag is cleared, and an exception is also
 * logged. The wrappers are kept weakly too, so getClientProvider can return null once they are
 * collected.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewHolder {

    /**
     * Weak reference to the chrome wrapper, set by setWebChromeClient.
     */
    private WeakReference<Object> clientRef;

    private WeakReference<WebView> webViewRef;

    private WeakReference<WebViewClientProvider> clientProviderRef;

    private boolean clientSet;

    private boolean chromeClientSet;

    public WebViewHolder(WebView webView) {
        // The reference is weak so the holder does not keep the view alive; getWebView returns
        // null once the view is collected.
        this.webViewRef = new WeakReference(webView);
    }

    public final WebView getWebView() {
        return (WebView) this.webViewRef.get();
    }

    public final WebViewClientProvider getClientProvider() {
        if (this.clientProviderRef != null) {
            return (WebViewClientProvider) this.clientProviderRef.get();
        }
        return null;
    }

    public final void setWebViewClient(WebViewClient webViewClient) {
        WebView webView = (WebView) this.webViewRef.get();
        if (webView != null) {
            try {
                // The wrapper gets both the client already on the view and the new one, and it
                // replaces the view's client as a unit.
                ClientWrapper wrapper = new ClientWrapper(WebViewUtils.getSafeWebViewClient(webView), webViewClient);
                this.clientProviderRef = new WeakReference<>(wrapper);
                webView.setWebViewClient(wrapper);
                this.clientSet = true;
                return;
            } catch (Exception e) {
                ErrorLogger.logError(decode("")
                        .intern(),
                        decode("")
                        .intern(), e, false);
            }
        }
        // Reached when the view is gone or installing threw. After any failed call,
        // hasWebViewClient reports false even if an earlier call succeeded.
        this.clientSet = false;
    }

    public final void setWebChromeClient(WebChromeClient webChromeClient) {
        WebView webView = (WebView) this.webViewRef.get();
        if (webView != null) {
            try {
                ForwardingChromeClient wrapper = new ForwardingChromeClient(WebViewUtils.getSafeWebChromeClient(webView), webChromeClient);
                this.clientRef = new WeakReference<>(wrapper);
                webView.setWebChromeClient(wrapper);
                this.chromeClientSet = true;
                return;
            } catch (Exception e) {
                ErrorLogger.logError(decode("")
                        .intern(),
                        decode("")
                        .intern(), e, false);
            }
        }
        // Like the client flag, this is cleared after any failed call, whatever an earlier call
        // did.
        this.chromeClientSet = false;
    }


    public final boolean hasWebViewClient() {
        return this.clientSet;
    }

    // Decodes two chars at a time; the first decoded char holds the string length.
    private static String decode(String value) {
        char[] chars = value != null ? value.toCharArray() : null;

        // The output has the same length as the input, and the loop reads chars[i + 1], so input
        // is consumed in pairs.
        char[] decodedChars = new char[chars.length];
        char[] block = new char[2];

        for (int i = 0; i < chars.length; i += 2)
        {
            block[0] = chars[i];
            block[1] = chars[i+1];
            // PairCipher.transform rewrites the pair in place, which is why block is read back
            // right after. The keys go in as key3, key4, key2, key1, not in declaration order.
            PairCipher.transform(block, key3, key4, key2, key1);
            decodedChars[i] = block[0];
            decodedChars[i+1] = block[1];
        }

        // Empty input yields an empty string. Otherwise, the result skips the first decoded char
        // and takes as many chars as that first char's value.
        return decodedChars.length == 0 ? "" : new String(decodedChars, 1, decodedChars[0]);
    }

    private static char key1 = (char) 48969;
    private static char key2 = (char) 47312;
    private static char key3 = (char)25201;
    private static char key4 = (char)53570;

}
