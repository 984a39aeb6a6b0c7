/*
 * Shows an AssessFragment in the shared data layout and keeps the title in step with the chosen
 * brand. initView creates the fragment, and onRegionSelected then uses it with no null check. The
 * menu action added in initData only calls the inherited loadBrands.
 */
package com.zalterix.cloud.activity.home.data;

import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseRegionalChooseActivity;
import com.zalterix.cloud.frgment.home.data.AssessFragment;
import com.zalterix.cloud.widget.TitleBar;

public class AssessDataActivtiy extends BaseRegionalChooseActivity{

    private AssessFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("考核数据", true);
        fragment = new AssessFragment();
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
        setTitleBarText(formatWithSuffix("考核数据", brand));
    }

    /**
     * Changes only the title; the fragment's selection stays as it is.
     */
    public void refresh(String brand) {
        setTitleBarText(formatWithSuffix("考核数据", brand));
    }
}
