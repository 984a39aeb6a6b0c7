/*
 * Shows a SalaryFragment under a fixed title in the shared data layout. It extends BaseActivity
 * directly, so it has no region selection.
 */
package com.zalterix.cloud.activity.home.data;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.frgment.home.data.SalaryFragment;

public class SalaryDataActivity extends BaseActivity{

    private SalaryFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("工资数据", true);
        fragment = new SalaryFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout,  fragment).commit();
    }

    /**
     * Nothing to load here; the fragment handles its own data.
     */
    @Override
    protected void initData() {

    }


}
