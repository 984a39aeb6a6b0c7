/*
 * Sets a new password for the user id passed in the intent. initData attaches watchers that show
 * each field's eye icon only while that field has text. The shared togglePasswordVisibility
 * switches a field between masked and plain text. onSubmitClick validates the pair, calls
 * presenter.stop(), and sends a resetPassword request with useruid and pwd through
 * SetPasswordPresenter. onPostSelected parses the reply and finishes with a toast on success, and
 * onPostCleared shows a message; both call presenter.start() first.
 */
package com.zalterix.cloud.activity.login;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.login.presenter.SetPasswordPresenter;
import com.zalterix.cloud.post.callback.PostSelectCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ClearEditText;

/**
 * 重置
 */
public class ResetPasswordActivity extends BaseActivity implements PostSelectCallback {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setpassword_layout;
	}

	/**
	 * Intent key for the user id, stored as a long; Bundle.getLong returns 0 when the key is
	 * absent.
	 */
	public static final String EXTRA_USER_ID = "extras.UserId";

	private Button sureButton;

	ClearEditText newPwdEditText;
	ClearEditText surePwdEditText;

	ImageView showPwdView;
	ImageView showConfirmPwdView;

	@Override
	protected void initView() {
		setTitleBarColors("设置密码","#ffffff","#343434",false);
		// getExtras() is used without a check, so the intent must carry extras.
		userId = getIntent().getExtras().getLong(EXTRA_USER_ID);
		newPwdEditText = (ClearEditText) findView(R.id.newPwdEditText);
		surePwdEditText = (ClearEditText) findView(R.id.surePwdText);
		sureButton = (Button) findView(R.id.sureButton);
		showPwdView = (ImageView) findView(R.id.showPwdView);
		// showPwdView pairs with the new-password field and showConfirmPwdView with the
		// confirmation field.
		showConfirmPwdView = (ImageView) findView(R.id.showPwdView1);
		titleBar.setLeftImageResource(R.drawable.icon_back_gary);
		presenter = new SetPasswordPresenter(this);
	}

	long userId;

	@Override
	protected void initData() {
		titleBar.setLeftClickListener(ResetPasswordBackClickListener.create(this));
		newPwdEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The new-password eye icon appears at one or more characters and hides when the
				// field is empty.
				if(s.length() > 0){
					showPwdView.setVisibility(View.VISIBLE);
				}else {
					showPwdView.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		surePwdEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Same rule for the confirmation field and its own icon.
				if(s.length() > 0){
					showConfirmPwdView.setVisibility(View.VISIBLE);
				}else {
					showConfirmPwdView.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		showPwdView.setOnClickListener(ResetPasswordToggleNewPasswordClickListener.create(this));
		showConfirmPwdView.setOnClickListener(ResetPasswordToggleSurePasswordClickListener.create(this));
		sureButton.setOnClickListener(ResetPasswordSubmitClickListener.create(this));
	}

	SetPasswordPresenter presenter;

	@Override
	public void onPostSelected(String response) {
		presenter.start();
		JSONObject jsonObject = JSON.parseObject(response);
		// On success the screen finishes, so the user goes back to sign in with the new password.
		if (CommonUtils.isSuccess(jsonObject)) {
			Toast.makeText(this,"设置成功，请登录",Toast.LENGTH_SHORT).show();
			finish();
		} else {
			Toast.makeText(this,CommonUtils.getErrorMessage(jsonObject),Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPostCleared(String message) {
		presenter.start();
		// Concatenating with "" shows a null message as the text null.
		Toast.makeText(this,""+message,Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess() {
		dismissLoading();
	}

	@Override
	public void onFailure() {
		showLoading("处理中");
	}



	/**
	 * Only an exact TYPE_TEXT_VARIATION_VISIBLE_PASSWORD input type masks the text again, and any
	 * other type reveals it; the cursor moves to the end in both branches.
	 */
	private  void togglePasswordVisibility(ClearEditText editText,ImageView imageView){
		if (editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			imageView.setImageResource(R.drawable.icon_hide_pwd);
			editText.setSelection(editText.getText().length());
		}else {
			editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			imageView.setImageResource(R.drawable.icon_show_pwd);
			editText.setSelection(editText.getText().length());
		}
	}

	static void onBackClick(ResetPasswordActivity activity, View v) {
		activity.finish();
	}

	static void onToggleNewPassword(ResetPasswordActivity activity, View v) {
		activity.togglePasswordVisibility(activity.newPwdEditText, activity.showPwdView);
	}

	static void onToggleSurePassword(ResetPasswordActivity activity, View v) {
		activity.togglePasswordVisibility(activity.surePwdEditText, activity.showConfirmPwdView);
	}

	/**
	 * Checks run in the order blank new password, its length, blank confirmation, then match, and
	 * only the first problem is reported.
	 */
	static void onSubmitClick(ResetPasswordActivity activity, View v) {
		String newPwd = activity.newPwdEditText.getText().toString().trim();
		String surePwd = activity.surePwdEditText.getText().toString().trim();
		if (StringUtils2.isBlank(newPwd)) {
			Toast.makeText(activity,"请输入新密码",Toast.LENGTH_SHORT).show();
		} else if (newPwd.length() >= 6 && newPwd.length() <= 16) {
			if (StringUtils2.isBlank(surePwd)) {
				Toast.makeText(activity,"请再次输入密码",Toast.LENGTH_SHORT).show();
			} else if (!newPwd.equals(surePwd)) {
				Toast.makeText(activity,"两次密码输入不一致，请重新输入",Toast.LENGTH_SHORT).show();
				// On a mismatch only the confirmation is cleared, so the new password stays for
				// the retry.
				activity.surePwdEditText.setText("");
			} else {
				activity.presenter.stop();
				JSONObject commRequestData = RequestData.getInstance().getCommRequestData("resetPassword","","");
				// userId is the long read from the intent extras in initView.
				commRequestData.put("useruid",activity.userId);
				commRequestData.put("pwd",newPwd);
				activity.presenter.setPassword(RequestData.getInstance().getRequestBody(commRequestData.toString()));
			}
		} else {
			Toast.makeText(activity,"请输入6-16位新密码！",Toast.LENGTH_SHORT).show();
		}
	}
}
