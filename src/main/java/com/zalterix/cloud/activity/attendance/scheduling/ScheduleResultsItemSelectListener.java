/*
 * Another item-click listener for an AdapterView, but it forwards to
 * ScheduleResultsOfManagementActivity.onItemSelect. A list it is set on therefore reaches a
 * different handler than one using ScheduleResultsItemClickListener.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;
import android.widget.AdapterView;

final class ScheduleResultsItemSelectListener implements AdapterView.OnItemClickListener {

    private final ScheduleResultsOfManagementActivity activity;

    private ScheduleResultsItemSelectListener(ScheduleResultsOfManagementActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(ScheduleResultsOfManagementActivity activity) {
        return new ScheduleResultsItemSelectListener(activity);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This fires on an item click, not on an AdapterView selection change, because the
        // interface is OnItemClickListener.
        activity.onItemSelect(parent, view, position, id);
    }
}
