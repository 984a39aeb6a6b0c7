/*
 * Verifies a mobile number by SMS code as the first step of a password reset. The get-code click
 * posts getSmsCode and the next-step click posts checkSmsCode, both with purpose 2, through
 * VerifyCodePresenter, and replies come back through the EmployeeInfoView methods. A passing code
 * check opens ResetPasswordActivity with the reply's useruid and closes this screen. onFailure
 * shows the loading dialog and onSuccess dismisses it.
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

import okhttp3.RequestBody;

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

public class ForgetPasswordActivity extends BaseActivity implements EmployeeInfoView {
    ClearEditText mobileEditText;
    EditText verCodeEditText;
    private TextView getCodeTextView;

    private Button nextStepButton;

    VerifyCodePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 30);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd_layout;
    }

    @Override
    protected void initView() {
        setTitleBarColors("忘记密码", "#ffffff", "#343434", false);
        mobileEditText = (ClearEditText) findView(R.id.mobileEditText);
        verCodeEditText = (EditText) findView(R.id.verCodeEditText);
        getCodeTextView = (TextView) findView(R.id.getCodeTextView);
        nextStepButton = (Button) findView(R.id.nextStepButton);
        titleBar.setLeftImageResource(R.drawable.icon_back_gary);
        presenter = new VerifyCodePresenter(this);

    }

    @Override
    protected void initData() {
        titleBar.setLeftClickListener(ForgetPasswordBackListener.create(this));
        getCodeTextView.setOnClickListener(ForgetPasswordSendCodeListener.create(this));
        nextStepButton.setOnClickListener(ForgetPasswordSubmitListener.create(this));
    }


    @Override
    public void onFailure() {
        showLoading("处理中...");
    }

    /**
     * 提交成功
     *
     * @param result 返回的字符串
     */
    @Override
    public void showTitle(String result) {
        presenter.start();
        JSONObject obj = JSON.parseObject(result);
        if (CommonUtils.handleResponse(obj, this)) {
            Bundle bundle = new Bundle();
            bundle.putLong("extras.UserId", obj.getLong("useruid"));
            openActivityWithBundle(ResetPasswordActivity.class, bundle);
            finish();
        } else {
            Toast.makeText(this, "" + CommonUtils.getErrorMessage(obj), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showPhone(String result) {
        presenter.start();
        Toast.makeText(this, result + "，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        dismissLoading();
    }

    @Override
    public void showAddress(String result) {
        presenter.start();
        JSONObject obj = JSON.parseObject(result);
        if (CommonUtils.isSuccess(obj)) {
            Toast.makeText(this, "获取验证码成功，请注意查收", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, CommonUtils.getErrorMessage(obj), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showCode(String result) {
        presenter.start();
        Toast.makeText(this, "获取验证码失败，请重试", Toast.LENGTH_SHORT).show();
    }

    static void onBackClick(ForgetPasswordActivity activity, View v) {
        activity.finish();
    }

    /**
     * Checks first for a blank mobile and then for its format, toasting on the first failure. Only
     * a number that passes both stops the presenter and is posted with purpose 2.
     */
    static void onGetCodeClick(ForgetPasswordActivity activity, View v) {
        String mobile = activity.mobileEditText.getText().toString().trim();
        if (StringUtils2.isBlank(mobile)) {
            Toast.makeText(activity, "请填写手机号码", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils2.isPhoneNumber(mobile)) {
            Toast.makeText(activity, "手机格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            activity.presenter.stop();
            JSONObject requestData = RequestData.getInstance().getCommRequestData("getSmsCode", "", "");
            requestData.put("mobile", mobile);
            requestData.put("purpose", 2);
            RequestBody requestBody = RequestData.getInstance().getRequestBody(requestData.toString());
            activity.presenter.getSmsCode(requestBody);
        }
    }

    /**
     * Only a blank code stops the request here. The mobile is sent as currently typed, without the
     * blank and format checks that onGetCodeClick applies.
     */
    static void onSubmitClick(ForgetPasswordActivity activity, View v) {
        String code = activity.verCodeEditText.getText().toString().trim();
        String mobile = activity.mobileEditText.getText().toString().trim();
        if (StringUtils2.isBlank(code)) {
            Toast.makeText(activity, "请填写验证码", Toast.LENGTH_SHORT).show();
        } else {
            activity.presenter.stop();
            JSONObject requestData = RequestData.getInstance().getCommRequestData("checkSmsCode", "", "");
            requestData.put("mobile", mobile);
            requestData.put("smscode", code);
            requestData.put("purpose", 2);
            activity.presenter.checkSmsCode(RequestData.getInstance().getRequestBody(requestData.toString()));
        }
    }
}
