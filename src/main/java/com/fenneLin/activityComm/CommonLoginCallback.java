/*
 * Receives the result of an external login and turns it into a redirect loaded in the login page's
 * web view. Type 0 carries a code and state pair that is appended to the stored wxRedirectUrl.
 * Type 1 carries a token Bundle that is appended to wbRedirectUrl when one is set, after the saved
 * cookies are copied to the redirect host. Failure and cancel do nothing.
 */
package com.fenneLin.activityComm;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;

import java.net.URLEncoder;

final class CommonLoginCallback implements ShareCallback
{
	final CommonLogin login;
	
	CommonLoginCallback(CommonLogin loginIn) {
		login = loginIn;
	}

	@Override
	public final void onFailure() {
	}

	@Override
	public final void onSuccess(Object resp, int type) {
		if (type == 0) {
			String[] codeAndState = (String[])resp;
			final StringBuilder b = new StringBuilder(login.wxRedirectUrl);
			b.append(-1 == login.wxRedirectUrl.indexOf("?") ? "?state=" : "&state=");
			b.append(codeAndState[1]);
			b.append("&code=");
			b.append(codeAndState[0]);
			login.webView.loadUrl(b.toString());
		} else if (type == 1) {
			if (!StringUtils.isBlankText(login.wbRedirectUrl)) {
				final StringBuilder b = new StringBuilder(login.wbRedirectUrl);
				if (resp instanceof Bundle) {
					Bundle bundle = (Bundle)resp;
					 if (-1 == login.wbRedirectUrl.indexOf("?")) {
						 b.append("?");
					 }
					 // Adds & only when the URL does not already end in ? or &, so no empty
					 // parameter is produced.
					 if ('&' != b.charAt(b.length() - 1) && '?' != b.charAt(b.length() - 1)) {
							b.append("&");
					 }
					b.append("access_token=");
					b.append(URLEncoder.encode(bundle.getString("access_token")));
					b.append("&refresh_token=");
					b.append(URLEncoder.encode(bundle.getString("refresh_token")));
					b.append("&expires_in=");
					b.append(bundle.getString("expires_in"));
						if (StringUtils.isNotBlankText(login.cookies)) {
							for (String cs : login.cookies.split(";| ")) {
								if (StringUtils.isNotBlankText(cs)) {
									CookieManager.getInstance().setCookie(Uri.parse(b.toString()).getHost(), cs);
								}
							}
						}
					login.webView.loadUrl(b.toString());
				}
			}
		}
	}
	
	@Override
	public final void onCancel() {
	}
}
