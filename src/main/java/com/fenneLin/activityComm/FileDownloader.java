/*
 * Downloads one task's URL into a .tmp file beside the target path, updating the task's
 * notification as bytes arrive, then renames the file onto the target. An existing .tmp file is
 * continued with a Range request when the task allows resuming, and deleted otherwise. run reports
 * through the single message obtained at construction: what 0 when the download completed, what 1
 * when it fell short or threw.
 */
package com.fenneLin.activityComm;

import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.util.zip.GZIPInputStream;

final class FileDownloader implements Runnable {
	final DownloadService service;
	DownloadTask task;
	Message message;
	public FileDownloader(DownloadService serviceIn, DownloadTask task){
		service = serviceIn;
		message = service.handler.obtainMessage();
		this.task = task;
	}
	private boolean download() throws Exception {
		long pos = 0;
		boolean success = false;
		File tmp = new File(task.filePath + ".tmp");
		if (!tmp.exists()) {
			tmp.getParentFile().mkdirs();
			tmp.createNewFile();
		} else if(task.resume){
			// The resume offset is the number of bytes already on disk; with 1500 bytes saved, the
			// request asks for bytes=1500-.
			pos = tmp.length();
		} else {
			tmp.delete();
			tmp.createNewFile();
			pos = 0L;
		}
		FileOutputStream output = null;
		InputStream input = null;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(task.url).openConnection();
			conn.setInstanceFollowRedirects(true);
			conn.setRequestProperty("User-Agent", service.userAgent);
			conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
			if (pos > 0L) {
				conn.setRequestProperty("RANGE", "bytes=" + pos + "-");
			}
			DownloadService.prepareConnection(task.url, conn);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			int code = conn.getResponseCode();
			long length = conn.getContentLength();
			String contentEncoding = conn.getHeaderField("Content-Encoding");
			// Resetting pos also makes the FileOutputStream below open without append mode.
			if (code == HttpURLConnection.HTTP_OK) {
				// 服务器忽略了续传范围，返回的是整个文件，从头写起
				pos = 0L;
			}
			if (code == 416 && pos > 0L) {
				// 续传范围无效时视为临时文件已下载完整
				File newFile = new File(task.filePath);
				newFile.delete();
				tmp.renameTo(newFile);
				success = true;
			} else	if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_PARTIAL) {
				if (length > 0L) {
					long total = pos;
					// Content-Length counts only the remaining bytes, so the expected total adds
					// the offset: resuming at 1000 with 3000 left expects 4000.
					long totalLength = length + pos;
					if (StringUtils.isNotBlankText(contentEncoding) &&
						contentEncoding.toLowerCase().contains("gzip")) {
						input = new GZIPInputStream(conn.getInputStream());
					} else {
						input = conn.getInputStream();
					}
					output = new FileOutputStream(tmp, pos > 0L);
					byte[] data = new byte[4096];
					int count;
					int downloadProgress = 0;
					int interval = 5;
					while ((count = input.read(data)) > 0) {
						output.write(data, 0, count);
						total += count;
						int progress = (int)((total * 100.0F) / totalLength);
						// The first chunk posts and sets the mark to 5. After that, a post needs
						// progress above the mark plus 5, and each post raises the mark by 5, so
						// with the mark at 5 a reading of 11 posts and moves the mark to 10.
						if(downloadProgress == 0 || progress - interval > downloadProgress){
							downloadProgress += interval;
							task.notification.setLatestEventInfo(service, task.name, "正在下载: " + progress + "%", service.contentIntent);
							service.notificationManager.notify(task.notificationId, task.notification);
						}
					}
					// A stream that ends early leaves success false, so the .tmp file stays in
					// place for a later resume and run reports failure.
					if (totalLength > 0L && total >= totalLength) {
						success = true;
					}
					if(success){
						File newFile = new File(task.filePath);
						newFile.delete();
						tmp.renameTo(newFile);
					}
				} else {
					// 长度未知时按已下载的字节数显示进度
					NumberFormat numFormat = NumberFormat.getInstance();
					numFormat.setMaximumFractionDigits(2);
					numFormat.setMinimumFractionDigits(2);
					if (StringUtils.isNotBlankText(contentEncoding) &&
						(contentEncoding.toLowerCase().contains("gzip"))) {
						input = new GZIPInputStream(conn.getInputStream());
					} else {
						input = conn.getInputStream();
					}
					output = new FileOutputStream(tmp, pos > 0L);
					byte[] data = new byte[4096];
					int count;
					// Without a length, the count starts at zero even when resuming, so the figure
					// shown covers only the bytes of this response.
					long total = 0L;
					int partCount = 0;
					while ((count = input.read(data)) > 0) { 
						output.write(data, 0, count);
						total += count;
						int partSize = 200 * 1024;
						// Posts on the first chunk and then each time total crosses the next 200
						// KB boundary: past 200 KB, past 400 KB and so on.
						if(partCount == 0 || total > partCount * partSize) {
							++partCount;
							String totalProgress;
							// Units switch above 1 MB and above 1 KB, so 1536 bytes shows as
							// 1.50KB, with two fixed decimals in the default locale's format.
							if (total > 1024 * 1024) {
								totalProgress = numFormat.format(total / 1024.0F / 1024.0F) + "MB";
							} else if (total > 1024) {
								totalProgress = numFormat.format(total / 1024.0F) + "KB";
							} else {
								totalProgress = total + "B";
							}
							task.notification.setLatestEventInfo(this.service, task.name, "正在下载: " + totalProgress, this.service.contentIntent);
							service.notificationManager.notify(task.notificationId, task.notification);	
						}
					}
					File newFile = new File(task.filePath);
					newFile.delete();
					tmp.renameTo(newFile);
					success = true;
				}
			} else {
				// Any other status, including 416 when nothing was saved, throws so that run
				// reports failure.
				throw new Exception("fail!");
			}
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			if (input != null) {
				input.close();
			}
			if (output != null) {
				output.close();
			}
		}
		return success;
	}

	@Override
	public final void run() {
		try {
			if (download()) {
				message.what = 0;
				message.obj = task;
				service.handler.sendMessage(message);
			} else {
				message.what = 1;
				message.obj = task;
				service.handler.sendMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			message.what = 1;
			message.obj = task;
			service.handler.sendMessage(message);
		}
	}
}
