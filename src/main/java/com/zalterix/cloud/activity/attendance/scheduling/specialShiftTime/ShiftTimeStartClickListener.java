/*
 * Binds one AdjustShiftTimeActivity at creation and, on each click, calls the static
 * onStartTimeClick with that activity and the clicked view.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import android.view.View;

/**
 * Forwards clicks to AdjustShiftTimeActivity.onStartTimeClick with its activity. Instances come
 * only from create.
 */
final class ShiftTimeStartClickListener implements View.OnClickListener{

    /**
     * Set once in the constructor and never reassigned, so every click from this listener targets
     * the same activity.
     */
    final private AdjustShiftTimeActivity activity;

    private ShiftTimeStartClickListener(AdjustShiftTimeActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AdjustShiftTimeActivity activity){
        return new ShiftTimeStartClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        AdjustShiftTimeActivity.onStartTimeClick(activity, view);
    }

}
