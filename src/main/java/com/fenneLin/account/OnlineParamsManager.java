/*
 * Keeps server-provided online parameters in a private SharedPreferences file and refreshes them
 * on a worker thread. A message with code 1 triggers one GET that carries the last stored
 * update_version. onComplete parses the JSON reply, stores each parameter's value under its key,
 * applies AppConfig and queues the next fetch ten minutes later. refreshParams forces an immediate
 * fetch, the requesting flag keeps a second request from starting while one is in flight, and
 * requestStop drops any pending fetch before stopping.
 */
package com.fenneLin.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import com.fenneLin.activityComm.AppUtils;
import com.fenneLin.application.MyApplication;
import com.fenneLin.http.HttpCallback;
import com.fenneLin.http.HttpManager;
import com.fenneLin.http.HttpMethod;
import com.fenneLin.http.HttpRequest;

import java.net.HttpURLConnection;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 在线参数管理器，
 * 功能概述：联网时定时向Server请求在线参数，并按key保存到本地
 * */
public final class OnlineParamsManager extends MessageLooperThread implements HttpCallback {

	/**
	 * Tags the HTTP request so onComplete can recognise its reply; it must match the case checked
	 * in onComplete.
	 */
	private final int mode=1;
	/**
	 * True from sending a request until its onComplete, so code 1 messages are ignored meanwhile.
	 */
	private boolean requesting=false;
	private SharedPreferences prefs=null;

	public OnlineParamsManager() {
		prefs=MyApplication.getInstance().getSharedPreferences("renrazo_online_params_config", Context.MODE_PRIVATE);
	}

	/**
	 * Does nothing unless the worker is running, when workerHandler exists. When delayed, the
	 * fetch waits 10*60*1000 = 600000 ms.
	 */
	private void scheduleFetch(boolean delayed) {
		if(running) {
			Message msg=Message.obtain();
			msg.what=1;
			if(delayed)
				workerHandler.sendMessageDelayed(msg, 10*60*1000);
			else
				workerHandler.sendMessage(msg);
		}
	}

	/**
	 * 解析对象成功，导入本地
	 * */
	private JSONObject parseAndSave(String result) {
		// Returns null and commits nothing for an empty object, a missing or non-integer
		// update_version, or any other key whose value is not an object, since the editor is only
		// committed after every key is read. Example:
		// {"update_version":5,"k":{"parameter_value":"x"}} stores k="x" and update_version 5, so
		// the next request sends update_version=5.
		try {
			JSONObject jo=new JSONObject(result);
			if(jo.length()>0) {
				int update_version=jo.getInt("update_version");
				Iterator<String> keys=jo.keys();
				SharedPreferences.Editor edt=prefs.edit();
				while(keys.hasNext()) {
					String key=keys.next();
					// Case-insensitive, so any spelling of update_version is skipped here, while
					// getInt above reads only the exact lower-case key.
					if(key.equalsIgnoreCase("update_version")==false) {
						// A parameter object without parameter_value stores an empty string.
						edt.putString(key, jo.getJSONObject(key).optString("parameter_value",""));
					}
				}
				// commit writes synchronously, so the new values are readable by the time
				// onComplete calls AppConfig.apply.
				edt.putInt("update_version", update_version).commit();
				return jo;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 返回与key关联的本地value
	 * */
	public String getParam(String key) {
		// Unknown keys give an empty string. update_version is stored as an int and cannot be read
		// through this method, since getString throws ClassCastException for it.
		return prefs.getString(key, "");
	}

	@Override
	public void requestStop() {
		// The running check keeps workerHandler from being used when absent; removing code 1 keeps
		// a fetch queued ahead of the stop message from running.
		if(running) {
			workerHandler.removeMessages(1);
			super.requestStop();
		}
	}

	@Override
	protected void onMessage(Message message) {
		switch (message.what) {
		case 1:
		{
			// A request already in flight will schedule the next fetch from its own onComplete.
			if(requesting) break;
			// When getNetworkType returns 0, no request is sent and nothing is rescheduled, so
			// fetching stays idle until refreshParams is called again.
			if(AppUtils.getNetworkType() == 0) break;
			// Defaults to 0 while no reply has been stored.
			int update_version = prefs.getInt("update_version", 0);
			HttpRequest request = new HttpRequest(
					mode,
					"https://api.readerhub.example/client_books/online_parameters?type=0&update_version="+update_version,
					HttpMethod.METHOD_GET, this);
			HttpManager.getInstance().execute(request);
			requesting = true;
			break;
		}
		}
	}

	/** The first fetch, as soon as the worker runs on its thread. */
	@Override
	protected void onStarted() {
		// Only reached through run(); a worker started with start() needs an explicit
		// refreshParams call.
		refreshParams();
	}

	/**
	 * Removes any pending fetch, including a ten-minute delayed one, before queuing an immediate
	 * one, so repeated calls do not pile up fetch messages.
	 */
	public void refreshParams() {
		if(running) {
			workerHandler.removeMessages(1);
			scheduleFetch(false);
		}
	}

	@Override
	public void onComplete(int mode, int statusCode, Object data, Object userArg) {
		switch (mode) {
		case 1: {
			requesting=false;
			// AppConfig is applied only when parsing stored something; a failed or empty reply
			// still clears requesting.
			if(statusCode==HttpURLConnection.HTTP_OK&&data!=null&&parseAndSave((String) data)!=null) {
				AppConfig.apply();
			}
			// The next fetch is queued whatever the outcome.
			scheduleFetch(true);
		}
		break;
		}
	}

	@Override
	public void onUpdate(int mode, int readSize, int totalSize, Object userArg) {
	}
}
