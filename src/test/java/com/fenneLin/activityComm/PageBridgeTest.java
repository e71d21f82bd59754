/*
 * Calls the PageBridge interface of pages the app opens, as page script calls window.PageBridge,
 * and checks what follows. page() builds a SurveyWebView on a task-portal URL and returns its
 * BrowserFragment. bridge() fetches the object registered as PageBridge on that fragment's web
 * view. Sharing and upload reach HTTP servers started per test, and installed apps are faked
 * through the package manager. This work completes off the main thread, so tests poll the looper
 * with short sleeps until the result shows. Other tests cover the APK prompt, task-page refresh
 * from the profile page, and how the browser client handles quest, outside-app and dbback links.
 */
package com.fenneLin.activityComm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fenneLin.views.PageBridge;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The page bridge called as a page calls window.PageBridge, on pages the app opens. */
@RunWith(RobolectricTestRunner.class)
public class PageBridgeTest {
	/**
	 * Five bytes served as the share image and uploaded as the picked image; results are compared
	 * with them byte for byte.
	 */
	private static final byte[] JPEG = {(byte)0xFF, (byte)0xD8, 1, 2, 3};

	private static BrowserFragment page() {
		SurveyWebView window = Robolectric.buildActivity(SurveyWebView.class,
				new Intent().putExtra("url", "https://m.taskportal.example/list")).setup().get();
		// Idles so the fragment in R.id.survey_frame is attached before it is looked up.
		shadowOf(getMainLooper()).idle();
		return (BrowserFragment)window.getSupportFragmentManager().findFragmentById(R.id.survey_frame);
	}

	private static PageBridge bridge(BrowserFragment page) {
		return (PageBridge)shadowOf(page.webView).getJavascriptInterface("PageBridge");
	}

