// Stand-in for the Unity Ads SDK (outside code that can't be had here), written from this project's callers.
package com.unity3d.ads.webview;

import com.unity3d.ads.configuration.Configuration;
import com.unity3d.ads.webview.bridge.Invocation;
import com.unity3d.ads.webview.bridge.NativeCallback;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/** The app's side of the SDK's web bridge: its state, and the calls between native code and the web app. */
public class WebViewApp {
    private static WebViewApp currentApp;
    private boolean webAppLoaded;
    private boolean webAppInitialized;
    private WebView webView;
    private Configuration configuration;
    private final Map<String, NativeCallback> callbacks = new LinkedHashMap<>();

    public WebViewApp() {
    }

    public static WebViewApp getCurrentApp() {
        return currentApp;
    }

    public static void setCurrentApp(WebViewApp app) {
        currentApp = app;
    }

    public void setWebAppLoaded(boolean loaded) {
        webAppLoaded = loaded;
    }

    public boolean isWebAppLoaded() {
        return webAppLoaded;
    }

    public void setWebAppInitialized(boolean initialized) {
        webAppInitialized = initialized;
    }

    public boolean isWebAppInitialized() {
        return webAppInitialized;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebView(WebView view) {
        webView = view;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration value) {
        configuration = value;
    }

    /** There is no web app here: a call reaches it only once it is marked loaded. */
    public boolean sendEvent(Enum eventCategory, Enum eventId, Object... params) {
        return webAppLoaded;
    }

    public boolean invokeMethod(String className, String methodName, Method callback, Object... params) {
        return webAppLoaded;
    }

    public boolean invokeCallback(Invocation invocation) {
        return webAppLoaded;
    }

    /** Callbacks are kept under their toString() until removed. */
    public void addCallback(NativeCallback callback) {
        callbacks.put(String.valueOf(callback), callback);
    }

    public void removeCallback(NativeCallback callback) {
        callbacks.remove(String.valueOf(callback));
    }

    public NativeCallback getCallback(String callbackId) {
        return callbacks.get(callbackId);
    }
}
