/*
 * Chrome client used when a fixed title is given. It only mirrors load progress onto the
 * fragment's progress bar, whose maximum is 100.
 */
package com.fenneLin.activityComm;

import android.webkit.WebView;

import com.fenneLin.views.BaseWebChromeClient;

final class ProgressChromeClient extends BaseWebChromeClient {
	final BrowserFragment fragment;

	ProgressChromeClient(BrowserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onProgressChanged(WebView view, int progress) {
		fragment.progressBar.setProgress(progress);
		super.onProgressChanged(view, progress);
	}
}
