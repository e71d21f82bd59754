package com.sina.weibo.sdk.a;

import android.os.Bundle;

/**
 * Stand-in for the Weibo SDK's auth listener (the SDK is not rebuilt here).
 */
public interface d {
	/** Cancelled. */
	void a();

	/** Authorised: the redirect's parameters. */
	void a(Bundle values);

	/** Failed. */
	void a(com.sina.weibo.sdk.b.c e);
}
