package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import android.view.View;

/**
 * Forwards clicks to AdjustShiftTimeActivity.onFirstTimeClick with its activity. Instances come
 * only from create.
 */
final class ShiftTimeFirstClickListener implements View.OnClickListener{

    final private AdjustShiftTimeActivity activity;

    private ShiftTimeFirstClickListener(AdjustShiftTimeActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AdjustShiftTimeActivity activity){
        return new ShiftTimeFirstClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        AdjustShiftTimeActivity.onFirstTimeClick(activity, view);
    }

}
