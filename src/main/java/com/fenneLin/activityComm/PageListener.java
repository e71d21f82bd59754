/*
 * Receives the title to show, plus load start and finish events.
 */
package com.fenneLin.activityComm;

public interface PageListener
{
	public void onTitleChanged(String title);

	public void onPageLoadStateChanged(boolean finished, String title);
}
