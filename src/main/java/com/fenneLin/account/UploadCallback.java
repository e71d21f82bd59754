/*
 * Receives an upload outcome: QiniuUploader passes result 0 with the returned key as extra, or -1
 * with null.
 */
package com.fenneLin.account;

public interface UploadCallback {

	public boolean onResult(int mode, int result, Object extra);
}
