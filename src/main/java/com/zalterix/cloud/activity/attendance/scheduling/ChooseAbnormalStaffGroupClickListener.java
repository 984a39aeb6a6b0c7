/*
 * Sends group clicks from an ExpandableListView to the static
 * ChooseAbnormalStaffActivtiy.onGroupClick, using one shared instance that holds no state.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;
import android.widget.ExpandableListView;

final class ChooseAbnormalStaffGroupClickListener implements ExpandableListView.OnGroupClickListener {

    private static final ChooseAbnormalStaffGroupClickListener INSTANCE = new ChooseAbnormalStaffGroupClickListener();

    private ChooseAbnormalStaffGroupClickListener() {
    }

    public static ExpandableListView.OnGroupClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        // The boolean is returned unchanged. Under Android's contract, true marks the click as
        // consumed and stops the list's default expand or collapse.
        return ChooseAbnormalStaffActivtiy.onGroupClick(expandableListView, view, groupPosition, id);
    }


}
