package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import android.view.View;

/**
 * Forwards clicks to AdjustShiftTimeActivity.onSecondTimeClick with its activity. Instances come
 * only from create.
 */
final class ShiftTimeSecondClickListener implements View.OnClickListener{

    final private AdjustShiftTimeActivity activity;

    private ShiftTimeSecondClickListener(AdjustShiftTimeActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AdjustShiftTimeActivity activity){
        return new ShiftTimeSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        AdjustShiftTimeActivity.onSecondTimeClick(activity, view);
    }

}
