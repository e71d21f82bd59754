/*
 * Hosts the authorize URL in a dialog-owned WebView and reports its outcome. onCreate builds the
 * layout, clears every cookie, hands page events to a g client and starts loading; handleRedirect
 * turns a redirect URL into a Bundle and sends either it or an error to the d listener.
 * onDetachedFromWindow destroys the WebView and sets detached, after which dismiss does nothing
 * until the dialog is attached again.
 */
package com.sina.weibo.sdk.a;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Full-screen translucent dialog that loads the auth url in a framed WebView, with an image laid over
 * the frame's top-left corner.
 */
public final class e extends Dialog {
    /**
     * Translucent, title-less platform theme passed to every instance, so only the laid-out frame
     * is visible.
     */
    private static int theme = android.R.style.Theme_Translucent_NoTitleBar;

    private Context context;
    private String url;
    /**
     * b only builds this dialog with a non-null listener, which handleRedirect relies on;
     * onBackPressed still checks for null.
     */
    d listener;
    private RelativeLayout rootLayout;
    private RelativeLayout webViewFrame;
    WebView webView;
    ProgressDialog progressDialog;    
    b auth;
    /**
     * True between onDetachedFromWindow and the next onAttachedToWindow; while true, dismiss is a
     * no-op.
     */
    boolean detached = false;

    public e(Context context, String url, d listener, b auth){
        super(context, theme);
        this.url = url;
        this.listener = listener;
        this.context = context;
        this.auth = auth;
    }

    // Reads the result parameters from the redirect url and passes them to the listener.
    static void handleRedirect(e dialog, String url) {
        Bundle bundle = com.sina.weibo.sdk.c.e.a(url);
        // A bundle holding only "code" reaches a(Bundle); one with "error_code" set, even without
        // "error", becomes an a_2 error.
        String error = bundle.getString("error");
        String errorCode = bundle.getString("error_code");
        String errorDescription = bundle.getString("error_description");
        // The bundle counts as a result only when neither "error" nor "error_code" is present.
        // Otherwise the code, error and description are passed to the listener instead.
        if (error == null && errorCode == null) {
            dialog.listener.a(bundle);
        } else {
            dialog.listener.a(new com.sina.weibo.sdk.b.a_2(errorCode, error, errorDescription));
        }
    }

    public final void dismiss() {
        // Skipping while detached means neither the progress dialog nor super.dismiss is touched
        // after onDetachedFromWindow has run.
        if (!detached){
            if ((this.progressDialog != null) && (this.progressDialog.isShowing())){
                this.progressDialog.dismiss();
            }
            super.dismiss();
        }

    }

    public final void onAttachedToWindow() {
        this.detached = false;
        super.onAttachedToWindow();
    }

    @SuppressLint("SetJavaScriptEnabled")
	protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before addContentView below, as the platform rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
        // The window resizes above the on-screen keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        
        this.rootLayout = new RelativeLayout(getContext());
        this.rootLayout.setBackgroundColor(Color.TRANSPARENT);
        ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addContentView(this.rootLayout, contentParams);
        
        this.progressDialog = new ProgressDialog(getContext());
        this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.progressDialog.setMessage(com.sina.weibo.sdk.c.c.a(1));
        
        this.webViewFrame = new RelativeLayout(getContext());
        this.webView = new WebView(getContext());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSavePassword(false);
        this.webView.setWebViewClient(new g(this));
        this.webView.requestFocus();
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.setVisibility(View.INVISIBLE);
        // The cookie store is emptied before loading, so no session from an earlier login carries
        // into this one; the sync pushes the cleared state before loadUrl.
        CookieSyncManager.createInstance(this.context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        this.webView.loadUrl(this.url);
        
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // 10dp inset of the WebView inside its frame; at density 3.0 that is 30 px.
        int margin = (int)(10.0F * metrics.density);
        webViewParams.setMargins(margin, margin, margin, margin);
        this.webViewFrame.setBackgroundDrawable(com.sina.weibo.sdk.c.c.b(this.context));
        this.webViewFrame.addView(this.webView, webViewParams);
        this.webViewFrame.setGravity(Gravity.CENTER);
        // Side and bottom frame margins are half the drawable's width plus 1: a 40 px wide
        // drawable gives 21 px, while the top margin is 25dp.
        int buttonMargin = com.sina.weibo.sdk.c.c.a(this.context).getIntrinsicWidth() / 2 + 1;
        frameParams.setMargins(buttonMargin, (int)(25.0F * metrics.density), buttonMargin, buttonMargin);
        this.rootLayout.addView(this.webViewFrame, frameParams);
        
        ImageView closeButton = new ImageView(this.context);
        Drawable closeDrawable = com.sina.weibo.sdk.c.c.a(this.context);
        closeButton.setImageDrawable(closeDrawable);
        closeButton.setOnClickListener(new f(this));
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Reads back the frame params just added, so the image is placed relative to the frame's
        // actual margins.
        RelativeLayout.LayoutParams placedFrameParams = (RelativeLayout.LayoutParams)this.webViewFrame.getLayoutParams();
        // Centres the image on the frame's top-left corner, nudged 5 px inward: with a 40x40
        // drawable, 21 px side margin and 50 px top (density 2.0), it lands at left 6, top 35.
        closeParams.leftMargin = placedFrameParams.leftMargin - closeDrawable.getIntrinsicWidth() / 2 + 5;
        closeParams.topMargin = placedFrameParams.topMargin - closeDrawable.getIntrinsicHeight() / 2 + 5;
        this.rootLayout.addView(closeButton, closeParams);
    }

    public final void onBackPressed() {
        // super closes the dialog first; the listener's a() is called afterwards, only when it is set.
        super.onBackPressed();
        if (this.listener != null) {
            this.listener.a();
        }
    }

    public final void onDetachedFromWindow() {
        if (this.webView != null) {
        	// The WebView leaves its parent before destroy, which the platform expects of a
        	// WebView that is still in a view tree.
        	this.webViewFrame.removeView(this.webView);
        	this.webView.stopLoading();
        	this.webView.removeAllViews();
        	this.webView.destroy();
            this.webView = null;
        }
        this.detached = true;
        super.onDetachedFromWindow();
    }

}
