package com.fenneLin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view with its own page and progress clients, which read webViewListener.
 */
public class GameWebView extends WebView {
	public GameWebViewListener webViewListener;

	public GameWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWebViewClient(new GameWebViewClient(this));
		setWebChromeClient(new GameWebChromeClient(this));
	}
}
