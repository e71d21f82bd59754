/*
 * Stores the success and failure URLs for a login on a CommonWebView, registers the view as login
 * observer, then starts the login with the view's context. Unlike ClearLoginRunnable, it keeps the
 * given URLs instead of blanking them.
 */
package com.fenneLin.views;

import com.fenneLin.account.AccountManager;

final class SetLoginUrlsRunnable
implements Runnable {
    final CommonWebView webView;
    private final String failUrl;
    private final String successUrl;

    SetLoginUrlsRunnable(CommonWebView commonWebView, String successUrl, String failUrl) {
        this.webView = commonWebView;
        this.successUrl = successUrl;
        this.failUrl = failUrl;
    }

    @Override
    public final void run() {
        this.webView.iLoginSuccessUrl = this.successUrl;
        this.webView.iLoginFailUrl = this.failUrl;
        AccountManager.getInstance().setLoginObserver(this.webView);
        AccountManager.login(this.webView.getContext());
    }
}
