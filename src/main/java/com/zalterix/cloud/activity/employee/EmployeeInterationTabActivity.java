/*
 * Hosts two tabs, assessment and results, on top of BaseTabActivity. getFragments and getTabTitles
 * supply the pages and titles in matching order. initData adds a page listener that changes the
 * title-bar action: the first page has none, and the results page gets a menu button that calls
 * loadBrands on the kept results fragment, unless the current user's position is 1 or 2.
 */
package com.zalterix.cloud.activity.employee;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseTabActivity;
import com.zalterix.cloud.frgment.employee.AssessmentFragment;
import com.zalterix.cloud.frgment.employee.EvaluationResultsFragment;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工互动评估&&结果
 */
public class EmployeeInterationTabActivity extends BaseTabActivity {

    /**
     * Kept as a field so the menu action can call loadBrands on this same instance.
     */
    private EvaluationResultsFragment resultsFragment;

    @Override
    protected String getTitleText() {
        return "员工互评";
    }

    @Override
    protected boolean isBackVisible() {
        return true;
    }

    @Override
    protected List<Fragment> getFragments() {

        List<Fragment> list = new ArrayList<>();
        resultsFragment = new EvaluationResultsFragment();
        // Index 0 is the assessment page ("互评") and index 1 the results page ("结果"), matching
        // getTabTitles.
        list.add(new AssessmentFragment());
        list.add(resultsFragment);
        return list;
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"互评", "结果"};
    }

    @Override
    protected void initData() {
        // The base class's initData runs before the page listener is added.
        super.initData();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any other page is treated as the results page; with only two fragments that is
                // position 1.
                if (position == 0) {
                    titleBar.removeAction();
                } else {
                    //职位为 1 或 2 时不显示菜单
                    if(UserStore.getCurrentUser().getPostion()!=1L&&UserStore.getCurrentUser().getPostion()!=2L){
                        titleBar.setAction(new TitleBar.NavMenuAction(R.drawable.icon_nav_menu) {
                             @Override
                             public void performAction(View view) {
                                 resultsFragment.loadBrands();
                             }
                         });

                    } else {
                        titleBar.removeAction();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
