/*
 * Main screen: a header with avatar, ranking icon and refresh label sits above a BrowserFragment
 * showing the task page, and a left sliding menu holds a second BrowserFragment with the user
 * page. Both fragments report navigation here, and each report reloads whichever of the two did
 * not send it. lastRefreshTime records when the task page last reloaded, so refreshIfStale can
 * skip refreshes younger than 30 minutes. Back presses close the menu, go back inside the task
 * page, or exit after a second press within 3.5 seconds.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.fenneLin.account.UserManager;
import com.fenneLin.views.CircleImageView;
import com.fenneLin.views.SlidingMenu;

public class MainSlidingActivity extends SlidingFragmentActivity implements View.OnClickListener, NavigationListener {

	/**
	 * Set in onCreate and cleared in onDestroy, or already in onPause once finishing, so
	 * getInstance returns null for a screen that is going away.
	 */
	private static MainSlidingActivity instance = null;

	public static MainSlidingActivity getInstance() {
		return instance;
	}

	BrowserFragment taskFragment;
	private View headerView;
	CircleImageView avatarView;
	private ImageView rankingIcon;
	TextView refreshText;

	private BrowserFragment profileFragment;

	boolean taskDone = false;


	long lastRefreshTime;


	/**
	 * A non-blank avatar URL is loaded through Glide into imageLoadListener; otherwise the default
	 * avatar is shown at once.
	 */
	private void refreshAvatar() {
		String avatarUrl = UserManager.getInstance().getUserInfo().getAvatar();
		if (StringUtils.isNotBlankText(avatarUrl))
			Glide.with(this).load(avatarUrl).asBitmap().into(imageLoadListener);
		else
			avatarView.setImageDrawable(getResources().getDrawable(R.drawable.default_avatar));
	}

	/**
	 * Posts ToggleRefreshTask on the header view after 60000 ms, so it runs on the UI thread;
	 * onCreate calls this once.
	 */
	final void scheduleRefresh() {
		headerView.postDelayed(new ToggleRefreshTask(this), 60000);
	}

	/**
	 * Static, so it outlives this activity, and this class never sets it back to 0: once set, each
	 * back press is measured against the last recorded one.
	 */
	public static long lastBackPressTime = 0;

	/**
	 * Uses the header views looked up in onCreate, so it may only run after those findViewById
	 * calls.
	 */
	public final void initContent() {
		getWindow().getDecorView().setBackgroundDrawable(getResources().getDrawable(R.drawable.win_bg));
		refreshText.setTextColor(getResources().getColor(R.color.text_semitrans));

		headerView.setBackgroundDrawable(AppUtils.getTintedDrawable());
		rankingIcon.setImageDrawable(getResources().getDrawable(R.drawable.ranking_icon));
		rankingIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_transparent_bg));

		avatarView.setImageResource(R.drawable.default_avatar);
		avatarView.setBorderWidth(AppUtils.dpToPx(2.0F));
		// The border uses the disabled-button color at alpha 40, computed by AppUtils.withAlpha.
		int color = AppUtils.withAlpha(getResources().getColor(R.color.btn_solid_disabled), 40);
		avatarView.setBorderColor(color);
		refreshAvatar();
	}

	/**
	 * Example: when the profile fragment goes back, the task page reloads and lastRefreshTime is
	 * reset, while the profile page is left alone; a fragment that is neither of the two makes
	 * both reload.
	 */
	public final void onFragmentBack(BrowserFragment fragment) {
		refreshAvatar();
		if (fragment != taskFragment) {
			lastRefreshTime = System.currentTimeMillis();
			taskFragment.refreshPage();
		}
		if (fragment != profileFragment) {
			profileFragment.refreshPage();
		}
	}

	public final void refreshIfStale(boolean force) {
		// 30*60*1000 = 1800000 ms. Example: a reload 31 minutes ago counts as stale, one 20
		// minutes ago only refreshes when force is true. This method itself does not reset
		// lastRefreshTime.
		boolean timeOut = (System.currentTimeMillis() - lastRefreshTime) > 30 * 60 * 1000;
		// Skipped while the task fragment does not exist yet.
		if (null != taskFragment && (force || timeOut)) {
			taskFragment.scrollToTop();
			headerView.postDelayed(new UpdateTimeTask(this), 500);
		}
	}

	/**
	 * Same reload rule as onFragmentBack.
	 */
	public final void onFragmentRefresh(BrowserFragment fragment) {
		refreshAvatar();
		if (fragment != taskFragment) {
			lastRefreshTime = System.currentTimeMillis();
			taskFragment.refreshPage();
		}
		if (fragment != profileFragment) {
			profileFragment.refreshPage();
		}
	}

	/**
	 * Asks ActivityStackManager to finish activities up to this class, then finishes this one too.
	 */
	public final void restartApp() {
		ActivityStackManager.getInstance().finishActivitiesUntil(MainSlidingActivity.class);
		this.finish();
	}

	/**
	 * Same reload rule as onFragmentBack, without refreshing the avatar.
	 */
	public final void onFragmentRefreshAll(BrowserFragment fragment) {
		if (fragment != taskFragment) {
			lastRefreshTime = System.currentTimeMillis();
			taskFragment.refreshPage();
		}
		if (fragment != profileFragment) {
			profileFragment.refreshPage();
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The avatar toggles the menu, the ranking icon opens SurveyWebView on the ranking page, and
	 * the refresh label forces refreshIfStale past its 30-minute check.
	 */
	public void onClick(View view) {
		if (view == avatarView) {
			getSlidingMenu().toggle();
		} else if (view == rankingIcon) {
			Intent rankingIntent = new Intent(this, SurveyWebView.class);
			rankingIntent.putExtra("url", "https://m.taskportal.example/ranking");
			startActivity(rankingIntent);
		} else if (view == refreshText) {
			refreshIfStale(true);
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// setContentView goes through SlidingFragmentActivity, which needs the menu helper created
		// in super.onCreate.
		setContentView(R.layout.tab_main);
		headerView = findViewById(R.id.header);

		avatarView = (CircleImageView) headerView.findViewById(R.id.avatar);
		avatarView.setOnClickListener(this);
		rankingIcon = (ImageView) headerView.findViewById(R.id.ranking);
		refreshText = (TextView) headerView.findViewById(R.id.flash_time);

		rankingIcon.setOnClickListener(this);

		taskFragment = new BrowserFragment();
		Bundle args = new Bundle();
		args.putString("url", "https://m.taskportal.example/");
		args.putBoolean("isInTaskCenter", true);
		args.putBoolean("opennew", true);
		taskFragment.setArguments(args);
		getSupportFragmentManager().beginTransaction().add(R.id.content_frame, taskFragment).commit();
		taskFragment.setNavListener(this);
		refreshText.setOnClickListener(this);
		// taskDone starts false, so unless it is set earlier the label shows
		// R.string.refresh_doing.
		refreshText.setText(!taskDone ? getString(R.string.refresh_doing) : "点我刷新任务");

		args = new Bundle();
		args.putString("url", "https://m.taskportal.example/user");
		args.putBoolean("isInTaskCenter", false);
		args.putBoolean("opennew", true);
		profileFragment = new BrowserFragment();
		profileFragment.setArguments(args);
		profileFragment.setNavListener(this);

		// The menu is initialized and tab_profile attached before the transaction that places the
		// profile fragment in R.id.view_menu.
		initSlidingMenu();
		View menuView = getLayoutInflater().inflate(R.layout.tab_profile, null);
		attachContentView(menuView);
		getSupportFragmentManager().beginTransaction().replace(R.id.view_menu, profileFragment).commit();

		SlidingMenu slidingMenu = getSlidingMenu();
		slidingMenu.setMode(SlidingMenu.LEFT);
		slidingMenu.setShadowWidthFromRes();
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		slidingMenu.setBehindOffsetFromRes();
		slidingMenu.setFadeEnabled(true);
		slidingMenu.setFadeDegree(0.5f);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		slidingMenu.setTouchModeBehind(SlidingMenu.TOUCHMODE_FULLSCREEN);
		slidingMenu.showContent();
		

		// initContent runs last, after every header view has been looked up.
		initContent();
		scheduleRefresh();
		// Starting the clock here makes refreshIfStale treat the first 30 minutes after launch as
		// fresh.
		lastRefreshTime = System.currentTimeMillis();
	}


	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}


	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int code = event.getKeyCode();

		boolean handled = true;
		// While the menu shows, every key is consumed, and back or menu toggles it closed.
		if (getSlidingMenu().isMenuShowing()) {
			switch (code) {
			case KeyEvent.KEYCODE_BACK:
			case KeyEvent.KEYCODE_MENU:
				getSlidingMenu().toggle();
				break;
			}
		} else if (code == KeyEvent.KEYCODE_BACK && taskFragment.canGoBack()) {
			taskFragment.handleKeyCode(code);
		} else if (code == KeyEvent.KEYCODE_BACK) {
			// Example: presses at 10000 and 12000 ms are 2000 ms apart, under 3500, so the
			// activity finishes; a second press at 15000 ms is 5000 ms later, so it becomes the
			// new first press with another toast.
			if (lastBackPressTime <= 0) {
				lastBackPressTime = System.currentTimeMillis();
				Toast.makeText(this, "再次按返回键退出应用", Toast.LENGTH_SHORT).show();
			} else {
				long currTime = System.currentTimeMillis();
				long span = currTime - lastBackPressTime;
				if (span < 3500) {
					finish();
				} else {
					lastBackPressTime = currTime;
					Toast.makeText(this, "再次按返回键退出应用", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			// Other keys go to SlidingFragmentActivity, which lets the menu helper try them first.
			handled = super.onKeyDown(code, event);
		}
		return handled;
	}


	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}


	protected void onPause() {
		super.onPause();
		// Clears the static instance as soon as the screen is finishing, before onDestroy.
		if (isFinishing()) {
			instance = null;
		}
	}


	protected void onResume() {
		super.onResume();
	}


	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}


	protected void onStart() {
		super.onStart();
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		// Fullscreen is reapplied on every start, both directly and through
		// AppUtils.setFullscreenFlag.
		attrs.flags = attrs.flags | WindowManager.LayoutParams.FLAG_FULLSCREEN;
		AppUtils.setFullscreenFlag(attrs);
		getWindow().setAttributes(attrs);
	}

	/**
	 * Field initializers run before onCreate, so this target exists when refreshAvatar first loads
	 * into it.
	 */
	private ActivityImageTarget imageLoadListener = new ActivityImageTarget(this);
}
