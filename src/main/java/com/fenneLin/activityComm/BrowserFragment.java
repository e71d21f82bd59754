/*
 * Hosts a configured web view inside a fragment and turns marker substrings in link URLs into
 * navigation between stacked browser screens. Every created instance is pushed onto one static
 * stack shared by all instances. Closing a fragment, popping to the root or onDestroy removes
 * entries from that stack, and closing also finishes the fragment's hosting activity. Child
 * screens are started for a result, and result codes 100, 101 and 102 tell the opener to load a
 * returned URL or to call the page's refresh script. Image uploads run from onPageNavigate through
 * a picker result to the uploader, then back into page script through onResult.
 */
package com.fenneLin.activityComm;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fenneLin.account.AppConfig;
import com.fenneLin.account.QiniuUploader;
import com.fenneLin.account.UploadCallback;
import com.fenneLin.application.MyApplication;
import com.fenneLin.views.CommonWebView;
import com.fenneLin.views.WebViewObserver;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Stack;

public final class BrowserFragment extends Fragment implements UploadCallback, WebViewObserver
{
	protected View rootView;
	protected String url;
	protected String title;
	protected ProgressBar progressBar;
	protected CommonWebView webView;
	protected PageListener pageListener;
	protected NavigationListener navListener;
	private String uploadItemId;
	protected String retryUrl;
	
	protected Activity activity;
	/**
	 * Set on the root fragment just before a pop-to-root; onResume then reloads once and clears
	 * it.
	 */
	protected Boolean needsReload = false;
	protected int maxProgress = 100;
	protected boolean useTitleFromPage = true;//标题为空时显示页面title
	protected boolean openInNew = false;//其他链接是否在新窗口打开
	protected boolean isNewOpen = false;//是否为新窗口打开
	/**
	 * When set, closing returns result 101 so the opener calls refreshPage; refreshRootOnBack
	 * gives 102 and is only used when this flag is clear.
	 */
	protected boolean refreshOnBack = false;
	protected boolean refreshRootOnBack = false;
	
	/**
	 * Shared by every instance in the process, with index 0 treated as the root; created lazily in
	 * onCreateView.
	 */
	private static Stack<BrowserFragment> fragmentStack;
	
	/**
	 * Removes the fragment from the shared stack and finishes its hosting activity; a null
	 * argument does nothing.
	 */
	private static void closeFragment(final BrowserFragment fragment) {
		if (fragment == null) {
			return;
		}
		fragmentStack.remove(fragment);
		fragment.activity.finish();
	}
	
