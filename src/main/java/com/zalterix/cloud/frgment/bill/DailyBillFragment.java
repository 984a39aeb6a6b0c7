/*
 * Builds a six-tab pager where each tab holds a DailyGoodsFragment list for bill sub-case 73, one
 * per state value. initView creates the child fragments in tabTitles order, gives them to a
 * FragmentStateListAdapter and links the tab strip to the pager. setCurrentPage lets a caller jump
 * straight to one of the tabs.
 */
package com.zalterix.cloud.frgment.bill;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.FragmentStateListAdapter;
import com.zalterix.cloud.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DailyBillFragment extends BaseFragment {

    protected SlidingTabLayout tabLayout;
    protected ViewPager viewPager;

    /**
     * Titles are paired with fragments by index, so the six entries here must match the six
     * newInstance calls in order.
     */
    private String[] tabTitles = {"全部", "未审核", "已审核", "待收货", "已收货", "已作废"};
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentStateListAdapter pagerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_bill_layout;
    }

    @Override
    protected void initView() {
        tabLayout = (SlidingTabLayout) findView(R.id.tabLayout);
        viewPager = (ViewPager) findView(R.id.viewPager);
        fragments.add(DailyGoodsFragment.newInstance(-2, 73));
        fragments.add(DailyGoodsFragment.newInstance(0, 73));
        fragments.add(DailyGoodsFragment.newInstance(1, 73));
        fragments.add(DailyGoodsFragment.newInstance(2, 73));
        fragments.add(DailyGoodsFragment.newInstance(3, 73));
        fragments.add(DailyGoodsFragment.newInstance(-1, 73));

        pagerAdapter = new FragmentStateListAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setViewPager(viewPager);
        // With the limit at the page count, all six lists stay alive after first creation.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Valid positions are 0 to 5 in tabTitles order; viewPager is assigned only in initView, so
     * this must be called after that has run.
     */
    public void setCurrentPage(int position) {
        viewPager.setCurrentItem(position);
    }
}
