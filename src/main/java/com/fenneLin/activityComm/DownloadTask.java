/*
 * Holds one download's source URL, target path, notification and bookkeeping, read by
 * FileDownloader during the transfer and by DownloadHandler when the outcome is reported.
 */
package com.fenneLin.activityComm;

import android.app.Notification;

final class DownloadTask
{
	Notification notification;
    //未解析的地址
    public String url;
    //本地保存地址
    public String filePath;
    //名称
    public String name;
    //是否断点续传
    public boolean resume;
    //返回状态
    public String status;
    //下载时间戳
    public long timestamp;
    //应用下载信息
    public DownloadInfo info;
    //任务标识
    public int notificationId;
    
    final DownloadService service;
    
    DownloadTask(DownloadService serviceIn) {
    	service = serviceIn;
    }
}
