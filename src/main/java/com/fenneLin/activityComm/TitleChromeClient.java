/*
 * Chrome client used when no title argument is given. It mirrors load progress onto the fragment's
 * progress bar and forwards each non-blank page title to the page listener, if one is set.
 */
package com.fenneLin.activityComm;

import android.webkit.WebView;

import com.fenneLin.views.BaseWebChromeClient;

final class TitleChromeClient extends BaseWebChromeClient {
	final BrowserFragment fragment;

	TitleChromeClient(BrowserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onProgressChanged(WebView view, int progress) {
		fragment.progressBar.setProgress(progress);
		super.onProgressChanged(view, progress);
	}

	@Override
	public final void onReceivedTitle(WebView view, String title) {
		if ((fragment.pageListener != null) && (StringUtils.isNotBlankText(title))) {
			fragment.pageListener.onTitleChanged(title);
		}
	}
}
