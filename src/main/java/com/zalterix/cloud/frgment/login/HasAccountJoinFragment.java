/*
 * Collects an enterprise code, an employee code and a name, and submits them with the login user's
 * uid as a request to join an enterprise. newInstance stores the LoginUserBean in the arguments,
 * onCreate reads it back, and initView then reads its mobile and uid, so the fragment has to be
 * built through newInstance. The join button checks the inputs, shows the loading dialog and hands
 * an "applyForEnterprise" request to JoinEnterprisePresenter. The presenter answers through
 * onSaveSuccess or onSaveFailed, and both of them close the dialog.
 */
package com.zalterix.cloud.frgment.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class HasAccountJoinFragment extends BaseFragment implements PostSaveCallback {
    private LinearLayout userCodeLayout;
    private TextView mobileText;
    EditText enterpriseCodeEdit;
    EditText userNameEdit;
    EditText employeeCodeEdit;
    private Button joinButton;

    JoinEnterprisePresenter presenter;
    LoadingDialog loadingDialog5;

    /**
     * Set only in onCreate from the "bean" argument; if it is null, initView throws when it reads
     * the mobile number.
     */
    LoginUserBean loginUser;

    public static HasAccountJoinFragment newInstance(LoginUserBean loginUser) {
        HasAccountJoinFragment fragment = new HasAccountJoinFragment();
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
        userCodeLayout = (LinearLayout) findView(R.id.userCodeLayout);
        employeeCodeEdit = (EditText) findView(R.id.userCodeEdit);
        joinButton = (Button) findView(R.id.joinButton);
        mobileText.setText(loginUser.getMobile());
        // Shows the employee-code row because this fragment requires and sends that code, so it
        // does not depend on how the layout hides or shows the row.
        userCodeLayout.setVisibility(View.VISIBLE);
        presenter = new JoinEnterprisePresenter(this);
        loadingDialog5 = new LoadingDialog(getActivity());
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String entCode = enterpriseCodeEdit.getText().toString().trim();
                String userName = userNameEdit.getText().toString().trim();
                String userCode = employeeCodeEdit.getText().toString().trim();
                // Checks run in the order enterprise code, employee code, name; only the first
                // blank field is reported and nothing is sent. Inputs are trimmed first, so a
                // field holding only spaces reaches isBlank as an empty string.
                if(StringUtils2.isBlank(entCode)){
                    Toast.makeText(getActivity(),"企业编码不能为空",Toast.LENGTH_SHORT).show();
                }else if(StringUtils2.isBlank(userCode)){
                    Toast.makeText(getActivity(),"员工编号不能为空",Toast.LENGTH_SHORT).show();
                }else if(StringUtils2.isBlank(userName)){
                    Toast.makeText(getActivity(),"姓名不能为空",Toast.LENGTH_SHORT).show();
                }else{
                    loadingDialog5.showWithMessage("处理中...");
                    // Starts from the shared request body for the action, then adds the uid and
                    // the three trimmed inputs under lowercase keys.
                    JSONObject requestData = RequestData.getInstance().getCommRequestData("applyForEnterprise","","");
                    requestData.put("useruid", loginUser.getUseruid());
                    requestData.put("entcode", entCode);
                    requestData.put("username", userName);
                    requestData.put("usercode", userCode);
                    // The request is passed as a JSON string; the dialog opened above stays up
                    // until one of the two callbacks below dismisses it.
                    presenter.joinEnterprise(requestData.toString());
                }
            }
        });
    }

    @Override
    public void onSaveSuccess(String result) {
        loadingDialog5.dismiss();
        // CommonUtils.isSuccess decides the outcome from the parsed body; on success a toast is
        // shown and the host activity is closed.
        com.alibaba.fastjson.JSONObject json = JSON.parseObject(result);
        if(CommonUtils.isSuccess(json)){
            Toast.makeText(getActivity(),"加入企业成功",Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }else{
            // The "" + prefix turns a null error message into the text "null" instead of handing
            // null to makeText.
            Toast.makeText(getActivity(),""+CommonUtils.getErrorMessage(json),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSaveFailed(String result) {
        loadingDialog5.dismiss();
        // The dialog is dismissed before the message is shown, so the button can be pressed again.
        Toast.makeText(getActivity(),""+result,Toast.LENGTH_SHORT).show();
    }
}