	/** Serves JPEG at /share.jpg on 127.0.0.1; any other path answers 404. */
	private static String imageServer() throws Exception {
		// Port 0 lets the system choose a free port, which the returned base URL then includes.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/share.jpg", ex -> {
			ex.getResponseHeaders().set("Content-Type", "image/jpeg");
			ex.sendResponseHeaders(200, JPEG.length);
			ex.getResponseBody().write(JPEG);
			ex.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/**
	 * Registers a package by name so app-presence checks find it.
	 */
	private static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** Runs the main looper while background work answers, until something is started. */
	private static Intent awaitStarted(Activity activity) throws Exception {
		// Up to 200 rounds of 50 ms, about 10 s. Each round idles the looper first so posted
		// callbacks can start activities, and null is returned if nothing started.
		for (int i = 0; i < 200; i++) {
			shadowOf(getMainLooper()).idle();
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (started != null)
				return started;
			Thread.sleep(50);
		}
		return null;
	}

	@Test
	public void shareDialogItemFetchesImageThenSharesIt() throws Exception {
		String server = imageServer();
		install("com.tencent.mm");
		BrowserFragment page = page();
		// A first argument of -1 brings up the share dialog, while 0 in the next test shares
		// straight to Weibo. The share URL ends with an empty shareType for the chosen target to
		// fill.
		bridge(page).share(-1, "https://m.taskportal.example/s?shareType=", "Title", "Text", server + "/share.jpg", null, null, null);
		shadowOf(getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// collapsed row: Weibo, WeChat, Timeline, more
		ViewGroup row = (ViewGroup)((ViewGroup)dialog.findViewById(R.id.share_grid)).getChildAt(0);
		// The third entry of the collapsed row is Timeline. Choosing it shows a wait dialog while
		// the image is fetched.
		row.getChildAt(2).performClick();
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		Intent share = awaitStarted(page.getActivity());
		assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", share.getComponent().getClassName());
		// Timeline fills in shareType=2 and adds a timestamp, and the text reads title--text
		// followed by the URL.
		assertTrue(share.getStringExtra("Kdescription").matches("Title--Text https://m\\.taskportal\\.example/s\\?shareType=2&timestamp=\\d+"));
		Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
		// The shared stream must point to a file holding exactly the served bytes.
		assertArrayEquals(JPEG, Files.readAllBytes(new File(image.getPath()).toPath()));
		assertFalse(wait.isShowing());
	}

	@Test
	public void failedImageDownloadSharesWithoutImage() throws Exception {
		String server = imageServer();
		install("com.sina.weibo");
		BrowserFragment page = page();
		// /gone.jpg answers 404, so the share must go on without an image. Index 0 goes to the
		// Weibo package installed above.
		bridge(page).share(0, "https://m.taskportal.example/s?a=1", "T", "X", server + "/gone.jpg", "App", "ch", "https://m.taskportal.example/");
		Intent share = awaitStarted(page.getActivity());
		assertEquals("com.sina.weibo", share.getPackage());
		// The existing a=1 parameter is kept and the timestamp is added after it.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("T--X https://m.taskportal.example/s?a=1&timestamp="));
		assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void apkPromptDownloadButtonStartsDownloadService() {
		BrowserFragment page = page();
		String url = "https://api.readerhub.example/files/renrazo-V2.0.apk";
		bridge(page).downloadApk("renrazo.apk", url, false);
		shadowOf(getMainLooper()).idle();
		Dialog prompt = ShadowDialog.getLatestDialog();
		// The prompt's title quotes the given file name.
		assertEquals("是否下载“renrazo.apk”？\n", ((TextView)prompt.findViewById(R.id.title_tv)).getText().toString());
		prompt.findViewById(R.id.confirm_tv).performClick();
		// Idles 300 ms so the work posted after the confirm tap has run.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
		Intent service = shadowOf(page.getActivity()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
		assertEquals(url, service.getStringExtra("downurl"));
		assertEquals("renrazo.apk", service.getStringExtra("title"));
	}

	@Test
	public void notifyAndFinishFromProfileRefreshTaskPage() {
		MainSlidingActivity main = Robolectric.buildActivity(MainSlidingActivity.class).setup().get();
		shadowOf(getMainLooper()).idle();
		// On the main screen the task page sits in content_frame and the profile page sits in
		// view_menu.
		BrowserFragment task = (BrowserFragment)main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		BrowserFragment profile = (BrowserFragment)main.getSupportFragmentManager().findFragmentById(R.id.view_menu);
		// notifyChange on the profile page makes the task page refresh.
		bridge(profile).notifyChange();
		shadowOf(getMainLooper()).idle();
		assertEquals("javascript:window.refreshView()", shadowOf(task.webView).getLastLoadedUrl());
		// Loading about:blank clears the last URL, so the next check can only pass if finish()
		// itself triggers a fresh refreshView.
		task.webView.loadUrl("about:blank");
		bridge(profile).finish();
		shadowOf(getMainLooper()).idle();
		assertEquals("javascript:window.refreshView()", shadowOf(task.webView).getLastLoadedUrl());
	}

	@Test
	public void messageUploadsChosenImageAndTellsPageItsKey() throws Exception {
		StandInServer server = StandInServer.start();
		try {
			BrowserFragment page = page();
			Activity window = page.getActivity();
			bridge(page).message("item7");
			shadowOf(getMainLooper()).idle();
			// message opens a chooser for a result, and the intent wrapped inside it picks any
			// image.
			Intent chooser = shadowOf(window).getNextStartedActivityForResult().intent;
			Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
			assertEquals("image/*", pick.getType());
			Uri uri = Uri.parse("content://media/images/7");
			// Puts the JPEG bytes behind a content URI so the app can read the picked image.
			shadowOf(window.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(JPEG));
			shadowOf(window).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
			String loaded = null;
			// The upload completes off the main thread, so the test polls up to 200 rounds of 50
			// ms until the page is told of success.
			for (int i = 0; i < 200 && (loaded == null || !loaded.contains("onItemUploadSuccess")); i++) {
				Thread.sleep(50);
				shadowOf(getMainLooper()).idle();
				loaded = shadowOf(page.webView).getLastLoadedUrl();
			}
			// Pulls out the key argument: javascript:window.onItemUploadSuccess('abc') gives abc.
			// The server's upload directory must then hold a file of that name with the same
			// bytes.
			String key = loaded.replaceAll("javascript:window\\.onItemUploadSuccess\\('(\\w+)'\\)", "$1");
			assertArrayEquals(JPEG, Files.readAllBytes(server.uploadDir().resolve(key)));
		} finally {
			server.stop();
		}
	}

	@Test
	public void linksDoWhatBrowserClientSays() {
		BrowserFragment page = page();
		Activity window = page.getActivity();
		WebViewClient client = shadowOf(page.webView).getWebViewClient();
		// A quest link while on the app's own site queues a DownloadService task with quest id 42,
		// the decoded URL and istask true.
		assertTrue(client.shouldOverrideUrlLoading(page.webView, "quest://app?quest=42&name=Game&url=https%3A%2F%2Fapi.readerhub.example%2Ffiles%2Frenrazo-V2.0.apk"));
		Intent task = shadowOf(window).getNextStartedService();
		assertEquals(DownloadService.class.getName(), task.getComponent().getClassName());
		assertEquals(42L, task.getLongExtra("questid", 0));
		assertEquals("https://api.readerhub.example/files/renrazo-V2.0.apk", task.getStringExtra("downurl"));
		assertTrue(task.getBooleanExtra("istask", false));
		// a page of another site queues nothing
		page.webView.loadUrl("https://www.example.org/");
		// The same kind of link from another site's page is still taken over, but it starts no
		// service.
		assertTrue(client.shouldOverrideUrlLoading(page.webView, "quest://app?quest=43&name=Game&url=https%3A%2F%2Fwww.example.org%2Fa.apk"));
		assertNull(shadowOf(window).getNextStartedService());
		// market and weixin links start outside activities whose data is the link itself.
		for (String outside : new String[] {"market://details?id=com.game", "weixin://dl/scan"}) {
			assertTrue(client.shouldOverrideUrlLoading(page.webView, outside));
			assertEquals(outside, shadowOf(window).getNextStartedActivity().getDataString());
		}
		assertFalse(window.isFinishing());
		// A dbback link finishes the window.
		assertTrue(client.shouldOverrideUrlLoading(page.webView, "https://m.taskportal.example/dbback"));
		assertTrue(window.isFinishing());
	}
}
