package com.fenneLin.account;

import com.bumptech.glide.Glide;
import com.fenneLin.activityComm.StringUtils;
import com.fenneLin.application.MyApplication;

/**
 * Warms during the splash what the main screen shows first: the saved user and its avatar image
 * (into Glide's memory cache, as the header's request asks for it); release() frees that cache.
 */
public final class PreloadManager {
	public static void preload() {
		String avatar = UserManager.getInstance().getUserInfo().getAvatar();
		if (StringUtils.isNotBlankText(avatar))
			Glide.with(MyApplication.getInstance()).load(avatar).asBitmap().preload();
	}

	public static void release() {
		Glide.get(MyApplication.getInstance()).clearMemory();
	}
}
