/*
 * Wraps WebChromeClient callbacks so each overridden callback reaches two clients in turn. A
 * secondary client is called first inside a try block, and any Throwable it raises is logged
 * through ErrorLogger and then dropped. Only after that does the primary delegate handle the call
 * and supply any return value, or the inherited WebChromeClient behaviour runs when the delegate
 * is null. Log texts and the two names accepted by invoke are built at run time by decode from one
 * static char table filled once in the static initializer, and invoke lets a FunctionHandler
 * caller fetch either wrapped client by name.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Both wrapped clients are set only in the constructor; no shown method reassigns them afterwards.
 */
public final class ForwardingChromeClient extends WebChromeClient implements FunctionHandler {
    /**
     * Packed text for every log message and lookup name, which decode reads slice by slice. The
     * slices sit end to end: offset 0 length 31 is followed by offset 31 length 38, then offset 69
     * length 36, and so on up to offset 1038 length 20, which ends exactly at the 1058 slots
     * allocated below.
     */
    private static char[] stringTable;
    /**
     * Mixed into each decoded char as index times this value, so the mask differs at each position
     * within one entry.
     */
    private static long stringKey;
    /**
     * Primary client, whose answer is what the WebView receives. It may be null, in which case
     * each callback falls through to the superclass default.
     */
    private WebChromeClient delegate;
    /**
     * Called before the delegate on every callback, with its return values ignored. Its failures
     * are only logged, including the NullPointerException raised when it is null.
     */
    private WebChromeClient secondary;

    static {
        try {
            // Sized to the sum of all entry lengths used by decode; any slot the source does not
            // fill stays zero.
            char[] chars = new char[1058];
            // Each pair of ISO-8859-1 bytes is read as one big-endian char, so the byte source
            // needs two bytes per table char.
            java.nio.CharBuffer buffer = ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer();
            // Math.min stops get from throwing BufferUnderflowException when the source holds
            // fewer than 1058 chars.
            buffer.get(chars, 0, Math.min(1058, buffer.remaining()));
            stringTable = chars;
            stringKey = 7546651226493947319L;
        } catch (Throwable error) {
            // Rethrows the original throwable unwrapped. Because it escapes a static initializer,
            // the first use of the class fails with an initialization error.
            throw sneakyThrow(error);
        }
    }


    /**
     * forwardTo becomes the delegate that decides results. Neither argument is checked here,
     * because every callback tests delegate for null and catches any failure from secondary.
     */
    public ForwardingChromeClient(final WebChromeClient forwardTo, WebChromeClient secondary) {
        this.delegate = forwardTo;
        this.secondary = secondary;
    }

    @Override
    public void onProgressChanged(final WebView view, final int newProgress) {
        // The secondary runs first so it sees the event even when the delegate later consumes it.
        // Catching Throwable means a failing secondary can never stop the delegate or the
        // superclass from running.
        try {
            this.secondary.onProgressChanged(view, newProgress);
        } catch (Throwable error) {
            // The first argument is the same decoded entry (offset 0, length 31) in every handler,
            // while the second entry differs per callback. The final false is passed unchanged to
            // ErrorLogger.
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(38, '\ud5d8', 31).intern(), error, false);
        }

