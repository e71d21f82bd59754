/*
 * Calls the web view observer's onClose when run; a null observer is checked at run time, not when
 * posted.
 */
package com.fenneLin.views;

final class ObserverFinishRunnable
implements Runnable {
    final CommonWebView webView;

    ObserverFinishRunnable(CommonWebView commonWebView) {
        this.webView = commonWebView;
    }

    @Override
    public final void run() {
        if (this.webView.iWebViewObserver != null) {
            this.webView.iWebViewObserver.onClose();
        }
    }
}
