/*
 * Base activity that shows fragments as swipeable pages under a sliding tab strip. initView runs
 * the pre-init hook, sets the title bar, then builds a pager adapter from the subclass fragments
 * and titles and connects it to the tabs.
 */
package com.zalterix.cloud.base;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.FragmentStateListAdapter;

import java.util.List;

//需要分页显示的基类
public abstract class BaseTabActivity extends BaseActivity {

    protected SlidingTabLayout tabLayout;
    protected ViewPager viewPager;

    private FragmentStateListAdapter tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.head_tab_layout;
    }

    @Override
    protected void initView() {
        // Runs before the title bar and tabs are set up, so subclasses can prepare the values the
        // getters below return.
        beforeTabInit();
        setTitleBar(getTitleText(), isBackVisible());

        tabLayout = findView(R.id.tabLayout);
        viewPager = findView(R.id.viewPager);
        tabLayout.setBackgroundColor(getTabBackgroundColor());
        // Fragments and titles are matched by index, so both arrays should be the same length.
        tabAdapter = new FragmentStateListAdapter(getSupportFragmentManager(), getFragments(), getTabTitles());
        viewPager.setAdapter(tabAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    //在初始化ViewPager之前的操作
    protected void beforeTabInit() {

    }

    /**
     * Default tab strip background is white; subclasses override it to change it.
     */
    protected int getTabBackgroundColor() {
        return Color.parseColor("#ffffff");
    }

    protected abstract String getTitleText();

    protected abstract boolean isBackVisible();

    protected abstract List<Fragment> getFragments();  //子类提供实现

    protected abstract String[] getTabTitles();  //子类提供实现
}
