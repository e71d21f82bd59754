package com.fenneLin.http;

/**
 * onUpdate reports progress against totalSize; onComplete delivers the result or error code.
 */
public interface HttpCallback {
    public void onUpdate(int type, int progress, int totalSize, Object userData);

    public void onComplete(int type, int error, Object result, Object userData);
}
