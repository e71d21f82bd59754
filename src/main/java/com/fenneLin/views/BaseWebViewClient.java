package com.fenneLin.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class BaseWebViewClient extends WebViewClient{
	
	   @Override
		public void onPageStarted(WebView webView, String url, Bitmap favicon) {
		   super.onPageStarted(webView, url, favicon);
		}

		@Override
		public void onPageFinished(WebView webView, String url) {
			super.onPageFinished(webView, url);
		}
		
		
	@Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the load instead of proceeding past the certificate problem.
        handler.cancel();
    }

	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	if (url.startsWith("weixin://")) {
    		try {
    			Intent intent = new Intent(Intent.ACTION_VIEW);
    			intent.setData(Uri.parse(url));

    			((Activity) view.getContext()).startActivity(intent);
    		} catch (Exception e) {
    			// Reached when no installed app accepts the intent, so the user sees a short toast
    			// instead of a crash.
    			Toast.makeText(view.getContext(), "您还没装微信或者版本太低，请安装新版本", Toast.LENGTH_SHORT).show();
    		}
    		return true;
    	}
    	else if (url.startsWith("http://api.shop.example/pay/alipay_client.html")||(!url.startsWith("http://") && !url.startsWith("https://"))) {
    		try {
    			Intent intent = new Intent(Intent.ACTION_VIEW);
    			intent.setData(Uri.parse(url));

    			((Activity) view.getContext()).startActivity(intent);
    		} catch (Exception e) {
    			// no app can handle this link
    		}
    		return true;
    	}
    	
    	// Returning false lets the WebView load the http or https URL itself.
    	return false;
     }
	
	
	
}
