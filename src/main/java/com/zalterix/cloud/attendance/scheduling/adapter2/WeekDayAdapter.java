/*
 * Lists calendar days as rows of formatted dates, each with a delete button that reports the row
 * position through WeekDeleteClickListener to the listener set via setOnItemClickListener.
 */
package com.zalterix.cloud.attendance.scheduling.adapter2;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

public class WeekDayAdapter extends BaseRecyclerAdapter<CalendarDay> {
    OnDeleteListener listener;

    public WeekDayAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<CalendarDay> list, final int position) {
        CalendarDay day = list.get(position);
        // The month from CalendarDay is incremented by one, so month 0 and day 7 give year-1-7;
        // single M and d in the input pattern match this unpadded text, and the output pattern
        // pads both to two digits.
        String date = day.getYear() + "-" + (day.getMonth() + 1) + "-" + day.getDay();
        holder.setText2(R.id.weekTextView, DateUtils.convertDateFormat(date, "yyy-M-d", "yyyy/MM/dd"));
        holder.setOnClickListener(R.id.deleteTextView, WeekDeleteClickListener.create(this, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_normal_week_layout;
    }

    public void setOnItemClickListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
