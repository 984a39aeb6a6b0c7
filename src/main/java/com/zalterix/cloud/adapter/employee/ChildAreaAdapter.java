/*
 * Renders a chain of areas as recycler rows, each showing the area name and a right arrow except
 * on the last row.
 */
package com.zalterix.cloud.adapter.employee;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.AreaBean;

import java.util.List;

public class ChildAreaAdapter extends BaseRecyclerAdapter<AreaBean> {

    public ChildAreaAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<AreaBean> items, int position) {
        ImageView arrowView = (ImageView) holder.findView(R.id.rightArrow);
        // The last item has no arrow
        if (position == items.size() - 1) {
            // Both branches set visibility, so a holder bound again at another position never
            // keeps a stale state. With three items, positions 0 and 1 show the arrow and position
            // 2 hides it.
            arrowView.setVisibility(View.GONE);
        } else {
            arrowView.setVisibility(View.VISIBLE);
        }
        holder.setText2(R.id.areaTextView, items.get(position).getAreaname());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_child_area_layout;
    }
}
