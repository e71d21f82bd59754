package com.fenneLin.http;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.fenneLin.account.UserManager;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
	HttpServer server;
	String base;
	final List<String> seen = new CopyOnWriteArrayList<>();
	final CountDownLatch release = new CountDownLatch(1);

	/** Records each callback as "update" or "type status body". */
	class Recorder implements HttpCallback {
		Object body;
		public void onUpdate(int type, int progress, int totalSize, Object userData) {
			seen.add("update");
		}
		public void onComplete(int type, int status, Object result, Object userData) {
			body = result;
			seen.add(type + " " + status + " " + (result instanceof byte[] ? "bytes" : result));
		}
	}

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			seen.add(ex.getRequestHeaders().getFirst("info-userid") + "/" + ex.getRequestHeaders().getFirst("x-auth-token"));
			if (path.equals("/gz")) {
				ex.getResponseHeaders().set("Content-Encoding", "gzip");
				ex.sendResponseHeaders(200, 0);
				try (OutputStream out = new GZIPOutputStream(ex.getResponseBody())) {
					out.write("hello".getBytes());
				}
			} else if (path.equals("/img")) {
				ex.getResponseHeaders().set("Content-Type", "image/png");
				ex.sendResponseHeaders(200, 3);
				ex.getResponseBody().write(new byte[] { 1, 2, 3 });
			} else if (path.equals("/slow")) {
				ex.sendResponseHeaders(200, 100);
				ex.getResponseBody().write(new byte[10]);
				ex.getResponseBody().flush();
				try { release.await(); } catch (InterruptedException e) { }
			} else {
				ex.sendResponseHeaders(404, -1);
			}
			ex.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		release.countDown();
		server.stop(0);
	}

	void waitFor(String entry) throws Exception {
		for (int i = 0; i < 200 && !seen.contains(entry); i++) {
			Thread.sleep(25);
			shadowOf(getMainLooper()).idle();
		}
		assertTrue(seen + " lacks " + entry, seen.contains(entry));
	}

	@Test
	public void getSendsSignedInUserAndUnzipsTextBody() throws Exception {
		UserManager.getInstance().getUser().setUserId("42");
		UserManager.getInstance().getUser().setAuthToken("tok");
		Recorder cb = new Recorder();
		HttpManager.getInstance().execute(new HttpRequest(base + "/gz", cb));
		waitFor("4 200 hello");
		assertEquals("[42/tok, update, 4 200 hello]", seen.toString());
	}

	@Test
	public void imageBodyIsBytesAndMissingPageFailsWithoutUser() throws Exception {
		UserManager.getInstance().getUser().reset();
		Recorder cb = new Recorder();
		HttpManager.getInstance().execute(new HttpRequest(base + "/img", HttpMethod.METHOD_GET, cb, null));
		waitFor("100 200 bytes");
		assertArrayEquals(new byte[] { 1, 2, 3 }, (byte[]) cb.body);
		HttpManager.getInstance().execute(new HttpRequest(base + "/none", cb));
		waitFor("4 404 ");
		assertEquals("/null", seen.get(seen.size() - 2));
	}

	@Test
	public void abortWhileReadingCompletesWithoutBody() throws Exception {
		HttpRequest request = new HttpRequest(base + "/slow", new Recorder());
		HttpManager.getInstance().execute(request);
		waitFor("update");
		request.abort();
		waitFor("4 -1 null");
	}

	@Test
	public void tlsLayeredSocketChecksHostNameAndTrustsOnlyTheGivenStore() throws Exception {
		StandInServer standIn = StandInServer.start();
		try {
			TlsSocketFactory tls = new TlsSocketFactory(null);
			tls.createSocket(new Socket("127.0.0.1", 443), "api.readerhub.example", 443, true).close();
			// the certificate does not name localhost
			assertThrows(IOException.class, () -> tls.createSocket(new Socket("127.0.0.1", 443), "localhost", 443, true));
			KeyStore empty = KeyStore.getInstance(KeyStore.getDefaultType());
			empty.load(null, null);
			TlsSocketFactory trustsNothing = new TlsSocketFactory(empty);
			assertThrows(IOException.class, () -> trustsNothing.createSocket(new Socket("127.0.0.1", 443), "api.readerhub.example", 443, true));
		} finally {
			standIn.stop();
		}
	}
}
