/*
 * Connects the web view's page events to the fragment: load start and finish toggle the progress
 * bar and notify the page listener, and link clicks are routed by scheme. Quest links start a
 * download service, market links open externally, and other links go to the fragment's marker
 * handling before the base client.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.fenneLin.views.BaseWebViewClient;

final class BrowserWebViewClient extends BaseWebViewClient {
	final BrowserFragment fragment;

	BrowserWebViewClient(BrowserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{							
		// The script is injected after every finished load; the listener gets the page title only
		// when no fixed title was given.
		this.fragment.progressBar.setVisibility(View.GONE);
		super.onPageFinished(view, url);
		fragment.injectScript();
		if (fragment.pageListener != null) {
			fragment.pageListener.onPageLoadStateChanged(true,
					fragment.useTitleFromPage ? view.getTitle() : "");
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		fragment.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
		if (fragment.pageListener != null) {
			fragment.pageListener.onPageLoadStateChanged(false, "");
		}
	}
    
	/**
	 * Returns true for every quest and market link, so the web view does not load them itself,
	 * even when a quest link is rejected or its intent fails. Other links return false only when
	 * both the fragment and the base client decline them.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
        String schemeQuest = "quest://";
        String schemeMarket = "market://";
        
        boolean res = true;
        if(url.startsWith(schemeQuest)) {
            // only the task portal's own pages may queue a download for install
            if (!String.valueOf(view.getUrl()).startsWith("https://m.taskportal.example/"))
                return res;
            try {
                String query = "";
                int index = url.indexOf('?');
                if ((index != -1) && (index < url.length() - 1)) {
                	query = url.substring(index + 1);
                }
                Bundle bundle = AppUtils.parseQuery(query);
                Intent intent = new Intent(fragment.activity, DownloadService.class);
                intent.putExtra("reporttype", bundle.getString("reporttype"));
                intent.putExtra("title", bundle.getString("name"));
                intent.putExtra("downurl", bundle.getString("url"));
                intent.putExtra("continuedown", false);
                intent.putExtra("path", AppUtils.externalStorageDir + AppUtils.appFolder + "/apks/");
                intent.putExtra("istask", true);
                // A missing or non-numeric quest value throws here, and the catch below then skips
                // starting the service.
                intent.putExtra("questid", Long.parseLong(bundle.getString("quest")));
                intent.putExtra("action", "app/install");
                intent.putExtra("app_package", bundle.getString("package"));
                intent.putExtra("app_class", bundle.getString("class"));
                intent.putExtra("app_action", bundle.getString("action"));
                fragment.activity.startService(intent);
            } catch (Exception e) {
            	e.printStackTrace();
            }    
        } else if (url.startsWith(schemeMarket)) {
        	fragment.openInBrowser(url);
        } else {
        	if (fragment.shouldOverrideUrl(url))
        		return res;
        	else
        		res = super.shouldOverrideUrlLoading(view, url);
        }
        return res;
    }
}
