/*
 * Runs the first registration step: the user enters a mobile number, requests an SMS code, then
 * submits the code for checking. Each request builds a common JSON body with purpose 1 and calls
 * presenter.stop() before sending. Each response callback calls presenter.start() first. A
 * successful check opens SetPasswordActivity with the mobile number under "extras.Mobile" and
 * closes this screen; onFailure and onSuccess show and dismiss the loading dialog.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.presenter.VerifyCodePresenter;
import com.zalterix.cloud.view.common.EmployeeInfoView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.utils.statusbar.StatusBarUtils;
import com.zalterix.cloud.widget.ClearEditText;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements EmployeeInfoView {

	private Button nextStepButton;
	private TextView getCodeTextView;

	ClearEditText mobileEditText;
	EditText verCodeEditText;



	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.white),30);
	}

	@Override
	protected int getLayoutId() {
		// Reuses the forgot-password layout, so the view ids read in initView must exist in it.
		return R.layout.activity_forget_pwd_layout;
	}

	@Override
	protected void initView() {
		setTitleBarColors("免费注册","#ffffff","#343434",false);
		mobileEditText = (ClearEditText) findView(R.id.mobileEditText);
		verCodeEditText = (EditText) findView(R.id.verCodeEditText);
		getCodeTextView = (TextView) findView(R.id.getCodeTextView);
		nextStepButton = (Button) findView(R.id.nextStepButton);
		titleBar.setLeftImageResource(R.drawable.icon_back_gary);
		presenter = new VerifyCodePresenter(this);
	}

	@Override
	protected void initData() {
		titleBar.setLeftClickListener(RegisterBackClickListener.create(this));
		getCodeTextView.setOnClickListener(RegisterGetCodeClickListener.create(this));
		nextStepButton.setOnClickListener(RegisterSubmitClickListener.create(this));
	}

	VerifyCodePresenter presenter;

	@Override
	public void onSuccess() {
		dismissLoading();
	}

	@Override
	public void onFailure() {
		showLoading("处理中...");
	}

	@Override
	public void showTitle(String response) {
		// Pairs with the presenter.stop() calls made before each request.
		presenter.start();
		JSONObject jsonObject = JSON.parseObject(response);
		// Success is decided by CommonUtils.handleResponse, which also receives this activity;
		// only a true result moves on to SetPasswordActivity.
		if (CommonUtils.handleResponse(jsonObject,this)) {
			Bundle bundle = new Bundle();
			// The mobile is read again from the field when the response arrives, trimmed the same
			// way as when the request was built.
			bundle.putString("extras.Mobile",mobileEditText.getText().toString().trim());
			openActivityWithBundle(SetPasswordActivity.class,bundle);
			finish();
		} else {
			Toast.makeText(this, ""+CommonUtils.getErrorMessage(jsonObject),Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showPhone(String phone) {
		presenter.start();
		// Appends a retry hint to the text it receives.
		Toast.makeText(this,phone+"，请重试",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showAddress(String response) {
		presenter.start();
		JSONObject jsonObject = JSON.parseObject(response);
		// Success only confirms that a code was sent; the user still types the code into
		// verCodeEditText.
		if(CommonUtils.isSuccess(jsonObject)) {
			Toast.makeText(this,"获取验证码成功，请注意查收",Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(this,CommonUtils.getErrorMessage(jsonObject),Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showCode(String code) {
		presenter.start();
		Toast.makeText(this,"获取验证码失败，请重试",Toast.LENGTH_SHORT).show();
	}

	static void onBackClick(RegisterActivity activity, View v) {
		activity.finish();
	}

	static void onGetCodeClick(RegisterActivity activity, View v) {
		String mobile = activity.mobileEditText.getText().toString().trim();
		// Blank is checked first, then format; only a number passing both is sent, with
		// presenter.stop() called beforehand.
		if (StringUtils2.isBlank(mobile)) {
			Toast.makeText(activity,"请填写手机号码",Toast.LENGTH_SHORT).show();
		} else if (!StringUtils2.isPhoneNumber(mobile)) {
			Toast.makeText(activity,"手机格式不正确",Toast.LENGTH_SHORT).show();
		} else {
			activity.presenter.stop();
			JSONObject commRequestData = RequestData.getInstance().getCommRequestData("getSmsCode","","");
			commRequestData.put("mobile",mobile);
			commRequestData.put("purpose",1);
			activity.presenter.getSmsCode(RequestData.getInstance().getRequestBody(commRequestData.toString()));
		}
	}

	static void onSubmitClick(RegisterActivity activity, View v) {
		String code = activity.verCodeEditText.getText().toString().trim();
		String mobile = activity.mobileEditText.getText().toString().trim();
		// The code must be non-blank; the mobile goes into the request as the field currently
		// reads after trimming.
		if (StringUtils2.isBlank(code)) {
			Toast.makeText(activity,"请填写验证码",Toast.LENGTH_SHORT).show();
		} else {
			activity.presenter.stop();
			JSONObject commRequestData = RequestData.getInstance().getCommRequestData("checkSmsCode","","");
			commRequestData.put("mobile",mobile);
			commRequestData.put("smscode",code);
			commRequestData.put("purpose",1);
			activity.presenter.checkSmsCode(RequestData.getInstance().getRequestBody(commRequestData.toString()));
		}
	}
}
