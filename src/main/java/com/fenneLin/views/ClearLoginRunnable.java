/*
 * Starts a login for a CommonWebView with both login redirect URLs blanked, registering the view
 * as the login observer before the login call.
 */
package com.fenneLin.views;

import com.fenneLin.account.AccountManager;

final class ClearLoginRunnable
implements Runnable {
    final CommonWebView webView;

    ClearLoginRunnable(CommonWebView commonWebView) {
        this.webView = commonWebView;
    }

    @Override
    public final void run() {
        this.webView.iLoginSuccessUrl = "";
        this.webView.iLoginFailUrl = "";
        AccountManager.getInstance().setLoginObserver(this.webView);
        AccountManager.login(this.webView.getContext());
    }
}
