package com.sina.weibo.sdk.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Stand-in for the Weibo SDK's auth info (the SDK is not rebuilt here): app key, redirect url,
 * scope, the app's package name and its key hash (MD5 of its signing certificate, "" if none).
 */
public final class c {
	final String a;
	final String b;
	final String c;
	final String d;
	final String e;

	public c(Context context, String appKey, String redirectUrl, String scope) {
		a = appKey;
		b = redirectUrl;
		c = scope;
		d = context.getPackageName();
		e = keyHash(context, d);
	}

	private static String keyHash(Context context, String pkg) {
		try {
			Signature[] s = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES).signatures;
			if (s == null || s.length == 0)
				return "";
			StringBuilder hex = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(s[0].toByteArray()))
				hex.append(String.format("%02x", x));
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
