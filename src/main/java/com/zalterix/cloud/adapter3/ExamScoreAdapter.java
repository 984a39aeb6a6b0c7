/*
 * Binds each exam score entry to a row of item_my_score_layout, showing its topic and its score.
 * BaseRecyclerAdapter holds the items and calls convert with each row position.
 */
package com.zalterix.cloud.adapter3;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.examination.ExamScoreBean;

import java.util.List;

public class ExamScoreAdapter extends BaseRecyclerAdapter<ExamScoreBean> {


    public ExamScoreAdapter(Context ctx){
        super(ctx);
    }

    @Override
    public void convert(BaseViewHolder holder, List<ExamScoreBean> items, int position) {
        holder.setText2(R.id.examTopicTextView,items.get(position).getTopic());
        // Appending an empty string turns the numeric score into text before it is set.
        holder.setText2(R.id.scoreTextView,items.get(position).getScore()+"");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_score_layout;
    }
}
