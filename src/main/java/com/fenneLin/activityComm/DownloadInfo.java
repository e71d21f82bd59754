package com.fenneLin.activityComm;

/**
 * What the app keeps of a quest's app download: the app's name, the quest id, its state (1 once
 * the quest has been reported done) and when it was last updated (epoch millis as text).
 */
public final class DownloadInfo {
	public String name;
	public long id;
	public int state;
	public String updateTime;
}
