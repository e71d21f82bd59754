package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Stand-in for the Weibo SDK's access token (the SDK is not rebuilt here): valid when it holds a
 * token.
 */
public final class a_2 {
	private String token;

	public static a_2 a(Bundle values) {
		a_2 t = new a_2();
		t.token = values.getString("access_token");
		return t;
	}

	public boolean a() {
		return !TextUtils.isEmpty(token);
	}
}
