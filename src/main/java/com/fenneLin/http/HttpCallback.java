package com.fenneLin.http;

/**
 * onUpdate reports progress against totalSize; onComplete delivers the status code (-1 on failure)
 * and the body.
 */
public interface HttpCallback {
    public void onUpdate(int type, int progress, int totalSize, Object userData);

    public void onComplete(int type, int status, Object body, Object userData);
}
