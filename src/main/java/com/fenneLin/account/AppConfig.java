package com.fenneLin.account;

import com.fenneLin.application.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings the app takes from the saved online parameters (OnlineParamsManager), with plain
 * defaults when none are saved: init() at start, apply() after new parameters were saved.
 * current holds them by parameter key for the start-up SDK.
 */
public final class AppConfig {
	public static final Map<String, String> current = new HashMap<String, String>();
	/** Script run in the task pages (BrowserFragment.injectScript); empty runs nothing. */
	public static String injectedScript = "";
	/** Most update checks a day (Splash). */
	public static int updateLimitPerDay = 1;

	public static void init() {
		apply();
	}

	public static void apply() {
		OnlineParamsManager params = MyApplication.onlineParams;
		current.put("injected_script", params.getParam("injected_script"));
		current.put("update_limit_per_day", params.getParam("update_limit_per_day"));
		injectedScript = current.get("injected_script");
		try {
			updateLimitPerDay = Integer.parseInt(current.get("update_limit_per_day").trim());
		} catch (NumberFormatException e) {
			updateLimitPerDay = 1;
		}
	}
}
