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
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Full-screen translucent dialog that loads URL g in a framed WebView, with an image laid over the
 * frame's top-left corner.
 */
public final class e extends Dialog {
    private static int j = android.R.style.Theme_Translucent_NoTitleBar;

    private Context a;
    private String g;
    d h;
    private RelativeLayout b;
    private RelativeLayout c_3;
    WebView e_3;
    ProgressDialog d;    
    b i;
    /**
     * True after the window detaches; dismiss() then does nothing.
     */
    boolean f = false;

    public e(Context paramContext, String paramString, d paramAuthListener, b paramAuth){
        super(paramContext, j);
        this.g = paramString;
        this.h = paramAuthListener;
        this.a = paramContext;
        this.i = paramAuth;
    }

    // Reads the result parameters from the redirect url and passes them to the listener.
    static void access$2600(e dialog, String url) {
        Bundle bundle = com.sina.weibo.sdk.c.e.a(url);
        String error = bundle.getString("error");
        String errorCode = bundle.getString("error_code");
        String errorDescription = bundle.getString("error_description");
        // The bundle counts as a result only when neither "error" nor "error_code" is present.
        // Otherwise the code, error and description are passed to h instead.
        if (error == null && errorCode == null) {
            dialog.h.a(bundle);
        } else {
            dialog.h.a(new com.sina.weibo.sdk.b.a_2(errorCode, error, errorDescription));
        }
    }

    public final void dismiss() {
        // Skipped once detached, so no dismiss is attempted on a window that has already been
        // removed.
        if (!f){
            if ((this.d != null) && (this.d.isShowing())){
                this.d.dismiss();
            }
            super.dismiss();
        }

    }

    public final void onAttachedToWindow() {
        // Cleared again so that a re-shown dialog can still be dismissed.
        this.f = false;
        super.onAttachedToWindow();
    }

    @SuppressLint("SetJavaScriptEnabled")
	protected final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFeatureDrawableAlpha(0, 0);
        // 16 is SOFT_INPUT_ADJUST_RESIZE, which makes the window resize above the on-screen
        // keyboard.
        getWindow().setSoftInputMode(16);
        
        this.b = new RelativeLayout(getContext());
        this.b.setBackgroundColor(Color.TRANSPARENT);
        ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addContentView(this.b, contentParams);
        
        this.d = new ProgressDialog(getContext());
        this.d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.d.setMessage(com.sina.weibo.sdk.c.c.a(1));
        
        this.c_3 = new RelativeLayout(getContext());
        this.e_3 = new WebView(getContext());
        (this.e_3.getSettings()).setJavaScriptEnabled(true);
        (this.e_3.getSettings()).setSavePassword(false);
        this.e_3.setWebViewClient(new g(this, (byte) 0));
        this.e_3.requestFocus();
        this.e_3.setScrollBarStyle(0);
        // The WebView starts hidden; nothing in this method makes it visible.
        this.e_3.setVisibility(View.INVISIBLE);
        String url = this.g;
        // Cookies are cleared before the load, so no earlier session carries into this page.
        CookieSyncManager.createInstance(this.a);
        CookieManager localCookieManager = CookieManager.getInstance();
        localCookieManager.setAcceptCookie(true);
        localCookieManager.removeSessionCookie();
        localCookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        this.e_3.loadUrl(this.g);
        
        RelativeLayout.LayoutParams localLayoutParams3 = new RelativeLayout.LayoutParams(-1, -1);
        RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
        DisplayMetrics localDisplayMetrics = getContext().getResources().getDisplayMetrics();
        // A 10dp inset; at density 2.0, the WebView sits 20px inside its frame.
        int margin = (int)(10.0F * localDisplayMetrics.density);
        localLayoutParams2.setMargins(margin, margin, margin, margin);
        Drawable localDrawable2 = com.sina.weibo.sdk.c.c.b(this.a);
        this.c_3.setBackgroundDrawable(localDrawable2);
        this.c_3.addView(this.e_3, localLayoutParams2);
        this.c_3.setGravity(Gravity.CENTER);
        // The side and bottom margins are half the image width plus 1. For example, a 40px-wide
        // image gives 21px.
        int buttonMargin = com.sina.weibo.sdk.c.c.a(this.a).getIntrinsicWidth() / 2 + 1;
        localLayoutParams3.setMargins(buttonMargin, (int)(25.0F * localDisplayMetrics.density), buttonMargin, buttonMargin);
        this.b.addView(this.c_3, localLayoutParams3);
        
        ImageView localImageView = new ImageView(this.a);
        Drawable localDrawable1 = com.sina.weibo.sdk.c.c.a(this.a);
        localImageView.setImageDrawable(localDrawable1);
        localImageView.setOnClickListener(new f(this));
        RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(-2, -2);
        // Reads back the frame's margins set above. This centres the image on the frame's top-left
        // corner, then moves it 5px inward. For example, a margin of 21 and width 40 gives 21 - 20
        // + 5 = 6.
        RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)this.c_3.getLayoutParams();
        localLayoutParams1.leftMargin = localLayoutParams.leftMargin - localDrawable1.getIntrinsicWidth() / 2 + 5;
        localLayoutParams1.topMargin = localLayoutParams.topMargin - localDrawable1.getIntrinsicHeight() / 2 + 5;
        this.b.addView(localImageView, localLayoutParams1);
    }

    public final void onBackPressed() {
        // super closes the dialog first; h.a() is called afterwards, only when h is set.
        super.onBackPressed();
        d localAuthListener = this.h;
        if (this.h != null) {
            localAuthListener.a();
        }
    }

    public final void onDetachedFromWindow() {
        // The WebView is removed from its parent before being destroyed, then nulled so this runs
        // only once.
        if (this.e_3 != null) {
        	this.c_3.removeView(this.e_3);
        	this.e_3.stopLoading();
        	this.e_3.removeAllViews();
        	this.e_3.destroy();
            this.e_3 = null;
        }
        // Set after cleanup, so later dismiss() calls are skipped.
        this.f = true;
        super.onDetachedFromWindow();
    }

}
