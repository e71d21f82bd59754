/*
 * Calls the web view observer's onLoadStarted when run, or does nothing if no observer is set
 * then.
 */
package com.fenneLin.views;

final class ObserverNotifyRunnable
implements Runnable {
    final CommonWebView webView;

    ObserverNotifyRunnable(CommonWebView commonWebView) {
        this.webView = commonWebView;
    }

    @Override
    public final void run() {
        if (this.webView.iWebViewObserver != null) {
            this.webView.iWebViewObserver.onLoadStarted();
        }
    }
}
