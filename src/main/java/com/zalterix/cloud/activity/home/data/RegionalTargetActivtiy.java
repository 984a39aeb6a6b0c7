/*
 * Shows a RegionalTargetDataFragment under a fixed title in the shared data layout and ignores
 * region choice.
 */
package com.zalterix.cloud.activity.home.data;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseRegionalChooseActivity;
import com.zalterix.cloud.frgment.home.data.RegionalTargetDataFragment;

public class RegionalTargetActivtiy extends BaseRegionalChooseActivity{

    private RegionalTargetDataFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("目标数据", true);
        fragment = new RegionalTargetDataFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout,  fragment).commit();
    }

    /**
     * This class adds no menu action and never calls loadBrands.
     */
    @Override
    protected void initData() {

    }

    /**
     * Region selection is ignored: neither the title nor the fragment changes.
     */
    @Override
    protected void onRegionSelected(String brand, long brandId, long modelId) {

    }
}
