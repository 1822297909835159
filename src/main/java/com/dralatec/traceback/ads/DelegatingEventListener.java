/*
 * Lets two web view event listeners see the same callbacks. Each of the eight callbacks has its
 * own handler and post pair from the owner. A new handler instance is built on every call, and its
 * post carries the fallback and that call's arguments. The only state shared between callbacks is
 * the three fields set in the constructor.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

// Passes each callback to the delegate, then hands it to the fallback listener on the connector thread.
final class DelegatingEventListener extends WebViewEventListener<WebView, View> {
	/**
	 * Owner of the inner handler classes, and the object whose runOnConnectorThread schedules the
	 * fallback posts.
	 */
	private AbstractAdHandler owner;
	/**
	 * Raw types, so delegate and fallback may be listeners with any type arguments.
	 */
	private WebViewEventListener delegate;
	private WebViewEventListener fallback;

	DelegatingEventListener(AbstractAdHandler owner,
	                        WebViewEventListener delegate,
	                        WebViewEventListener fallback) {
		super();

		this.owner = owner;
		this.delegate = delegate;
		this.fallback = fallback;
	}

	@Override
	public final void onWebViewShown(JSONObject obj, WebView webView, View button) {
		// The delegate is called directly, on the calling thread, before the fallback's post is
		// handed to the connector thread.
		this.delegate.onWebViewShown(obj, webView, button);

		// The three-argument shown callback goes through ImpressionHandler and ImpressionPost.
		AbstractAdHandler.ImpressionHandler handler = this.owner.new ImpressionHandler<>();

		this.owner.runOnConnectorThread(handler.new ImpressionPost(this.fallback, obj, webView, button));
	}

	@Override
	public final void onWebViewClicked(JSONObject obj, WebView webView, View button) {
		this.delegate.onWebViewClicked(obj, webView, button);

		// The three-argument click goes through ClickHandler and ClickPost.
		AbstractAdHandler.ClickHandler handler = this.owner.new ClickHandler<>();

		this.owner.runOnConnectorThread(handler.new ClickPost(this.fallback, obj, webView, button));
	}

	@Override
	public final void onWebViewShown(JSONObject obj, WebView webView, Object company, View button) {
		this.delegate.onWebViewShown(obj, webView, company, button);

		// The four-argument shown callback goes through CompletionHandler, with company passed
		// along.
		AbstractAdHandler.CompletionHandler handler = this.owner.new CompletionHandler<>();

		this.owner.runOnConnectorThread(handler.new CompletionPost(this.fallback, obj, webView, company, button));
	}

	@Override
	public final void onWebViewClosed(JSONObject obj, WebView webView, Object company, View button) {
		this.delegate.onWebViewClosed(obj, webView, company, button);

		// The four-argument close goes through TouchHandler, with company passed along.
		AbstractAdHandler.TouchHandler handler = this.owner.new TouchHandler<>();

		this.owner.runOnConnectorThread(handler.new TouchPost(this.fallback, obj, webView, company, button));
	}

	@Override
	public final void onWebViewClosed(JSONObject obj, WebView webView, View button) {
		this.delegate.onWebViewClosed(obj, webView, button);

		// The three-argument close goes through ExitHandler and ExitPost.
		AbstractAdHandler.ExitHandler handler = this.owner.new ExitHandler<>();

		this.owner.runOnConnectorThread(handler.new ExitPost(this.fallback, obj, webView, button));
	}

	@Override
	public final void onWebViewLoaded(JSONObject obj, WebView webView, View button) {
		this.delegate.onWebViewLoaded(obj, webView, button);

		// A load goes through OpenHandler and OpenPost.
		AbstractAdHandler.OpenHandler handler = this.owner.new OpenHandler<>();

		this.owner.runOnConnectorThread(handler.new OpenPost(this.fallback, obj, webView, button));
	}

	@Override
	public final void onWebViewClicked(JSONObject obj, WebView webView, Object word, View button) {
		this.delegate.onWebViewClicked(obj, webView, word, button);

		// The four-argument click goes through InfoHandler, with word passed along.
		AbstractAdHandler.InfoHandler handler = this.owner.new InfoHandler<>();

		this.owner.runOnConnectorThread(handler.new InfoPost(this.fallback, obj, webView, word, button));
	}

	@Override
	public final void onWebViewScrolled(JSONObject obj, WebView webView, View button) {
		this.delegate.onWebViewScrolled(obj, webView, button);

		// A scroll goes through PreparedHandler and PreparedPost.
		AbstractAdHandler.PreparedHandler handler = this.owner.new PreparedHandler<>();

		this.owner.runOnConnectorThread(handler.new PreparedPost(this.fallback, obj, webView, button));
	}

}
