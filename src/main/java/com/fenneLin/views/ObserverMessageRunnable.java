/*
 * Passes its message to the web view observer's onPageNavigate when run. Nothing happens if the
 * observer is null at that moment.
 */
package com.fenneLin.views;

final class ObserverMessageRunnable
implements Runnable {
    final CommonWebView webView;
    private final String message;

    ObserverMessageRunnable(CommonWebView commonWebView, String message) {
        this.webView = commonWebView;
        this.message = message;
    }

    @Override
    public final void run() {
        if (this.webView.iWebViewObserver != null) {
            this.webView.iWebViewObserver.onPageNavigate(this.message);
        }
    }
}
