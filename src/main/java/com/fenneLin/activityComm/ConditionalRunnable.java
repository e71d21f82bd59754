package com.fenneLin.activityComm;

final class ConditionalRunnable implements Runnable {
	private final boolean visible;
	private final boolean reload;
	final SlidingMenuHelper holder;

	ConditionalRunnable(SlidingMenuHelper holder, boolean visible, boolean reload) {
		this.holder = holder;
		this.visible = visible;
		this.reload = reload;
	}

	@Override
	public void run() {
		if (visible) {
			if (reload)
				holder.menu.refresh();
			else
				holder.menu.show(false);
		} else {
			holder.menu.hide(false);
		}
	}
}
