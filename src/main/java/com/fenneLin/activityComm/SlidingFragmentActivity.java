/*
 * Fragment activity that pairs its window with a SlidingMenuHelper created in onCreate. Content
 * changes, key presses, post-create and state saving are forwarded to the helper, and view lookups
 * fall back to it, so views in the sliding menu can be found like the activity's own. The helper
 * must exist before any of these run, so subclasses call super.onCreate before setContentView or
 * the menu methods.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenneLin.views.SlidingMenu;

public class SlidingFragmentActivity extends BaseFragmentActivity {
	protected SlidingMenuHelper menuHelper;

	/**
	 * 将content view附着到菜单。
	 **/
	public final void attachContentView(View view) {
		menuHelper.attachContent(view);
	}

	public final SlidingMenu getSlidingMenu() {
		return menuHelper.getMenu();
	}

	public final void initSlidingMenu() {
		menuHelper.initMenu();
	}

	public View findViewById(int id) {
		View v = super.findViewById(id);
		// The menu helper is asked only when the activity's own hierarchy lacks the id.
		return (v == null) ? menuHelper.findView(id)
				: v;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		menuHelper = new SlidingMenuHelper(this);
		menuHelper.onCreate();
	}

	/*
	 * 菜单助手未处理的按键交给父类处理
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu helper gets the first claim on every key; unhandled keys reach the normal
		// activity handling.
		boolean handled = menuHelper.onKeyDown(keyCode);
		if (handled) {
			return handled;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		menuHelper.onPostCreate(savedInstanceState);
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		menuHelper.onSaveInstanceState(outState);
	}

	/**
	 * Both shorter overloads end in the two-argument version, so the helper learns of the content
	 * however it is set. Example: setContentView(R.layout.tab_main) inflates the layout, wraps it
	 * with MATCH_PARENT params and passes it on.
	 */
	public void setContentView(int id) {
		setContentView(getLayoutInflater().inflate(id, null));
	}

	public void setContentView(View v) {
		setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setContentView(View v, ViewGroup.LayoutParams params) {
		super.setContentView(v, params);
		menuHelper.onContentSet(v);
	}
}
