/*
 * Tests the login and logout requests a page makes through its PageBridge JavaScript interface,
 * run under Robolectric. pageLogin opens a SurveyWebView on a task-portal page and calls login on
 * that page's bridge. It then builds the CommonLogin screen from the intent that call starts.
 * Tests pass URLs to the login screen's WebViewClient as though its page had navigated there. They
 * then check the saved user, the URL the asking page loads, and any activity, dialog, toast or
 * broadcast that follows. The Weibo and WeChat tests continue through WBShareActivity and
 * WXEntryActivity.
 */
package com.fenneLin.activityComm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.RenraZo.activity.wxapi.WXEntryActivity;
import com.fenneLin.account.ActivityStack;
import com.fenneLin.account.UserManager;
import com.fenneLin.http.HttpRequest;
import com.fenneLin.views.CommonWebView;
import com.fenneLin.views.PageBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login and logout as a page asks for them through window.PageBridge. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/**
	 * The web view of the page that asked for login. pageLogin sets it so tests can check which
	 * success, fail or logout URL that page loads later. It is null until pageLogin runs.
	 */
	private CommonWebView page;

	/** A page's login(success, fail) call; gives the login screen it opens. */
	private CommonLogin pageLogin() {
		SurveyWebView window = Robolectric.buildActivity(SurveyWebView.class,
				new Intent().putExtra("url", "https://m.taskportal.example/me")).setup().get();
		// Runs pending main-thread work so the BrowserFragment in R.id.survey_frame and its web
		// view exist before they are looked up.
		shadowOf(getMainLooper()).idle();
		page = ((BrowserFragment)window.getSupportFragmentManager().findFragmentById(R.id.survey_frame)).webView;
		((PageBridge)shadowOf(page).getJavascriptInterface("PageBridge")).login("https://m.taskportal.example/ok", "https://m.taskportal.example/fail");
		// Idles so any work the bridge call posted to the main thread has run before the started
		// intent is read.
		shadowOf(getMainLooper()).idle();
		Intent started = shadowOf(window).getNextStartedActivity();
		assertEquals(CommonLogin.class.getName(), started.getComponent().getClassName());
		// The login screen is built from the exact intent the window started, so whatever the
		// bridge put into that intent reaches CommonLogin.
		CommonLogin login = Robolectric.buildActivity(CommonLogin.class, started).setup().get();
		// The login screen must be on its sign-in page before any navigation is simulated.
		assertEquals(CommonLogin.SIGNIN_URL, shadowOf(login.webView).getLastLoadedUrl());
		return login;
	}

	/**
	 * Asks the login screen's WebViewClient whether it takes over a URL, as if its page had
	 * navigated there. Android reads true as the client having handled the URL instead of the web
	 * view loading it.
	 */
	private static boolean navigate(CommonLogin login, String url) {
		return shadowOf(login.webView).getWebViewClient().shouldOverrideUrlLoading(login.webView, url);
	}

	/**
	 * Depth-first search of a view tree that returns the first WebView found, or null if there is
	 * none.
	 */
	private static WebView findWebView(View v) {
		if (v instanceof WebView)
			return (WebView)v;
		// A view that is not a ViewGroup fails the instanceof test, so the loop ends at once for
		// leaves.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup)v).getChildCount(); i++) {
			WebView w = findWebView(((ViewGroup)v).getChildAt(i));
			if (w != null)
				return w;
		}
		return null;
	}

	@Test
	public void signInSavesUserAndPageLoadsSuccessUrl() {
		CommonLogin login = pageLogin();
		// A post_signin redirect with user_id and token must be taken over. It must also finish
		// the login screen, send the asking page to its success URL and save user id 42.
		assertTrue(navigate(login, "http://sso.readerhub.example/post_signin?user_id=42&token=tk9&name=ann&provider=1"));
		assertTrue(login.isFinishing());
		assertEquals("https://m.taskportal.example/ok", shadowOf(page).getLastLoadedUrl());
		assertEquals("42", ActivityStack.getString("infor_syn_userId_v2", ""));
		// The new HttpRequest is given no user data, so its info-userid and x-auth-token headers
		// must come from the user saved by the sign-in above.
		HttpRequest request = new HttpRequest("https://api.readerhub.example/x", null);
		assertEquals("42", request.getRequest().getFirstHeader("info-userid").getValue());
		assertEquals("tk9", request.getRequest().getFirstHeader("x-auth-token").getValue());
	}

	@Test
	public void signInWithoutUserToastsAndClosingLoadsFailUrl() {
		CommonLogin login = pageLogin();
		// Without user_id the sign-in is rejected: a toast appears and the login screen stays
		// open.
		navigate(login, "http://sso.readerhub.example/post_signin?provider=1");
		assertEquals("~~登录失败~~", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		// Closing the screen by hand is what sends the page to its fail URL, and no user id is
		// left behind.
		login.finish();
		assertEquals("https://m.taskportal.example/fail", shadowOf(page).getLastLoadedUrl());
		assertEquals("", UserManager.getInstance().getUserInfo().getUserId());
	}

	@Test
	public void weiboButtonAuthorisesInWebDialogAndRedirectCarriesTokens() {
		// An installed app holds the INTERNET permission its manifest asks for.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET");
		CommonLogin login = pageLogin();
		// The Weibo authorize URL starts WBShareActivity instead of loading in the login web view.
		// The page's redirect_uri, sso.readerhub.example/weibo_cb, is needed again at the end.
		navigate(login, "https://api.weibo.com/oauth2/authorize?client_id=wbkey&scope=all"
				+ "&redirect_uri=http%3A%2F%2Fsso.readerhub.example%2Fweibo_cb");
		Intent started = shadowOf(login).getNextStartedActivity();
		WBShareActivity wb = Robolectric.buildActivity(WBShareActivity.class, started).setup().get();
		// WBShareActivity shows its authorize page inside a dialog, so the web view is found by
		// searching that dialog's window.
		WebView dialogView = findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		// The dialog keeps client_id and scope, but it swaps redirect_uri for the default page and
		// adds response_type=code.
		assertTrue(shadowOf(dialogView).getLastLoadedUrl().startsWith("https://open.weibo.cn/oauth2/authorize?client_id=wbkey"
				+ "&redirect_uri=https%3A%2F%2Fapi.weibo.com%2Foauth2%2Fdefault.html&scope=all&response_type=code"));
		// When the default page starts loading with tokens, the login web view must load the
		// page's own weibo_cb with the same query. WBShareActivity must then finish and the dialog
		// close.
		shadowOf(dialogView).getWebViewClient().onPageStarted(dialogView,
				"https://api.weibo.com/oauth2/default.html?access_token=AT&refresh_token=RT&expires_in=3600", null);
		assertEquals("http://sso.readerhub.example/weibo_cb?access_token=AT&refresh_token=RT&expires_in=3600",
				shadowOf(login.webView).getLastLoadedUrl());
		assertTrue(wb.isFinishing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void weChatLoginWithoutWeChatShowsInstallToast() {
		// No WeChat package is installed here, so a WeChat qrconnect URL leads to the toast
		// asserted below.
		navigate(pageLogin(), "https://open.weixin.qq.com/connect/qrconnect?appid=wx1&scope=snsapi_login&state=s"
				+ "&redirect_uri=http%3A%2F%2Fsso.readerhub.example%2Fwx_cb");
		assertEquals("您还没装微信或者版本太低，请安装新版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logoutClearsUserAndLoadsLogoutUrl() {
		// Signs in as user 7 first so that logout has a user to clear.
		navigate(pageLogin(), "http://sso.readerhub.example/post_signin?user_id=7&token=t&provider=1");
		((PageBridge)shadowOf(page).getJavascriptInterface("PageBridge")).logout("https://m.taskportal.example/bye");
		// Idles so the logout's main-thread work has run before checking memory, preferences and
		// the loaded URL.
		shadowOf(getMainLooper()).idle();
		assertEquals("", UserManager.getInstance().getUserInfo().getUserId());
		assertEquals("", ActivityStack.getString("infor_syn_userId_v2", ""));
		assertEquals("https://m.taskportal.example/bye", shadowOf(page).getLastLoadedUrl());
	}

	/**
	 * Makes the package manager report com.tencent.mm as installed, which the WeChat tests need to
	 * get past the missing-app toast.
	 */
	private static void installWeChat() {
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
	}

	@Test
	public void weChatAnswerToEntryActivityLoadsRedirectWithStateAndCode() {
		installWeChat();
		CommonLogin login = pageLogin();
		// With WeChat installed, the qrconnect URL starts an auth request whose intent carries a
		// request state. The test reads that state back so the answer can echo it.
		navigate(login, "https://open.weixin.qq.com/connect/qrconnect?appid=wx1&scope=snsapi_login&state=s7"
				+ "&redirect_uri=http%3A%2F%2Fsso.readerhub.example%2Fwx_cb");
		Intent request = shadowOf(login).getNextStartedActivity();
		Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup(); // refused: no code
		// An answer without a code leaves the login web view on its sign-in page.
		assertEquals(CommonLogin.SIGNIN_URL, shadowOf(login.webView).getLastLoadedUrl());
		// The answer echoes the request's own state. The redirect built from it still carries the
		// page's state s7 plus code c9, giving wx_cb?state=s7&code=c9.
		Intent answer = new Intent().putExtra("_wxapi_sendauth_resp_code", "c9")
				.putExtra("_wxapi_sendauth_resp_state", request.getStringExtra("_wxapi_sendauth_req_state"));
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
		assertEquals("http://sso.readerhub.example/wx_cb?state=s7&code=c9", shadowOf(login.webView).getLastLoadedUrl());
	}

	@Test
	public void weChatRefreshBroadcastRegistersApp() {
		Application app = RuntimeEnvironment.getApplication();
		installWeChat();
		// The WeChat refresh broadcast is expected to make the app send a register broadcast in
		// reply.
		app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		shadowOf(getMainLooper()).idle();
		boolean registered = false;
		// Scans every broadcast sent, since other broadcasts may come before the register one.
		for (Intent i : shadowOf(app).getBroadcastIntents())
			registered |= "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(i.getAction());
		assertTrue(registered);
	}
}
