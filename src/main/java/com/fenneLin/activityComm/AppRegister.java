/*
 * Broadcast receiver that, for any intent it receives, passes the context to a com.tencent.mm.sdk
 * call and a fixed app id string to the result.
 */
package com.fenneLin.activityComm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppRegister extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		com.tencent.mm.sdk.f.c.a(context, null).a("YOUR_WECHAT_APP_ID");
	}
}
