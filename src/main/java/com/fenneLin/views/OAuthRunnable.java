package com.fenneLin.views;

import com.fenneLin.activityComm.WeChatShareHelper;

/**
 * Passes key, redirect URI and secret to the web page call. The value named state goes only to the
 * result callback.
 */
final class OAuthRunnable
implements Runnable {
    private final String appKey;
    private final String appSecret;
    final CommonWebView webView;
    private final String redirectUri;
    private final String state;

    OAuthRunnable(CommonWebView commonWebView, String appKey, String redirectUri, String appSecret, String state) {
        this.webView = commonWebView;
        this.appKey = appKey;
        this.redirectUri = redirectUri;
        this.appSecret = appSecret;
        this.state = state;
    }

    @Override
    public final void run() {
        WeChatShareHelper.getInstance().sendAuthRequest(this.webView.getContext(), this.appKey, this.redirectUri, this.appSecret, new OAuthResultCallback(this, this.state));
    }
}
