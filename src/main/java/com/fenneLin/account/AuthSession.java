/*
 * Holds a login session's provider code, cookie and session key; UserInfo owns one and forwards
 * its provider, cookie and session-key calls here.
 */
package com.fenneLin.account;

public final class AuthSession {
	private int provider;
	private String cookie;
	private String sessionKey;

	public String getCookie() {
		return cookie;
	}

	public void setProvider(int provider) {
		this.provider = provider;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String key) {
		this.sessionKey = key;
	}

	public int getProvider() {
		return provider;
	}

	/**
	 * Clears to empty strings rather than the initial nulls, and sets provider to 2 instead of the
	 * initial 0.
	 */
	public void reset() {
		this.cookie = "";
		this.sessionKey = "";
		this.provider = 2;
	}

}
