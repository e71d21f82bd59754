/*
 * Records the current time as MyApplication.backgroundTime when another package's activity is on
 * top.
 */
package com.fenneLin.application;

final class ForegroundCheckTask implements Runnable {
	final MyApplication app;
	ForegroundCheckTask(MyApplication application) {
		app = application;
	}
	@Override
	public final void run() {
		if(app.isInBackground()) {
			MyApplication.backgroundTime = System.currentTimeMillis();
		}
	}
}
