package com.fenneLin.activityComm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;

import com.fenneLin.account.ActivityStack;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
	static final String URL = "https://api.readerhub.example/files/renrazo-V2.0.apk";
	static StandInServer server;
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass public static void up() throws Exception { server = StandInServer.start(); }
	@AfterClass public static void down() { server.stop(); }

	static byte[] apk() throws Exception {
		return Files.readAllBytes(Path.of("stubs/data/files/renrazo-V2.0.apk"));
	}

	static void waitFor(BooleanSupplier done) throws Exception {
		boolean ok = false;
		for (int i = 0; i < 200 && !(ok = done.getAsBoolean()); i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
		assertTrue(ok);
	}

	// As Wizard starts it for an update: title is the bare versionName.
	Intent update(String url) {
		Intent it = new Intent();
		it.putExtra("title", "V2.0");
		it.putExtra("downurl", url);
		it.putExtra("path", tmp.getRoot() + "/apks/");
		return it;
	}

	// As a quest:// link starts it.
	Intent quest(String name, long id, String reporttype) {
		Intent it = update(URL);
		it.putExtra("title", name);
		it.putExtra("reporttype", reporttype);
		it.putExtra("continuedown", false);
		it.putExtra("istask", true);
		it.putExtra("questid", id);
		it.putExtra("action", "app/install");
		return it;
	}

	Intent installer(DownloadService service) throws Exception {
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(service).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, started[0].getAction());
		assertEquals("application/vnd.android.package-archive", started[0].getType());
		return started[0];
	}

	@Test
	public void updateDownloadLandsAtPathStartsInstallerAndStops() throws Exception {
		DownloadService service = Robolectric.buildService(DownloadService.class, update(URL)).create().startCommand(0, 1).get();
		File apk = new File(tmp.getRoot(), "apks/V2.0.apk");
		assertEquals(Uri.fromFile(apk), installer(service).getData());
		assertArrayEquals(apk(), Files.readAllBytes(apk.toPath()));
		assertNull(shadowOf(service.notificationManager).getNotification(1));
		assertFalse(shadowOf(service).isStoppedBySelf());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void questReportsWithReportType0ElseSavesItsDownloadInfo() throws Exception {
		DownloadService service = Robolectric.buildService(DownloadService.class, quest("阅读 App", 7, "0")).create().startCommand(0, 1).get();
		service.onStartCommand(quest("Game.apk", 8, "1"), 0, 2);
		installer(service);
		installer(service);
		assertTrue(new File(tmp.getRoot(), "apks/阅读 App.apk").exists());
		waitFor(() -> !server.downloadReports().isEmpty());
		assertEquals(Map.of("quest", "7", "name", "阅读 App"), server.downloadReports().get(0));
		assertNull(ActivityStack.findDownloadInfo(7));
		DownloadInfo saved = ActivityStack.findDownloadInfo(8);
		assertEquals("Game.apk", saved.name);
		assertEquals(0, saved.state);
		assertNotNull(saved.updateTime);
	}

	@Test
	public void failedUrlGivesFailureNotification() throws Exception {
		DownloadService service = Robolectric.buildService(DownloadService.class,
				update("https://api.readerhub.example/files/missing.apk")).create().startCommand(0, 1).get();
		waitFor(() -> "下载失败".equals(String.valueOf(shadowOf(service.notificationManager)
				.getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT))));
		assertFalse(new File(tmp.getRoot(), "apks/V2.0.apk").exists());
		assertNull(shadowOf(service).getNextStartedActivity());
	}

	@Test
	public void resumedDownloadSendsRangeAndEndsComplete() throws Exception {
		File part = new File(tmp.newFolder("apks"), "V2.0.apk.tmp");
		byte[] whole = apk();
		// Only a ranged answer appended to this half makes the whole file.
		Files.write(part.toPath(), Arrays.copyOf(whole, 10000));
		Intent it = update(URL);
		it.putExtra("continuedown", true);
		DownloadService service = Robolectric.buildService(DownloadService.class, it).create().startCommand(0, 1).get();
		installer(service);
		assertArrayEquals(whole, Files.readAllBytes(new File(tmp.getRoot(), "apks/V2.0.apk").toPath()));
		assertFalse(part.exists());
	}

	@Test
	public void resumeAnsweredWithTheWhole200FileStartsTheTmpOver() throws Exception {
		byte[] whole = apk();
		// ignores Range: the whole file with its length, or chunked (length unknown)
		HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		plain.createContext("/", ex -> {
			ex.sendResponseHeaders(200, ex.getRequestURI().getPath().equals("/chunked") ? 0 : whole.length);
			ex.getResponseBody().write(whole);
			ex.close();
		});
		plain.start();
		try {
			File part = new File(tmp.newFolder("apks"), "V2.0.apk.tmp");
			String base = "http://127.0.0.1:" + plain.getAddress().getPort();
			DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
			int id = 0;
			for (String path : new String[] {"/known", "/chunked"}) {
				Files.write(part.toPath(), Arrays.copyOf(whole, 10000));
				service.onStartCommand(update(base + path), 0, ++id);
				installer(service);
				assertArrayEquals(path, whole, Files.readAllBytes(new File(tmp.getRoot(), "apks/V2.0.apk").toPath()));
			}
		} finally {
			plain.stop(0);
		}
	}

	@Test
	public void gzipOfUnknownLengthLandsDecompressedAndA416KeepsTheWholeTmp() throws Exception {
		File file = new File(tmp.getRoot(), "apks/V2.0.apk");
		DownloadService service = Robolectric.buildService(DownloadService.class,
				update("https://api.readerhub.example/files/changelog-V2.0.txt")).create().startCommand(0, 1).get();
		installer(service);
		assertArrayEquals(Files.readAllBytes(Path.of("stubs/data/files/changelog-V2.0.txt")), Files.readAllBytes(file.toPath()));
		// the .tmp holds the whole file already: the ranged request gets 416 and the .tmp is the file
		Files.write(new File(tmp.getRoot(), "apks/V2.0.apk.tmp").toPath(), apk());
		service.onStartCommand(update(URL), 0, 2);
		installer(service);
		assertArrayEquals(apk(), Files.readAllBytes(file.toPath()));
	}
}
