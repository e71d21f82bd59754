/*
 * Reacts to the download dialog's buttons: the dialog is always dismissed first, then either a
 * DownloadService is started with the file's title, URL and a save folder under the app's external
 * storage path, or the hosting Activity is finished when finishOnCancel is set.
 */
package com.fenneLin.views;

import android.app.Activity;
import android.content.Intent;

import com.fenneLin.activityComm.AppUtils;
import com.fenneLin.activityComm.DownloadService;

final class ApkDownloadCallback implements OnButtonClickListener {
	final ApkDownloadPrompt parent;
	private final MessageDialogHelper dialog;
	private final String fileName;
	private final String downloadUrl;
	private final boolean finishOnCancel;

	ApkDownloadCallback(ApkDownloadPrompt apkDownloadPrompt,MessageDialogHelper dialog,String fileName,String downloadUrl,boolean finishOnCancel) {
		this.parent = apkDownloadPrompt;
		this.dialog = dialog;
		this.fileName = fileName;
		this.downloadUrl = downloadUrl;
		this.finishOnCancel = finishOnCancel;
	}

	@Override
	public void onButtonClick(int id) {
		dialog.getDialog().dismiss();
		// Only id 0 with a name ending in ".apk" downloads; any other id, or a name such as
		// "setup.zip" with id 0, takes the cancel branch.
		if (id == 0 && fileName.endsWith(".apk")) {
			Intent it = new Intent(parent.webView.getContext(), DownloadService.class);
			it.putExtra("title", fileName);
			it.putExtra("downurl", downloadUrl);
			it.putExtra("path", AppUtils.externalStorageDir +AppUtils.appFolder+ "/apks/");
			parent.webView.getContext().startService(it);
		}
		else {
			if(finishOnCancel)
				((Activity)parent.webView.getContext()).finish();
		}
	}
}
