/*
 * Runnable that applies a deferred menu change to SlidingMenuHelper's menu: for open it refreshes
 * if already showing, otherwise calls show(false); if not open, hide(false).
 */
package com.fenneLin.activityComm;

final class ConditionalRunnable implements Runnable {
	private final boolean open;
	private final boolean alreadyShowing;
	final SlidingMenuHelper helper;

	ConditionalRunnable(SlidingMenuHelper helper, boolean open, boolean alreadyShowing) {
		this.helper = helper;
		this.open = open;
		this.alreadyShowing = alreadyShowing;
	}

	@Override
	public void run() {
		if (open) {
			if (alreadyShowing)
				helper.menu.refresh();
			else
				helper.menu.show(false);
		} else {
			helper.menu.hide(false);
		}
	}
}
