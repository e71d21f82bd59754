/*
 * Callbacks BrowserFragment sends its host on page loads, closes and child results.
 */
package com.fenneLin.activityComm;

public interface NavigationListener
{
	public void onFragmentBack(BrowserFragment fragment);
	public void onFragmentRefresh(BrowserFragment fragment);
	public void onFragmentRefreshAll(BrowserFragment fragment);
}
