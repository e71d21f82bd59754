/*
 * Result callback; WeChatShareHelper reports success as type 0 and WeiboAuthListener as type 1.
 */
package com.fenneLin.activityComm;

public interface ShareCallback {
	public void onSuccess(Object object,int type);
	public void onCancel();
	public void onFailure();
}
