package com.fenneLin.account;

import android.content.Context;
import android.content.Intent;

import com.fenneLin.activityComm.CommonLogin;
import com.fenneLin.activityComm.StringUtils;
import com.fenneLin.views.CommonWebView;

/**
 * Opens the login screen and hands a login's outcome, or a logout, to the page that asked (the
 * login observer), which then loads its success, fail or logout URL when it has one. Each
 * observer hears one outcome.
 */
public final class AccountManager {
	private static AccountManager instance;
	private CommonWebView observer;

	public static AccountManager getInstance() {
		if (instance == null) {
			instance = new AccountManager();
		}
		return instance;
	}

	public void setLoginObserver(CommonWebView webView) {
		observer = webView;
	}

	public static void login(Context context) {
		context.startActivity(new Intent(context, CommonLogin.class));
	}

	public void onLoginSucceeded() {
		notifyObserver(0);
	}

	/** The login screen closed without a user. */
	public void onLoginFailed() {
		notifyObserver(1);
	}

	/**
	 * Clears the signed-in user, saved and in memory; with notify the observer then loads its
	 * logout URL. No caller sets the second flag, and nothing is known that it changed.
	 */
	public void logout(boolean notify, boolean unused) {
		UserManager.getInstance().getUserInfo().reset();
		SyncInfoCleaner.clearSyncInfo();
		if (notify) {
			notifyObserver(2);
		}
	}

	private void notifyObserver(int outcome) {
		CommonWebView webView = observer;
		observer = null;
		if (webView != null) {
			String url = outcome == 0 ? webView.iLoginSuccessUrl : outcome == 1 ? webView.iLoginFailUrl : webView.iLogoutSuccessUrl;
			if (StringUtils.isNotBlankText(url)) {
				webView.loadUrl(url);
			}
		}
	}
}
