package com.tencent.mm.sdk.f;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelmsg.f;

/**
 * Stand-in for the WeChat open SDK's API object (the SDK is not rebuilt here). It talks to the
 * WeChat app only when the device's package manager has one; here there is usually none.
 */
public final class a_2 {
	private final Context context;
	private String appId;

	a_2(Context context, String appId) {
		this.context = context;
		this.appId = appId;
	}

	/** Registers the app id with WeChat; false when WeChat is not installed. */
	public boolean a(String appId) {
		this.appId = appId;
		if (!a())
			return false;
		Intent i = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER");
		i.setPackage("com.tencent.mm");
		i.putExtra("_mmessage_appPackage", context.getPackageName());
		i.putExtra("_mmessage_content", "weixin://registerapp?appid=" + appId);
		context.sendBroadcast(i);
		return true;
	}

	/** True when the WeChat app is installed. */
	public boolean a() {
		try {
			context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** True when the installed WeChat takes API requests; any installed WeChat counts here. */
	public boolean b() {
		return a();
	}

	/** Sends an auth request (scope, state) to WeChat's entry activity. */
	public boolean a(f req) {
		if (!a())
			return false;
		Intent i = new Intent();
		i.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.plugin.base.stub.WXEntryActivity"));
		i.putExtra("_mmessage_appPackage", context.getPackageName());
		i.putExtra("_mmessage_content", "weixin://sendreq?appid=" + appId);
		i.putExtra("_wxapi_sendauth_req_scope", req.c);
		i.putExtra("_wxapi_sendauth_req_state", req.d);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
		return true;
	}
}
