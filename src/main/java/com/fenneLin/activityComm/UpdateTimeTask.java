/*
 * Runnable that reloads the activity's task fragment page, then stamps lastRefreshTime with the
 * current time in milliseconds.
 */
package com.fenneLin.activityComm;

final class UpdateTimeTask implements Runnable {

    final MainSlidingActivity activity;

    UpdateTimeTask(MainSlidingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.taskFragment.refreshPage();
        activity.lastRefreshTime = System.currentTimeMillis();
    }
}
