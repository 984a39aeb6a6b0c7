/*
 * Adapts the adapter's item-click callback to the activity's static handleFillTimeItemClick,
 * supplying the activity captured at creation as the extra first argument.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Forwards item taps, with view, holder and position unchanged, to handleFillTimeItemClick.
 */
final class ChooseNotPunchDateFillTimeItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Fixed when the listener is built, so every tap reports to the same activity instance.
     */
    private final ChooseNotPunchDateActivity activity;

    private ChooseNotPunchDateFillTimeItemClickListener(ChooseNotPunchDateActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this is the only way to obtain one, and each call returns a
     * new instance.
     */
    public static BaseRecyclerAdapter.OnItemClickListener create(ChooseNotPunchDateActivity activity) {
        return new ChooseNotPunchDateFillTimeItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Position is handed over without any range check here, so the handler must cope with
        // whatever index the adapter reports.
        ChooseNotPunchDateActivity.handleFillTimeItemClick(activity, view, viewHolder, position);
    }
}
