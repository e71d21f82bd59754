package com.fenneLin.activityComm;

public abstract interface NavigationListener
{
	public abstract void onFragmentBack(BrowserFragment fragment);
	public abstract void onFragmentRefresh(BrowserFragment fragment);
	public abstract void onFragmentRefreshAll(BrowserFragment fragment);
}
