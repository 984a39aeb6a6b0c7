package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.View;

/**
 * Approver row clicks reach onApproverClick with the clicked view, separate from the general
 * onClick handling.
 */
final class SecondedExceptionApproverClickListener implements View.OnClickListener {

    private final SecondedExceptionActivity activity;

    private SecondedExceptionApproverClickListener(SecondedExceptionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SecondedExceptionActivity activity) {
        return new SecondedExceptionApproverClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.onApproverClick(v);
    }
}
