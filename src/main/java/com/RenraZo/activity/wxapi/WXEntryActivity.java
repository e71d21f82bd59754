package com.RenraZo.activity.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.fenneLin.activityComm.WeChatShareHelper;

/**
 * WeChat starts this activity with its answer to the app's auth request. The code and the state
 * go on to WeChatShareHelper's listener; an answer without a code (refused or cancelled) passes
 * nothing on.
 */
public class WXEntryActivity extends Activity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.tencent.mm.sdk.modelmsg.g resp = new com.tencent.mm.sdk.modelmsg.g(getIntent());
		if (resp.e != null) {
			WeChatShareHelper.getInstance().notifyCallback(resp.e, resp.f);
		}
		finish();
	}
}
