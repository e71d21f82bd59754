package com.fenneLin.activityComm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The window links over the main screen; its own class, as the page stack is static. */
@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {
	/** Follows a dbnewopen link on the page of the given window; gives the window it opens. */
	private static SurveyWebView openFrom(Activity window, WebView page) {
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://m.taskportal.example/n?dbnewopen");
		Intent open = shadowOf(window).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(SurveyWebView.class, open).setup().get();
	}

	@Test
	public void backRootRefreshClosesWindowsAndReloadsTaskPage() {
		ActivityController<MainSlidingActivity> controller = Robolectric.buildActivity(MainSlidingActivity.class).setup();
		MainSlidingActivity main = controller.get();
		shadowOf(getMainLooper()).idle();
		WebView task = main.taskFragment.webView;
		main.refreshText.performClick(); // the task page's last load is now its scroll call
		controller.pause();
		SurveyWebView first = openFrom(main, task);
		SurveyWebView second = openFrom(first, (WebView) first.findViewById(R.id.WebViewID));
		WebView page = (WebView) second.findViewById(R.id.WebViewID);
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://m.taskportal.example/r?dbbackrootrefresh"));
		assertTrue(first.isFinishing() && second.isFinishing());
		assertFalse(main.isFinishing());
		controller.resume();
		assertEquals("https://m.taskportal.example/", shadowOf(task).getLastLoadedUrl());
	}
}