        // Returning right after the delegate keeps the superclass default from also running, so
        // exactly one of the two handles the event.
        if (this.delegate != null) {
            this.delegate.onProgressChanged(view, newProgress);
            return;
        }
        // Reached only when no delegate was supplied, giving plain WebChromeClient behaviour after
        // the secondary has run.
        super.onProgressChanged(view, newProgress);
    }


    @Override
    public void onReceivedTitle(final WebView view, final String title) {
        try {
            this.secondary.onReceivedTitle(view, title);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(36, '\u697e', 69).intern(), error, false);
        }

        if (this.delegate != null) {
            this.delegate.onReceivedTitle(view, title);
            return;
        }
        super.onReceivedTitle(view, title);
    }


    @Override
    public void onReceivedIcon(final WebView view, final Bitmap icon) {
        try {
            this.secondary.onReceivedIcon(view, icon);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(35, '\u6152', 105).intern(), error, false);
        }

        if (this.delegate != null) {
            this.delegate.onReceivedIcon(view, icon);
            return;
        }
        super.onReceivedIcon(view, icon);
    }


    @Override
    public void onReceivedTouchIconUrl(final WebView view, final String url, final boolean precomposed) {
        try {
            this.secondary.onReceivedTouchIconUrl(view, url, precomposed);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(43, '\u7025', 140).intern(), error, false);
        }

        if (this.delegate != null) {
            this.delegate.onReceivedTouchIconUrl(view, url, precomposed);
            return;
        }
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }


    @Override
    public void onShowCustomView(final View view, final CustomViewCallback callback) {
        try {
            this.secondary.onShowCustomView(view, callback);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(37, '\u57a7', 183).intern(), error, false);
        }

        if (this.delegate != null) {
            this.delegate.onShowCustomView(view, callback);
            return;
        }
        super.onShowCustomView(view, callback);
    }


    @Deprecated
    @Override
    public void onShowCustomView(final View view, final int requestedOrientation, final CustomViewCallback callback) {
        try {
            this.secondary.onShowCustomView(view, requestedOrientation, callback);
        } catch (Throwable error) {
            // This overload logs under the same entry (offset 183, length 37) as the two-argument
            // form, so its log lines cannot be told apart from that form's.
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(37, '\u57a7', 183).intern(), error, false);
        }

        if (this.delegate != null) {
            this.delegate.onShowCustomView(view, requestedOrientation, callback);
            return;
        }
        super.onShowCustomView(view, requestedOrientation, callback);
    }


    @Override
    public void onHideCustomView() {
        try {
            this.secondary.onHideCustomView();
        } catch (Throwable error) {
            // An entry with xorKey '\0' is unmasked only by the index times stringKey term in
            // decode.
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(37, '\0', 220).intern(), error, false);
        }

        if (this.delegate != null) {
            this.delegate.onHideCustomView();
            return;
        }
        super.onHideCustomView();
    }


    @Override
    public boolean onCreateWindow(final WebView view, final boolean isDialog, final boolean isUserGesture, final Message resultMsg) {
        try {
            // The secondary's boolean is discarded; whether a new window is handled is decided
            // only by the delegate, or by the superclass when no delegate is set.
            this.secondary.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(35, '\u14c8', 257).intern(), error, false);
        }

        if (this.delegate != null) {
            return this.delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        // WebChromeClient's default returns false, so without a delegate no new window is opened.
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }


    @Override
    public void onRequestFocus(final WebView view) {
        try {
            this.secondary.onRequestFocus(view);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(35, '\ud1f8', 292).intern(), error, false);
        }

        if (this.delegate != null) {
            this.delegate.onRequestFocus(view);
            return;
        }
        super.onRequestFocus(view);
    }


    @Override
    public void onCloseWindow(final WebView window) {
        try {
            this.secondary.onCloseWindow(window);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(34, '\0', 327).intern(), error, false);
        }

        if (this.delegate != null) {
            this.delegate.onCloseWindow(window);
            return;
        }
        super.onCloseWindow(window);
    }


    @Override
    public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
        try {
            // Returning true from the secondary does not claim the dialog; only the delegate's
            // answer, or the superclass default, reaches the WebView.
            this.secondary.onJsAlert(view, url, message, result);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(30, '\0', 361).intern(), error, false);
        }

        if (this.delegate != null) {
            return this.delegate.onJsAlert(view, url, message, result);
        }
        return super.onJsAlert(view, url, message, result);
    }


    @Override
    public boolean onJsConfirm(final WebView view, final String url, final String message, final JsResult result) {
        try {
            this.secondary.onJsConfirm(view, url, message, result);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(32, '\0', 391).intern(), error, false);
        }

        if (this.delegate != null) {
            return this.delegate.onJsConfirm(view, url, message, result);
        }
        return super.onJsConfirm(view, url, message, result);
    }


    @Override
    public boolean onJsPrompt(final WebView view, final String url, final String message, final String defaultValue, final JsPromptResult result) {
        try {
            this.secondary.onJsPrompt(view, url, message, defaultValue, result);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(31, '\0', 423).intern(), error, false);
        }

        if (this.delegate != null) {
            return this.delegate.onJsPrompt(view, url, message, defaultValue, result);
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }


    @Override
    public boolean onJsBeforeUnload(final WebView view, final String url, final String message, final JsResult result) {
        try {
            this.secondary.onJsBeforeUnload(view, url, message, result);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(37, '\u4ce5', 454).intern(), error, false);
        }

        if (this.delegate != null) {
            return this.delegate.onJsBeforeUnload(view, url, message, result);
        }
        return super.onJsBeforeUnload(view, url, message, result);
    }


    @Deprecated
    @Override
    public void onExceededDatabaseQuota(final String url, final String databaseIdentifier, final long quota, final long estimatedDatabaseSize, final long totalQuota, final WebStorage.QuotaUpdater quotaUpdater) {
        try {
            // The same QuotaUpdater object is handed to both clients in turn.
            this.secondary.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(44, '\u3210', 491).intern(), error, false);
        }

        if (this.delegate != null) {
            this.delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
            return;
        }
        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }


    @Deprecated
    @Override
    public void onReachedMaxAppCacheSize(final long requiredStorage, final long quota, final WebStorage.QuotaUpdater quotaUpdater) {
        try {
            this.secondary.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(45, '\uf5e4', 535).intern(), error, false);
        }

        if (this.delegate != null) {
            this.delegate.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
            return;
        }
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }


    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        try {
            this.secondary.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (Throwable error) {
            // Show-prompt and hide-prompt log under different entries of equal length, at offsets
            // 580 and 635.
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(55, '\0', 580).intern(), error, false);
        }

        if (this.delegate != null) {
            this.delegate.onGeolocationPermissionsShowPrompt(origin, callback);
            return;
        }
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }


    @Override
    public void onGeolocationPermissionsHidePrompt() {
        try {
            this.secondary.onGeolocationPermissionsHidePrompt();
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(55, '\0', 635).intern(), error, false);
        }
        if (this.delegate != null) {
            this.delegate.onGeolocationPermissionsHidePrompt();
            return;
        }
        super.onGeolocationPermissionsHidePrompt();
    }


    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        try {
            // The same PermissionRequest instance reaches the secondary and then the delegate or
            // superclass.
            this.secondary.onPermissionRequest(request);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(40, '\u5dc8', 690).intern(), error, false);
        }

        if (this.delegate != null) {
            this.delegate.onPermissionRequest(request);
            return;
        }
        super.onPermissionRequest(request);
    }


    @Override
    public void onPermissionRequestCanceled(final PermissionRequest request) {
        try {
            this.secondary.onPermissionRequestCanceled(request);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(48, '\0', 730).intern(), error, false);
        }

        if (this.delegate != null) {
            this.delegate.onPermissionRequestCanceled(request);
            return;
        }
        super.onPermissionRequestCanceled(request);
    }


    @Deprecated
    @Override
    public boolean onJsTimeout() {
        try {
            this.secondary.onJsTimeout();
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(32, '\0', 778).intern(), error, false);
        }
        if (this.delegate != null) {
            return this.delegate.onJsTimeout();
        }
        return super.onJsTimeout();
    }


    @Deprecated
    @Override
    public void onConsoleMessage(final String message, final int lineNumber, final String sourceID) {
        try {
            this.secondary.onConsoleMessage(message, lineNumber, sourceID);
        } catch (Throwable error) {
            // Both onConsoleMessage overloads log under the entry at offset 810.
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(37, '\0', 810).intern(), error, false);
        }

        if (this.delegate != null) {
            this.delegate.onConsoleMessage(message, lineNumber, sourceID);
            return;
        }
        super.onConsoleMessage(message, lineNumber, sourceID);
    }


    @Override
    public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
        try {
            this.secondary.onConsoleMessage(consoleMessage);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(37, '\0', 810).intern(), error, false);
        }

        if (this.delegate != null) {
            // Only the delegate or superclass decides whether the console message counts as
            // handled; the secondary's boolean is dropped.
            return this.delegate.onConsoleMessage(consoleMessage);
        }
        return super.onConsoleMessage(consoleMessage);
    }


    @Override
    public Bitmap getDefaultVideoPoster() {
        try {
            // The secondary's bitmap is computed and thrown away; the poster used comes from the
            // delegate or the superclass.
            this.secondary.getDefaultVideoPoster();
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(42, '\0', 847).intern(), error, false);
        }

        if (this.delegate != null) {
            return this.delegate.getDefaultVideoPoster();
        }
        return super.getDefaultVideoPoster();
    }


    @Override
    public View getVideoLoadingProgressView() {
        try {
            // Any View the secondary builds here is discarded, so only the delegate's or the
            // superclass's view is returned.
            this.secondary.getVideoLoadingProgressView();
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(48, '\0', 889).intern(), error, false);
        }

        if (this.delegate != null) {
            return this.delegate.getVideoLoadingProgressView();
        }
        return super.getVideoLoadingProgressView();
    }


    @Override
    public void getVisitedHistory(final ValueCallback<String[]> callback) {
        try {
            // The same ValueCallback is passed to both clients.
            this.secondary.getVisitedHistory(callback);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(38, '\0', 937).intern(), error, false);
        }
        if (this.delegate != null) {
            this.delegate.getVisitedHistory(callback);
            return;
        }
        super.getVisitedHistory(callback);
    }


    @Override
    public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {
        try {
            // Both clients receive filePathCallback, but the boolean telling the WebView whether a
            // chooser is being shown comes only from the delegate or the superclass.
            this.secondary.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } catch (Throwable error) {
            ErrorLogger.logError(decode(31, '\0', 0).intern(), decode(38, '\ue799', 975).intern(), error, false);
        }

        if (this.delegate != null) {
            return this.delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }


    @Override
    public Object invoke(final String methodName, final List<Object> args, final CallContext ctx, final VariableScope ev) {
        if (methodName.equals(decode(25, '\u411c', 1013).intern())) {
            return this.delegate;
        }
        if (methodName.equals(decode(20, '\u1b2e', 1038).intern())) {
            return this.secondary;
        }
        return null;
    }

    // Decodes one entry of the encoded string table.
    private static String decode(int length, char xorKey, int offset) {
        // Each output char is stringTable[offset + index] XOR (index * stringKey) XOR xorKey, cut
        // to its low 16 bits by the char cast. At index 0 the product is 0, so the first char is
        // the table char XOR xorKey, or the table char itself when xorKey is '\0'. offset + length
        // must not exceed 1058, or the loop throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // The long product may overflow for larger indexes, which does not change the result
            // because wrapping keeps the low 16 bits that survive the cast.
            chars[index] = (char) (int) (stringTable[offset + index] ^ index * stringKey ^ xorKey);
        }
        return new String(chars);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the unchecked cast does nothing at run time and the throwable
        // propagates as is, checked or not. The RuntimeException return type only lets callers
        // write throw sneakyThrow(error).
        throw (T) thrown;
    }
}
