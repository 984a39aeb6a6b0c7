/*
 * Lets a user set a password for a mobile number passed in the starting intent. initView reads the
 * number, binds both password fields, their eye icons and the button, and creates the presenter.
 * initData then wires the listeners, so it depends on everything initView set. A valid entry is
 * sent through the presenter, which answers through the SetPasswordView callbacks: onPostSelected
 * with the raw JSON reply, onPostCleared with an error message, and onFailure and onSuccess, which
 * show and hide the loading indicator.
 */
package com.zalterix.cloud.activity.login;

import android.text.Editable;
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
import com.zalterix.cloud.mvp.view.login.SetPasswordView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ClearEditText;

/**
 * 设置密码
 */
public class SetPasswordActivity extends BaseActivity implements SetPasswordView {

    /**
     * This is the intent extra key for the mobile number. initView reads it with getString, so a
     * missing key leaves mobile null.
     */
    public static final String EXTRAS_MOBILE = "extras.Mobile";

    String mobile;

    ClearEditText newPwdInput;
    /**
     * 确认密码
     */
    ClearEditText surePwdInput;
    /**
     * 显示新密码
     */
    ImageView showNewPwdView;
    /**
     * 显示确认密码
     */
    ImageView showSurePwdView;
    /**
     * 设置密码按钮
     */
    private Button sureButton;

    /**
     * It is created in initView with this activity as its view. stop() runs before each request,
     * and both reply callbacks call start().
     */
    SetPasswordPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setpassword_layout;
    }

    @Override
    protected void initView() {
        setTitleBarColors("设置密码", "#ffffff", "#343434", false);
        // getExtras() returns null when the intent carries no extras, so the caller must supply
        // EXTRAS_MOBILE or this line throws.
        mobile = getIntent().getExtras().getString(EXTRAS_MOBILE);
        newPwdInput = (ClearEditText) findView(R.id.newPwdEditText);
        surePwdInput = (ClearEditText) findView(R.id.surePwdText);
        sureButton = (Button) findView(R.id.sureButton);
        showNewPwdView = (ImageView) findView(R.id.showPwdView);
        showSurePwdView = (ImageView) findView(R.id.showPwdView1);
        titleBar.setLeftImageResource(R.drawable.icon_back_gary);
        presenter = new SetPasswordPresenter(this);
    }

    @Override
    protected void initData() {
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        newPwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The eye icon is visible only while the field has at least one character, and
                // clearing the field hides it again. The confirm field follows the same rule.
                if (s.length() > 0) {
                    showNewPwdView.setVisibility(View.VISIBLE);
                } else {
                    showNewPwdView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        surePwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    showSurePwdView.setVisibility(View.VISIBLE);
                } else {
                    showSurePwdView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        showNewPwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisibility(newPwdInput, showNewPwdView);
            }
        });
        showSurePwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisibility(surePwdInput, showSurePwdView);
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设置密码
                String newPwd = newPwdInput.getText().toString().trim();
                String surePwd = surePwdInput.getText().toString().trim();

                // Both values were trimmed first, so surrounding spaces never count; for example,
                // " abc123 " becomes "abc123" with length 6 and passes. The checks run in this
                // order and stop at the first failure with one toast: blank new password, a length
                // outside 6 to 16 (5 fails, 16 passes, 17 fails), blank confirmation, then a
                // mismatch.
                if (StringUtils2.isBlank((CharSequence) newPwd)) {
                    //请输入新密码
                    Toast.makeText(SetPasswordActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
                } else if (newPwd.length() < 6 || newPwd.length() > 16) {
                    //新密码长度须为6-16位
                    Toast.makeText(SetPasswordActivity.this, "请输入6-16位新密码！", Toast.LENGTH_SHORT).show();
                } else if (StringUtils2.isBlank((CharSequence) surePwd)) {
                    //请再次输入密码
                    Toast.makeText(SetPasswordActivity.this, "请再次输入密码", Toast.LENGTH_SHORT).show();
                } else if (!newPwd.equals(surePwd)) {
                    //两次密码不一致
                    Toast.makeText(SetPasswordActivity.this, "两次密码输入不一致，请重新输入", Toast.LENGTH_SHORT).show();
                    // On a mismatch only the confirmation is cleared, so the new password stays in
                    // place.
                    surePwdInput.setText("");
                } else {
                    presenter.stop();
                    // The request starts from RequestData's common object for the "userRegister"
                    // command. The mobile and the trimmed new password are added to it before it
                    // is wrapped into a request body.
                    JSONObject innerObj = RequestData.getInstance().getCommRequestData("userRegister", "", "");
                    innerObj.put("mobile", mobile);
                    innerObj.put("pwd", newPwd);
                    presenter.setPassword(RequestData.getInstance().getRequestBody(innerObj.toString()));
                }
            }
        });
    }

    @Override
    public void onFailure() {
        showLoading("处理中");
    }

    @Override
    public void onPostSelected(String json) {
        presenter.start();
        // On success it shows a toast and closes the screen. Any other result keeps the screen
        // open and shows the message that CommonUtils.getErrorMessage extracts.
        JSONObject jsonObject = JSON.parseObject(json);
        if (CommonUtils.isSuccess(jsonObject)) {
            Toast.makeText(this, "设置成功，请登录", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, CommonUtils.getErrorMessage(jsonObject), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPostCleared(String errorMessage) {
        presenter.start();
        // The screen stays open, and the given message is appended to a fixed failure text.
        Toast.makeText(this, "设置密码失败，"+errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        dismissLoading();
    }

    /**
     * 显示/隐藏密码
     */
    private void togglePasswordVisibility(ClearEditText etPassword, ImageView ivShow) {
        int inputType = etPassword.getInputType();
        // The check is equality with exactly 0x90. Only that value switches to 0x81, and every
        // other type switches to 0x90. Both branches then put the cursor after the last character.
        if (inputType == 0x00000090) {//当前为明文，切换为密文
            etPassword.setInputType(0x00000081);
            ivShow.setImageResource(R.drawable.icon_hide_pwd);
            etPassword.setSelection(etPassword.getText().length());
        } else {//当前为密文，切换为明文
            etPassword.setInputType(0x00000090);
            ivShow.setImageResource(R.drawable.icon_show_pwd);
            etPassword.setSelection(etPassword.getText().length());
        }
    }

}
