/*
 * Routes each click on a view it is attached to into PunchCardActivity.onPunchCardClick. The call
 * carries the activity captured by create and the clicked view.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.view.View;

final class PunchCardClickListener implements View.OnClickListener {
    private final PunchCardActivity activity;

    private PunchCardClickListener(PunchCardActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PunchCardActivity activity) {
        return new PunchCardClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        PunchCardActivity.onPunchCardClick(activity, v);
    }
}
