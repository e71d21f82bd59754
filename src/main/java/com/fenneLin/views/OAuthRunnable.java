package com.fenneLin.views;

import com.fenneLin.activityComm.WeChatShareHelper;

/**
 * Sends WeChat's auth request with the page's app id, scope and state. The redirect URL goes only
 * to the result callback.
 */
final class OAuthRunnable
implements Runnable {
    private final String appId;
    private final String state;
    final CommonWebView webView;
    private final String scope;
    private final String redirectUrl;

    OAuthRunnable(CommonWebView commonWebView, String appId, String scope, String state, String redirectUrl) {
        this.webView = commonWebView;
        this.appId = appId;
        this.scope = scope;
        this.state = state;
        this.redirectUrl = redirectUrl;
    }

    @Override
    public final void run() {
        WeChatShareHelper.getInstance().sendAuthRequest(this.webView.getContext(), this.appId, this.scope, this.state, new OAuthResultCallback(this, this.redirectUrl));
    }
}
