package com.fenneLin.http;

import android.os.Handler;
import android.os.Looper;

import com.fenneLin.application.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HttpContext;

/**
 * Runs the app's HttpRequests on worker threads, the highest priority value first, through one
 * Apache client (https through TlsSocketFactory). The status code and the body go into the request:
 * a String for text, the raw byte[] for an image/* answer, decompressed when the answer is gzip.
 * The request's HttpCallback (if any) hears onUpdate while the body is read and onComplete(type =
 * priority, status, body, userData) at the end, both on the main thread. A request that fails or
 * is aborted completes with status -1.
 */
public final class HttpManager {
	private static final int WORKERS = 3;
	private static HttpManager instance;

	private final PriorityBlockingQueue<HttpRequest> queue = new PriorityBlockingQueue<HttpRequest>(11,
			new Comparator<HttpRequest>() {
				public int compare(HttpRequest a, HttpRequest b) {
					return Integer.compare(b.getPriority(), a.getPriority());
				}
			});
	private final CloseableHttpClient client;

	private HttpManager() throws Exception {
		final TlsSocketFactory tls = new TlsSocketFactory(null);
		ConnectionSocketFactory https = new ConnectionSocketFactory() {
			public Socket createSocket(HttpContext context) throws IOException {
				return tls.createSocket();
			}

			// TlsSocketFactory connects, handshakes and checks the host name
			public Socket connectSocket(int timeout, Socket socket, HttpHost host, InetSocketAddress remote,
					InetSocketAddress local, HttpContext context) throws IOException {
				BasicHttpParams params = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(params, timeout);
				return tls.connectSocket(socket, host.getHostName(), remote.getPort(), null, 0, params);
			}
		};
		client = HttpClients.custom().setUserAgent(MyApplication.userAgent)
				.setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
						.register("http", PlainConnectionSocketFactory.getSocketFactory()).register("https", https).build()))
				.build();
		for (int i = 0; i < WORKERS; i++) {
			Thread worker = new Thread("http-" + i) {
				public void run() {
					work();
				}
			};
			worker.setDaemon(true);
			worker.start();
		}
	}

	public static synchronized HttpManager getInstance() {
		if (instance == null) {
			try {
				instance = new HttpManager();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return instance;
	}

	public void execute(HttpRequest request) {
		queue.add(request);
	}

	/** Stops the workers (an empty HttpRequest, highest priority, for each) and closes the client. */
	public static synchronized void shutdown() {
		if (instance != null) {
			for (int i = 0; i < WORKERS; i++)
				instance.queue.add(new HttpRequest());
			try {
				instance.client.close();
			} catch (IOException e) {
			}
			instance = null;
		}
	}

	private void work() {
		try {
			for (HttpRequest request; (request = queue.take()).getRequest() != null;)
				perform(request);
		} catch (InterruptedException e) {
		}
	}

	private void perform(HttpRequest request) {
		try {
			if (request.getReferer() != null)
				request.getRequest().setHeader("Referer", request.getReferer());
			CloseableHttpResponse response = client.execute(request.getRequest());
			try {
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					request.setTotalSize((int) entity.getContentLength());
					InputStream in = entity.getContent();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) != -1;) {
						body.write(buf, 0, n);
						request.setProgress(body.size());
						callBack(request, false);
					}
					ContentType type = ContentType.getOrDefault(entity);
					Charset charset = type.getCharset() != null ? type.getCharset() : Charset.forName("UTF-8");
					request.setBodyObject(type.getMimeType().startsWith("image/") ? body.toByteArray() : new String(body.toByteArray(), charset));
				}
				request.setStatusCode(response.getStatusLine().getStatusCode());
			} finally {
				response.close();
			}
		} catch (Exception e) {
			request.setStatusCode(-1);
		}
		callBack(request, true);
	}

	private static void callBack(final HttpRequest request, final boolean complete) {
		final HttpCallback cb = request.getCallback();
		final int progress = request.getProgress();
		if (cb != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					if (complete)
						cb.onComplete(request.getPriority(), request.getStatusCode(), request.getBodyObject(), request.userData);
					else
						cb.onUpdate(request.getPriority(), progress, request.getTotalSize(), request.userData);
				}
			});
		}
	}
}
