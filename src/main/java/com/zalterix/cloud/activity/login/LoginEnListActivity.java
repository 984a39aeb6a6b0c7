/*
 * Lets a user whose login returned several enterprises pick one. The LoginUserBean arrives in the
 * intent under EXTRA_LOGIN_INFO and its items fill an EnterpriseAdapter. A tap records the
 * position, and the confirm button later passes that position to CommonUtils.switchToEnterprise.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.ui.user.choice.EnterpriseAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.user.LoginUserBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.StateView;

/***
 * 用户账号对应多个企业角色账号时，让用户选择企业
 */
public class LoginEnListActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_en_layout;
    }

    private RecyclerView recyclerView;
    private Button sureButton;
    private StateView stateView;

    /**
     * LoginActivity uses this key to put the serialized LoginUserBean into the bundle, so both
     * sides must use this constant.
     */
    public static final String EXTRA_LOGIN_INFO = "extras.LoginInfo";
    LoginUserBean loginUserBean;

    /**
     * -1 means nothing is picked yet; only onEnterpriseItemClick sets it, and onSureClick reads
     * it.
     */
    int selectedIndex = -1;

    EnterpriseAdapter adapter;

    @Override
    protected void initView() {
        setTitleBar("选择企业", true);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        sureButton = (Button) findViewById(R.id.sureButton);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getExtras() is read without a check, so the intent must carry extras holding the bean
        // under EXTRA_LOGIN_INFO.
        loginUserBean = (LoginUserBean) getIntent().getExtras().getSerializable(EXTRA_LOGIN_INFO);
        stateView.setState(StateView.STATE_HIDDEN);
        // The adapter shows this bean's item list, so selectedIndex indexes the same list that
        // switchToEnterprise reads.
        adapter = new EnterpriseAdapter(this, loginUserBean.getItems());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(LoginEnListItemClickListener.create(this));
        sureButton.setOnClickListener(LoginEnListSureClickListener.create(this));
    }

    static void onSureClick(LoginEnListActivity activity, View v) {
        // Until an item is tapped, the confirm button only shows a toast.
        if (activity.selectedIndex == -1) {
            Toast.makeText(activity, "请选择企业", Toast.LENGTH_SHORT).show();
        } else {
            CommonUtils.switchToEnterprise(activity, activity.loginUserBean, activity.selectedIndex, false);
        }
    }

    static void onEnterpriseItemClick(LoginEnListActivity activity, View view, int position) {
        // The adapter highlight and the stored index are set together so the visible choice and
        // the submitted choice match.
        activity.adapter.setSelectedPosition(position);
        activity.selectedIndex = position;
    }
}
