package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.a.b;
import com.sina.weibo.sdk.a.d;

/**
 * Stand-in for the Weibo SDK's SSO handler (the SDK is not rebuilt here). There is no Weibo app to
 * authorise through, so authorising always goes to the web auth dialog of b.
 */
public final class a_2 {
	private final b auth;

	public a_2(Activity activity, b auth) {
		this.auth = auth;
	}

	public void a(d listener) {
		auth.a(listener);
	}

	/** No Weibo app was started for a result here, so no result comes back to handle. */
	public void a(int requestCode, int resultCode, Intent data) {
	}
}
