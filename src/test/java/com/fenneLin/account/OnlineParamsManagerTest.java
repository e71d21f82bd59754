package com.fenneLin.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.fenneLin.R;
import com.fenneLin.activityComm.AppUtils;
import com.fenneLin.activityComm.SurveyWebView;
import com.fenneLin.application.MyApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineParamsManagerTest {
	static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StandInServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void startupFetchSavesParametersAndAppConfigAppliesThem() throws Exception {
		// nothing saved yet: plain defaults
		assertEquals(1, AppConfig.updateLimitPerDay);
		assertEquals("", AppConfig.injectedScript);
		OnlineParamsManager params = MyApplication.onlineParams;
		for (int i = 0; i < 200 && AppConfig.injectedScript.isEmpty(); i++) {
			Thread.sleep(25);
			shadowOf(getMainLooper()).idle();
		}
		assertEquals("3", params.getParam("update_limit_per_day"));
		assertEquals(3, AppConfig.updateLimitPerDay);
		assertEquals("document.body.setAttribute('data-client','renrazo');", AppConfig.injectedScript);
		// a finished page gets the injected script
		Intent page = new Intent().putExtra("url", "https://m.taskportal.example/task");
		WebView webView = Robolectric.buildActivity(SurveyWebView.class, page).setup().get().findViewById(R.id.WebViewID);
		shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://m.taskportal.example/task");
		assertEquals("javascript:" + AppConfig.injectedScript, shadowOf(webView).getLastLoadedUrl());
		// a look made offline is not kept once the device is online again
		ConnectivityManager connectivity = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		ShadowConnectivityManager net = shadowOf(connectivity);
		net.setActiveNetworkInfo(null);
		AppUtils.cachedNetworkType = null;
		assertEquals(0, AppUtils.getNetworkType());
		net.setActiveNetworkInfo(online);
		assertNotEquals(0, AppUtils.getNetworkType());
	}
}
