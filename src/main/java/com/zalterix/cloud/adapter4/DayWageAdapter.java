/*
 * Lists wage records as striped rows of date and text, and can cap the list at its first rows when
 * built with limited set. The cap lives only in getItemCount, while convert binds whatever
 * position it is given.
 */
package com.zalterix.cloud.adapter4;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.wage.WageBean;

import java.util.List;

public class DayWageAdapter extends BaseRecyclerAdapter<WageBean> {

    /**
     * Fixed at construction with no setter, so switching between a capped and a full list needs a
     * new adapter.
     */
    private boolean limited;

    public DayWageAdapter(Context context, boolean limited) {
        super(context);
        this.limited = limited;
    }


    @Override
    public void convert(BaseViewHolder holder, List<WageBean> list, int position) {
        WageBean bean = list.get(position);
        holder.setText2(R.id.dateTextView, bean.getDate());
        holder.setText2(R.id.wageTextView, bean.getName());
        // Even positions get white and odd ones bg_color; both branches set a color so a reused
        // row never keeps the other stripe.
        if (position % 2 == 0) {
            holder.setBackgroundColor(R.id.itemLayout, context.getResources().getColor(R.color.white));
        } else {
            holder.setBackgroundColor(R.id.itemLayout, context.getResources().getColor(R.color.bg_color));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_day_wage_layout;
    }

    // When limited, at most five rows are shown.
    @Override
    public int getItemCount() {
        if (limited) {
            // Example: with 8 items this returns 5, while with 3 items the base count is returned
            // unchanged.
            return items.size() > 5 ? 5 : super.getItemCount();
        }
        return super.getItemCount();
    }
}
