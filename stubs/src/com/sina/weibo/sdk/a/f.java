package com.sina.weibo.sdk.a;

import android.view.View;

/**
 * Stand-in for the Weibo SDK's close button handler of the auth dialog e (the SDK is not rebuilt
 * here): closes the dialog and tells its listener the auth was cancelled.
 */
final class f implements View.OnClickListener {
	private final e dialog;

	f(e dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.listener != null)
			dialog.listener.a();
	}
}
