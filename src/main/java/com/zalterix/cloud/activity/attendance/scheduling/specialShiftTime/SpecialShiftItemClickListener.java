/*
 * Forwards item clicks from a BaseRecyclerAdapter to
 * SpecialShiftTimeSettingActivity.onPeakItemClick, passing the view, holder and position unchanged
 * with the activity captured in create.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class SpecialShiftItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final SpecialShiftTimeSettingActivity activity;

    private SpecialShiftItemClickListener(SpecialShiftTimeSettingActivity activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(SpecialShiftTimeSettingActivity activity) {
        return new SpecialShiftItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // The click data is passed through as-is, so any decision about what the position means is
        // made in onPeakItemClick.
        SpecialShiftTimeSettingActivity.onPeakItemClick(activity, view, viewHolder, position);
    }
}
