package com.fenneLin.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class QiniuUploaderTest {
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
	public void uploadedFileIsStoredAndItsKeyReachesCallbackWhileRefusalGivesMinusOne() throws Exception {
		byte[] image = "png bytes".getBytes();
		List<String> results = new CopyOnWriteArrayList<>();
		Path file = Files.write(Files.createTempFile("picked", ".png"), image);
		InputStream picked = new FileInputStream(file.toFile());
		QiniuUploader.getInstance().upload("token", picked, (mode, result, key) -> results.add(mode + " " + result + " " + key));
		picked.close(); // as BrowserFragment does, before the request goes out
		QiniuUploader.getInstance().upload("", new ByteArrayInputStream(image), (mode, result, key) -> results.add(mode + " " + result + " " + key));
		for (int i = 0; i < 200 && results.size() < 2; i++) {
			Thread.sleep(25);
			shadowOf(getMainLooper()).idle();
		}
		assertEquals(2, results.size());
		String ok = results.get(0).startsWith("100 0 ") ? results.get(0) : results.get(1);
		assertEquals("100 -1 null", results.get(ok == results.get(0) ? 1 : 0));
		assertArrayEquals(image, Files.readAllBytes(server.uploadDir().resolve(ok.substring(6))));
	}
}
