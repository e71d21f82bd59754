package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat open SDK's auth request (the SDK is not rebuilt here).
 */
public final class f {
	/** scope */
	public String c;
	/** state */
	public String d;
}
