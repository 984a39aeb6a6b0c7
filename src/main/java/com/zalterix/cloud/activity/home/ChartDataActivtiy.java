/*
 * A tab screen for chain-comparison charts at hour, day and month scale for one store or area.
 * beforeTabInit reads the ids from the intent. The fragments receive those values only if the base
 * class calls beforeTabInit before getFragments; otherwise both ids stay at their default of 0.
 */
package com.zalterix.cloud.activity.home;

import android.support.v4.app.Fragment;

import com.zalterix.cloud.base.BaseTabActivity;
import com.zalterix.cloud.frgment.home.ChartDataFragment;
import com.zalterix.cloud.frgment.home.HourChainFragment;
import com.zalterix.cloud.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 环比数据统计主界面
 */
public class ChartDataActivtiy extends BaseTabActivity {
    public static final String EXTRA_STORE_ID = "extras.storeId";
    public static final String EXTRA_AREA_ID = "extras.areaId";

    private long storeId = 0;
    private long areaId = 0;


    @Override
    protected String getTitleText() {
        return "环比分析";
    }


    @Override
    protected boolean isBackVisible() {
        return true;
    }

    @Override
    protected List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        //三个fragment分别是环比数据时日月分析
        fragmentList.add(HourChainFragment.newInstance(areaId, storeId));

        // Type 1 pairs with a day-precision date (yyyy-MM-dd), and on the next line type 2 pairs
        // with a month-precision date (yyyy-MM).
        fragmentList.add(ChartDataFragment.newInstance(1, DateUtils.formatNow("yyyy-MM-dd"), areaId, storeId));
        fragmentList.add(ChartDataFragment.newInstance(2, DateUtils.formatNow("yyyy-MM"), areaId, storeId));
        return fragmentList;
    }

    @Override
    protected String[] getTabTitles() {
        // Titles match the fragment list by index: hour, day, month.
        return new String[]{"时", "日", "月"};
    }

    @Override
    protected void beforeTabInit() {
        super.beforeTabInit();
        storeId = getIntent().getExtras().getLong(EXTRA_STORE_ID);
        areaId = getIntent().getExtras().getLong(EXTRA_AREA_ID);
    }

}
