/*
 * Performs a share requested with an explicit type on a CommonWebView. Type -1 opens the web
 * view's share dialog. Types 0 to 4 build the share URL and either share directly through an
 * AppUtils helper or, for types 0, 2 and 4 with a download URL, send a GET request whose result
 * goes to the web view. It follows the same per-type routing as ShareItemClickListener, but its
 * request extras carry the title and text rather than the app and channel names.
 */
package com.fenneLin.views;

import android.app.Activity;
import com.fenneLin.activityComm.AppUtils;
import com.fenneLin.activityComm.StringUtils;
import com.fenneLin.http.HttpManager;
import com.fenneLin.http.HttpMethod;
import com.fenneLin.http.HttpRequest;

final class ShareRunnable
implements Runnable {
    final CommonWebView webView;
    private final String callbackUrl;
    private final String channelName;
    private final String shareText;
    private final String shareTitle;
    private final int shareType;
    private final String shareUrl;
    private final String appDownloadUrl;
    private final String appName;

    ShareRunnable(CommonWebView commonWebView, int type, String url, String title, String text, String downloadUrl, String name, String channel, String callback) {
        this.webView = commonWebView;
        this.shareType = type;
        this.shareUrl = url;
        this.shareTitle = title;
        this.shareText = text;
        this.appDownloadUrl = downloadUrl;
        this.appName = name;
        this.channelName = channel;
        this.callbackUrl = callback;
    }

    @Override
    public final void run() {
        String message;
        HttpRequest req;
        String realShareUrl;
        // Type -1 returns before the share URL is read; every other type requires it to be
        // non-null.
        if (this.shareType == -1) {
            this.webView.ShowShareDlg(this.shareUrl, this.shareTitle, this.shareText, this.appDownloadUrl);
            return;
        }
        // An empty trailing shareType= gets the type filled in. A "&timestamp=" in whole seconds
        // is then always appended, so the URL must already have a query. Example: "p?shareType="
        // with type 3 at 1234567 ms gives "p?shareType=3&timestamp=1234".
        realShareUrl = this.shareUrl;
        if (realShareUrl.endsWith("shareType=")) {
            realShareUrl = realShareUrl + this.shareType;
        }
        realShareUrl = realShareUrl + String.format("&timestamp=%d", System.currentTimeMillis() / 1000L);
        // A type outside -1 to 4 builds the URL but sends nothing.
        switch (this.shareType) {
            case 0: {
                // With a blank download URL, this shares "name--channel URL" at once, for example
                // "A--B p?shareType=0&timestamp=1234". Otherwise it fetches the download URL with
                // extras {0, title, text, share URL}, the callback URL as referer, and a wait
                // dialog on the web view.
                if (StringUtils.isBlankText(this.appDownloadUrl)) {
                    message = this.appName + "--" + this.channelName;
                    AppUtils.shareToWeibo(this.webView.getContext(), message + " " + realShareUrl, this.appDownloadUrl);
                    return;
                }
                req = new HttpRequest(this.appDownloadUrl, HttpMethod.METHOD_GET, this.webView, new Object[]{0, this.shareTitle, this.shareText, realShareUrl});
                req.setReferer(this.callbackUrl);
                HttpManager.getInstance().execute(req);
                this.webView.ShowNetWaitDlg("\u51c6\u5907\u5206\u4eab...");
                return;
            }
            // Types 1 and 3 never consult the download URL.
            case 1: {
                message = this.appName + "--" + this.channelName + " " + realShareUrl;
                AppUtils.shareToWeChat(this.webView.getContext(), message);
                return;
            }
            case 3: {
                message = this.appName + "--" + this.channelName + " " + realShareUrl;
                AppUtils.shareToQq(this.webView.getContext(), message);
                return;
            }
            case 2: {
                if (StringUtils.isBlankText(this.appDownloadUrl)) {
                    message = this.appName + "--" + this.channelName + " " + realShareUrl;
                    // The cast requires the web view's context to be an Activity.
                    AppUtils.shareToTimeline((Activity)this.webView.getContext(), message, this.appDownloadUrl);
                    return;
                }
                req = new HttpRequest(this.appDownloadUrl, HttpMethod.METHOD_GET, this.webView, new Object[]{2, this.shareTitle, this.shareText, realShareUrl});
                req.setReferer(this.callbackUrl);
                HttpManager.getInstance().execute(req);
                this.webView.ShowNetWaitDlg("\u51c6\u5907\u5206\u4eab...");
                return;
            }
            case 4: {
                // This follows the same choice as type 0, through shareToQzone or a request tagged
                // 4.
                if (StringUtils.isBlankText(this.appDownloadUrl)) {
                    message = this.appName + "--" + this.channelName + " " + realShareUrl;
                    AppUtils.shareToQzone(this.webView.getContext(), message, this.appDownloadUrl);
                    return;
                }
                req = new HttpRequest(this.appDownloadUrl, HttpMethod.METHOD_GET, this.webView, new Object[]{4, this.shareTitle, this.shareText, realShareUrl});
                req.setReferer(this.callbackUrl);
                HttpManager.getInstance().execute(req);
                this.webView.ShowNetWaitDlg("\u51c6\u5907\u5206\u4eab...");
                return;
            }
        }
    }
}
