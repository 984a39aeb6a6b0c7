/*
 * Shows each question of a scored exam as a number tile, with the number being position plus one,
 * so the first question reads "1". The tile background marks whether the answer was wrong or
 * right.
 */
package com.zalterix.cloud.adapter3;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.examination.ExamScoreDetailBean;

import java.util.List;

/**
 * 答案题号
 */
public class TopicNumAdapter extends BaseRecyclerAdapter<ExamScoreDetailBean.QuestionsBean> {

    public TopicNumAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<ExamScoreDetailBean.QuestionsBean> list, int position) {
        ExamScoreDetailBean.QuestionsBean bean = list.get(position);
        // Only an iscorrect value of 0 gets the wrong background; any other value counts as right.
        if (bean.getIscorrect() == 0) {
            holder.setBackgroundResource(R.id.topicNumTextView, R.drawable.result_wrong_bg);
        } else {
            holder.setBackgroundResource(R.id.topicNumTextView, R.drawable.result_right_bg);
        }
        holder.setText2(R.id.topicNumTextView, String.valueOf(position + 1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_topic_layout;
    }
}
