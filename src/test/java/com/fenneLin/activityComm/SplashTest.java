/*
 * Tests the splash screen. After about two seconds it starts MainSlidingActivity and finishes. A
 * second splash opened while the first is alive finishes at once. The first test also checks that
 * MyApplication.getInstance is the Robolectric application, and that the new main screen becomes
 * MainSlidingActivity.getInstance.
 */
package com.fenneLin.activityComm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenneLin.application.MyApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void splashOpensMainScreenAfterTwoSecondsAndFinishes() {
		assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
		// Only created: a visible window's animation frames would move the clock on.
		Splash splash = Robolectric.buildActivity(Splash.class).create().get();
		// Idling 1900 ms and then 200 ms more brackets the two-second delay: nothing has started
		// before it and the main screen has started after it.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainSlidingActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		MainSlidingActivity main = Robolectric.buildActivity(MainSlidingActivity.class, next).setup().get();
		assertSame(main, MainSlidingActivity.getInstance());
	}

	@Test
	public void secondSplashOverALiveStackFinishesAtOnce() {
		// The first splash is left alive so the second finds a live stack.
		Robolectric.buildActivity(Splash.class).setup();
		Splash second = Robolectric.buildActivity(Splash.class).setup().get();
		assertTrue(second.isFinishing());
	}
}
