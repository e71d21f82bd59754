/*
 * Each checkUpdate() call counts itself for the day in ActivityStack, then queues a request that
 * carries the running version code, with this object as its callback. HttpManager calls onComplete
 * on the main thread. A newer version_code in the JSON answer becomes an UpdateInfo, which
 * showWizard hands to UpdateWizardTask once the main screen exists.
 */
package com.fenneLin.http;

import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.Time;

import com.fenneLin.account.ActivityStack;
import com.fenneLin.activityComm.MainSlidingActivity;
import com.fenneLin.application.MyApplication;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 版本更新检查：向服务器请求最新版本，比当前版本新时打开更新向导(Wizard)。
 * 每次检查记下当天日期(lastupdateday)和当天次数(updatecount_pday)，Splash据此限制每天的检查次数。
 */
public final class ServerApiUtil implements HttpCallback {
	private static ServerApiUtil instance;
	private final Handler handler;
	/** Checks started by the app itself (Splash) are automatic: a forced update then quits on ignore. */
	public boolean isAutoUpdate = true;

	private ServerApiUtil(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	public static synchronized ServerApiUtil getInstance(Context context) {
		if (instance == null) {
			instance = new ServerApiUtil(context);
		}
		return instance;
	}

	public final void checkUpdate() {
		Time now = new Time();
		now.setToNow();
		// The saved value is the day of the month (-1 when none is saved). A different day
		// restarts the count at 1; otherwise it grows by one, so a third check today stores 3.
		if (ActivityStack.getInt("lastupdateday", -1) != now.monthDay) {
			ActivityStack.putInt("lastupdateday", now.monthDay);
			ActivityStack.putInt("updatecount_pday", 1);
		} else {
			ActivityStack.putInt("updatecount_pday", ActivityStack.getInt("updatecount_pday", 0) + 1);
		}
		HttpManager.getInstance().execute(new HttpRequest(
				"https://api.readerhub.example/client_books/check_update?version_code=" + MyApplication.versionCode, this));
	}

	// 主界面打开后才能显示更新向导
	private void showWizard(final UpdateInfo info) {
		// There is no retry limit: this polls every 500 ms until MainSlidingActivity has an
		// instance.
		if (MainSlidingActivity.getInstance() != null) {
			new UpdateWizardTask(this, info).run();
		} else {
			handler.postDelayed(new Runnable() {
				public void run() {
					showWizard(info);
				}
			}, 500);
		}
	}

	@Override
	public void onUpdate(int type, int progress, int totalSize, Object userData) {
	}

	@Override
	public void onComplete(int type, int status, Object body, Object userData) {
		// A failed or aborted request arrives with status -1, and an answer without an entity
		// arrives with a null body; both are ignored, as is any non-200 status.
		if (status != HttpURLConnection.HTTP_OK || body == null) {
			return;
		}
		try {
			// HttpManager decodes text answers to a String. An image answer would be a byte[], and
			// its ClassCastException is caught below.
			JSONObject jo = new JSONObject((String) body);
			// Only a strictly larger code opens the wizard. A missing version_name or download_url
			// throws, so no wizard is shown.
			if (jo.getInt("version_code") > MyApplication.versionCode) {
				UpdateInfo info = new UpdateInfo();
				info.versionName = jo.getString("version_name");
				info.releaseDate = jo.optString("release_date");
				info.downloadUrl = jo.getString("download_url");
				info.updateType = jo.optInt("update_type");
				JSONArray changes = jo.optJSONArray("change_list");
				// change_list is optional; without it the loop adds nothing.
				for (int i = 0; changes != null && i < changes.length(); i++) {
					info.changeList.add(changes.getString(i));
				}
				showWizard(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 服务器返回的新版本信息，作为Intent参数传给Wizard。 */
	public static final class UpdateInfo implements Parcelable {
		public static final Parcelable.Creator CREATOR = new UpdateInfoCreator();
		public String versionName;
		public String releaseDate;
		public String downloadUrl;
		/** 1 = 强制更新 */
		public int updateType;
		public List<String> changeList = new ArrayList<String>();

		UpdateInfo() {
		}

		/**
		 * This reads the fields in the exact order writeToParcel writes them, so the two must
		 * change together.
		 */
		UpdateInfo(Parcel in) {
			versionName = in.readString();
			releaseDate = in.readString();
			downloadUrl = in.readString();
			updateType = in.readInt();
			in.readStringList(changeList);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			out.writeString(versionName);
			out.writeString(releaseDate);
			out.writeString(downloadUrl);
			out.writeInt(updateType);
			out.writeStringList(changeList);
		}
	}
}
