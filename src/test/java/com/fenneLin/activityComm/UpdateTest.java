package com.fenneLin.activityComm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.text.format.Time;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenneLin.account.ActivityStack;
import com.fenneLin.account.AppConfig;
import com.fenneLin.application.MyApplication;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StandInServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	// Splash checks (first check today), 2 s later the main screen opens; what it starts then
	static ActivityController<MainSlidingActivity> splashThenMain() throws Exception {
		ActivityStack.putInt("lastupdateday", -1);
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertEquals(1, ActivityStack.getInt("updatecount_pday", 0));
		Thread.sleep(1000); // the answer may come before the main screen is there
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		return Robolectric.buildActivity(MainSlidingActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
	}

	static Intent startedBy(Activity activity, int ms) throws Exception {
		Intent started = null;
		for (int t = 0; t < ms && started == null; t += 50) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
			started = shadowOf(activity).getNextStartedActivity();
		}
		return started;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void newerVersionOpensWizardAndUpdateNowAsksDownloadServiceForItsUrl() throws Exception {
		ActivityController<MainSlidingActivity> main = splashThenMain();
		Intent intent = startedBy(main.get(), 10000);
		assertEquals(Wizard.class.getName(), intent.getComponent().getClassName());
		Parcel parcel = Parcel.obtain(); // an intent crosses to the activity as a parcel
		intent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Wizard wizard = Robolectric.buildActivity(Wizard.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
		assertEquals("V2.0", text(wizard, R.id.wizard_title));
		assertEquals("发布日期: 2017-03-15", text(wizard, R.id.wizard_date));
		LinearLayout list = (LinearLayout) wizard.findViewById(R.id.wizard_list);
		assertEquals(3, list.getChildCount());
		assertEquals("头像上传支持裁剪", ((TextView) list.getChildAt(1)).getText().toString());
		assertEquals("立即更新", text(wizard, R.id.wizard_action));
		wizard.findViewById(R.id.wizard_action).performClick();
		Intent service = shadowOf(wizard).getNextStartedService();
		assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
		assertEquals("https://api.readerhub.example/files/renrazo-V2.0.apk", service.getStringExtra("downurl"));
		assertEquals("V2.0", service.getStringExtra("title"));
		assertTrue(wizard.isFinishing());
		main.get().finish();
		main.pause();
	}

	@Test
	public void answerNotNewerThanThisVersionOpensNothing() throws Exception {
		MyApplication.versionCode = 2; // the stand-in's newest version
		ActivityController<MainSlidingActivity> main = splashThenMain();
		assertNull(startedBy(main.get(), 3000));
		main.get().finish();
		main.pause();
	}

	@Test
	public void perDayLimitStopsAFurtherCheck() {
		Time now = new Time();
		now.setToNow();
		int limit = AppConfig.updateLimitPerDay;
		ActivityStack.putInt("lastupdateday", now.monthDay);
		ActivityStack.putInt("updatecount_pday", limit);
		Robolectric.buildActivity(Splash.class).setup().get().finish();
		assertEquals(limit, ActivityStack.getInt("updatecount_pday", 0));
	}

	@Test
	public void wizardWithoutUpdateInfoShowsTheCurrentVersionsList() {
		Wizard wizard = Robolectric.buildActivity(Wizard.class).setup().get();
		assertEquals("任务中心 " + MyApplication.version, text(wizard, R.id.wizard_title));
		LinearLayout list = (LinearLayout) wizard.findViewById(R.id.wizard_list);
		assertEquals("【--主要更新列表--】", ((TextView) list.getChildAt(0)).getText().toString());
		assertEquals(10, list.getChildCount());
		wizard.findViewById(R.id.wizard_action).performClick();
		assertTrue(wizard.isFinishing());
		assertNull(shadowOf(wizard).getNextStartedService());
	}
}
