package com.zalterix.cloud.adapter.employee;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.EvaluationResultBean;
import com.zalterix.cloud.widget.SquareView;

import java.util.List;

/**
 * Legend rows that pair each result class name with a colored square.
 */
public class LegendAdapter extends BaseRecyclerAdapter<EvaluationResultBean> {

    /**
     * One color per legend position. The item list may be longer than this list.
     */
    private List<Integer> colors;

    public LegendAdapter(Context context, List<Integer> colors) {
        super(context);
        this.colors = colors;
    }

    @Override
    public void convert(BaseViewHolder holder, List<EvaluationResultBean> items, int position) {
        SquareView squareView = (SquareView) holder.findView(R.id.squareView);
        holder.setText2(R.id.itemNameTextView, items.get(position).getClassname());
        // Items beyond the given colors fall back to a fixed color
        if (position > colors.size() - 1) {
            squareView.setColor(Color.parseColor("#fb1368"));
        } else {
            squareView.setColor(colors.get(position));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_legend_layout;
    }
}
