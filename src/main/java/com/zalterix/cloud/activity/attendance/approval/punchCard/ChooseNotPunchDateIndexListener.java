/*
 * Bridges WorkShiftChoiceAdapter's selection callback to the static
 * ChooseNotPunchDateActivity.handleShiftChoice. It passes the chosen position unchanged, together
 * with the activity captured at creation.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import com.zalterix.cloud.adapter.approval.WorkShiftChoiceAdapter;

final class ChooseNotPunchDateIndexListener implements WorkShiftChoiceAdapter.WorkShiftChoiceListener {
    private final ChooseNotPunchDateActivity activity;

    private ChooseNotPunchDateIndexListener(ChooseNotPunchDateActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new listener bound to the given activity.
     */
    public static WorkShiftChoiceAdapter.WorkShiftChoiceListener create(ChooseNotPunchDateActivity activity) {
        return new ChooseNotPunchDateIndexListener(activity);
    }

    @Override
    public void onSelect(int position) {
        ChooseNotPunchDateActivity.handleShiftChoice(activity, position);
    }
}
