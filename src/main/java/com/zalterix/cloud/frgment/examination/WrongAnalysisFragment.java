/*
 * Pages through only the wrongly answered questions of one exam, taken from the bean passed to
 * newInstance. initView filters the questions, inflates one page view per wrong question and hands
 * both lists to an ExamPagerAdapter. The pager is set not scrollable, and the previous and next
 * buttons move it through listeners that share the package-visible viewPager. A page change
 * listener recolours the buttons. With no wrong questions, the state view shows an empty message
 * and no listeners are bound.
 */
package com.zalterix.cloud.frgment.examination;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter3.ExamPagerAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.examination.ExamScoreDetailBean;
import com.zalterix.cloud.callback.exam.ExamScoreDetailView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.viewPager.ExamViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 错误分析
 */
public class WrongAnalysisFragment extends LazyLoadFragment implements ExamScoreDetailView {
    ExamViewPager viewPager;
    private ImageView previousView, nextView;
    private StateView stateView;
    private View shadowView;

    private ExamPagerAdapter adapter;
    private ExamScoreDetailBean detailBean;
    /**
     * One inflated view per wrong question, in the same order as wrongQuestions, so page i shows
     * question i.
     */
    private List<View> pageViews = new ArrayList<>();
    private List<ExamScoreDetailBean.QuestionsBean> wrongQuestions = new ArrayList<>();

    public static WrongAnalysisFragment newInstance(ExamScoreDetailBean bean) {
        WrongAnalysisFragment fragment = new WrongAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            detailBean = (ExamScoreDetailBean) getArguments().getSerializable("bean");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wrong_analysis_layout;
    }

    @Override
    protected void initView() {
        viewPager = (ExamViewPager) findView(R.id.viewPager);
        previousView = (ImageView) findView(R.id.previousView);
        nextView = (ImageView) findView(R.id.nextView);
        stateView = (StateView) findView(R.id.stateView);
        shadowView = findView(R.id.shadowView);
        viewPager.setScrollable(false);
        wrongQuestions = filterWrongQuestions();
        if (wrongQuestions.size() > 0) {
            // With a single wrong question, the next arrow starts gray because the first page is
            // also the last.
            if (wrongQuestions.size() == 1) {
                nextView.setImageResource(R.drawable.icon_next_gray);
            }
            stateView.setState(StateView.STATE_HIDDEN);
            for (int i = 0; i < wrongQuestions.size(); i++) {
                // Each page is inflated with a null parent, so the layout's root layout parameters
                // are not applied at inflation time.
                View pageView = LayoutInflater.from(getActivity()).inflate(R.layout.item_wrong_topic_layout, null);
                pageViews.add(pageView);
            }
            adapter = new ExamPagerAdapter(getActivity(), pageViews, wrongQuestions);
            viewPager.setAdapter(adapter);
            bindListeners();
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void showDetail(ExamScoreDetailBean exam_info) {

    }

    @Override
    public void showError(String msg, int state) {

    }

    private void bindListeners() {
        previousView.setOnClickListener(WrongAnalysisPrevListener.create(this));
        nextView.setOnClickListener(WrongAnalysisNextListener.create(this));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int position = 0;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Places the shadow at the pager width minus the current scroll offset in pixels,
                // e.g. on a 1080-pixel pager an offset of 300 puts it at 780.
                shadowView.setTranslationX(viewPager.getWidth() - i1);
            }

            @Override
            public void onPageSelected(int position) {
                this.position = position;
                // Picks icons by where the page sits: the first page grays previous, the last page
                // grays next, and any page between has both blue. With a single question, position
                // 0 takes the first branch.
                if (position == 0) {
                    previousView.setImageResource(R.drawable.icon_previous_gray);
                    nextView.setImageResource(R.drawable.icon_next_blue);
                } else if (position > 0 && position != wrongQuestions.size() - 1) {
                    previousView.setImageResource(R.drawable.icon_previous_blue);
                    nextView.setImageResource(R.drawable.icon_next_blue);
                } else if (position == wrongQuestions.size() - 1) {
                    nextView.setImageResource(R.drawable.icon_next_gray);
                    previousView.setImageResource(R.drawable.icon_previous_blue);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 筛选错题
     */
    private List<ExamScoreDetailBean.QuestionsBean> filterWrongQuestions() {
        List<ExamScoreDetailBean.QuestionsBean> questions = new ArrayList<>();
        // Keeps the questions whose iscorrect flag is 0, in their original order. detailBean must
        // have been set in onCreate, since it is read here without a null check.
        for (ExamScoreDetailBean.QuestionsBean bean : detailBean.getItems()) {
            if (bean.getIscorrect() == 0) {
                questions.add(bean);
            }
        }
        return questions;
    }
}
