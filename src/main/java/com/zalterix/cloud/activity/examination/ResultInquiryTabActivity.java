/*
 * Hosts two tabs through BaseTabActivity: the user's own scores, and store scores for
 * subordinates. Titles and fragments are returned in matching order. It also serves as the
 * brand-list view: brands from brandPresenter are forwarded to the second tab's fragment, and load
 * errors appear as toasts. Returning to the first tab clears the title-bar menu.
 */
package com.zalterix.cloud.activity.examination;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.zalterix.cloud.base.BaseTabActivity;
import com.zalterix.cloud.bean.employee.BrandBean;
import com.zalterix.cloud.frgment.examination.MySocreFragment;
import com.zalterix.cloud.frgment.examination.SubordinateResultFragment;
import com.zalterix.cloud.presenter.BrandListPresenter;
import com.zalterix.cloud.view.common.BrandListView;
import com.zalterix.cloud.session.UserStore;

import java.util.ArrayList;
import java.util.List;

public class ResultInquiryTabActivity extends BaseTabActivity implements BrandListView {

    private BrandListPresenter brandPresenter;

    /**
     * Assigned in getFragments and used in showBrands, so brands must not arrive before the
     * fragments are created.
     */
    private SubordinateResultFragment subordinateFragment;

    @Override
    protected String getTitleText() {
        return "成绩查询";
    }

    @Override
    protected boolean isBackVisible() {
        return true;
    }

    @Override
    protected List<Fragment> getFragments() {
        subordinateFragment = new SubordinateResultFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MySocreFragment());
        // List order must match getTabTitles: index 0 is own scores and index 1 is store scores.
        fragments.add(subordinateFragment);
        return fragments;
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{
                "我的成绩", "门店成绩"
        };
    }

    @Override
    protected void beforeTabInit() {
        super.beforeTabInit();
    }

    @Override
    protected void initData() {
        super.initData();
        brandPresenter = new BrandListPresenter(this, this);
        // Only onPageSelected acts: selecting tab 0 removes any title-bar menu action.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    titleBar.clearNavMenu();
                } else {
                    if (UserStore.getCurrentUser().getPostion() == 2) {
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void showBrands(List<BrandBean> brandBeen) {
        dismissLoading();
        subordinateFragment.showBrandChooser(brandBeen);
    }

    @Override
    public void showBrandPage(String msg, int code) {
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
