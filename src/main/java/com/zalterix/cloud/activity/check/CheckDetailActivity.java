/*
 * Shows the inspection detail screen as a ViewPager with one CheckDetailFragment page per check
 * item. initView copies the plan, store, count, position and ruId extras from the launching intent
 * into fields and only then attaches the pager adapter, which reads those fields whenever it
 * builds a page. The pager opens on the 1-based position given by the intent.
 */
package com.zalterix.cloud.activity.check;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.frgment.check.CheckDetailFragment;
import com.zalterix.cloud.widget.StateView;

public class CheckDetailActivity extends BaseActivity {
    public static final String EXTRA_PLAN_ID = "extras.PlanId";
    public static final String EXTRA_STORE_ID = "extras.StoreId";
    public static final String EXTRA_STORE_NAME = "extras.StoreName";
    public static final String EXTRA_CHECK_NUM = "extras.CheckNum";
    public static final String EXTRA_CURRENT_POSITION = "extras.CurrentPosition";
    public static final String EXTRA_RU_ID = "extras.RuId";
    private StateView stateView;
    private ViewPager viewPager;
    private long planId;
    private long storeId;
    private String storeName;
    private int checkNum;
    /**
     * 1-based page number; this default is always overwritten in initView by the intent value,
     * whose own default is 0.
     */
    private int currentPosition = 1;//默认第一个页面
    private long ruId;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_check_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("巡检详情", true);
        stateView = (StateView) findView(R.id.stateView);
        stateView.setState(StateView.STATE_HIDDEN);
        viewPager = (ViewPager) findView(R.id.viewPager);
        planId = getIntent().getLongExtra(EXTRA_PLAN_ID, 0);
        storeId = getIntent().getLongExtra(EXTRA_STORE_ID, 0);
        storeName = getIntent().getStringExtra(EXTRA_STORE_NAME);
        checkNum = getIntent().getIntExtra(EXTRA_CHECK_NUM, 0);
        currentPosition = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
        ruId = getIntent().getLongExtra(EXTRA_RU_ID, 0);
        // Positions past the last page fall back to the first: with checkNum 5 and position 7, the
        // pager opens on index 0.
        if (currentPosition > checkNum) {
            currentPosition = 1;
        }
        CheckDetailPagerAdapter pagerAdapter = new CheckDetailPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition - 1);
    }

    @Override
    protected void initData() {

    }

    private class CheckDetailPagerAdapter extends FragmentPagerAdapter {
        public CheckDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page index 0 becomes item number 1, matching the 1-based position used in initView.
            return CheckDetailFragment.newInstance(planId, ruId, storeId, storeName, position + 1);
        }

        @Override
        public int getCount() {
            // One page per check item; a missing count extra gives checkNum 0 and so an empty
            // pager.
            return checkNum;
        }
    }
}
