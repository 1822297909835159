/*
 * Keeps one tracker per WebView, installing its own WebViewClient and WebChromeClient and
 * forwarding their events to a set of registered WebViewCallbacks listeners. URLs that start with
 * the configured prefix are treated as messages: the rest of the URL goes to onMessage as JSON and
 * the load is blocked. Other navigations go to onLoadStateChanged with a redirect flag worked out
 * from per-client loading state, and can be handed to WebViewUtils.openIntentUrl when interception
 * is enabled. Page start, page finish and full progress all report through onPageFinished2, while
 * JavaScript prompts report through onPageStarted2.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class WebViewTracker implements WebViewCallbacks {

	/**
	 * A view that already has a tracker gets it back unchanged, so the urlPrefix and
	 * intentInterceptionEnabled arguments of later calls have no effect.
	 */
	public static WebViewTracker getInstance(WebView webView, String urlPrefix, boolean intentInterceptionEnabled) {
		WebViewTracker tracker = instances.get(webView);
		if (tracker == null) {
			tracker = new WebViewTracker(webView, urlPrefix, intentInterceptionEnabled);
			instances.put(webView, tracker);
		}
		return tracker;
	}

	private WebViewTracker(WebView webView, String urlPrefix, boolean intentInterceptionEnabled) {
		this.urlPrefix = urlPrefix;
		this.controller  = new WebViewHolder(webView)                 ;
		this.intentInterceptionEnabled = intentInterceptionEnabled;
		// internalCallback lets the anonymous clients forward to this tracker's dispatch methods.
		final WebViewTracker internalCallback = this;
		controller .setWebViewClient(new WebViewClient() {
			private boolean redirected = false;
			private boolean isLoading = false;
			private boolean pageLoadedOnce = false;
			private String originalUrl = null;

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Page start goes out through onPageFinished2, the same callback as page finish,
				// so listeners cannot tell the two apart by callback alone.
				internalCallback.onPageFinished2(view);
				isLoading = true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
			    internalCallback.onPageFinished2(view);
				isLoading =false;
				redirected = false;
				pageLoadedOnce = true;
				// originalUrl is captured here only once, from the first finished page; after that
				// only a prefix message refreshes it.
				if(originalUrl == null) {
				    originalUrl = view.getOriginalUrl();
				}
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean blockLoading = false;
				if (url.startsWith(urlPrefix)) {
				    originalUrl = view.getOriginalUrl();
					blockLoading = true;
					String callbackName = urlPrefix;
					String json = url.substring(urlPrefix.length());
					internalCallback.onMessage(view, callbackName, json);
				}

				if (blockLoading) {
					return true;
				}

		        
				if(originalUrl == null) {
				    originalUrl =  view.getOriginalUrl();
				}
				
				// Reports a redirect: either during a load or away from the first loaded URL
				internalCallback.onLoadStateChanged(view, url,
						(isLoading && pageLoadedOnce)
						|| (view.getOriginalUrl() != null && originalUrl != null && !view.getOriginalUrl().equals(originalUrl)));
	            // After reporting, the state is set as if a page had loaded; a later override
	            // counts as a redirect only if onPageStarted sets isLoading again or the view's
	            // original URL has changed.
	            pageLoadedOnce = true;
                isLoading = false;
			
				
		        
				WebViewClientProvider client = controller .getClientProvider();
				// A client whose class is exactly WebViewClient counts as no custom client; any
				// subclass counts as custom, and then intent handling is skipped and false is
				// returned.
				boolean  overrideClientHandlers = client.getWebViewClient() != null && !client.getWebViewClient().getClass().equals(WebViewClient.class);
		
				if (!overrideClientHandlers) {
					if (intentInterceptionEnabled) {
						return WebViewUtils.openIntentUrl(view, url);
					}
				}
		
				return false;
			}
			
			@Override
            @RequiresApi(api = 24) 
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				// On API 24 and above, the request overload delegates to the string overload so
				// both share the same state.
				return shouldOverrideUrlLoading(view,request.getUrl().toString());
			}

		});


		controller .setWebChromeClient(new WebChromeClient() {
            private boolean loaded = false;
			
			@Override
			public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
				// Returning false leaves the prompt to default handling; only its message reaches
				// listeners, through onPageStarted2.
				internalCallback.onPageStarted2(view, message);
				return false;
			}

			@Override
			public void onProgressChanged(WebView view, int progress) {
                // loaded is never reset, so only the first time progress reaches 100 is reported
                // for this client, across all later loads.
                if (progress == 100 && !loaded) {
                	loaded = true;
                	internalCallback.onPageFinished2(view);
				}
		    }
		});
	}

    /**
     * The map holds its WebView keys weakly, so an entry is dropped once its key is collected.
     */
    private static Map<WebView,WebViewTracker> instances = new WeakHashMap<WebView, WebViewTracker>();

    private WebViewHolder    controller;
    private boolean         intentInterceptionEnabled;
    private String          urlPrefix;
    /**
     * A HashSet, so adding the same listener twice registers it once and one removal takes it out.
     */
    private Set<WebViewCallbacks> listeners = new HashSet<WebViewCallbacks>();
	
	public void addListener(WebViewCallbacks listener) {
		listeners.add(listener);
	}
	
	public void removeListener(WebViewCallbacks listener) {
		listeners.remove(listener);
	}
	
	public boolean isPageReady() {
		// Reports whether the holder has a WebViewClient, not any page-load state.
		return controller .hasWebViewClient();
	}

	public WebView getWebView() {
		return controller .getWebView();
	}

	public WebViewClientProvider getClient() {
		return controller .getClientProvider();
	}


	@Override
	public void onPageFinished2(WebView view) {
        // Iterating over a copy lets a listener add or remove listeners during dispatch without a
        // ConcurrentModificationException; null entries are skipped.
        for (WebViewCallbacks listener : new HashSet<WebViewCallbacks>(listeners)) {
			if(listener != null) {
			    listener.onPageFinished2(view);
			}
        }
	}

	@Override
	public void onMessage(WebView view, String callbackName, String json) {
		// Same copy-then-dispatch pattern as above; each listener receives the message's
		// callbackName and raw JSON text unparsed.
		for (WebViewCallbacks listener : new HashSet<WebViewCallbacks>(listeners)) {
			if(listener != null) {
				listener.onMessage(view, callbackName, json);
			}
		}
	}

	@Override
	public void onLoadStateChanged(WebView view, String url, boolean isLoading) {
		// isLoading here is the redirect flag computed in shouldOverrideUrlLoading, not the
		// client's raw loading state.
		for (WebViewCallbacks listener : new HashSet<WebViewCallbacks>(listeners)) {
			if(listener != null) {
                listener.onLoadStateChanged(view, url, isLoading);
			}
		}
	}

	@Override
	public void onPageStarted2(WebView view, String message) {
		for (WebViewCallbacks listener : new HashSet<WebViewCallbacks>(listeners)) {
			if(listener != null) {
				listener.onPageStarted2(view, message);
			}
		}
	}

}
