/*
 * Builds a chart legend with a coloured square and the class name for each score entry. The colour
 * for position n is entry n of classColors. Positions past the end of that list all fall back to
 * one fixed colour.
 */
package com.zalterix.cloud.adapter4;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.ExamMatClassScoreStatisticsBean;
import com.zalterix.cloud.widget.SquareView;

import java.util.List;

/**
 * 门店成绩统计柱状图门店图例
 */

public class LegendAdapter extends BaseRecyclerAdapter<ExamMatClassScoreStatisticsBean.ScoreBean> {

    /**
     * Indexed by item position and held by reference from the caller.
     */
    private List<Integer> classColors;

    public LegendAdapter(Context ctx, List<Integer> classColors) {
        super(ctx);
        this.classColors = classColors;
    }

    @Override
    public void convert(BaseViewHolder holder, List<ExamMatClassScoreStatisticsBean.ScoreBean> items, int position) {
        SquareView squareView = (SquareView) holder.findView(R.id.squareView);
        holder.setText2(R.id.itemNameTextView, items.get(position).getClassname());
        // With 5 colours, positions 0 to 4 use their own colour and position 5 onward all use
        // #fb1368.
        if (position > classColors.size() - 1) {
            squareView.setColor(Color.parseColor("#fb1368"));
        } else {
            squareView.setColor(classColors.get(position));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_legend_layout;
    }
}
