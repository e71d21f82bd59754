package com.fenneLin.views;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class GameWebChromeClient extends WebChromeClient {
	final GameWebView webView;

	private GameWebChromeClient(GameWebView gameWebView) {
		super();
		this.webView = gameWebView;
	}

	/**
	 * The byte argument is ignored; it only gives package code a way to reach the private
	 * constructor.
	 */
	GameWebChromeClient(GameWebView gameWebView, byte marker) {
		this(gameWebView);
	}

	@Override
	public final void onProgressChanged(WebView view, int progress) {
	}
}
