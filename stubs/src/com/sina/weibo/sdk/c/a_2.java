package com.sina.weibo.sdk.c;

import android.util.Log;

/**
 * Stand-in for the Weibo SDK's log (the SDK is not rebuilt here).
 */
public final class a_2 {
	public static void b(String tag, String text) {
		Log.d(tag, text);
	}
}
