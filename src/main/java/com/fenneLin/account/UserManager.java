package com.fenneLin.account;

/**
 * Holds the signed-in user's UserInfo (empty when nobody is signed in), loaded from and saved to
 * the infor_syn_*_v2 keys of ActivityStack that SyncInfoCleaner clears.
 */
public final class UserManager {
	private static UserManager instance;
	private final UserInfo user = new UserInfo();

	private UserManager() {
		load();
	}

	public static synchronized UserManager getInstance() {
		if (instance == null)
			instance = new UserManager();
		return instance;
	}

	public UserInfo getUser() {
		return user;
	}

	public UserInfo getUserInfo() {
		return user;
	}

	/** Reads the saved user into the UserInfo; what is not saved is left empty. */
	void load() {
		user.reset();
		user.setAccountName(ActivityStack.getString("infor_syn_userName_v2", ""));
		user.setUserId(ActivityStack.getString("infor_syn_userId_v2", ""));
		user.setPassword(ActivityStack.getString("infor_syn_password_v2", ""));
		user.setAvatar(ActivityStack.getString("infor_syn_userheader_v2", ""));
		user.setAuthToken(ActivityStack.getString("infor_syn_auth_token_v2", ""));
		user.setProvider(ActivityStack.getInt("infor_syn_provider_v2", 2));
		user.setCookie(ActivityStack.getString("infor_syn_cookie_v2", ""));
	}

	public void save() {
		ActivityStack.putString("infor_syn_userName_v2", user.getAccountName());
		ActivityStack.putString("infor_syn_userId_v2", user.getUserId());
		ActivityStack.putString("infor_syn_password_v2", user.getPassword());
		ActivityStack.putString("infor_syn_userheader_v2", user.getAvatar());
		ActivityStack.putString("infor_syn_auth_token_v2", user.getAuthToken());
		ActivityStack.putInt("infor_syn_provider_v2", user.getProvider());
		ActivityStack.putString("infor_syn_cookie_v2", user.getCookie());
	}
}
