/*
 * Tracks live activities in a static stack that addActivity creates on its first push.
 * removeActivity drops an entry and, once none remain, discards the stack and the singleton and
 * shuts the application down, so the other methods need at least one push before they run.
 */
package com.fenneLin.activityComm;

import android.app.Activity;

import com.fenneLin.application.MyApplication;

import java.util.Stack;

/** App页面管理类，仅仅作为Activity管理使用 */
public final class ActivityStackManager
{	
	private ActivityStackManager(){
	}
	
	private static Stack<Activity> activityStack;
	private static ActivityStackManager instance;
	
	public static ActivityStackManager getInstance()
	{
		if(instance == null)
		                instance = new ActivityStackManager();
		return instance;
	}
	
	public static void removeActivity(Activity activity)
    {
        if(activity != null)
        {
            activityStack.remove(activity);
            if(activityStack.size() <= 0)
            {
                activityStack = null;
                instance = null;
                MyApplication.shutdown();
            }
        }
    }
	
	/**
	 * 从栈顶依次结束Activity，直到遇到指定类的Activity
	 */
	public static void finishActivitiesUntil(Class<?> cls) {
		int count = activityStack.size();
		// Scans from the top down by index without popping anything; it stops at a null entry, at
		// an instance of cls or at a child whose parent is cls, and it finishes only entries that
		// have no parent.
		while (count > 0){
			Activity currentActivity = activityStack.get(count - 1);
			if (currentActivity == null || currentActivity.getClass().equals(cls)) {
				break;
			}
			Activity parentActivity = currentActivity.getParent();
			if (parentActivity != null &&
					parentActivity.getClass().equals(cls)) {
				break;
			}
			if (parentActivity == null) {
				currentActivity.finish();
			}
			count--;
		}
	}
	
	public static Activity getPreviousActivity()
	{
		final int count = activityStack.size();
		// With a stack of [A, B, C] this returns B; fewer than two entries give null.
		if(count < 2)
		    return null;
		return activityStack.get(count - 2);
	}

	/**
	 * 添加Activity到堆栈
	 */
	public static void addActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.push(activity);
	}
}
