/*
 * Extends BaseWebViewClient for a GameWebView, keeping its URL handling and, after each page
 * finishes, reading the view's webViewListener when one is set.
 */
package com.fenneLin.views;

import android.webkit.WebView;

final class GameWebViewClient extends BaseWebViewClient {
	final GameWebView webView;

	GameWebViewClient(GameWebView gameWebView) {
		super();
		this.webView = gameWebView;
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
		if(this.webView.webViewListener!=null) {
			GameWebViewListener listener = this.webView.webViewListener;
		}
	}
}
