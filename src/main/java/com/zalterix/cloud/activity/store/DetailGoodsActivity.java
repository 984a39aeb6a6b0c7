/*
 * Shows three tabs of StoreGoodsTypeFragment in a ViewPager under a SlidingTabLayout. Each tab is
 * built with its own type (0, 1, 2) and the same day value from the EXTRA_DATE extra.
 */
package com.zalterix.cloud.activity.store;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.FragmentStateListAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.frgment.store.StoreGoodsTypeFragment;

import java.util.ArrayList;
import java.util.List;

public class DetailGoodsActivity extends BaseActivity {
    public static final String EXTRA_DATE = "extras.Date";

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    /**
     * Tab titles are matched to fragments by index, so their order must follow the type numbers
     * added in initView.
     */
    private String[] titles = {"按门店", "按品类", "按商品"};

    @Override
    protected int getLayoutId() {
        return R.layout.head_tab_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("报货数据详情", true);
        tabLayout = (SlidingTabLayout) findView(R.id.tabLayout);
        viewPager = (ViewPager) findView(R.id.viewPager);

        fragments = new ArrayList<>();
        // Read as an int, so Bundle.getInt gives 0 when the key is absent.
        int day = getIntent().getExtras().getInt(EXTRA_DATE);
        fragments.add(StoreGoodsTypeFragment.newInstance(0, day));
        fragments.add(StoreGoodsTypeFragment.newInstance(1, day));
        fragments.add(StoreGoodsTypeFragment.newInstance(2, day));

        viewPager.setAdapter(new FragmentStateListAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Empty because every view and adapter is set up in initView.
     */
    @Override
    protected void initData() {

    }


}
