/*
 * Turns a View click into a call to the static AdjustShiftTimeActivity.onEndTimeClick, adding the
 * activity bound in create().
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import android.view.View;

/**
 * Forwards clicks to AdjustShiftTimeActivity.onEndTimeClick with its activity. Instances come
 * only from create.
 */
final class ShiftTimeEndClickListener implements View.OnClickListener{

    /**
     * Set once, so clicks always reach the activity that built this listener, not a later one.
     */
    final private AdjustShiftTimeActivity activity;

    private ShiftTimeEndClickListener(AdjustShiftTimeActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AdjustShiftTimeActivity activity){
        return new ShiftTimeEndClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        AdjustShiftTimeActivity.onEndTimeClick(activity, view);
    }

}
