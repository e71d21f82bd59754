package com.fenneLin.activityComm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.webkit.CookieManager;

import com.fenneLin.account.ActivityStack;
import com.fenneLin.application.MyApplication;
import com.fenneLin.http.HttpManager;
import com.fenneLin.http.HttpRequest;

import java.net.HttpURLConnection;
import java.net.URLEncoder;

/**
 * Runs APK downloads in the ":download" process: each start makes a DownloadTask with its
 * notification and runs a FileDownloader on its own thread; DownloadHandler ends the task and
 * stops the service when no task is left.
 */
public class DownloadService extends Service {
	final DownloadHandler handler = new DownloadHandler(this);
	NotificationManager notificationManager;
	PendingIntent contentIntent;
	int taskCount = 0;
	String userAgent = MyApplication.userAgent;

	/**
	 * Sends the WebView's cookies for the url along with the download.
	 */
	static void prepareConnection(String url, HttpURLConnection conn) {
		String cookie = CookieManager.getInstance().getCookie(url);
		if (StringUtils.isNotBlankText(cookie)) {
			conn.setRequestProperty("Cookie", cookie);
		}
	}

	/**
	 * Tells the API host that the app of quest id has been downloaded.
	 */
	final void reportDownload(String name, long id) {
		HttpManager.getInstance().execute(new HttpRequest("https://api.readerhub.example/client_books/app_downloaded?quest="
				+ id + "&name=" + URLEncoder.encode(name), null));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		contentIntent = PendingIntent.getActivity(this, 0, new Intent(), 0);
	}

	/**
	 * Extras: title, downurl, path, continuedown (resume a left .tmp; true unless given), and for a
	 * quest istask, questid and reporttype ("0": report the download at once, else keep its
	 * DownloadInfo).
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String title = intent.getStringExtra("title");
		DownloadTask task = new DownloadTask(this);
		task.url = intent.getStringExtra("downurl");
		// Wizard gives the bare versionName and later looks for apks/<versionName>.apk.
		task.filePath = intent.getStringExtra("path") + (title.endsWith(".apk") ? title : title + ".apk");
		task.name = title;
		task.resume = intent.getBooleanExtra("continuedown", true);
		task.status = intent.getStringExtra("reporttype");
		if (intent.getBooleanExtra("istask", false)) {
			task.info = new DownloadInfo();
			task.info.name = title;
			task.info.id = intent.getLongExtra("questid", 0L);
		}
		task.timestamp = System.currentTimeMillis();
		task.notificationId = startId;
		task.notification = new Notification(R.drawable.icon, title, task.timestamp);
		task.notification.flags = Notification.FLAG_ONGOING_EVENT;
		task.notification.setLatestEventInfo(this, title, "正在下载: 0%", contentIntent);
		notificationManager.notify(task.notificationId, task.notification);
		ActivityStack.saveTask(task.filePath, task.url);
		taskCount++;
		new Thread(new FileDownloader(this, task)).start();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
