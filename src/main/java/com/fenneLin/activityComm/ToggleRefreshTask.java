/*
 * Runnable that calls scheduleRefresh on MainSlidingActivity and flips its taskDone flag. It then
 * labels refreshText with the app title while taskDone is false, or a fixed prompt string while it
 * is true.
 */
package com.fenneLin.activityComm;

final class ToggleRefreshTask implements Runnable {

    final MainSlidingActivity activity;

    ToggleRefreshTask(MainSlidingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scheduleRefresh();
        activity.taskDone = !activity.taskDone;
        if (activity.refreshText != null) {
            activity.refreshText.setText((!activity.taskDone) ? activity.getString(R.string.app_title) : "点我刷新任务");
        }
    }
}
