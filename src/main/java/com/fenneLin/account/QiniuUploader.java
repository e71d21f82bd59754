/*
 * Uploads a stream to Qiniu cloud storage as a multipart POST carrying an upload token, and
 * reports the outcome to an UploadCallback. upload passes the callback inside an Object[] as the
 * request's user argument, and onComplete takes it back out. It then reports result 0 with the key
 * from the JSON reply, or -1 on a non-200 status, a blank body, or a body without a string key.
 */
package com.fenneLin.account;

import java.io.InputStream;
import java.net.HttpURLConnection;

import org.json.JSONObject;

import com.fenneLin.activityComm.StringUtils;
import com.fenneLin.http.HttpCallback;
import com.fenneLin.http.HttpManager;
import com.fenneLin.http.HttpMethod;
import com.fenneLin.http.HttpRequest;
import com.fenneLin.http.MultipartForm;

public class QiniuUploader implements HttpCallback {
	public static QiniuUploader instance;

	/**
	 * Lazily creates the shared instance, checking again inside the class lock so two threads
	 * racing here build only one.
	 */
	public static QiniuUploader getInstance() {
		if (instance == null) {
			synchronized (QiniuUploader.class) {
				if (instance == null) {
					instance = new QiniuUploader();
				}
			}
		}
		return instance;
	}

	/**
	 * Returns 0 after calling back with the key, or -1, leaving the failure call to the caller.
	 * Example: body {"key":"a1"} gives onResult(100, 0, "a1") and returns 0.
	 */
	private static int parseKey(UploadCallback cb, String content) {
		boolean valid = false;
		if (!StringUtils.isBlankText(content)) {
			try {
				JSONObject jobj = new JSONObject(content);
				String key = jobj.getString("key");
				cb.onResult(100, 0, key);
				valid = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return valid ? 0 : -1;
	}

	@Override
	public void onUpdate(int mode, int readSize, int totalSize, Object userArg) {
	}

	@Override
	public void onComplete(int mode, int statusCode, Object data, Object userArg) {
		// Completions with any other mode are ignored; 100 is also the mode upload reports on its
		// own error path.
		if (mode == 100) {
			UploadCallback cb = (UploadCallback) ((Object[]) userArg)[0];
			if (statusCode != HttpURLConnection.HTTP_OK) {
				cb.onResult(mode, -1, null);
			} else {
				int ret = parseKey(cb, (String) data);
				if (ret != 0 && cb != null) {
					cb.onResult(mode, ret, null);
				}
			}
		}
	}

	/**
	 * Any exception while building or submitting the request is reported to cb as mode 100, result
	 * -1, with a null extra.
	 */
	public final void upload(String upToken, InputStream data, UploadCallback cb) {
		try {
			MultipartForm parts = new MultipartForm();
			parts.addField("token", upToken);
			parts.addFile("file", data, "application/octet-stream");
			HttpRequest request = new HttpRequest("http://upload.qiniu.com",
					HttpMethod.METHOD_POST, this,
					new Object[] { cb });
			request.setPostData(parts);
			HttpManager.getInstance().execute(request);
		} catch (Exception e) {
			e.printStackTrace();
			if (cb != null)
				cb.onResult(100, -1, null);
		}
	}
}
