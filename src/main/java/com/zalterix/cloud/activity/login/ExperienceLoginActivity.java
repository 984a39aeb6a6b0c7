/*
 * Collects a mobile number, SMS code and enterprise name for a trial sign-up, or goes straight to
 * role choice when the number matches one saved by an earlier trial. The click handlers send
 * getSmsCode or checkSmsCode through VerifyCodePresenter, which answers through the
 * EmployeeInfoView methods. When the code check passes, ExpUserSubmitPresenter submits the
 * details, and its PostEditCallback reply opens ChoiceRoleActivity with the mobile. Each request
 * is preceded by presenter.stop(), and each reply path calls presenter.start() again. onFailure
 * shows the loading dialog and onSuccess dismisses it.
 */
package com.zalterix.cloud.activity.login;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.RequestBody;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.presenter.VerifyCodePresenter;
import com.zalterix.cloud.login.presenter.ExpUserSubmitPresenter;
import com.zalterix.cloud.view.common.EmployeeInfoView;
import com.zalterix.cloud.post.callback.PostEditCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.utils.statusbar.StatusBarUtils;

public class ExperienceLoginActivity extends BaseActivity implements EmployeeInfoView, PostEditCallback {
    EditText mobileEditText;
    EditText verCodeEditText;
    private TextView getCodeTextView;
    EditText nameEditText;
    private Button loginButton;

    /**
     * The code row and the enterprise-name row are hidden whenever the mobile field equals
     * experienceMobile, and shown otherwise.
     */
    private RelativeLayout codeLayout, enNameLayout;

    VerifyCodePresenter presenter;

    private ExpUserSubmitPresenter loginPresenter;

