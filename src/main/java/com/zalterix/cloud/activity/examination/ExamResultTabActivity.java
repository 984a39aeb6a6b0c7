/*
 * Shows one exam's result in two tabs. initView reads the exam id, count and user id from the
 * extras and asks ExamScoreApi for the score detail. showDetail then builds an exam-result
 * fragment and a wrong-answer fragment from the same bean. The StateView is made visible up front,
 * so it covers the screen until the detail or an error arrives. Retry repeats the same request.
 */
package com.zalterix.cloud.activity.examination;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.FragmentStateListAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.examination.ExamScoreDetailBean;
import com.zalterix.cloud.frgment.examination.ExamResultFragment;
import com.zalterix.cloud.frgment.examination.WrongAnalysisFragment;
import com.zalterix.cloud.exam.api.ExamScoreApi;
import com.zalterix.cloud.callback.exam.ExamScoreDetailView;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class ExamResultTabActivity extends BaseActivity implements ExamScoreDetailView {

    public static final String EXTRA_EXAM_ID = "Extras.ExamID";

    public static final String EXTRA_COUNT = "Extras.Count";

    public static final String EXTRA_USER_ID = "Extras.userId";

    private SlidingTabLayout tabLayout;

    private ViewPager viewPager;

    private FragmentStateListAdapter adapter;

    StateView stateView;

    long examId;

    int count;

    long userId;

    ExamScoreApi presenter;

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Tab titles, in the same order as the fragments added in showDetail.
     */
    private String[] titles = {"考试结果", "错题解析"};

    @Override
    protected int getLayoutId() {
        return R.layout.head_tab_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("考试结果", true);
        tabLayout = (SlidingTabLayout) findView(R.id.tabLayout);
        viewPager = (ViewPager) findView(R.id.viewPager);
        stateView = (StateView) findView(R.id.stateView);
        stateView.setVisibility(View.VISIBLE);

        examId = getIntent().getExtras().getLong(EXTRA_EXAM_ID);
        count = getIntent().getExtras().getInt(EXTRA_COUNT);
        userId = getIntent().getExtras().getLong(EXTRA_USER_ID);

        presenter = new ExamScoreApi(this, this);
        presenter.loadScoreDetail(examId, count, userId);
    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(ExamResultTabClickListener.create(this));
    }

    static void onClick(ExamResultTabActivity activity, View v) {
        activity.stateView.setState(StateView.STATE_LOADING);
        // Retry shows the loading state and repeats the request with the same exam id, count and
        // user id.
        activity.presenter.loadScoreDetail(activity.examId, activity.count, activity.userId);
    }

    @Override
    public void showDetail(final ExamScoreDetailBean detailBean) {
        stateView.setState(StateView.STATE_HIDDEN);

        // Order matches titles: tab 0 is the result and tab 1 the wrong-answer analysis, and both
        // get the same detail bean.
        fragments.add(ExamResultFragment.newInstance(detailBean));
        fragments.add(WrongAnalysisFragment.newInstance(detailBean));

        adapter = new FragmentStateListAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The adapter is set first because the tab strip reads its tabs and titles from the
        // pager's adapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void showError(String message, int type) {
        // type goes straight to setState, so the caller chooses which state covers the screen.
        stateView.setState(type);
        stateView.setMessage(message);
    }
}
