/*
 * A tab screen that pairs a category ranking with a product sales ranking for the area and store
 * ids passed in the intent. beforeTabInit reads the ids and getFragments hands them to both
 * fragments. The fragments see the intent values only if the base class runs beforeTabInit first;
 * otherwise both ids stay 0.
 */
package com.zalterix.cloud.activity.home;

import android.support.v4.app.Fragment;

import com.zalterix.cloud.base.BaseTabActivity;
import com.zalterix.cloud.frgment.home.CategoriesRankFragment;
import com.zalterix.cloud.frgment.home.SaleRankFragment;

import java.util.ArrayList;
import java.util.List;

/***
 * 销售排行管理界面
 */
public class SaleRankActivtiy extends BaseTabActivity {
    public static final String EXTRA_AREA_ID = "extras.areaId";
    public static final String EXTRA_STORE_ID = "extras.storeId";

    private long areaId;
    private long storeId;

    @Override
    protected String getTitleText() {
        return "销售排行";
    }


    @Override
    protected boolean isBackVisible() {
        return true;
    }

    @Override
    protected List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CategoriesRankFragment.newInstance(areaId, storeId));
        fragmentList.add(SaleRankFragment.newInstance(areaId, storeId));
        return fragmentList;
    }

    @Override
    protected String[] getTabTitles() {
        // Titles match the fragment list by index: category ranking first, then product sales
        // ranking.
        return new String[]{"商品分类排行", "商品销售排行"};
    }

    @Override
    protected void beforeTabInit() {
        super.beforeTabInit();
        areaId = getIntent().getExtras().getLong(EXTRA_AREA_ID);
        storeId = getIntent().getExtras().getLong(EXTRA_STORE_ID);
    }
}
