/*
 * Lists the chosen CalendarDay dates as yyyy-MM-dd rows, each with a delete button. A click on
 * that button passes the row position to the OnDeleteListener given through setDeleteListener.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

public class ShiftDateAdapter extends BaseRecyclerAdapter<CalendarDay> {

    /**
     * Package-private so ShiftDateClickListener can read it at click time. When it is null, delete
     * taps do nothing.
     */
    OnDeleteListener deleteListener;

    public ShiftDateAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<CalendarDay> calendarDays, int position) {
        holder.setText2(R.id.dateTextView, DateUtils.formatDate(calendarDays.get(position).getDate(), "yyyy-MM-dd"));
        // The position is captured when the row is bound, so if items are removed without
        // rebinding, a button still reports its old position.
        holder.setOnClickListener(R.id.deleteTextView, ShiftDateClickListener.create(this, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_other_shift_date_layout;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnDeleteListener {
        void onDelete(int p);
    }
}
