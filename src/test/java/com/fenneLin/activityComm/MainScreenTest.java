/*
 * Tests MainSlidingActivity, which holds the task page in its content frame and the profile page
 * in a sliding menu. Before each test, startMain runs setup and idles the main looper so the
 * fragments and their first page loads are in place. The controller is kept so tests can drive
 * pause and resume on the same activity. Tests cover the avatar image load and menu toggle, the
 * ranking and refresh controls, and double-back exit. They also cover a result handed back from a
 * SurveyWebView the task page opened, and the refresh on return after more than half an hour away.
 */
package com.fenneLin.activityComm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fenneLin.account.UserInfo;
import com.fenneLin.account.UserManager;
import com.fenneLin.views.SlidingMenu;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private ActivityController<MainSlidingActivity> controller;
	private MainSlidingActivity main;

	@Before
	public void startMain() {
		controller = Robolectric.buildActivity(MainSlidingActivity.class).setup();
		main = controller.get();
		shadowOf(getMainLooper()).idle();
	}

	private static String lastUrl(WebView webView) {
		return shadowOf(webView).getLastLoadedUrl();
	}

	/**
	 * Sends one back key-down straight to onKeyDown; the result is true when the screen consumed
	 * the key.
	 */
	private boolean back() {
		return main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void taskPageInContentAndProfilePageInMenu() {
		ViewGroup content = (ViewGroup) main.findViewById(R.id.content_frame);
		// The task fragment's web view is the one found under the content frame.
		assertSame(main.taskFragment.webView, content.findViewById(R.id.WebViewID));
		assertEquals("https://m.taskportal.example/", lastUrl(main.taskFragment.webView));
		View menuPage = main.getSlidingMenu().findViewById(R.id.view_menu).findViewById(R.id.WebViewID);
		// The menu view cannot be reached from the content frame's parent, so the profile page
		// sits in the sliding menu and not beside the content.
		assertNull(((View) content.getParent()).findViewById(R.id.view_menu));
		assertEquals("https://m.taskportal.example/user", lastUrl((WebView) menuPage));
	}

	@Test
	public void avatarLoadsFromTheUsersAvatarUrl() throws Exception {
		List<String> asked = new CopyOnWriteArrayList<>();
		// Port 0 lets the system pick a free port. The handler records each path it is asked for
		// and answers 404 with no body (length -1), since only the request matters.
		HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		images.createContext("/", ex -> {
			asked.add(ex.getRequestURI().getPath());
			ex.sendResponseHeaders(404, -1);
			ex.close();
		});
		images.start();
		UserInfo user = UserManager.getInstance().getUserInfo();
		try {
			// Sets a session key and avatar URL on the shared user. onFragmentBack on the task
			// fragment is expected to start loading that avatar.
			user.setSessionKey("sk");
			user.setAvatar("http://127.0.0.1:" + images.getAddress().getPort() + "/avatar.png");
			main.onFragmentBack(main.taskFragment);
			// The image request arrives from another thread, so the test polls up to 100 rounds of
			// 50 ms (about 5 s) and idles the looper each round.
			for (int i = 0; i < 100 && asked.isEmpty(); i++) {
				Thread.sleep(50);
				shadowOf(getMainLooper()).idle();
			}
			// Exactly one request, for /avatar.png, is expected.
			assertEquals(List.of("/avatar.png"), asked);
		} finally {
			// Resets the shared user and stops the server even if an assertion fails, so the
			// values set here do not reach later tests.
			user.reset();
			images.stop(0);
		}
	}

	@Test
	public void avatarTapOpensMenuAndBackClosesIt() {
		SlidingMenu menu = main.getSlidingMenu();
		View content = (View) main.findViewById(R.id.content_frame).getParent();
		main.avatarView.performClick();
		// One second of looper time lets the menu's opening movement finish.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(menu.isMenuShowing());
		int offset = main.getResources().getDimensionPixelSize(R.dimen.slidingmenu_offset);
		assertTrue(menu.getWidth() > offset);
		// When open, the content is pushed right by the menu width minus slidingmenu_offset. For
		// example, a 480 px menu with a 60 px offset gives a 420 px shift.
		assertEquals(menu.getWidth() - offset, content.getTranslationX(), 0.5f);
		// Back with the menu open closes the menu instead of counting toward exit.
		assertTrue(back());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(menu.isMenuShowing());
		assertEquals(0f, content.getTranslationX(), 0.5f);
		assertFalse(main.isFinishing());
	}

	@Test
	public void rankingIconOpensRankingPageInSurveyWebView() {
		main.findViewById(R.id.ranking).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(SurveyWebView.class.getName(), intent.getComponent().getClassName());
		SurveyWebView survey = Robolectric.buildActivity(SurveyWebView.class, intent).setup().get();
		WebView page = (WebView) survey.findViewById(R.id.WebViewID);
		assertEquals("https://m.taskportal.example/ranking", lastUrl(page));
	}

	@Test
	public void refreshLabelRefreshesTaskPageAndTogglesEveryMinute() {
		// A tap first scrolls the task page to the top, then after a delay (500 ms is enough here)
		// asks the page to refresh.
		main.refreshText.performClick();
		assertEquals("javascript:window.scrollToTop()", lastUrl(main.taskFragment.webView));
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("javascript:window.refreshView()", lastUrl(main.taskFragment.webView));

		// The label then alternates between two texts, one change per 60 seconds of looper time.
		assertEquals("正在刷新任务", main.refreshText.getText().toString());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("点我刷新任务", main.refreshText.getText().toString());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("正在刷新任务", main.refreshText.getText().toString());
	}

	@Test
	public void backTwiceQuicklyFinishes() {
		// The first back only shows the press-again toast; a second back with no time passing
		// finishes the activity.
		assertTrue(back());
		assertFalse(main.isFinishing());
		assertEquals("再次按返回键退出应用", ShadowToast.getTextOfLatestToast());
		assertTrue(back());
		assertTrue(main.isFinishing());
	}

	@Test
	public void surveyPageBackRefreshHandsItsUrlToTheOpener() {
		WebView task = main.taskFragment.webView;
		// A task-page link marked dbnewopen opens a SurveyWebView for a result, and the marker
		// becomes none in the URL it loads.
		shadowOf(task).getWebViewClient().shouldOverrideUrlLoading(task, "https://m.taskportal.example/t?dbnewopen");
		Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
		SurveyWebView survey = Robolectric.buildActivity(SurveyWebView.class, open).setup().get();
		WebView page = (WebView) survey.findViewById(R.id.WebViewID);
		assertEquals("https://m.taskportal.example/t?none", lastUrl(page));

		// A dbbackrefresh link finishes the survey with result code 100 and puts its URL into the
		// result.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://m.taskportal.example/d?dbbackrefresh");
		assertTrue(survey.isFinishing());
		assertEquals(100, shadowOf(survey).getResultCode());
		// Handing that result back makes the task page load the URL with its marker replaced, so
		// d?dbbackrefresh becomes d?none.
		shadowOf(main).receiveResult(open, 100, shadowOf(survey).getResultIntent());
		assertEquals("https://m.taskportal.example/d?none", lastUrl(task));
	}

	@Test
	public void backFromBackgroundAfterHalfAnHourRefreshesTaskPage() {
		// Another app's activity on top of the only running task makes this pause count as going
		// to the background.
		ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
		other.topActivity = new ComponentName("com.other.app", "com.other.app.Main");
		shadowOf((ActivityManager) main.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(other));
		controller.pause();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
		main.lastRefreshTime -= 31 * 60 * 1000; // the task page was last refreshed half an hour ago
		// Resuming after that gap runs the same scroll-then-refresh steps as the refresh label.
		controller.resume();
		assertEquals("javascript:window.scrollToTop()", lastUrl(main.taskFragment.webView));
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("javascript:window.refreshView()", lastUrl(main.taskFragment.webView));
	}
}
