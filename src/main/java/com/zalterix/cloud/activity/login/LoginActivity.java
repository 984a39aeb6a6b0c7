/*
 * Drives the phone-and-password sign-in screen. initView binds the views and creates a
 * LoginPresenter, and initData attaches the password watcher and the click listeners. A valid
 * submit calls presenter.stop(), builds a userLogin request body and hands it to presenter.login.
 * The reply arrives as a raw string in showDetailError, which calls presenter.start() and routes
 * the user by how many enterprise items came back. onFailure and onSuccess show and dismiss the
 * loading dialog, and onKeyboardLayout scrolls the content so a chosen view stays above the soft
 * keyboard.
 */
package com.zalterix.cloud.activity.login;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.user.LoginUserBean;
import com.zalterix.cloud.login.presenter.LoginPresenter;
import com.zalterix.cloud.post.callback.PostDetailCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.utils.statusbar.StatusBarUtils;
import com.zalterix.cloud.widget.ClearEditText;

public class LoginActivity extends BaseActivity implements PostDetailCallback {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.white));
        // Light mode is applied after the white colour so the status-bar icons are drawn dark and
        // stay readable on it.
        StatusBarUtils.setStatusBarLightMode(this);
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    private Button loginButton;
    private TextView forgetTextView;
    private TextView registerTextView;
    private TextView experienceTextView;

    /**
     * Eye icon that flips the password field between masked and plain text; the watcher in
     * initData shows it only while the field holds text.
     */
    ImageView showPwdView;

    ClearEditText accountEditText,passwordEditText;


    LoginPresenter presenter;

    @Override
    protected void initView() {
        accountEditText = (ClearEditText) findView(R.id.accountEditText);
        passwordEditText = (ClearEditText) findView(R.id.passwordEditText);
        loginButton = (Button) findView(R.id.loginButton);
        forgetTextView = (TextView) findView(R.id.forgetTextView);
        showPwdView = (ImageView) findView(R.id.showPwdView);
        registerTextView = (TextView) findView(R.id.registerTextView);
        experienceTextView = (TextView) findView(R.id.expreiceTextView);
        presenter = new LoginPresenter(this);
    }

    @Override
    protected void initData() {
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon appears at one or more characters and hides again when the field is
                // cleared; the field's current input type is left as it was.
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
        showPwdView.setOnClickListener(LoginAccountToggleListener.create(this));
        // 登录
        loginButton.setOnClickListener(LoginSubmitListener.create(this));
        // 忘记密码
        forgetTextView.setOnClickListener(LoginForgetPasswordListener.create(this));
        // 注册
        registerTextView.setOnClickListener(LoginRegisterListener.create(this));
        // 体验
        experienceTextView.setOnClickListener(LoginExperienceClickListener.create(this));
    }

    @Override
    public void onFailure() {
        // Shows the blocking loading dialog; onSuccess is the matching call that dismisses it.
        showLoading("正在登录....");
    }

    @Override
    public void showDetailError(String response) {
        // Pairs with the presenter.stop() made in onSubmitClick and runs before the outcome is
        // checked, so it happens on success and on error alike.
        presenter.start();
        LogUtil.error("loginSuccess0-->"+response);
        JSONObject responseJSONObject = JSON.parseObject(response);
        if (CommonUtils.isSuccess(responseJSONObject)) {
            // Records in preferences that this session is a real account login, not an experience
            // session.
            SpUtils.putBoolean("sp_isexperience",false);
            LoginUserBean loginInfo = JsonUtils.parseObject(response, LoginUserBean.class);
            Bundle bundle = new Bundle();
            // Routing by enterprise count: exactly 1 item switches straight into it at index 0,
            // and 2 or more open LoginEnListActivity to pick one. When the list is null or empty,
            // JoinEnTabActivtiy opens with the bean under "extras.User".
            if (loginInfo.getItems() != null && loginInfo.getItems().size() > 0) {
                if (loginInfo.getItems().size() == 1) {
                    CommonUtils.switchToEnterprise(this, loginInfo, 0, false);
                } else {
                    bundle.putSerializable(LoginEnListActivity.EXTRA_LOGIN_INFO, loginInfo);
                    openActivityWithBundle(LoginEnListActivity.class, bundle);
                }
            } else {
                bundle.putSerializable("extras.User", loginInfo);
                openActivityWithBundle(JoinEnTabActivtiy.class, bundle);
            }
        } else {
            // The error text is taken from the parsed response, so the user sees the server's own
            // message.
            Toast.makeText(this, CommonUtils.getErrorMessage(responseJSONObject), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDetailMessage(String message) {
        presenter.start();
        // Concatenating with "" turns a null message into the text null instead of failing.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        dismissLoading();
    }

    @Override
    public void onDetailRefresh() {
        openActivity(ForgetPasswordActivity.class);
    }

    @Override
    public void onDetailClosed() {
        openActivity(RegisterActivity.class);
    }

    /**
     * Each call adds another global-layout listener to content's view tree, so it should be made
     * once per pair of views.
     */
    public void adjustScrollForKeyboard(View content, View operation) {
        content.getViewTreeObserver().addOnGlobalLayoutListener(LoginGlobalLayoutListener.create(content, operation));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back exits the whole app through YxtApp instead of returning to an earlier screen;
        // returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            YxtApp.getInstance().exitApp();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    static void onTogglePassword(LoginActivity activity, View view) {
        // Exact equality with the bare visible-password variation: the else branch sets that value
        // alone, so the next tap matches it, while any other input type takes the else branch and
        // reveals the text.
        if (activity.passwordEditText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            activity.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.showPwdView.setImageResource(R.drawable.icon_hide_pwd);
            // Both branches move the cursor to the end of the text after the input type changes.
            activity.passwordEditText.setSelection(activity.passwordEditText.getText().length());
        } else {
            activity.passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.showPwdView.setImageResource(R.drawable.icon_show_pwd);
            activity.passwordEditText.setSelection(activity.passwordEditText.getText().length());
        }
    }

    static void onSubmitClick(LoginActivity activity, View view) {
        // The account is trimmed and every inner space removed, so spaces typed between digit
        // groups never reach the phone-number check; the password keeps inner spaces.
        String account = activity.accountEditText.getText().toString().trim().replaceAll(" ", "");
        String password = activity.passwordEditText.getText().toString().trim();
        // Checks run in the order blank account, phone format, blank password, then length, and
        // only the first failure is toasted.
        if (StringUtils2.isBlank(account)) {
            Toast.makeText(activity, "用户账号不能为空", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils2.isPhoneNumber(account)) {
            Toast.makeText(activity, "手机号码不正确", Toast.LENGTH_SHORT).show();
        } else if (StringUtils2.isBlank(password)) {
            Toast.makeText(activity, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (password.length() >= 6 && password.length() <= 16) {
            activity.presenter.stop();
            JSONObject commRequestData = RequestData.getInstance().getCommRequestData("userLogin", "", "");
            commRequestData.put("mobile", account);
            commRequestData.put("pwd", password);
            // The request carries the device id from ScreenUtils and ctype 1 alongside the mobile
            // and password.
            commRequestData.put("devuid", ScreenUtils.getDeviceId(activity));
            commRequestData.put("ctype", 1);
            activity.presenter.login(RequestData.getInstance().getRequestBody(commRequestData.toString()));
        } else {
            Toast.makeText(activity, "密码长度为6-16位", Toast.LENGTH_SHORT).show();
        }
    }

    static void onForgetClick(LoginActivity activity, View view) {
        activity.presenter.toForgetPassword();
    }

    static void onRegisterClick(LoginActivity activity, View view) {
        activity.presenter.toRegister();
    }

    static void onExperienceClick(LoginActivity activity, View view) {
        activity.openActivity(ExperienceLoginActivity.class);
    }

    static void onKeyboardLayout(View content, View operation) {
        Rect rect = new Rect();
        // rect.bottom is the lowest visible pixel of the window, so root height minus it gives the
        // height covered from below.
        content.getWindowVisibleDisplayFrame(rect);
        // the keyboard counts as shown when more than 100px of the root view are covered
        if (content.getRootView().getHeight() - rect.bottom > 100) {
            int[] location = new int[2];
            operation.getLocationInWindow(location);
            // Scrolls just far enough for operation's bottom edge to meet the visible bottom. With
            // root 1920, rect.bottom 1100, operation top 1000 and height 120, the covered height
            // is 820 and scrollY is 1000 + 120 - 1100 = 20.
            content.scrollTo(0, location[1] + operation.getHeight() - rect.bottom);
        } else {
            // With the keyboard hidden, or covering 100px or less, the content returns to its
            // unscrolled position.
            content.scrollTo(0, 0);
        }
    }
}
