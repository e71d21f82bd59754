package com.fenneLin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
	@Test
	public void userIsSavedReloadedAndClearedThroughSyncInfoCleaner() {
		UserInfo user = UserManager.getInstance().getUserInfo();
		user.setUserId("42");
		user.setAuthToken("tok");
		user.setAvatar("http://a/b.png");
		user.setProvider(1);
		UserManager.getInstance().save();
		user.reset();
		UserManager.getInstance().load();
		assertSame(user, UserManager.getInstance().getUser());
		assertEquals("42 tok http://a/b.png 1", user.getUserId() + " " + user.getAuthToken() + " " + user.getAvatar() + " " + user.getProvider());
		SyncInfoCleaner.clearSyncInfo();
		UserManager.getInstance().load();
		assertEquals("  2", user.getUserId() + " " + user.getAuthToken() + " " + user.getProvider());
	}
}
