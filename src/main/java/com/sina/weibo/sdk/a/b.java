package com.sina.weibo.sdk.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public final class b {
    private Context a;
    private c b;

    /**
     * Keeps the context for checks and dialogs, and builds field b from the key, redirect URI and
     * scope.
     */
    public b(Context paramContext, String appKey, String redirectUri, String scope) {
        this.a = paramContext;
        this.b = new c(paramContext, appKey, redirectUri, scope);
    }

    public final c a() {
        return this.b;
    }

    /**
     * A null listener makes this call do nothing.
     */
    public final void a(d paramAuthListener) {
        if (paramAuthListener != null) {
            com.sina.weibo.sdk.net.b localRequestParams = new com.sina.weibo.sdk.net.b();
            localRequestParams.a("client_id", this.b.a);
            localRequestParams.a("redirect_uri", this.b.b);
            localRequestParams.a("scope", this.b.c);
            localRequestParams.a("response_type", "code");
            localRequestParams.a("display", "mobile");
            localRequestParams.a("packagename", this.b.d);
            localRequestParams.a("key_hash", this.b.e_3);
            // The query combines field b's values with fixed response_type=code and
            // display=mobile.
            String str = "https://open.weibo.cn/oauth2/authorize?" + localRequestParams.a();

            Context localContext = this.a;
            boolean bl = true;
            // With a null context, the permission check is skipped and treated as granted.
            if ((localContext != null) && (localContext.checkCallingOrSelfPermission("android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED)) 
                bl = false;
            
            // Without internet permission, only an error dialog is shown, and only when a context
            // exists.
            if (!bl) {
                if (localContext != null) {
                    AlertDialog.Builder localBuilder2 = new AlertDialog.Builder(localContext);
                    localBuilder2.setTitle("Error").setMessage("Application requires permission to access the Internet").create().show();                  
                }
            } else {
                Context localContext3 = this.a;
                boolean bl3 = false;
                // Online means an active network that is connected; a null context counts as
                // offline.
                if (localContext3 != null)
                {
                    NetworkInfo localNetworkInfo = ((ConnectivityManager)localContext3.getSystemService("connectivity")).getActiveNetworkInfo();
                    if ((localNetworkInfo != null) && (localNetworkInfo.isConnected()))
                        bl3 = true;
                }
                if (bl3)
                {
                    e auth = new e(this.a,  str, paramAuthListener, this);
                    auth.show();
                }
                else
                {
                    // When offline, the text from c.c.a(2) is logged and, if a context exists,
                    // shown as a toast.
                    String str2 = com.sina.weibo.sdk.c.c.a(2);
                    com.sina.weibo.sdk.c.a_2.b("Weibo_web_login", "String: " + str2);
                    Context localContext2 = this.a;
                    if (localContext2 != null)
                        Toast.makeText(localContext2, str2, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
