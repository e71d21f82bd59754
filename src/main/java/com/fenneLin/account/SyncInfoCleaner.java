/*
 * Passes the fixed list of v2 sync-info keys, covering user name, id, password, header, nickname,
 * gender, auth token, provider and cookie, to ActivityStack.removeKeys.
 */
package com.fenneLin.account;

public final class SyncInfoCleaner {
	public static void clearSyncInfo() {
		String[] keys = new String[] {
		"infor_syn_userName_v2",
		"infor_syn_userId_v2",
		"infor_syn_password_v2",
		"infor_syn_userheader_v2",
		"infor_syn_nickname_v2",
		"infor_syn_gender_v2",
		"infor_syn_auth_token_v2",
		"infor_syn_provider_v2",
		"infor_syn_cookie_v2",
		};
		ActivityStack.removeKeys(keys);
	}
}
