/*
 * Starts a web authorization flow: the constructor builds a c from the app key, redirect URI and
 * scope, and a(d) turns its fields into an authorize URL. Before opening that URL in an e dialog,
 * a(d) checks the INTERNET permission and an active connection, showing an alert or a toast
 * instead when a check fails. A null listener makes a(d) do nothing at all.
 */
package com.sina.weibo.sdk.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public final class b {
    private Context context;
    private c authInfo;

    /**
     * Keeps the context for checks and dialogs, and builds the auth info from the key, redirect URI
     * and scope.
     */
    public b(Context context, String appKey, String redirectUri, String scope) {
        this.context = context;
        this.authInfo = new c(context, appKey, redirectUri, scope);
    }

    /**
     * Returns the c built in the constructor, the same object whose fields a(d) sends.
     */
    public final c a() {
        return this.authInfo;
    }

    public final void a(d listener) {
        if (listener != null) {
            // Each field of authInfo fills one query parameter: a is client_id, b redirect_uri, c
            // scope, d packagename and e key_hash.
            com.sina.weibo.sdk.net.b params = new com.sina.weibo.sdk.net.b();
            params.a("client_id", this.authInfo.a);
            params.a("redirect_uri", this.authInfo.b);
            params.a("scope", this.authInfo.c);
            params.a("response_type", "code");
            params.a("display", "mobile");
            params.a("packagename", this.authInfo.d);
            params.a("key_hash", this.authInfo.e);
            // The query combines the auth info's values with fixed response_type=code and
            // display=mobile.
            String url = "https://open.weibo.cn/oauth2/authorize?" + params.a();

            // With a null context the permission check is skipped, but online stays false below,
            // so the flow only logs the message and shows nothing.
            boolean hasPermission = true;
            if ((context != null) && (context.checkCallingOrSelfPermission("android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED)) 
                hasPermission = false;
            
            if (!hasPermission) {
                if (context != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Error").setMessage("Application requires permission to access the Internet").create().show();                  
                }
            } else {
                boolean online = false;
                if (context != null)
                {
                    NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    if ((networkInfo != null) && (networkInfo.isConnected()))
                        online = true;
                }
                if (online)
                {
                    // The e dialog loads url and keeps both the listener and this object.
                    e dialog = new e(this.context,  url, listener, this);
                    dialog.show();
                }
                else
                {
                    String text = com.sina.weibo.sdk.c.c.a(2);
                    com.sina.weibo.sdk.c.a_2.b("Weibo_web_login", "String: " + text);
                    if (context != null)
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
