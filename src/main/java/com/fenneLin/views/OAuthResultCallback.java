/*
 * Handles the result of the auth request made by OAuthRunnable, loading the redirect page in the
 * owner's web view on success.
 */
package com.fenneLin.views;

import android.widget.Toast;
import com.fenneLin.activityComm.ShareCallback;

/**
 * Cancel and failure only show a toast. Success loads a URL built from redirectUrl.
 */
final class OAuthResultCallback
implements ShareCallback {
    final OAuthRunnable owner;
    private final String redirectUrl;

    OAuthResultCallback(OAuthRunnable oAuthRunnable, String redirectUrl) {
        this.owner = oAuthRunnable;
        this.redirectUrl = redirectUrl;
    }

    @Override
    public final void onCancel() {
        Toast.makeText(this.owner.webView.getContext(), "\u6388\u6743\u53d6\u6d88", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure() {
        Toast.makeText(this.owner.webView.getContext(), "\u6388\u6743\u5931\u8d25", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object result, int type) {
        // The result must be a String array with the code at index 0 and the state at index 1;
        // redirect "r" with {"c","s"} loads "r?state=s&code=c".
        String[] values = (String[])result;
        this.owner.webView.loadUrl(new StringBuilder(this.redirectUrl).append("?state=").append(values[1]).append("&code=").append(values[0]).toString());
    }
}
