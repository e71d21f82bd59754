/*
 * Runnable that shows a masked, non-cancellable dialog asking whether to download the named file,
 * with "Download now" and "Cancel" buttons wired to an ApkDownloadCallback carrying the same name,
 * URL and finish flag.
 */
package com.fenneLin.views;

import android.app.Activity;

final class ApkDownloadPrompt implements Runnable {
	final CommonWebView webView;
	private final boolean finishOnCancel;
	private final String downloadUrl;
	private final String fileName;

	ApkDownloadPrompt(CommonWebView commonWebView,String fileName,String downloadUrl,boolean finishOnCancel) {
		this.webView = commonWebView;
		this.fileName = fileName;
		this.downloadUrl = downloadUrl;
		this.finishOnCancel = finishOnCancel;
	}

	@Override
	public final void run()
			{
				// Nothing is shown once the Activity is finishing.
				if(((Activity)webView.getContext()).isFinishing())return;
				MessageDialogHelper dialog  = MessageDialogHelper.show((Activity)webView.getContext());
				dialog.setTitle("是否下载“"+this.fileName+"”？\n").setButtons("立即下载", "取消").showMask()
				.disableCancel().setListener(new ApkDownloadCallback(this,dialog,fileName, downloadUrl, finishOnCancel));
	}
}
