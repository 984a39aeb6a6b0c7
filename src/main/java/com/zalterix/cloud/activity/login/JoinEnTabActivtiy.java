/*
 * Two-tab screen for joining an enterprise with or without an existing account. beforeTabInit
 * reads the LoginUserBean from the intent, and getFragments passes that same object to both tab
 * fragments.
 */
package com.zalterix.cloud.activity.login;

import android.support.v4.app.Fragment;

import com.zalterix.cloud.base.BaseTabActivity;
import com.zalterix.cloud.bean.user.LoginUserBean;
import com.zalterix.cloud.frgment.login.HasAccountJoinFragment;
import com.zalterix.cloud.frgment.login.NoAccountJoinFragment;

import java.util.ArrayList;
import java.util.List;

public class JoinEnTabActivtiy extends BaseTabActivity {

    /**
     * Intent extra key; the value stored under it must be a Serializable LoginUserBean, because
     * beforeTabInit casts it to that type.
     */
    public static final String EXTRA_USER = "extras.User";

    private LoginUserBean user;

    @Override
    protected String getTitleText() {
        return "营训通欢迎您";
    }

    @Override
    protected boolean isBackVisible() {
        return true;
    }

    @Override
    protected List<Fragment> getFragments() {
        // The fragment order must match getTabTitles: the first title goes with
        // NoAccountJoinFragment and the second with HasAccountJoinFragment.
        List<Fragment> list = new ArrayList<>();
        list.add(NoAccountJoinFragment.newInstance(user));
        list.add(HasAccountJoinFragment.newInstance(user));
        return list;
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"无帐号加入", "有帐号加入"};
    }

    @Override
    protected void beforeTabInit() {
        super.beforeTabInit();
        // user must be set here before getFragments runs, otherwise both fragments receive null.
        user = (LoginUserBean) getIntent().getExtras().getSerializable(EXTRA_USER);
    }
}
