package com.fenneLin.activityComm;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenneLin.views.SlidingMenu;

/**
 * Puts an activity's content into a SlidingMenu: the content slides above, the attached view is
 * the menu behind it.
 */
public final class SlidingMenuHelper {
	private final Activity activity;
	SlidingMenu menu;
	private View contentView;

	public SlidingMenuHelper(Activity activity) {
		this.activity = activity;
	}

	public final void onCreate() {
		menu = new SlidingMenu(activity);
	}

	/** Remembers the content set on the activity; initMenu() moves it into the menu. */
	public final void onContentSet(View view) {
		contentView = view;
	}

	/** Takes the content's place in the window with the menu, the content sliding above. */
	public final void initMenu() {
		ViewGroup parent = (ViewGroup) contentView.getParent();
		parent.removeView(contentView);
		menu.setAbove(contentView);
		parent.addView(menu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** The menu's behind view. */
	public final void attachContent(View view) {
		menu.setBehind(view);
	}

	public final SlidingMenu getMenu() {
		return menu;
	}

	public final View findView(int id) {
		return menu.findViewById(id);
	}

	/** Back closes the open menu. */
	public final boolean onKeyDown(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK && menu.isMenuShowing()) {
			menu.hide(true);
			return true;
		}
		return false;
	}

	/**
	 * Restores the saved open state once the window is laid out; when the menu view restored
	 * its own state already it only needs placing again.
	 */
	public final void onPostCreate(Bundle savedInstanceState) {
		boolean open = savedInstanceState != null && savedInstanceState.getBoolean("SlidingMenuHelper.open");
		menu.post(new ConditionalRunnable(this, open, menu.isMenuShowing()));
	}

	public final void onSaveInstanceState(Bundle outState) {
		outState.putBoolean("SlidingMenuHelper.open", menu.isMenuShowing());
	}
}
