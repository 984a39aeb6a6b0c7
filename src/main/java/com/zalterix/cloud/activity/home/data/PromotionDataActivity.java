/*
 * Shows a PromotionFragment under a fixed title in the shared data layout. It extends BaseActivity
 * directly, so it has no region selection.
 */
package com.zalterix.cloud.activity.home.data;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.frgment.home.data.PromotionFragment;

public class PromotionDataActivity extends BaseActivity{

    private PromotionFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("晋升数据", true);
        fragment = new PromotionFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout,  fragment).commit();
    }

    /**
     * Nothing to load here; the fragment handles its own data.
     */
    @Override
    protected void initData() {

    }


}
