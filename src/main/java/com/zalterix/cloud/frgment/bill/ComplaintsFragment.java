/*
 * Builds a four-tab pager where each tab holds a DailyGoodsFragment list for bill sub-case 411,
 * and the tabs differ only in the state value they pass. initView finds the tab strip and pager,
 * creates the child fragments in the same order as tabTitles, and gives both to a
 * FragmentStateListAdapter. It then links the tabs to the pager.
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

public class ComplaintsFragment extends BaseFragment {

    protected SlidingTabLayout tabLayout;
    protected ViewPager viewPager;

    /**
     * Titles are paired with fragments by index, so this array and the list built in initView must
     * keep the same length and order.
     */
    private String[] tabTitles = {"全部", "未审核", "已审核", "已作废"};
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
        fragments.add(DailyGoodsFragment.newInstance(-2, 411));
        fragments.add(DailyGoodsFragment.newInstance(0, 411));
        fragments.add(DailyGoodsFragment.newInstance(1, 411));
        fragments.add(DailyGoodsFragment.newInstance(-1, 411));

        pagerAdapter = new FragmentStateListAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setViewPager(viewPager);
        // A limit equal to the page count keeps every tab's list alive once created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
    }
}
