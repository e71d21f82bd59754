/*
 * Runnable that tells the CommonWebView's observer the load has finished, doing nothing when no
 * observer is set.
 */
package com.fenneLin.views;

final class PageFinishedNotifier implements Runnable {
	final CommonWebView webView;

	PageFinishedNotifier(CommonWebView commonWebView) {
		this.webView = commonWebView;
	}

	@Override
	public final void run() {
		if(webView.iWebViewObserver!=null)
			webView.iWebViewObserver.onLoadFinished();
	}
}
