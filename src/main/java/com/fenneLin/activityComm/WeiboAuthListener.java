/*
 * Handles the three outcomes of an auth attempt for WBShareActivity. Each one forwards to the
 * listener held by the WeChatShareHelper singleton, when that listener is set, and every path
 * finishes the activity.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.widget.Toast;

final class WeiboAuthListener implements com.sina.weibo.sdk.a.d {

	final WBShareActivity activity;

	WeiboAuthListener(WBShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
		WeChatShareHelper instance = WeChatShareHelper.getInstance();
		if (instance.listener != null) {
			instance.listener.onCancel();
		}
		activity.finish();
	}

	@Override
	public void a(Bundle values) {
		// The token built from values is kept on the activity. When its a() check returns true,
		// the raw bundle goes to onSuccess with type 1; otherwise only a toast is shown and the
		// listener is not told.
		activity.accessToken = com.sina.weibo.sdk.a.a_2.a(values);
		if (activity.accessToken.a()) {
			WeChatShareHelper instance = WeChatShareHelper.getInstance();
			if (instance.listener != null) {
				instance.listener.onSuccess(values, 1);
			}
			activity.finish();
		} else {
			Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
			activity.finish();
		}
	}

	@Override
	public void a(com.sina.weibo.sdk.b.c e) {
		Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
		WeChatShareHelper instance = WeChatShareHelper.getInstance();
		e.getMessage();
		if (instance.listener != null) {
			instance.listener.onFailure();
		}
		activity.finish();
	}

}
