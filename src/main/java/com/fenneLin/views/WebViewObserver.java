/*
 * Callbacks a web view reports to for navigation, URL overriding, load start and finish, and
 * closing.
 */
package com.fenneLin.views;

public interface WebViewObserver {

	public void onPageNavigate(String url);
	
	public boolean shouldOverrideUrl(String url);
	
	public void onLoadFinished();
	
	public void onLoadStarted();
	
	public void onClose();
}
