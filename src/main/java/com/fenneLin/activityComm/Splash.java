/*
 * Launch screen that shows an animated splash image, decides whether to run an update check,
 * starts preloading and, after two seconds, runs a SplashDelayTask through a main-thread Handler.
 * If ActivityStackManager reports an earlier activity that is still alive, it closes at once
 * instead.
 */
package com.fenneLin.activityComm;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.fenneLin.account.ActivityStack;
import com.fenneLin.account.AppConfig;
import com.fenneLin.account.PreloadManager;
import com.fenneLin.http.ServerApiUtil;

public class Splash extends BaseActivity {

	/**
	 * Created with the activity on the main thread, so tasks posted here run there.
	 */
	private Handler handler = new Handler();

	Runnable launchTask = new SplashDelayTask(this);

	// 打开主界面并结束启动页
	static void launchMain(Splash splash) {
		splash.startActivity(new Intent(splash, MainSlidingActivity.class));
		splash.finish();
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-runs the initContent hook after a configuration change.
		initContent();
	}


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When this returns an activity that is not finishing, the splash finishes before setting
		// content, preloading or checking for updates.
		Activity previousActivity = ActivityStackManager.getPreviousActivity();
		if (previousActivity != null && !previousActivity.isFinishing()) {
			finish();
			return;
		}
		setContentView(R.layout.splash);

		ImageView splash = (ImageView)findViewById(R.id.splash);
		splash.setScaleType(ImageView.ScaleType.FIT_XY);		
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.splash_loading);
		splash.startAnimation(anim);
		splash.setImageDrawable(getResources().getDrawable(R.drawable.splash));
		splash.setVisibility(View.VISIBLE);
		initContent();

		// The defaults of -1 and 0 make a first launch count as a new day with no checks yet.
		int lastUpdateDay = ActivityStack.getInt("lastupdateday", -1);
		int updateCountToday = ActivityStack.getInt("updatecount_pday", 0);
		Time now = new Time();
		now.setToNow();
		// Only the day of the month is compared. Example: last check on day 14, today 14, a count
		// of 3 and a limit of 3 skip the check; on day 15 the check runs regardless of count.
		if (now.monthDay != lastUpdateDay) {
			ServerApiUtil.getInstance(getApplicationContext()).checkUpdate();
		} else {
			if (updateCountToday < AppConfig.updateLimitPerDay){
				ServerApiUtil.getInstance(getApplicationContext()).checkUpdate();
			}
		}
		PreloadManager.preload();
		// launchTask runs after 2000 ms on the main thread.
		handler.postDelayed(launchTask, 2000);
	}
}
