/*
 * Holds a user's profile fields and auth token, and delegates provider, cookie and session key to
 * an AuthSession it creates and owns. Text fields start as empty strings, except accountName and
 * nickname, which start null and are left as they are by reset.
 */
package com.fenneLin.account;

public final class UserInfo {
	/**
	 * Shared by every instance as the starting and reset value of updateTime; changing it affects
	 * only objects constructed or reset afterwards.
	 */
	public static int defaultValue;

	private AuthSession session;

	private long updateTime;
	private String accountName;
	private String userId;
	private String nickname;
	private String password;
	private String avatar;

	private String authToken;

	public UserInfo() {
		this.authToken = "";
		this.updateTime = defaultValue;
		userId="";
		password="";
		avatar="";
		authToken="";
		session = new AuthSession();
	}

	/**
	 * Leaves accountName and nickname untouched, while the session goes back to its own reset
	 * values: empty cookie and key, provider 2.
	 */
	public void reset() {
		this.userId="";
		this.updateTime = defaultValue;
		this.password="";
		this.avatar="";
		this.authToken="";
		this.session.reset();
	}

	public void setProvider(int provider) {
		this.session.setProvider(provider);
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public long getUpdateTime() {
		return this.updateTime;
	}

	public void setSessionKey(String sessionKey) {
		session.setSessionKey(sessionKey);
	}

	public String getAccountName() {
		return this.accountName;
	}

	public void setCookie(String cookie) {
		session.setCookie(cookie);
	}

	public String getSessionKey() {
		return session.getSessionKey();
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCookie() {
		return session.getCookie();
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getProvider() {
		return session.getProvider();
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getPassword() {
		return this.password;
	}

	public void setAuthToken(String token) {
		this.authToken = token;
	}

	public String getAvatar() {
		return this.avatar;
	}

	public String getAuthToken() {
		return this.authToken;
	}

}