    /**
     * Overwritten in initView with the number ChoiceRoleActivity saved after a successful trial.
     * The text watcher and onSubmitClick both compare the mobile field against it.
     */
    String experienceMobile="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_expericence_login_layout;
    }

    @Override
    protected void initView() {
        setTitleBarColors("免费体验", "#ffffff", "#343434", false);
        titleBar.setLeftImageResource(R.drawable.icon_back_gary);
        titleBar.setImmersive(true);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtils.setStatusBarLightMode(this);
        mobileEditText = (EditText) findView(R.id.mobileEditText);
        verCodeEditText = (EditText) findView(R.id.verCodeEditText);
        getCodeTextView = (TextView) findView(R.id.getCodeTextView);
        nameEditText = (EditText) findView(R.id.nameEditText);
        loginButton = (Button) findView(R.id.loginButton);
        codeLayout=(RelativeLayout)findView(R.id.codeLayout);
        enNameLayout=(RelativeLayout)findView(R.id.ennameLayout);
        presenter = new VerifyCodePresenter(this);
        loginPresenter = new ExpUserSubmitPresenter(this);
        //手机号
        experienceMobile=SpUtils.getString("sp_experience_mobile");
        mobileEditText.setText(experienceMobile);
        // Places the cursor after the prefilled number.
        mobileEditText.setSelection(experienceMobile.length());
        // A blank saved number means no earlier trial, so the code and name rows are shown.
        // Otherwise they start hidden, because the prefilled number lets the user skip
        // verification.
        if(StringUtils2.isBlank(experienceMobile)){
            codeLayout.setVisibility(View.VISIBLE);
            enNameLayout.setVisibility(View.VISIBLE);
        }else{
            codeLayout.setVisibility(View.GONE);
            enNameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        titleBar.setLeftClickListener(ExperienceLoginBackClickListener.create(this));
        getCodeTextView.setOnClickListener(ExperienceLoginGetCodeClickListener.create(this));
        loginButton.setOnClickListener(ExperienceLoginSubmitListener.create(this));

        //手机号
        mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, and only an exact match with the saved number hides the
                // rows. For example, saved "13800000000" with one more digit typed shows them
                // again. With a blank saved number, clearing the field also hides them.
                if(s.toString().equals(experienceMobile)){
                    codeLayout.setVisibility(View.GONE);
                    enNameLayout.setVisibility(View.GONE);
                }else{
                    codeLayout.setVisibility(View.VISIBLE);
                    enNameLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onFailure() {
        showLoading("处理中...");
    }

    /**
     * 发送成功
     *
     * @param result 返回的字符串
     */
    @Override
    public void showTitle(String result) {
        JSONObject obj = JSON.parseObject(result);
        if (CommonUtils.handleResponse(obj, this)) {
            String mobile = mobileEditText.getText().toString().trim();
            String name = nameEditText.getText().toString().trim();
            loginPresenter.submitExperienceInfo(mobile,name,"");
        } else {
            presenter.start();
            Toast.makeText(this, "" + CommonUtils.getErrorMessage(obj), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showPhone(String result) {
        presenter.start();
        Toast.makeText(this, result + "，请重试", Toast.LENGTH_SHORT).show();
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

    @Override
    public void onSuccess() {
        dismissLoading();
    }

    @Override
    public void showEditMessage(String openid) {
        presenter.start();
        Bundle bundle = new Bundle();
        bundle.putString(ChoiceRoleActivity.EXTRA_MOBILE, openid);
        openActivityWithBundle(ChoiceRoleActivity.class, bundle);
    }

    @Override
    public void showDeleteMessage(String error) {
        presenter.start();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    static void onBackClick(ExperienceLoginActivity activity, View v) {
        activity.finish();
    }

    /**
     * Checks first for a blank mobile and then for its format, stopping at the first failure with
     * a toast. Only then does it stop the presenter and post getSmsCode with purpose 3, the same
     * purpose value onSubmitClick sends with checkSmsCode.
     */
    static void onGetCodeClick(ExperienceLoginActivity activity, View v) {
        String mobile = activity.mobileEditText.getText().toString().trim();
        if (StringUtils2.isBlank(mobile)) {
            Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils2.isPhoneNumber(mobile)) {
            Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        } else {
            activity.presenter.stop();
            JSONObject requestData = RequestData.getInstance().getCommRequestData("getSmsCode", "", "");
            requestData.put("mobile", mobile);
            requestData.put("purpose", 3);
            RequestBody requestBody = RequestData.getInstance().getRequestBody(requestData.toString());
            activity.presenter.getSmsCode(requestBody);
        }
    }

    /**
     * Has two paths. If a number is saved and the field equals it, ChoiceRoleActivity opens
     * directly with no server call, and the code and name are ignored. Otherwise it checks, in
     * order, for a blank mobile, the phone format, a blank code and a blank name, and the first
     * failure toasts. For example, a blank saved number and an empty field fail the first test, so
     * the enter-mobile toast appears.
     */
    static void onSubmitClick(ExperienceLoginActivity activity, View v) {
        String mobile = activity.mobileEditText.getText().toString().trim();
        if (!StringUtils2.isBlank(activity.experienceMobile) && mobile.equals(activity.experienceMobile)) {
            Bundle bundle = new Bundle();
            bundle.putString(ChoiceRoleActivity.EXTRA_MOBILE, activity.experienceMobile);
            activity.openActivityWithBundle(ChoiceRoleActivity.class, bundle);
        } else {
            String name = activity.nameEditText.getText().toString().trim();
            String code = activity.verCodeEditText.getText().toString().trim();
            if (StringUtils2.isBlank(mobile)) {
                Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_SHORT).show();
            } else if (!StringUtils2.isPhoneNumber(mobile)) {
                Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            } else if (StringUtils2.isBlank(code)) {
                Toast.makeText(activity, "请出入短信验证码", Toast.LENGTH_SHORT).show();
            } else if (StringUtils2.isBlank(name)) {
                Toast.makeText(activity, "请输入企业名称", Toast.LENGTH_SHORT).show();
            } else {
                // The presenter is stopped before the request; showTitle or showPhone restarts it
                // when the reply comes back.
                activity.presenter.stop();
                JSONObject requestData = RequestData.getInstance().getCommRequestData("checkSmsCode", "", "");
                requestData.put("mobile", mobile);
                requestData.put("smscode", code);
                requestData.put("purpose", 3);
                activity.presenter.checkSmsCode(RequestData.getInstance().getRequestBody(requestData.toString()));
            }
        }
    }
}
