package com.fenneLin.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenneLin.activityComm.DownloadInfo;
import com.fenneLin.application.MyApplication;

import org.json.JSONObject;

/**
 * The app's saved key/value store (SharedPreferences, shared with the ":download" process). It
 * also keeps each quest's DownloadInfo (as JSON under its id) and a record of each running
 * download (its URL under its file path). release() drops the loaded store, so the next use reads
 * what the other process wrote.
 */
public final class ActivityStack {
	private static SharedPreferences prefs;

	private static SharedPreferences prefs() {
		if (prefs == null)
			prefs = MyApplication.getInstance().getSharedPreferences("renrazo_config", Context.MODE_MULTI_PROCESS);
		return prefs;
	}

	public static String getString(String key, String def) {
		return prefs().getString(key, def);
	}

	public static void putString(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}

	public static int getInt(String key, int def) {
		return prefs().getInt(key, def);
	}

	public static void putInt(String key, int value) {
		prefs().edit().putInt(key, value).commit();
	}

	public static void removeKeys(String[] keys) {
		SharedPreferences.Editor edt = prefs().edit();
		for (String key : keys)
			edt.remove(key);
		edt.commit();
	}

	/** null when no DownloadInfo is saved for the quest id. */
	public static DownloadInfo findDownloadInfo(long id) {
		try {
			JSONObject jo = new JSONObject(getString("download_info_" + id, ""));
			DownloadInfo info = new DownloadInfo();
			info.id = id;
			info.name = jo.optString("name", null);
			info.state = jo.optInt("state");
			info.updateTime = jo.optString("updateTime", null);
			return info;
		} catch (Exception e) {
			return null;
		}
	}

	public static void saveDownloadInfo(DownloadInfo info) {
		try {
			JSONObject jo = new JSONObject();
			jo.put("name", info.name);
			jo.put("state", info.state);
			jo.put("updateTime", info.updateTime);
			putString("download_info_" + info.id, jo.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void saveTask(String filePath, String url) {
		putString("download_task_" + filePath, url);
	}

	public static void removeTask(String filePath) {
		removeKeys(new String[] { "download_task_" + filePath });
	}

	public static void release() {
		prefs = null;
	}
}
