package com.fenneLin.account;

import android.webkit.CookieManager;

/**
 * The signed-in web session lives in the WebView's cookies (the login page sets them); release()
 * writes them out before the process ends so the session survives a restart.
 */
public final class SessionManager {
	public static void release() {
		CookieManager.getInstance().flush();
	}
}
