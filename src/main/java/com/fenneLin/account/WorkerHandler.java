/*
 * Handler that forwards each message to its MessageLooperThread: code -53616 stops the worker, and
 * every other code goes to onMessage. It holds the owner through a WeakReference, so queued
 * messages do not keep the worker reachable, and messages arriving after the owner is collected
 * are dropped.
 */
package com.fenneLin.account;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class WorkerHandler extends Handler {

	/**
	 * Read by stopWorker to decide whether quitting the Looper is allowed.
	 */
	boolean ownsLooper;
	private WeakReference<MessageLooperThread> owner;

	/**
	 * Uses the no-argument Handler constructor, so it binds to the calling thread's Looper.
	 */
	public WorkerHandler(boolean ownsLooper, MessageLooperThread looperThread) {
		this.ownsLooper = ownsLooper;
		owner = new WeakReference<MessageLooperThread>(looperThread);
	}

	public final void dispatchMessage(Message message) {
		super.dispatchMessage(message);
	}

	public final void handleMessage(Message message) {
		MessageLooperThread looperThread = owner.get();
		if (looperThread != null) {
			switch (message.what) {
			default:
				looperThread.onMessage(message);
				break;
			case -53616:
				looperThread.stopWorker();
				break;
			}
		}
	}

	public final boolean sendMessageAtTime(Message message, long uptimeMillis) {
		return super.sendMessageAtTime(message, uptimeMillis);
	}
}
