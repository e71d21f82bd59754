/*
 * FragmentActivity counterpart of BaseActivity, with the same window setup, ActivityStackManager
 * registration and foreground-check calls, so fragment-hosting screens behave the same way;
 * initContent is again an empty hook.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import com.fenneLin.application.MyApplication;

public class BaseFragmentActivity extends FragmentActivity {

	private static boolean sInitialized = false;

	public void initContent() {
		// This is a hook method
	}

	public void finish() {
		super.finish();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Title removal must come before setContentView, which subclasses call only after
		// super.onCreate returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		AppUtils.setFullscreenFlag(lp);
		AppUtils.setTranslucentStatus(lp);
		getWindow().setAttributes(lp);
		// Registered after the window setup; onDestroy removes it again.
		ActivityStackManager.getInstance().addActivity(this);
	}

	protected void onDestroy() {
		super.onDestroy();
		ActivityStackManager.getInstance().removeActivity(this);
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// getIntent afterwards returns this newer intent.
		setIntent(intent);
	}

	protected void onPause() {
		super.onPause();
		com.b.a.b.a(this);
		// A finishing activity skips the check; onResume always schedules it with false.
		if (!isFinishing()) {
			MyApplication.getInstance().scheduleForegroundCheck(true);
		}
	}


	protected void onResume() {
		super.onResume();
		com.b.a.b.b(this);
		MyApplication.getInstance().scheduleForegroundCheck(false);
	}

	public void overridePendingTransition(int enterAnim, int exitAnim) {
		super.overridePendingTransition(enterAnim, exitAnim);
	}

	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}
	
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}
	
	public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
		super.startActivityFromFragment(fragment, intent, requestCode);
	}
	
}
