/*
 * Wraps a WebView's client so that a secondary client can watch page loads and claim navigations
 * while the page's own client keeps working. Only the two URL-override checks and page start and
 * finish reach the secondary. If the secondary throws, the error is logged and skipped, so the
 * original is still called. Every other callback goes straight to target(), which is the original
 * client or, when that was null, a plain WebViewClient with the platform's default behaviour.
 * getWebViewClient hands back the unwrapped original.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The {@link WebViewClient} counterpart of {@link ForwardingChromeClient}: the page callbacks go to
 * the SDK's secondary client first, then every callback goes to the WebView's original client, or to
 * the default behaviour when it had none.
 */
public final class ClientWrapper extends WebViewClient implements WebViewClientProvider {
    /**
     * The client the WebView had before wrapping; target() allows for it being null.
     */
    private final WebViewClient original;
    /**
     * Used without a null check: if this is null, each secondary call throws a
     * NullPointerException, which the catch blocks log before falling through to target().
     */
    private final WebViewClient secondary;
    /**
     * A stock WebViewClient, so a null original still gets the framework's default handling for
     * every callback.
     */
    private final WebViewClient fallback = new WebViewClient();

    public ClientWrapper(WebViewClient original, WebViewClient secondary) {
        this.original = original;
        this.secondary = secondary;
    }

    @Override
    public final WebViewClient getWebViewClient() {
        // Returns the original, not this wrapper, and null when the WebView had no client before.
        return original;
    }

    /**
     * Every forwarding method picks its receiver through here, so the null check on original lives
     * in one place.
     */
    private WebViewClient target() {
        return original != null ? original : fallback;
    }

    private static void logError(Throwable error) {
        ErrorLogger.logError("ClientWrapper", "secondary client failed", error, false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // If the secondary returns true it claims the URL and the original is never asked. If it
        // returns false or throws, the original's answer decides.
        try {
            if (secondary.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
        } catch (Throwable error) {
            logError(error);
        }
        return target().shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Same order as the String overload: a true from the secondary ends the call before the
        // original sees the request.
        try {
            if (secondary.shouldOverrideUrlLoading(view, request)) {
                return true;
            }
        } catch (Throwable error) {
            logError(error);
        }
        return target().shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The secondary only observes here. The original is called afterwards in every case,
        // including when the secondary threw.
        try {
            secondary.onPageStarted(view, url, favicon);
        } catch (Throwable error) {
            logError(error);
        }
        target().onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            secondary.onPageFinished(view, url);
        } catch (Throwable error) {
            logError(error);
        }
        target().onPageFinished(view, url);
    }

    /**
     * From here on the secondary sees nothing: resources, interception, errors and input go only
     * to the original or the default.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        target().onLoadResource(view, url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        target().onPageCommitVisible(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // A null result means neither the original nor the default supplies a response, and the
        // WebView loads the resource itself.
        return target().shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return target().shouldInterceptRequest(view, request);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        target().onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        target().onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        target().onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        target().onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        target().onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        target().doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The SSL decision is left wholly to the original; with no original, the default
        // WebViewClient cancels the load.
        target().onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        target().onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        target().onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return target().shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        target().onUnhandledKeyEvent(view, event);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        target().onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        target().onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // The returned boolean tells the WebView whether the loss of the render process was
        // handled; the default client returns false.
        return target().onRenderProcessGone(view, detail);
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        target().onSafeBrowsingHit(view, request, threatType, callback);
    }
}
