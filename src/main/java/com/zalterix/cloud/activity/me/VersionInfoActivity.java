/*
 * Shows the release notes of a VersionBean passed in the intent and offers an update when one is
 * available. initView fills the version title and notes and shows or hides the update button from
 * CommonUtils.isUpdateAvailable. onClick builds an ApkUpdateDialog from the same bean's notes,
 * download URL and isfire value and starts checkUpdate.
 */
package com.zalterix.cloud.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.VersionBean;
import com.zalterix.cloud.dialog.ApkUpdateDialog;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.ScreenUtils;

/**
 * 版本功能介绍
 */
public class VersionInfoActivity extends BaseActivity {

	/**
	 * Intent extra key under which the caller passes a serializable VersionBean.
	 */
	public static final String VERSION_INFO_EXTRA = "extras.versionInfo";

	private TextView versionCodeTextView;
	private TextView versionInfoTextView;
	private Button updateButton;
	VersionBean versionBean;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_version_info_layout;
	}

	@Override
	protected void initView() {
		setTitleBar("版本功能介绍", true);
		versionCodeTextView = findView(R.id.versionCodeTextView);
		versionInfoTextView = findView(R.id.versionInfoTextView);
		updateButton = (Button) findViewById(R.id.updateButton);
		versionBean = (VersionBean) getIntent().getExtras().getSerializable(VERSION_INFO_EXTRA);
		ScreenUtils.getVersionName(this);
		// Without a bean the text views and button keep their layout defaults.
		if(versionBean != null){
			versionCodeTextView.setText(versionBean.getVersion()+"版本新功能介绍");
			// '|' separators in the notes become line breaks.
			versionInfoTextView.setText(versionBean.getVercontext().replace("|","\n"));
			if(CommonUtils.isUpdateAvailable(this,versionBean.getVersion())){
				updateButton.setVisibility(View.VISIBLE);
			}else{
				updateButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void initData() {
		updateButton.setOnClickListener(VersionInfoClickListener.create(this));
	}

	/**
	 * Reads versionBean set in initView; the notes get the same '|' to newline conversion before
	 * the dialog opens.
	 */
	void onClick(View view) {
		ApkUpdateDialog dialog = new ApkUpdateDialog(VersionInfoActivity.this,
				"有新版本",
				versionBean.getVercontext().replace("|","\n"),
				versionBean.getVerurl(),
				versionBean.getIsfire(),
				false);
		dialog.checkUpdate();
	}
}
