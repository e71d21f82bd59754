/*
 * Runnable that, when run, passes its Splash instance to the static Splash.launchMain.
 */
package com.fenneLin.activityComm;

final class SplashDelayTask implements Runnable {

    final Splash splash;

    SplashDelayTask(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        Splash.launchMain(splash);
    }
}
