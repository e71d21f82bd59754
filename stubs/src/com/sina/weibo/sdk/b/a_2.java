package com.sina.weibo.sdk.b;

/**
 * Stand-in for the Weibo SDK's auth exception (the SDK is not rebuilt here): the error code and
 * error, with the description as its message.
 */
public class a_2 extends c {
	public final String code;
	public final String error;

	public a_2(String code, String error, String description) {
		super(description);
		this.code = code;
		this.error = error;
	}
}
