/*
 * Shows a release-notes dialog. It either offers the update described by the UpdateInfo passed as
 * fromremote or, when there is none, lists this build's changes. With an update, the action
 * button's tag holds either the path of a package already downloaded or an empty string. onClick
 * then either starts DownloadService or launches the installer. A mandatory update (updateType 1)
 * that arrives with isautoupdate set turns the ignore button into an exit: it finishes the stacked
 * activities down to a Wizard and calls restartApp on MainSlidingActivity.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.application.MyApplication;
import com.fenneLin.http.ServerApiUtil;

import java.io.File;

public class Wizard extends BaseActivity implements View.OnClickListener
{
	private TextView titleView;
	private TextView dateView;
	LinearLayout updateListLayout;
	private Button actionButton;
	private Button ignoreButton;
	
	// 更新信息
	ServerApiUtil.UpdateInfo updateInfo;
	/**
	 * Comes from the isautoupdate extra; only when combined with updateType 1 does it make
	 * ignoring exit the app instead of just closing the dialog.
	 */
	private boolean autoUpdate;
	/**
	 * A single diamond bullet, tinted and sized once in onCreate and reused by every bullet row.
	 */
	GradientDrawable bulletDrawable;
	
	/**
	 * Builds one change-list row: full-width text with the bullet at its left, in the text colour
	 * passed through AppUtils.withAlpha with 70.
	 */
	private View createBulletView(final String updateText) {
		int margin = AppUtils.dpToPx(8);
		TextView textView = new TextView(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.bottomMargin = margin;
		textView.setLayoutParams(layoutParams);
		textView.setCompoundDrawablePadding(AppUtils.dpToPx(4));
		// setCompoundDrawables draws using the drawable's own bounds, which is why onCreate sets
		// them before any row is built.
		textView.setCompoundDrawables(bulletDrawable, null, null, null);
		textView.setTextColor(AppUtils.withAlpha(getResources().getColor(R.color.wizard_text_color), 70));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.wizard_text_size));
		textView.setText(updateText);
		return textView;
	}
	
	/**
	 * Header row in the title colour with twice as much padding below as above: 8 dp on top and 16
	 * dp underneath.
	 */
	private View createHeaderView(final String updateText) {
		int margin = AppUtils.dpToPx(8);
		TextView textView = new TextView(this);
		textView.setPadding(0, margin, 0, margin * 2);
		textView.setTextColor(getResources().getColor(R.color.wizard_title_color));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.wizard_text_size));
		textView.setText(updateText);
		return textView;
	}
	
	@Override
	public final void initContent()
	{
		// Called from onCreate after setContentView, because it looks up wizard_header in the
		// inflated layout.
		getWindow().getDecorView().setBackgroundResource(R.drawable.wizard_border);
		findViewById(R.id.wizard_header).setBackgroundResource(R.drawable.wizard_title);
	}
	
	@Override
	public void onClick(View v) {
		if (v == actionButton) {
			String path = (String)actionButton.getTag();
			if (updateInfo == null) {
				// 无更新信息时仅展示本版本更新列表，按钮关闭向导
				finish();
			} else if (StringUtils.isBlankText(path)) {
				Intent intent = new Intent(this, DownloadService.class);
	            intent.putExtra("title", updateInfo.versionName);
	            intent.putExtra("downurl", updateInfo.downloadUrl);
	            intent.putExtra("path", AppUtils.externalStorageDir + AppUtils.appFolder + "/apks/");
	            startService(intent);
	            finish();
	            // For a mandatory update found by the automatic check, the rest of the app is
	            // wound down too, not just this dialog.
	            if (updateInfo.updateType == 1 && autoUpdate) {
		            ActivityStackManager.getInstance().finishActivitiesUntil(Wizard.class);
					if (MainSlidingActivity.getInstance() != null) {
						MainSlidingActivity.getInstance().restartApp();
					}
				}
			} else {
				// A non-empty tag is the path of the saved package; the installer is launched and
				// the app is wound down the same way.
				Uri data =  Uri.fromFile(new File(path));
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(data, "application/vnd.android.package-archive");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				ActivityStackManager.getInstance().finishActivitiesUntil(Wizard.class);
				if (MainSlidingActivity.getInstance() != null) {
					MainSlidingActivity.getInstance().restartApp();
				}
			}
		} else if (v == ignoreButton) {
			// Matches the label chosen in onCreate: the exit label leads here, and the ignore
			// label only closes the dialog.
			if (updateInfo.updateType == 1 && autoUpdate) {
				ActivityStackManager.getInstance().finishActivitiesUntil(Wizard.class);
				if (MainSlidingActivity.getInstance() != null) {
					MainSlidingActivity.getInstance().restartApp();
				}
			} else {
				finish();
			}
		}	
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wizard);
		
        // The drawable is cast to GradientDrawable, so bullet_diamond has to be a shape drawable.
        bulletDrawable = (GradientDrawable)getResources().getDrawable(R.drawable.bullet_diamond);
        bulletDrawable.setColor(AppUtils.withAlpha(getResources().getColor(R.color.wizard_text_color), 40));
        int bulletSize = AppUtils.dpToPx(6);
        bulletDrawable.setBounds(0, 0, bulletSize, bulletSize);
        
        autoUpdate = getIntent().getBooleanExtra("isautoupdate", false);
        updateInfo = getIntent().getParcelableExtra("fromremote");
        titleView = (TextView) findViewById(R.id.wizard_title);
        titleView.setTextColor(getResources().getColor(R.color.wizard_label_color));
        dateView = (TextView) findViewById(R.id.wizard_date);
        dateView.setTextColor(getResources().getColor(R.color.wizard_label_color));
		updateListLayout = (LinearLayout) findViewById(R.id.wizard_list);
		actionButton = (Button) findViewById(R.id.wizard_action);
		actionButton.setOnClickListener(this);
		ignoreButton = (Button) findViewById(R.id.wizard_ignore);
		ignoreButton.setOnClickListener(this);
		initContent();
        if (updateInfo != null) {
			titleView.setText(updateInfo.versionName);
			dateView.setText("发布日期: " + updateInfo.releaseDate);
			if (updateInfo.updateType == 1) {
				updateListLayout.addView(createHeaderView("※重大版本升级: 您当前正在使用的版本过低或核心功能需升级，为不影响正常使用，请立即更新至最新版"));
			}
			final int count =  updateInfo.changeList.size();
			for (int i = 0; i < count; i++) {
				updateListLayout.addView(createBulletView(updateInfo.changeList.get(i)));
			}
			// 安装包已下载时直接安装
			String path = AppUtils.externalStorageDir + AppUtils.appFolder + "/apks/" + updateInfo.versionName + ".apk";
			// The package is named after versionName, so version 3.2 gives .../apks/3.2.apk;
			// whether that file exists decides between install and download.
			if (new File(path).exists()) {		
				actionButton.setTag(path);
				actionButton.setText("安装");
			} else {
				actionButton.setTag("");
				actionButton.setText("立即更新");
			}
			ignoreButton.setVisibility(View.VISIBLE);
			if (updateInfo.updateType == 1 && autoUpdate) {
				ignoreButton.setText("退出软件");
			} else {
				ignoreButton.setText("忽略本次");
			}		
		} else {
			// Without update info, the dialog shows this build's version, its build date and a
			// fixed change list, and the action button only closes it.
			titleView.setText(getResources().getString(R.string.app_name_cn) + " " + MyApplication.version);
			dateView.setText("发布日期:" + MyApplication.buildDate);
			updateListLayout.addView(createHeaderView("【--主要更新列表--】"));		
			updateListLayout.addView(createBulletView("新增书架分类功能，精细化管理您的书籍"));
			updateListLayout.addView(createBulletView("新增阅读辅助，共享书友精美皮肤、字体和阅读主题"));
			updateListLayout.addView(createBulletView("新增web在线阅读功能"));
			updateListLayout.addView(createBulletView("优化书架默认显示风格，各种阅读信息完美表达"));
			updateListLayout.addView(createBulletView("新增ttf字体独立导入功能，字体文件可存放在任意位置"));
			updateListLayout.addView(createBulletView("阅读文本选择增加书签功能"));
			updateListLayout.addView(createBulletView("增加版本自动更新开关控制"));
			updateListLayout.addView(createBulletView("修复部分机器正常网络下出现书库访问异常的问题"));
			updateListLayout.addView(createBulletView("修复部分平板机器边缘残留黑边的问题"));
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 屏蔽所有按键，包括返回键
		return true;
	}
}
