/*
 * Stores the logout success URL on a CommonWebView, registers the view as login observer, then
 * asks AccountManager to log out.
 */
package com.fenneLin.views;

import com.fenneLin.account.AccountManager;

final class LogoutRunnable
implements Runnable {
    final CommonWebView webView;
    private final String logoutUrl;

    LogoutRunnable(CommonWebView commonWebView, String logoutUrl) {
        this.webView = commonWebView;
        this.logoutUrl = logoutUrl;
    }

    @Override
    public final void run() {
        this.webView.iLogoutSuccessUrl = this.logoutUrl;
        AccountManager.getInstance().setLoginObserver(this.webView);
        AccountManager.getInstance().logout(true, false);
    }
}
