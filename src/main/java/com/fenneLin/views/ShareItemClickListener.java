/*
 * Handles a tap on an item of the share list shown in a PopupDialog, sharing a page URL through
 * the channel chosen by positions 0 to 4. Each position builds the share URL. It then either
 * shares directly through an AppUtils helper or, for positions 0, 2 and 4 with a download URL,
 * sends a GET request whose result goes to the CommonWebView with the share details attached. The
 * dialog is then dismissed without animation; taps outside 0 to 4 do nothing.
 */
package com.fenneLin.views;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import com.fenneLin.activityComm.AppUtils;
import com.fenneLin.activityComm.StringUtils;
import com.fenneLin.http.HttpManager;
import com.fenneLin.http.HttpMethod;
import com.fenneLin.http.HttpRequest;

final class ShareItemClickListener
implements AdapterView.OnItemClickListener {
    final CommonWebView webView;
    /**
     * Sent as the referer of the download-URL request.
     */
    private final String callbackUrl;
    private final String channelName;
    private final PopupDialog dialog;
    private final String shareUrl;
    /**
     * When not blank, positions 0, 2 and 4 fetch this URL before sharing; when blank, it is still
     * passed to the direct share helper.
     */
    private final String appDownloadUrl;
    private final String appName;

    ShareItemClickListener(CommonWebView commonWebView, String url, String downloadUrl, String name, String channel, String callback, PopupDialog popupDialog) {
        this.webView = commonWebView;
        this.shareUrl = url;
        this.appDownloadUrl = downloadUrl;
        this.appName = name;
        this.channelName = channel;
        this.callbackUrl = callback;
        this.dialog = popupDialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        HttpRequest req;
        // The share URL must be non-null for positions 0 to 4. Each case fills an empty trailing
        // shareType= with the position, then appends a timestamp in whole seconds. Example:
        // "p?shareType=" at position 1 and 1234567 ms gives "p?shareType=1&timestamp=1234".
        String realShareUrl = this.shareUrl;
        switch (position) {
            case 0: {
                realShareUrl = realShareUrl.endsWith("shareType=") ? realShareUrl + 0 : realShareUrl;
                realShareUrl = realShareUrl + String.format("&timestamp=%d", System.currentTimeMillis() / 1000L);
                // With a blank download URL, this shares directly through shareToWeibo; name "A"
                // and channel "B" give "A--B p?shareType=0&timestamp=1234". Otherwise the
                // request's extra array {0, name, channel, share URL} carries the details to the
                // web view, which also shows a wait dialog.
                if (StringUtils.isBlankText(this.appDownloadUrl)) {
                    String message = this.appName + "--" + this.channelName;
                    AppUtils.shareToWeibo(this.webView.getContext(), message + " " + realShareUrl, this.appDownloadUrl);
                } else {
                    req = new HttpRequest(this.appDownloadUrl, HttpMethod.METHOD_GET, this.webView, new Object[]{0, this.appName, this.channelName, realShareUrl});
                    req.setReferer(this.callbackUrl);
                    HttpManager.getInstance().execute(req);
                    this.webView.ShowNetWaitDlg("\u51c6\u5907\u5206\u4eab...");
                }
                // Positions 0 and 2 dismiss and return here; 1, 3 and 4 dismiss after the switch.
                this.dialog.dismiss();
                return;
            }
            case 1: {
                realShareUrl = realShareUrl.endsWith("shareType=") ? realShareUrl + 1 : realShareUrl;
                realShareUrl = realShareUrl + String.format("&timestamp=%d", System.currentTimeMillis() / 1000L);
                // Positions 1 and 3 ignore the download URL and always share the text directly.
                String message = this.appName + "--" + this.channelName + " " + realShareUrl;
                AppUtils.shareToWeChat(this.webView.getContext(), message);
                break;
            }
            case 3: {
                realShareUrl = realShareUrl.endsWith("shareType=") ? realShareUrl + 3 : realShareUrl;
                realShareUrl = realShareUrl + String.format("&timestamp=%d", System.currentTimeMillis() / 1000L);
                String message = this.appName + "--" + this.channelName + " " + realShareUrl;
                AppUtils.shareToQq(this.webView.getContext(), message);
                break;
            }
            case 2: {
                realShareUrl = realShareUrl.endsWith("shareType=") ? realShareUrl + 2 : realShareUrl;
                realShareUrl = realShareUrl + String.format("&timestamp=%d", System.currentTimeMillis() / 1000L);
                // This follows the same choice as position 0, through shareToTimeline; the cast
                // requires the web view's context to be an Activity.
                if (StringUtils.isBlankText(this.appDownloadUrl)) {
                    String message = this.appName + "--" + this.channelName + " " + realShareUrl;
                    AppUtils.shareToTimeline((Activity)this.webView.getContext(), message, this.appDownloadUrl);
                } else {
                    req = new HttpRequest(this.appDownloadUrl, HttpMethod.METHOD_GET, this.webView, new Object[]{2, this.appName, this.channelName, realShareUrl});
                    req.setReferer(this.callbackUrl);
                    HttpManager.getInstance().execute(req);
                    this.webView.ShowNetWaitDlg("\u51c6\u5907\u5206\u4eab...");
                }
                this.dialog.dismiss();
                return;
            }
            case 4: {
                realShareUrl = realShareUrl.endsWith("shareType=") ? realShareUrl + 4 : realShareUrl;
                realShareUrl = realShareUrl + String.format("&timestamp=%d", System.currentTimeMillis() / 1000L);
                // This follows the same choice as position 0, through shareToQzone. Both paths
                // leave the switch and dismiss below.
                if (StringUtils.isBlankText(this.appDownloadUrl)) {
                    String message = this.appName + "--" + this.channelName + " " + realShareUrl;
                    AppUtils.shareToQzone(this.webView.getContext(), message, this.appDownloadUrl);
                    break;
                }
                req = new HttpRequest(this.appDownloadUrl, HttpMethod.METHOD_GET, this.webView, new Object[]{4, this.appName, this.channelName, realShareUrl});
                req.setReferer(this.callbackUrl);
                HttpManager.getInstance().execute(req);
                this.webView.ShowNetWaitDlg("\u51c6\u5907\u5206\u4eab...");
                break;
            }
            // Any other position returns before the dismiss, leaving the dialog open.
            default: {
                return;
            }
        }
        this.dialog.dismiss();
    }
}
