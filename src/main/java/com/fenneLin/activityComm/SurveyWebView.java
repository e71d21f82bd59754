package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The second window: a title bar over a BrowserFragment for the "url" extra. The fragment sets
 * this window's result (100/101/102) for the BrowserFragment that opened it.
 */
public class SurveyWebView extends BaseFragmentActivity implements PageListener {
	private BrowserFragment fragment;
	private TextView titleView;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.survey_web);
		titleView = (TextView) findViewById(R.id.survey_title);
		titleView.setBackgroundDrawable(AppUtils.getTintedDrawable());
		fragment = new BrowserFragment();
		fragment.setArguments(getIntent().getExtras());
		fragment.setPageListener(this);
		getSupportFragmentManager().beginTransaction().add(R.id.survey_frame, fragment).commit();
	}

	/** Back goes back in the page, else closes the window with the fragment's result. */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return fragment.handleKeyCode(keyCode) || super.onKeyDown(keyCode, event);
	}

	public void onTitleChanged(String title) {
		titleView.setText(title);
	}

	public void onPageLoadStateChanged(boolean finished, String title) {
		if (finished && StringUtils.isNotBlankText(title))
			titleView.setText(title);
	}
}
