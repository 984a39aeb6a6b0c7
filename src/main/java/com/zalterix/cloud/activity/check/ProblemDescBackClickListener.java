package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Title-bar back listener. It passes the clicked view and the captured activity to
 * ProblemDescActivity.handleBackClick.
 */
final class ProblemDescBackClickListener implements View.OnClickListener {
    private final ProblemDescActivity activity;

    private ProblemDescBackClickListener(ProblemDescActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ProblemDescActivity activity) {
        return new ProblemDescBackClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProblemDescActivity.handleBackClick(this.activity, view);
    }
}
