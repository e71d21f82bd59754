package com.fenneLin.views;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * What a page may ask of the app, as window.PageBridge. Pages call on a background thread, so
 * each call posts its runnable to the main thread.
 */
public final class PageBridge {
	static final String NAME = "PageBridge";
	private final CommonWebView webView;
	private final Handler handler = new Handler(Looper.getMainLooper());

	PageBridge(CommonWebView webView) {
		this.webView = webView;
	}

	/**
	 * Type -1 opens the share dialog; 0 to 4 share to Weibo, WeChat, Timeline, QQ, Qzone.
	 */
	@JavascriptInterface
	public void share(int type, String url, String title, String text, String downloadUrl, String name, String channel, String callbackUrl) {
		handler.post(new ShareRunnable(webView, type, url, title, text, downloadUrl, name, channel, callbackUrl));
	}

	@JavascriptInterface
	public void downloadApk(String fileName, String url, boolean finishOnCancel) {
		handler.post(new ApkDownloadPrompt(webView, fileName, url, finishOnCancel));
	}

	@JavascriptInterface
	public void login(String successUrl, String failUrl) {
		handler.post(new SetLoginUrlsRunnable(webView, successUrl, failUrl));
	}

	/**
	 * Login that loads no URL afterwards.
	 */
	@JavascriptInterface
	public void loginNoRedirect() {
		handler.post(new ClearLoginRunnable(webView));
	}

	@JavascriptInterface
	public void logout(String logoutUrl) {
		handler.post(new LogoutRunnable(webView, logoutUrl));
	}

	@JavascriptInterface
	public void oauth(String appId, String scope, String state, String redirectUrl) {
		handler.post(new OAuthRunnable(webView, appId, scope, state, redirectUrl));
	}

	/**
	 * The page changed something other pages show; they are refreshed.
	 */
	@JavascriptInterface
	public void notifyChange() {
		handler.post(new ObserverNotifyRunnable(webView));
	}

	/**
	 * Asks for an image upload for the item id in message.
	 */
	@JavascriptInterface
	public void message(String message) {
		handler.post(new ObserverMessageRunnable(webView, message));
	}

	@JavascriptInterface
	public void finish() {
		handler.post(new ObserverFinishRunnable(webView));
	}

	@JavascriptInterface
	public void pageFinished() {
		handler.post(new PageFinishedNotifier(webView));
	}
}
