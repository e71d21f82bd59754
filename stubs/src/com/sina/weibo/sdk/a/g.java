package com.sina.weibo.sdk.a;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the Weibo SDK's WebViewClient of the auth dialog e (the SDK is not rebuilt here).
 * A page reaching the redirect url ends the dialog with that url's result; a load error ends it
 * with an exception.
 */
final class g extends WebViewClient {
	private final e dialog;

	g(e dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (url.startsWith(dialog.auth.a().b)) {
			view.stopLoading();
			e.handleRedirect(dialog, url);
			dialog.dismiss();
			return;
		}
		super.onPageStarted(view, url, favicon);
		if (dialog.progressDialog != null && !dialog.progressDialog.isShowing())
			dialog.progressDialog.show();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (dialog.progressDialog != null && dialog.progressDialog.isShowing())
			dialog.progressDialog.dismiss();
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		dialog.listener.a(new com.sina.weibo.sdk.b.a_2(String.valueOf(errorCode), description, failingUrl));
		dialog.dismiss();
	}
}
