/*
 * Keeps process-wide state in static fields (build and product codes, device identifiers, channel,
 * user agent), which HttpRequest copies into its headers. onCreate fills these in. It reads the
 * version code and channel, starts the online-parameters thread and sets up AppConfig and the SDK
 * only when the process name does not end in ":download". Foreground tracking pairs
 * scheduleForegroundCheck with ForegroundCheckTask on one shared handler. shutdown releases the
 * shared managers and ends the process.
 */
package com.fenneLin.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.webkit.WebView;

import com.fenneLin.account.AppConfig;
import com.fenneLin.account.OnlineParamsManager;
import com.fenneLin.account.PreloadManager;
import com.fenneLin.account.SessionManager;
import com.fenneLin.activityComm.AppUtils;
import com.fenneLin.activityComm.MainSlidingActivity;
import com.fenneLin.activityComm.StringUtils;
import com.fenneLin.http.HttpManager;
import com.sdk.core.SdkBootstrap;

public class MyApplication extends Application {
	public static String version = "V1.0";
	public static String buildLabel = " Build20170103 20:00";
	public static String buildDate = " 2017-01-03";
	public static int subVersion=0;
	public static int svCode = 7512;
	public static int productCode = 89;		
	public static String imei;
	public static String channel = "nduo";
	public static int versionCode = 0;
	public static String userAgent;	
	private static MyApplication instance = null;
	public static String packageName;
	/** Fetches the online parameters on its own thread; main process only. */
	public static OnlineParamsManager onlineParams;

	private static Handler handler = new Handler();
	public static boolean ready = false;
	/**
	 * -1 means no background moment is recorded; ForegroundCheckTask writes a timestamp, and a
	 * non-delayed scheduleForegroundCheck resets it.
	 */
	public static long backgroundTime = -1;
	
	/**
	 * One shared instance, so that removeCallbacks in scheduleForegroundCheck can cancel a check
	 * that is still pending.
	 */
	Runnable foregroundCheck = new ForegroundCheckTask(this);

	/**
	 * 得到Application单例
	 */
	public static MyApplication getInstance() {
		return instance;
	}
	/**
	 * Stops the online parameters' worker.
	 * Releases HTTP, session and preload managers before killing the process, so getInstance()
	 * returns null afterwards.
	 */
	public static void shutdown()
	{
		onlineParams.requestStop();
		HttpManager.shutdown();
		SessionManager.release();
		PreloadManager.release();
		instance = null;
		System.exit(0);
	}
	
	/**
	 * Matches this process's pid against the running app processes and returns null when none
	 * matches, which is why onCreate checks the name with isNotBlankText before calling endsWith.
	 */
	private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();

        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

	public final void scheduleForegroundCheck(boolean delay) {
		// Cancelling first keeps at most one check pending, so repeated delayed calls restart the
		// 50 ms wait.
		handler.removeCallbacks(foregroundCheck);
		if(delay) {
			handler.postDelayed(foregroundCheck, 50);
		} else {
			// Only a return after a recorded background time triggers the refresh; later
			// non-delayed calls find -1 and do nothing.
			if(backgroundTime != -1) {
				backgroundTime = -1;
				if(MainSlidingActivity.getInstance()!=null)
					MainSlidingActivity.getInstance().refreshIfStale(false);
			}
		}
	}
	public final boolean isInBackground() {
		final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		java.util.List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
		// False when no task is reported; otherwise true when the top activity of the most recent
		// task belongs to another package.
		return !tasks.isEmpty() && !tasks.get(0).topActivity.getPackageName().equals(getPackageName());
	}
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		packageName = this.getPackageName();
		imei = AppUtils.getImei();
		userAgent = new WebView(this).getSettings().getUserAgentString();
		String processName = this.getCurrentProcessName();  
        boolean downProcess = StringUtils.isNotBlankText(processName) && processName.endsWith(":download");
        if(!downProcess)
        {
        	try {
				versionCode = getPackageManager().getPackageInfo(
				        packageName, PackageManager.GET_CONFIGURATIONS).versionCode;
				// A missing metadata entry gives the text "null", through String.valueOf; if this
				// call throws, versionCode keeps its new value and channel stays "nduo".
				channel = String.valueOf(getPackageManager().getApplicationInfo(
				        packageName, PackageManager.GET_META_DATA).metaData.get("UMENG_CHANNEL"));///渠道名
			} catch (Exception e) {
			}
        	onlineParams = new OnlineParamsManager();
        	new Thread(onlineParams).start();
        	AppConfig.init();
        	SdkBootstrap.prepare();
    		SdkBootstrap.configure(AppConfig.current);
        }
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.gc();
	}

}
