package com.fenneLin.activityComm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackManagerTest {
	public static class Page extends BaseActivity {
	}

	// The root is never destroyed: the last activity gone ends the process.
	@Test
	public void stackTracksActivitiesAndFinishesDownToAClass() {
		BaseActivity root = Robolectric.buildActivity(BaseActivity.class).create().get();
		assertNull(ActivityStackManager.getPreviousActivity());
		ActivityController<Page> a = Robolectric.buildActivity(Page.class).create();
		ActivityController<Page> b = Robolectric.buildActivity(Page.class).create();
		assertSame(a.get(), ActivityStackManager.getPreviousActivity());
		ActivityStackManager.finishActivitiesUntil(BaseActivity.class);
		assertTrue(a.get().isFinishing() && b.get().isFinishing());
		assertFalse(root.isFinishing());
		b.destroy();
		assertSame(root, ActivityStackManager.getPreviousActivity());
	}
}
