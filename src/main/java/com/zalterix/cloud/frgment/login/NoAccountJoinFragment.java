/*
 * Collects an enterprise code and a name and sends them with the login user's uid as an
 * "applyForEnterprise" request through JoinEnterprisePresenter. The LoginUserBean travels through
 * the arguments from newInstance to onCreate, and initView needs it for the mobile text and the
 * uid. The presenter's answer comes back through onSaveSuccess or onSaveFailed, which close the
 * loading dialog, and on success the host activity is closed.
 */
package com.zalterix.cloud.frgment.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseFragment;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.user.LoginUserBean;
import com.zalterix.cloud.dialog.LoadingDialog;
import com.zalterix.cloud.post.callback.PostSaveCallback;
import com.zalterix.cloud.login.presenter.JoinEnterprisePresenter;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;

public class NoAccountJoinFragment extends BaseFragment implements PostSaveCallback {
    private TextView mobileText;
    EditText enterpriseCodeEdit;
    EditText userNameEdit;
    private Button joinButton;

    JoinEnterprisePresenter presenter;
    LoadingDialog loadingDialog6;

    /**
     * Filled only from the "bean" argument in onCreate; initView reads it straight away, so it
     * must not be null there.
     */
    LoginUserBean loginUser;

    public static NoAccountJoinFragment newInstance(LoginUserBean loginUser) {
        NoAccountJoinFragment fragment = new NoAccountJoinFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean",loginUser);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            LoginUserBean userBean = (LoginUserBean) getArguments().getSerializable("bean");
            loginUser = userBean;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_join_en_layout;
    }

    @Override
    protected void initView() {
        mobileText = (TextView) findView(R.id.mobileTextView);
        enterpriseCodeEdit = (EditText) findView(R.id.enCodeEdit);
        userNameEdit = (EditText) findView(R.id.userNameEdit);
        joinButton = (Button) findView(R.id.joinButton);
        // The employee-code row of the shared layout is never looked up here, so its visibility is
        // left to the layout.
        mobileText.setText(loginUser.getMobile());
        presenter = new JoinEnterprisePresenter(this);
        loadingDialog6 = new LoadingDialog(getActivity());
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String entCode = enterpriseCodeEdit.getText().toString().trim();
                String userName = userNameEdit.getText().toString().trim();
                // The enterprise code is checked before the name, and only the first blank one is
                // reported. Because the values are trimmed, a field holding only spaces counts as
                // blank.
                if(StringUtils2.isBlank(entCode)){
                    Toast.makeText(getActivity(),"企业编码不能为空",Toast.LENGTH_SHORT).show();
                }else if(StringUtils2.isBlank(userName)){
                    Toast.makeText(getActivity(),"姓名不能为空",Toast.LENGTH_SHORT).show();
                }else{
                    loadingDialog6.showWithMessage("处理中...");
                    // The body carries useruid, entcode and username but no usercode key.
                    JSONObject requestData = RequestData.getInstance().getCommRequestData("applyForEnterprise","","");
                    requestData.put("useruid", loginUser.getUseruid());
                    requestData.put("entcode", entCode);
                    requestData.put("username", userName);
                    // The loading dialog stays on screen until the presenter calls one of the
                    // callbacks below.
                    presenter.joinEnterprise(requestData.toString());
                }
            }
        });
    }

    @Override
    public void onSaveSuccess(String result) {
        loadingDialog6.dismiss();
        // On a failed body the error message is shown with a "" prefix, so a null message appears
        // as "null".
        com.alibaba.fastjson.JSONObject json = JSON.parseObject(result);
        if(CommonUtils.isSuccess(json)){
            Toast.makeText(getActivity(),"加入企业成功",Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }else{
            Toast.makeText(getActivity(),""+CommonUtils.getErrorMessage(json),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSaveFailed(String result) {
        // Dismissing first lets the user correct the input and submit again.
        loadingDialog6.dismiss();
        Toast.makeText(getActivity(),""+result,Toast.LENGTH_SHORT).show();
    }
}
