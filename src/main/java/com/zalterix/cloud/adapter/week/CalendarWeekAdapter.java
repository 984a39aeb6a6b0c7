/*
 * Lists CalendarDay values as rows of item_normal_week_layout, each showing its date formatted
 * with the pattern "yyyy/MM/dd". Each row also has a delete text whose taps reach
 * CalendarItemListener.onDeleteClick with that row's position.
 */
package com.zalterix.cloud.adapter.week;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

public class CalendarWeekAdapter extends BaseRecyclerAdapter<CalendarDay> {

    /**
     * Package-private so CalendarDeleteClickListener can read it on each tap; while null, delete
     * taps are ignored.
     */
    CalendarItemListener listener;

    public CalendarWeekAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<CalendarDay> list, int position) {
        //设置日期
        holder.setText2(R.id.weekTextView, DateUtils.formatDate(list.get(position).getDate(), "yyyy/MM/dd"));
        // The position is captured at bind time and passed unchanged to onDeleteClick when the
        // delete text is tapped.
        holder.setOnClickListener(R.id.deleteTextView, CalendarDeleteClickListener.create(this, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_normal_week_layout;
    }

    public void setListener(CalendarItemListener l) {
        this.listener = l;
    }

    public interface CalendarItemListener {

        void onDeleteClick(int position);
    }


}
