/*
 * Shows one special check plan: a header with its name, date range and visit frequency, over two
 * swipeable tabs for stores and participants. Both fragments are built from the same CheckListBean
 * passed in the launch extras, and the pager adapter pairs them with titles in the same order.
 */
package com.zalterix.cloud.activity.check;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.FragmentStateListAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.frgment.check.ParticipantsFragment;
import com.zalterix.cloud.frgment.check.SpecialStoreFragment;
import com.zalterix.cloud.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialCheckActivity extends BaseActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The order must match the fragments added in initView: stores first, then participants.
     */
    private String[] titles = {"巡检门店", "参与人员"};

    private List<Fragment> fragments;
    private FragmentStateListAdapter pagerAdapter;
    private TextView titleView;
    private TextView timeView;
    private TextView rateView;

    public static final String EXTRA_BEAN = "extras.Bean";
    private SpecialStoreFragment storeFragment;
    private ParticipantsFragment participantsFragment;

    /**
     * The list must exist before initView fills it.
     */
    public SpecialCheckActivity() {
        fragments = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_check_layout;
    }

    @Override
    protected void initView() {
        // The bean extra is required; its name is also used for the title bar.
        CheckListBean bean = (CheckListBean) getIntent().getExtras().getSerializable(EXTRA_BEAN);
        setTitleBar(bean.getCheckname(), true);
        titleView = (TextView) findView(R.id.specialCheckTextView);
        timeView = (TextView) findView(R.id.specialTimeTextView);
        rateView = (TextView) findView(R.id.specialRateTextView);
        tabLayout = (SlidingTabLayout) findView(R.id.tabLayout);
        viewPager = (ViewPager) findView(R.id.viewPager);
        storeFragment = SpecialStoreFragment.newInstance(bean);
        participantsFragment = ParticipantsFragment.newInstance(bean);
        fragments.add(storeFragment);
        fragments.add(participantsFragment);
        pagerAdapter = new FragmentStateListAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        titleView.setText(bean.getCheckname());
        // Start and end are each converted from yyyy-MM-dd to yyyy/MM/dd and joined with "-".
        timeView.setText(DateUtils.convertDateFormat(bean.getStarttime(), "yyyy-MM-dd", "yyyy/MM/dd") + "-" + DateUtils.convertDateFormat(bean.getEndtime(), "yyyy-MM-dd", "yyyy/MM/dd"));
        // freqtype 0 shows no limit, 1 shows times per store per week, and any other value shows
        // times per store per month; freqnum 3 with type 1 gives "3次/店/周".
        if (bean.getFreqtype() == 0) {
            rateView.setText("无限制");
        } else {
            if (bean.getFreqtype() == 1) {
                rateView.setText(bean.getFreqnum() + "次/店/周");
            } else {
                rateView.setText(bean.getFreqnum() + "次/店/月");
            }
        }
    }

    /**
     * Nothing to load here; everything is set up in initView.
     */
    @Override
    protected void initData() {
    }
}
