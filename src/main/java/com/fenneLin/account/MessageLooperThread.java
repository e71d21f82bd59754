/*
 * Base for a worker that handles Messages through a WorkerHandler. When run as a Runnable on its
 * own thread, run() prepares a Looper, builds the handler, calls onStarted and then loops until a
 * stop message arrives. start() instead binds the handler to the calling thread's existing Looper
 * and skips onStarted. Subclasses handle their own message codes in onMessage, and the running
 * flag tells them whether workerHandler exists.
 */
package com.fenneLin.account;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class MessageLooperThread implements Runnable {

	protected WorkerHandler workerHandler;
	protected Handler handler;
	private WorkerListener listener;
	protected boolean running = false;

	/**
	 * The handler is created here, so it attaches to the Looper of whichever thread calls this;
	 * ownsLooper records whether stopping may quit that Looper.
	 */
	private void startWorker(boolean ownsLooper) {
		workerHandler = new WorkerHandler(ownsLooper, this);
		running = true;
		if (listener != null) {
			WorkerListener current = listener;
		}
	}

	/**
	 * Queues -53616, the code WorkerHandler routes to stopWorker, so the stop runs on the worker's
	 * thread after messages already queued. Needs a started worker, because workerHandler is null
	 * before start and after stop.
	 */
	public void requestStop() {
		Message msg = Message.obtain();
		msg.what = -53616;
		workerHandler.sendMessage(msg);
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	protected abstract void onMessage(Message message);

	/**
	 * Uses the caller's thread, which must already have a Looper; onStarted is not called on this
	 * path.
	 */
	public final void start() {
		startWorker(false);
	}

	/**
	 * Reached through WorkerHandler on the worker's thread, so myLooper is the worker's own; a
	 * Looper borrowed through start() is left running.
	 */
	protected final void stopWorker() {
		if (workerHandler.ownsLooper)
			Looper.myLooper().quit();
		running = false;
		workerHandler = null;
		if (listener != null) {
			WorkerListener current = listener;
		}
	}

	/**
	 * Looper.loop blocks here until stopWorker quits the Looper.
	 */
	public void run() {
		Looper.prepare();
		startWorker(true);
		onStarted();
		Looper.loop();
	}

	/** Runs on the worker's own thread once it is running, before its loop. */
	protected void onStarted() {
	}
}
