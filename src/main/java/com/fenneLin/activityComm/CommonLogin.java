package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.fenneLin.account.AccountManager;
import com.fenneLin.account.UserInfo;
import com.fenneLin.account.UserManager;

/**
 * The login screen: the sign-in page of the SSO host in a WebView (LoginWebViewClient), with
 * WeChat and Weibo sign-in handed to their SDKs and back through shareCallback. The page ends at
 * post_signin, whose query holds the user.
 */
public class CommonLogin extends BaseActivity {
	static final String SIGNIN_URL = "http://sso.readerhub.example/signin";

	WebView webView;
	View loadingView;
	String cookies;
	String wxRedirectUrl;
	String wbRedirectUrl;
	int userType;
	CommonLoginCallback shareCallback;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_login);
		loadingView = findViewById(R.id.login_loading);
		webView = (WebView) findViewById(R.id.login_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new LoginWebViewClient(this));
		shareCallback = new CommonLoginCallback(this);
		CookieManager.getInstance().setAcceptCookie(true);
		webView.loadUrl(SIGNIN_URL);
	}

	/**
	 * post_signin's query: user_id, token, name, nickname, avatar and provider (a number). Without
	 * a user id and token it holds no user: false, and nothing is kept.
	 */
	boolean handleLoginResult(Bundle b) {
		String userId = b.getString("user_id");
		String token = b.getString("token");
		if (StringUtils.isBlankText(userId) || StringUtils.isBlankText(token)) {
			return false;
		}
		userType = Integer.parseInt(b.getString("provider", "2"));
		UserInfo user = UserManager.getInstance().getUserInfo();
		user.setUserId(userId);
		user.setAuthToken(token);
		user.setAccountName(b.getString("name"));
		user.setNickname(b.getString("nickname"));
		user.setAvatar(b.getString("avatar"));
		user.setProvider(userType);
		user.setCookie(cookies);
		user.setUpdateTime(System.currentTimeMillis());
		UserManager.getInstance().save();
		return true;
	}

	static void onLoginSucceeded() {
		AccountManager.getInstance().onLoginSucceeded();
	}

	/** Closing before a login succeeded is its failure; after a success the observer has heard already. */
	public void finish() {
		super.finish();
		AccountManager.getInstance().onLoginFailed();
	}
}
