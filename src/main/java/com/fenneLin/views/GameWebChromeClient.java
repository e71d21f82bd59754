/*
 * WebChromeClient bound to a GameWebView whose progress callback is overridden to do nothing, so
 * progress updates are ignored.
 */
package com.fenneLin.views;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class GameWebChromeClient extends WebChromeClient {
	final GameWebView webView;

	GameWebChromeClient(GameWebView gameWebView) {
		super();
		this.webView = gameWebView;
	}

	@Override
	public final void onProgressChanged(WebView view, int progress) {
	}
}
