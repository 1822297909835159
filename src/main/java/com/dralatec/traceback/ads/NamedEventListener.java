/*
 * Maps each of the eight web view callbacks to one of two static AbstractAdHandler dispatch
 * methods. Each call passes a per-callback StringTable constant, this listener's event name and
 * the callback's arguments. Callbacks that carry an extra object argument use
 * dispatchWebViewEventWithExtra, and the rest use dispatchWebViewEvent. No state is kept beyond
 * the owner and name set in the constructor, and nothing runs on the connector thread here.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

// Reports each web view callback to the owner under this listener's event name.
final class NamedEventListener extends WebViewEventListener<WebView, View> {
	private AbstractAdHandler owner;
	/**
	 * Passed unchanged as the third argument of every dispatch call.
	 */
	private String eventName;

	NamedEventListener(AbstractAdHandler owner, String eventName) {
		super();

		this.owner = owner;
		this.eventName = eventName;
	}

	@Override
	public final void onWebViewScrolled(JSONObject obj, WebView webView, View button) {
		AbstractAdHandler.dispatchWebViewEvent(this.owner, StringTable.encodedString92, this.eventName, obj, webView, button);
	}

	@Override
	public final void onWebViewLoaded(JSONObject obj, WebView webView, View button) {
		AbstractAdHandler.dispatchWebViewEvent(this.owner, StringTable.encodedString09, this.eventName, obj, webView, button);
	}

	@Override
	public final void onWebViewClicked(JSONObject obj, WebView webView, Object word, View button) {
		// word is forwarded as the extra argument, just before button.
		AbstractAdHandler.dispatchWebViewEventWithExtra(this.owner, StringTable.encodedString15, this.eventName, obj, webView, word, button);
	}

	@Override
	public final void onWebViewShown(JSONObject obj, WebView webView, Object company, View button) {
		// company is forwarded as the extra argument, just before button.
		AbstractAdHandler.dispatchWebViewEventWithExtra(this.owner, StringTable.encodedString11, this.eventName, obj, webView, company, button);
	}

	@Override
	public final void onWebViewClosed(JSONObject obj, WebView webView, View button) {
		AbstractAdHandler.dispatchWebViewEvent(this.owner, StringTable.encodedString12, this.eventName, obj, webView, button);
	}

	@Override
	public final void onWebViewShown(JSONObject obj, WebView webView, View button) {
		AbstractAdHandler.dispatchWebViewEvent(this.owner, StringTable.encodedString08, this.eventName, obj, webView, button);
	}

	@Override
	public final void onWebViewClosed(JSONObject obj, WebView webView, Object company, View button) {
		// Passes the same StringTable constant as the four-argument onWebViewShown, so the owner
		// receives both under that constant.
		AbstractAdHandler.dispatchWebViewEventWithExtra(this.owner, StringTable.encodedString11, this.eventName, obj, webView, company, button);
	}

	@Override
	public final void onWebViewClicked(JSONObject obj, WebView webView, View button) {
		AbstractAdHandler.dispatchWebViewEvent(this.owner, StringTable.encodedString10, this.eventName, obj, webView, button);
	}

}
