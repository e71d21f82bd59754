package com.tencent.mm.sdk.modelmsg;

import android.content.Intent;

/**
 * Stand-in for the WeChat open SDK's auth response (the SDK is not rebuilt here): read from the
 * extras of the intent with which WeChat starts the app's entry activity.
 */
public final class g {
	/** code; null when the user refused or cancelled */
	public final String e;
	/** state, as the request sent it */
	public final String f;

	public g(Intent intent) {
		e = intent.getStringExtra("_wxapi_sendauth_resp_code");
		f = intent.getStringExtra("_wxapi_sendauth_resp_state");
	}
}
