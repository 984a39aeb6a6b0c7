/*
 * Shows an InspectionFragment in the shared data layout and keeps the title in step with the
 * chosen brand. initView must create the fragment before onRegionSelected runs, because that
 * method uses it with no null check. The menu action added in initData only calls the inherited
 * loadBrands.
 */
package com.zalterix.cloud.activity.home.data;

import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseRegionalChooseActivity;
import com.zalterix.cloud.frgment.home.data.InspectionFragment;
import com.zalterix.cloud.widget.TitleBar;

public class InspectionDataActivtiy extends BaseRegionalChooseActivity{

    private InspectionFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("巡检数据", true);
        fragment = new InspectionFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout,  fragment).commit();
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.NavMenuAction(R.drawable.icon_nav_menu) {
            @Override
            public void performAction(View v) {
                loadBrands();
            }
        });
    }

    @Override
    protected void onRegionSelected(String brand, long brandId, long modelId) {
        // modelId goes before brandId, the reverse of this method's parameter order.
        fragment.setSelection(modelId, brandId);
        setTitleBarText(formatWithSuffix("巡检数据", brand));
    }

    /**
     * Changes only the title; the fragment's selection stays as it is.
     */
    public void refresh(String brand) {
        setTitleBarText(formatWithSuffix("巡检数据", brand));
    }

}
