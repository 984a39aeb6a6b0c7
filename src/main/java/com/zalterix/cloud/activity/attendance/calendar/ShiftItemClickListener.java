/*
 * Turns BaseRecyclerAdapter item clicks into calls to the activity's static handleItemClick,
 * passing the clicked view, its view holder and its adapter position unchanged, together with the
 * activity captured in of().
 */
package com.zalterix.cloud.activity.attendance.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ShiftItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final ShiftCalendarActivtiy activity;

    private ShiftItemClickListener(ShiftCalendarActivtiy activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener of(ShiftCalendarActivtiy activity) {
        return new ShiftItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Nothing is checked or converted here, so any position rules belong to handleItemClick.
        ShiftCalendarActivtiy.handleItemClick(activity, view, holder, position);
    }
}
