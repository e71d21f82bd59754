/*
 * Opens the Wizard activity from MainSlidingActivity, passing the update info under "fromremote"
 * and the ServerApiUtil's isAutoUpdate flag under "isautoupdate".
 */
package com.fenneLin.http;

import android.content.Intent;

import com.fenneLin.activityComm.MainSlidingActivity;
import com.fenneLin.activityComm.Wizard;
import com.fenneLin.application.MyApplication;

final class UpdateWizardTask implements Runnable {
	final ServerApiUtil util;
	private final ServerApiUtil.UpdateInfo info;
	UpdateWizardTask(ServerApiUtil serverApi, ServerApiUtil.UpdateInfo updateInfo) {
		util = serverApi;
		info = updateInfo;
	}

	@Override
	public final void run() {
		Intent wizard = new Intent(MyApplication.getInstance(), Wizard.class);
		wizard.putExtra("fromremote", info);
		wizard.putExtra("isautoupdate", util.isAutoUpdate);
		// Requires a live MainSlidingActivity, since no null check is made here.
		MainSlidingActivity.getInstance().startActivity(wizard);
	}

}
