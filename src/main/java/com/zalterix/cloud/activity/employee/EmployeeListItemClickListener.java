/*
 * Sends RecyclerView item clicks from BaseRecyclerAdapter to EmployeeListActivtiy.onItemClick;
 * create is the only way to build one, since the constructor is private.
 */
package com.zalterix.cloud.activity.employee;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class EmployeeListItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final EmployeeListActivtiy activity;

    private EmployeeListItemClickListener(EmployeeListActivtiy activity) {
        this.activity = activity;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(EmployeeListActivtiy activity) {
        return new EmployeeListItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // View, holder and position are forwarded unchanged, so the activity sees exactly what the
        // adapter reported.
        activity.onItemClick(view, holder, position);
    }
}
