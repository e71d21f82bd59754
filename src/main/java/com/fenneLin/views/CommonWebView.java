package com.fenneLin.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenneLin.activityComm.AppUtils;
import com.fenneLin.http.HttpCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The web view of every in-app page. Pages reach the app through the PageBridge object, shares
 * with an image come back here as the image download's HttpCallback, and the login observer
 * loads the iLogin and iLogout URLs after the outcome.
 */
public class CommonWebView extends WebView implements HttpCallback {
	public WebViewObserver iWebViewObserver;
	public String iLoginSuccessUrl;
	public String iLoginFailUrl;
	public String iLogoutSuccessUrl;
	private Dialog waitDlg;

	public CommonWebView(Context context) {
		super(context);
		init();
	}

	public CommonWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		getSettings().setJavaScriptEnabled(true);
		addJavascriptInterface(new PageBridge(this), PageBridge.NAME);
	}

	public final void setWebViewObserver(WebViewObserver observer) {
		this.iWebViewObserver = observer;
	}

	/**
	 * Shows the wait dialog with msg; while one is showing, only its text changes. Back cancels it.
	 */
	public final void ShowNetWaitDlg(String msg) {
		if (waitDlg == null || !waitDlg.isShowing()) {
			waitDlg = new Dialog(getContext(), R.style.customdlg_style_nobg);
			waitDlg.setContentView(R.layout.net_wait_dialog);
			waitDlg.setOnDismissListener(new LoadingDismissListener((BookLoadingPageTurningView)waitDlg.findViewById(R.id.wait_loading)));
			waitDlg.show();
		}
		((TextView)waitDlg.findViewById(R.id.wait_text)).setText(msg);
	}

	public final void resetWaitDlg() {
		if (waitDlg != null) {
			waitDlg.dismiss();
			waitDlg = null;
		}
	}

	/**
	 * The share dialog: Weibo, WeChat, Timeline, QQ and Qzone, in ShareItemClickListener's order.
	 * title and text take the places of name and channel in the shared message.
	 */
	public final void ShowShareDlg(String url, String title, String text, String downloadUrl) {
		int[] icons = {R.drawable.share_icon_1, R.drawable.share_icon_2, R.drawable.share_icon_3, R.drawable.share_icon_4, R.drawable.share_icon_5};
		String[] names = getResources().getStringArray(R.array.share_names);
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < icons.length; i++) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("image", icons[i]);
			item.put("name", names[i]);
			items.add(item);
		}
		PopupDialog dialog = new PopupDialog(getContext(), R.layout.share_dialog);
		((GridViewContainer)dialog.findViewById(R.id.share_grid)).setItems(items, 4, new ShareItemClickListener(this, url, downloadUrl, title, text, null, dialog));
		dialog.showWithHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();
	}

	/**
	 * Pages ask for no activity results of their own; BrowserFragment handles the ones it starts.
	 */
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onUpdate(int type, int progress, int totalSize, Object userData) {
	}

	/**
	 * The answer to a share image GET; userData is {share type, title, text, share URL}. The image
	 * is saved as share.jpg in the app folder and shared with the message; without an image the
	 * share goes out without one.
	 */
	@Override
	public void onComplete(int type, int error, Object result, Object userData) {
		Object[] data = (Object[])userData;
		String message = data[1] + "--" + data[2] + " " + data[3];
		String filePath = null;
		File dir = new File(AppUtils.externalStorageDir + AppUtils.appFolder);
		dir.mkdirs();
		if (error == 200 && result instanceof byte[]) {
			try {
				File file = new File(dir, "share.jpg");
				FileOutputStream out = new FileOutputStream(file);
				out.write((byte[])result);
				out.close();
				filePath = file.getAbsolutePath();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		switch ((Integer)data[0]) {
			case 0:
				AppUtils.shareToWeibo(getContext(), message, filePath);
				break;
			case 2:
				AppUtils.shareToTimeline((Activity)getContext(), message, filePath);
				break;
			case 4:
				AppUtils.shareToQzone(getContext(), message, filePath);
				break;
		}
		resetWaitDlg();
	}
}
