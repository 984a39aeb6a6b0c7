/*
 * Shows the scored result of one exam from an ExamScoreDetailBean passed in through newInstance.
 * The bean travels in the fragment arguments under the key "bean" and is read back in onCreate.
 * initView then fills the score text, the pass line label, the arc progress, the right and wrong
 * counts, and a six-column grid of per-question numbers from that bean. Nothing is fetched over
 * the network, so lazyLoad stays empty.
 */
package com.zalterix.cloud.frgment.examination;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter3.TopicNumAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.examination.ExamScoreDetailBean;
import com.zalterix.cloud.widget.ArcProgress;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;

/**
 * 考试结果
 */
public class ExamResultFragment extends LazyLoadFragment {
    private RecyclerView recyclerView;
    private TextView scoreText, qualifiedText, topicRightText, topicWrongText;
    private ArcProgress scoreProgress;

    private TopicNumAdapter adapter;
    private ExamScoreDetailBean scoreDetail;

    /**
     * Stores the bean as a Serializable argument so it survives the system recreating the
     * fragment; onCreate reads it back with the same key.
     */
    public static ExamResultFragment newInstance(ExamScoreDetailBean bean) {
        ExamResultFragment fragment = new ExamResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            scoreDetail = (ExamScoreDetailBean) getArguments().getSerializable("bean");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_result_layout;
    }

    @Override
    protected void initView() {
        scoreText = (TextView) findView(R.id.scoreTextView);
        qualifiedText = (TextView) findView(R.id.qualifiedTextView);
        scoreProgress = (ArcProgress) findView(R.id.statisticsView);
        topicRightText = (TextView) findView(R.id.topicRightTextView);
        topicWrongText = (TextView) findView(R.id.topicWrongTextView);

        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        // Six cells per row, so for example 20 questions fill three full rows and a fourth row
        // with two.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 6));
        adapter = new TopicNumAdapter(getActivity());
        recyclerView.setAdapter(adapter);


        // initView relies on scoreDetail having been set in onCreate; a fragment built without
        // newInstance has no arguments and leaves it null.
        scoreText.setText(scoreDetail.getScore() + "");
        adapter.addAll(scoreDetail.getItems());
        qualifiedText.setText(String.format(getString(R.string.qualified_score_line_label), scoreDetail.getPass()));

        // The arc is filled by the wrong count over the total answered: with 8 right and 2 wrong,
        // the progress is 2 out of a max of 10.
        scoreProgress.setProgress(scoreDetail.getWrongnum());
        scoreProgress.setMax(scoreDetail.getCorrectnum() + scoreDetail.getWrongnum());
        topicRightText.setText("答对" + scoreDetail.getCorrectnum() + "题");
        topicWrongText.setText("答错" + scoreDetail.getWrongnum() + "题");

    }

    @Override
    protected void lazyLoad() {

    }

}
