package com.fenneLin.views;

import android.webkit.WebView;

final class GameWebViewClient extends BaseWebViewClient {
	final GameWebView webView;

	private GameWebViewClient(GameWebView gameWebView) {
		super();
		this.webView = gameWebView;
	}

	/**
	 * The byte argument is ignored; this only forwards to the private constructor, keeping it
	 * reachable from package code.
	 */
	GameWebViewClient(GameWebView gameWebView, byte marker) {
		this(gameWebView);
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
		if(this.webView.webViewListener!=null) {
			GameWebViewListener listener = this.webView.webViewListener;
		}
	}
}
