/*
 * Builds a legend of check subjects, each row showing the subject name next to a square colored
 * from the list given to the constructor at the same position.
 */
package com.zalterix.cloud.adapter4;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.check.CheckResultBean;
import com.zalterix.cloud.widget.SquareView;

import java.util.List;

public class SubjectLegendAdapter extends BaseRecyclerAdapter<CheckResultBean.SubjectsBean> {

    private List<Integer> colors;

    public SubjectLegendAdapter(Context context, List<Integer> colors) {
        super(context);
        this.colors = colors;
    }

    @Override
    public void convert(BaseViewHolder holder, List<CheckResultBean.SubjectsBean> items, int position) {
        SquareView squareView = (SquareView) holder.findView(R.id.squareView);
        CheckResultBean.SubjectsBean subjectsBean = items.get(position);
        holder.setText2(R.id.itemNameTextView, subjectsBean.getSubjectname());
        // Positions past the end of colors fall back to #707ffb: with 5 colors, position 5 and
        // every later one use it, so colors may be shorter than the items.
        if (position > colors.size() - 1) {
            squareView.setColor(Color.parseColor("#707ffb"));
        } else {
            squareView.setColor(colors.get(position));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_legend_layout;
    }
}
