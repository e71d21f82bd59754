/*
 * Screen that starts a Weibo SDK sign-in using the appid and scope extras of its starting intent,
 * with a fixed redirect URL and a WeiboAuthListener, and forwards its activity results to the SDK
 * handler.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.os.Bundle;

public class WBShareActivity extends BaseActivity {	
	com.sina.weibo.sdk.a.a_2 accessToken;
	
	private com.sina.weibo.sdk.a.b authInfo;
	private com.sina.weibo.sdk.a.a.a_2 ssoHandler = null;
	private String pendingScope = null;
	
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String appid = getIntent().getStringExtra("appid");
		String scope = getIntent().getStringExtra("scope");
			
		authInfo = new com.sina.weibo.sdk.a.b(this, appid, "https://api.weibo.com/oauth2/default.html", scope);
		ssoHandler = new com.sina.weibo.sdk.a.a.a_2(this, authInfo);
		ssoHandler.a(new WeiboAuthListener(this));	
		// Defaults the result to cancelled, which stands unless a later setResult replaces it.
		setResult(RESULT_CANCELED);
	}
	
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The handler is null until onCreate builds it.
		if (ssoHandler != null) {
			ssoHandler.a(requestCode, resultCode, data);
		}
	}
}
