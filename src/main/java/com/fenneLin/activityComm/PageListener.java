package com.fenneLin.activityComm;

public abstract interface PageListener
{
	public abstract void onTitleChanged(String title);

	public abstract void onPageLoadStateChanged(boolean finished, String title);
}
