package com.tencent.mm.sdk.f;

import android.content.Context;

/**
 * Stand-in for the WeChat open SDK's API factory (the SDK is not rebuilt here): gives the API
 * object for an app id.
 */
public final class c {
	public static a_2 a(Context context, String appId) {
		return new a_2(context, appId);
	}
}
