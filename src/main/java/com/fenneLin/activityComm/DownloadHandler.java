/*
 * Runs on the handler's thread and applies the download outcomes that FileDownloader reports to
 * the service. What 0 means success: the progress notification is cleared, an install intent for
 * the saved package is started, and the task's DownloadInfo is either reported or saved. What 1
 * posts a failure notification. Both decrement the service's taskCount and, when it reaches zero,
 * schedule what 2 five seconds later, which stops the service only if no new task has arrived in
 * the meantime.
 */
package com.fenneLin.activityComm;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.fenneLin.account.ActivityStack;

import java.io.File;

final class DownloadHandler extends Handler
{
	final DownloadService service;
	
	DownloadHandler(DownloadService serviceIn) {
		service = serviceIn;
	}

	@Override
	public final void handleMessage(Message msg) {
		DownloadTask task = (DownloadTask) msg.obj;
		switch (msg.what) {
		case 0:
			service.notificationManager.cancel(task.notificationId);
			Uri data = Uri.fromFile(new File(task.filePath));
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(data, "application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(intent);
			if (task.info != null) {
				if ("0".equalsIgnoreCase(task.status)) {
					service.reportDownload(task.info.name, task.info.id);
				} else {
					DownloadInfo saved = ActivityStack.findDownloadInfo(task.info.id);
					// Keeps a state of 1 that is already stored for this id, so saving the fresh
					// record does not overwrite it.
					if (saved != null && saved.state == 1) {
						task.info.state = 1;
					}
					task.info.updateTime = String.valueOf(System.currentTimeMillis());
					ActivityStack.saveDownloadInfo(task.info);
				}
			}
			service.taskCount--;
			ActivityStack.removeTask(task.filePath);
			if (service.taskCount <= 0) {
				ActivityStack.release();
				sendEmptyMessageDelayed(2, 5000);
			}
			break;
		case 1:
			task.notification.flags = Notification.FLAG_AUTO_CANCEL;
			task.notification.defaults = Notification.DEFAULT_SOUND;
			task.notification.setLatestEventInfo(service, task.name, "下载失败", service.contentIntent);
			service.notificationManager.notify(task.notificationId, task.notification);
			service.taskCount--;
			ActivityStack.removeTask(task.filePath);
			if (service.taskCount <= 0) {
				ActivityStack.release();
				sendEmptyMessageDelayed(2, 5000);
			}
			break;
		case 2:
			if (service.taskCount <= 0) {
				ActivityStack.release();
				service.stopSelf();
			}
			break;
		}
	}
}
