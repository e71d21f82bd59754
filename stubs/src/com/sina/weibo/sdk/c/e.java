package com.sina.weibo.sdk.c;

import android.net.Uri;
import android.os.Bundle;

import java.net.URLDecoder;

/**
 * Stand-in for the Weibo SDK's url utility (the SDK is not rebuilt here).
 */
public final class e {
	/** The url's query and fragment parameters, decoded. */
	public static Bundle a(String url) {
		Uri uri = Uri.parse(url);
		Bundle b = new Bundle();
		decode(uri.getEncodedQuery(), b);
		decode(uri.getEncodedFragment(), b);
		return b;
	}

	private static void decode(String s, Bundle b) {
		if (s == null)
			return;
		for (String pair : s.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				try {
					b.putString(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
				} catch (java.io.UnsupportedEncodingException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