	/**
	 * Returns true only when some activity accepted the ACTION_VIEW intent; otherwise a toast is
	 * shown and false is returned.
	 */
	final boolean openInBrowser(String url)
	{
		boolean res = false;
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			res = true;
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "~您手机上没有安装任何应用市场~", Toast.LENGTH_SHORT).show();
		}
		return res;
	}
	
	/**
	 * Pops every entry above index 0, finishing each popped activity unless it is the root's own
	 * activity, so the root fragment stays on the stack. With three entries, two are popped and
	 * the root remains. Needs a non-empty stack because it reads index 0.
	 */
	private static void popToRoot() {
		int count = fragmentStack.size();
		Activity rootActivity = fragmentStack.get(0).activity;
		for (int i = 0; i < count - 1; i++) {
			Activity popped = fragmentStack.pop().activity;
			if (popped != rootActivity)
				popped.finish();
		}
	}
	
	/**
	 * Runs the configured script in the current page; BrowserWebViewClient calls this after every
	 * finished load.
	 */
	public final void injectScript() {
		webView.loadUrl("javascript:" + AppConfig.injectedScript);
	}
	
	public final void setPageListener(PageListener pageListener) {
		this.pageListener = pageListener;
	}
	
	public final void setNavListener(NavigationListener navListener)
	{
		this.navListener = navListener;
	}
	
	/**
	 * Closes at once when exitNow is set or the web view has no history; otherwise it steps back
	 * one page. Before closing it sets result 101 or 102, with 101 taking precedence, so the
	 * opener can refresh.
	 */
	public final void goBackOrClose(boolean exitNow) {
		if (exitNow) {
			if(refreshOnBack)
				activity.setResult(101);
			else if(refreshRootOnBack)
				activity.setResult(102);
		    closeFragment(this);
		} else if (webView.canGoBack()) {
			webView.goBack();
			
		} else {
			if(refreshOnBack)
				activity.setResult(101);
			else if(refreshRootOnBack)
				activity.setResult(102);
			closeFragment(this);
		}
	}
	
	/**
	 * Consumes only the back key, routing it through goBackOrClose; other keys return false for
	 * the caller to handle.
	 */
	public final boolean handleKeyCode(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBackOrClose(false);
			return true;
		}
		return false;
	}
	
	/**
	 * Only action 100 is handled. A success with a key calls the page's onItemUploadSuccess with
	 * that key; a null key or any nonzero result shows a failure toast. Always returns false.
	 */
	@Override
	public final boolean onResult(int action, int result, Object extra)
	{
		webView.resetWaitDlg();
		if(action == 100)
		{
			if(result == 0)//成功
			{
				if(extra != null)
				{
					String key = (String)extra;
					// Backslashes are escaped before quotes so the added quote escapes are not
					// doubled: a'b becomes a\'b and a\b becomes a\\b, keeping the key inside the
					// single-quoted script string.
					String escapedKey = key.replace("\\", "\\\\").replace("'", "\\'");
					webView.loadUrl("javascript:window.onItemUploadSuccess('"+escapedKey+"')");
				}else{
					Toast.makeText(activity, "上传图片失败", Toast.LENGTH_LONG).show();
				}
			}else{//失败
				Toast.makeText(activity, "上传图片失败", Toast.LENGTH_LONG).show();
			}	
		}
		return false;
	}
	
	/**
	 * Handles only http and https links and returns true when it consumed the URL. Markers are
	 * tested longer first because a shorter one is a substring of a longer one: dbbackrootrefresh
	 * would otherwise match dbbackroot, and dbbackrefresh or dbbackroot would match dbback.
	 */
	@Override
	public final boolean shouldOverrideUrl(final String url) {
		boolean res = false;
		if (url.startsWith("http://") || url.startsWith("https://")) {
			// Either marker opens a new SurveyWebView screen with request code 101, whose result
			// onActivityResult handles.
			if (url.contains("dbnewopen") || url.contains("dbnewopenbackrefresh"))//外打开
			{
				Intent intent = new Intent();
	            intent.setClass(activity, SurveyWebView.class);
	            intent.putExtra("url", url);
	            startActivityForResult(intent, 101);
	            res = true;
			} 
			else if(url.contains("dbbackrefresh"))
			{
				// The marker is replaced rather than removed, so p?dbbackrefresh becomes p?none;
				// the opener receives that URL with result 100 and loads it.
				String backUrl = url.replace("dbbackrefresh", "none");
				Intent intent = new Intent();
				intent.putExtra("url", backUrl);
				activity.setResult(100, intent);
				closeFragment(BrowserFragment.this);
				res = true;
			}
			else if(url.contains("dbbackrootrefresh"))
			{
				// A lone fragment has no root to return to, so it just closes; otherwise the root
				// is flagged so that its onResume reloads when it is shown again.
				if (fragmentStack.size() == 1) {
					closeFragment(BrowserFragment.this);
				} else {
					fragmentStack.get(0).needsReload = true;
					popToRoot();
				}
				res = true;
			}
			else if(url.contains("dbbackroot"))
			{
				if(fragmentStack.size() == 1) {
					closeFragment(BrowserFragment.this);
				} else {
					popToRoot();
				}
				res = true;				
			}
			else if(url.contains("dbback"))
			{
				closeFragment(BrowserFragment.this);
				res = true;
			}
			else if (openInNew && !url.equalsIgnoreCase(this.url)) {
				final Bundle bundle = new Bundle();
				bundle.putString("url", url);
				Intent intent = new Intent(activity, SurveyWebView.class);
				intent.putExtras(bundle);
				startActivityForResult(intent, 100);
				res = true;
			} 
		}
		return res;
	}
	
	public final void refreshPage()
	{
		webView.loadUrl("javascript:window.refreshView()");
	}
	
	/**
	 * Starts an image picker and keeps the item id in uploadItemId until the picker returns with
	 * request code 203 and the upload starts.
	 */
	@Override
	public final void onPageNavigate(String itemId) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		uploadItemId = itemId;
		startActivityForResult(
				Intent.createChooser(intent, "选择上传文件"),
				203);
	}
	
	public final void scrollToTop() {
		webView.loadUrl("javascript:window.scrollToTop()");
	}
	
	public final void reloadPage() {
		webView.reload();
	}
	
	public final boolean canGoBack() {
		return webView.canGoBack();
	}
	
	/**
	 * Inside MainSlidingActivity with a nav listener the event is forwarded; otherwise it only
	 * marks the screen so that closing returns result 102.
	 */
	@Override
	public final void onLoadFinished() {
		if(this.activity instanceof MainSlidingActivity && navListener != null)
		{
			navListener.onFragmentBack(this);
		}else{
			refreshRootOnBack = true;
		}
	}
	
	/**
	 * Forwards to onFragmentRefresh under the same condition as onLoadFinished; otherwise it also
	 * marks the screen for result 102.
	 */
	@Override
	public final void onLoadStarted() {
		if(this.activity instanceof MainSlidingActivity && navListener != null)
		{
			navListener.onFragmentRefresh(this);
		}else{
			refreshRootOnBack = true;
		}
	}

	/**
	 * Outside that host it sets refreshOnBack instead, so closing returns result 101.
	 */
	@Override
	public final void onClose() {
		if(this.activity instanceof MainSlidingActivity && navListener != null)
		{
			navListener.onFragmentRefreshAll(this);
		}else{
			refreshOnBack = true;
		}
	}

	/**
	 * The web view sees every result first. Codes 100 and 101 come from child screens: result 100
	 * loads the returned url, 101 refreshes the page and notifies onFragmentRefreshAll, and 102
	 * refreshes and notifies onFragmentBack, each clearing needsReload. Code 103 reloads retryUrl
	 * on success, and 203 carries a picked image.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		webView.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 101 || requestCode == 100)//新窗口打开的页面返回
		{
			if(resultCode == 100 ) 
			{
				// Result 100 without a url extra changes nothing.
				if(data.getStringExtra("url") != null) {
					this.url = data.getStringExtra("url");
					webView.loadUrl(url);
					needsReload = false;
				}
			}else if(resultCode == 101){
				refreshPage();
				if(this.activity instanceof MainSlidingActivity && navListener != null)
				{
					navListener.onFragmentRefreshAll(this);
				}
				needsReload = false;
			}else if(resultCode == 102){
				refreshPage();
				if(this.activity instanceof MainSlidingActivity && navListener != null)
				{
					navListener.onFragmentBack(this);
				}
				needsReload = false;
			} 
		}else if(requestCode == 103)
		{
			if (resultCode == Activity.RESULT_OK) {
				webView.loadUrl(retryUrl);
			}
		} else if (requestCode == 203) {
			// A cancelled picker starts no upload and shows no toast.
			if (resultCode != Activity.RESULT_OK)
				return;
			try {
				Uri uri = data.getData();
				ContentResolver cr = this.getActivity()
						.getContentResolver();
				InputStream input = cr.openInputStream(uri);
				webView.ShowNetWaitDlg("正在上传图片");
				QiniuUploader.getInstance().upload(this.uploadItemId, input, this);
				input.close();
			} catch (Exception e) {
				e.printStackTrace();
				onResult(100, -1, null);
			}
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The title, url, opennew and isInTaskCenter values all come from the fragment arguments,
		// which must be set.
		title = getArguments().getString("title");
		url = getArguments().getString("url");
		openInNew = getArguments().getBoolean("opennew", false);
		if(getArguments().getBoolean("isInTaskCenter", false))
		{
			MyApplication.ready=true;
		}
		// The longer marker is checked first, since replacing dbnewopen inside
		// dbnewopenbackrefresh would leave nonebackrefresh in the URL. Either marker is replaced
		// by none before the page loads.
		if(url.contains("dbnewopenbackrefresh"))
		{
			refreshOnBack = true;
			isNewOpen = true;
			url = url.replace("dbnewopenbackrefresh", "none");
		}
		else if(url.contains("dbnewopen"))
		{
			isNewOpen = true;
			url = url.replace("dbnewopen", "none");
		}

		if(fragmentStack == null)
			fragmentStack = new Stack<BrowserFragment>();
		
        // The fragment is pushed before its view exists, so stack order follows view creation;
        // onDestroy removes it again.
        fragmentStack.push(this);
        
		rootView = inflater.inflate(R.layout.webbrowser, null);
		
		activity = getActivity();

		progressBar = (ProgressBar) rootView.findViewById(R.id.ProgressBarID);
		progressBar.setMax(maxProgress);

		webView = (CommonWebView) rootView.findViewById(R.id.WebViewID);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSaveFormData(true);
		webView.getSettings().setSavePassword(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		// setDisplayZoomControls needs API 11, and setPluginState is only called above API 8.
		if(Build.VERSION.SDK_INT >= 11)
		{
			webView.getSettings().setDisplayZoomControls(false);
		}
		if(Build.VERSION.SDK_INT > 8)
		{
			webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
		}
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setLongClickable(true);
		webView.setScrollbarFadingEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setDrawingCacheEnabled(true);
		webView.setWebViewClient(new BrowserWebViewClient(this));
		// With a blank title, TitleChromeClient forwards each page title. Otherwise the given
		// title is reported once, only if a page listener is already set, and only progress is
		// tracked.
		if (StringUtils.isBlankText(title)) {
			useTitleFromPage = true;
			webView.setWebChromeClient(new TitleChromeClient(this));
		} else {
			useTitleFromPage = false;
			if (pageListener != null) {
				pageListener.onTitleChanged(title);
			}
			webView.setWebChromeClient(new ProgressChromeClient(this));
		}
		webView.setWebViewObserver(this);
		
		rootView.setBackgroundDrawable(this.getActivity().getResources().getDrawable(R.drawable.app_bkg));
		webView.setBackgroundColor(0xffEDEDED);
		webView.loadUrl(url);
		return rootView;
	}
	
	@Override
	public final void onDestroy() {        
        super.onDestroy();
        // Removes every stack entry referring to this instance, which also covers fragments that
        // were never closed through closeFragment.
        Iterator<BrowserFragment> iter = fragmentStack.iterator();
        while(iter.hasNext())
        {
        	if(iter.next() == this)
        		iter.remove();
        }
    }
	
	@Override
	public final void onResume() {		

		super.onResume();
		// Reloads only when flagged by a pop-to-root, preferring the hosting activity's url extra
		// over the stored url.
		if (needsReload) {
			if (activity.getIntent().hasExtra("url"))
				url = activity.getIntent().getStringExtra("url");
			webView.loadUrl(url);
			needsReload = false;
		}
	}
}
