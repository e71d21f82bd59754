/*
 * Drives the login web page for CommonLogin by intercepting navigation to third-party
 * authorization and to the sign-in result. On an authorization URL it stores redirect_uri on the
 * login and starts the native flow, whose answer arrives at login.shareCallback. On the
 * post_signin URL it passes the query to handleLoginResult and, on success, finishes with the user
 * type as the result. Other URLs go to the base client.
 */
package com.fenneLin.activityComm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.fenneLin.views.BaseWebViewClient;

final class LoginWebViewClient extends BaseWebViewClient {
	final CommonLogin login;
	
	LoginWebViewClient(CommonLogin loginIn) {
		login = loginIn;
	}
	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		login.loadingView.setVisibility(View.GONE);
		// Captures cookies for the page host only while none are stored, so CommonLoginCallback
		// can later copy them onto the redirect host.
		if (TextUtils.isEmpty(login.cookies)) {
			login.cookies = CookieManager.getInstance().getCookie(Uri.parse(url).getHost());
		}
	}
		
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("https://open.weixin.qq.com")) {
			Bundle b = AppUtils.parseQuery(Uri.parse(url).getEncodedQuery());
			login.wxRedirectUrl = b.getString("redirect_uri");
			final String appid = b.getString("appid");
			final String scope = b.getString("scope");
			final String state = b.getString("state");
			WeChatShareHelper.getInstance().sendAuthRequest(login, appid, scope, state, login.shareCallback);
		} else if (url.startsWith("https://api.weibo.com") && url.indexOf("readerhub.example") != -1) {
			Bundle b = AppUtils.parseQuery(Uri.parse(url).getEncodedQuery());
			login.wbRedirectUrl = b.getString("redirect_uri");
			final String appid = b.getString("client_id");
			final String scope = b.getString("scope");
			WeChatShareHelper helper = WeChatShareHelper.getInstance();
			Intent intent = new Intent(login, WBShareActivity.class);
			intent.putExtra("type", 1);
			intent.putExtra("appid", appid);
			intent.putExtra("scope", scope);
			login.startActivity(intent);
			// WBShareActivity gets appid and scope through the intent extras with type 1, while
			// its answer is routed to the shared helper's listener set here.
			helper.listener = login.shareCallback;
		} else if (url.startsWith("http://sso.readerhub.example/post_signin")) {
			Bundle b = AppUtils.parseQuery(Uri.parse(url).getEncodedQuery());
			if (!login.handleLoginResult(b)) {
				Toast.makeText(login.getApplicationContext(), "~~登录失败~~", Toast.LENGTH_SHORT).show();
			} else {
				CommonLogin.onLoginSucceeded();
				Intent data = new Intent();
				data.putExtra("user_type", login.userType);
				login.setResult(Activity.RESULT_OK, data);
				login.finish();
			}
		} else {
			return super.shouldOverrideUrlLoading(view, url);
		}
		// Returning true stops the web view from loading any of the three intercepted URLs itself.
		return true;
	}
}
