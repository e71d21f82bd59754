/*
 * Lazily created singleton that starts an auth request through the SDK client and keeps the
 * caller's ShareCallback. notifyCallback and WeiboAuthListener later report results to that one
 * stored listener, so each new request replaces the previous listener.
 */
package com.fenneLin.activityComm;

import android.content.Context;
import android.widget.Toast;

public final class WeChatShareHelper{
	
	public static WeChatShareHelper getInstance(){
		if(instance==null){
			instance=new WeChatShareHelper();
		}
		return instance;
	}

	static WeChatShareHelper instance;
	ShareCallback listener; 
	public void sendAuthRequest(Context context,String appid,String scope,String state,ShareCallback listener){
		com.tencent.mm.sdk.f.a_2 iwxapi = com.tencent.mm.sdk.f.c.a(context, appid);
        iwxapi.a(appid);
        if (iwxapi.a() && iwxapi.b()) {
            com.tencent.mm.sdk.modelmsg.f req = new com.tencent.mm.sdk.modelmsg.f();
            req.c=scope;
            req.d=state;
            iwxapi.a(req);
        } else{
        	Toast.makeText(context, "您还没装微信或者版本太低，请安装新版本", Toast.LENGTH_SHORT).show();
        }
        // The listener is stored even when the request was not sent, so a later notifyCallback
        // still reaches it.
        this.listener=listener;
	}
	public void notifyCallback(String code,String state){
		if(listener!=null){
			// The result is passed as {code, state} with type 0.
			listener.onSuccess(new String[]{code,state},0);
		}
	}
}
