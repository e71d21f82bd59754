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
		DownloadTask obj = (DownloadTask) msg.obj;
		switch (msg.what) {
		case 0:
			service.notificationManager.cancel(obj.notificationId);
			Uri data = Uri.fromFile(new File(obj.filePath));
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(data, "application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(intent);
			if (obj.info != null) {
				if ("0".equalsIgnoreCase(obj.status)) {
					service.reportDownload(obj.info.name, obj.info.id);
				} else {
					DownloadInfo di = ActivityStack.findDownloadInfo(obj.info.id);
					if (di != null && di.state == 1) {
						obj.info.state = 1;
					}
					obj.info.updateTime = String.valueOf(System.currentTimeMillis());
					ActivityStack.saveDownloadInfo(obj.info);
				}
			}
			service.taskCount = service.taskCount - 1;
			ActivityStack.removeTask(obj.filePath);
			if (service.taskCount <= 0) {
				ActivityStack.release();
				sendEmptyMessageDelayed(2, 5000);
			}
			break;
		case 1:
			obj.notification.flags = Notification.FLAG_AUTO_CANCEL;
			obj.notification.defaults = Notification.DEFAULT_SOUND;
			obj.notification.setLatestEventInfo(service, obj.name, "下载失败", service.contentIntent);
			service.notificationManager.notify(obj.notificationId, obj.notification);
			service.taskCount = service.taskCount - 1;
			ActivityStack.removeTask(obj.filePath);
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
