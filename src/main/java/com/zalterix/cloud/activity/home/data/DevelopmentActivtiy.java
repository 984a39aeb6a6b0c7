/*
 * Shows a DevingFragment under a fixed title in the shared data layout. It extends BaseActivity
 * directly, so it has no region selection.
 */
package com.zalterix.cloud.activity.home.data;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.frgment.home.DevingFragment;

public class DevelopmentActivtiy extends BaseActivity{

    private DevingFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("营训通", true);
        fragment = new DevingFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout,  fragment).commit();
    }

    /**
     * Nothing to load; the fragment does all the work.
     */
    @Override
    protected void initData() {

    }


}
