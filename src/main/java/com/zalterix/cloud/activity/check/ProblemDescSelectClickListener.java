package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Select click listener. It passes the clicked view and the captured activity to
 * ProblemDescActivity.handleBackClick.
 */
final class ProblemDescSelectClickListener implements View.OnClickListener {
    private final ProblemDescActivity activity;

    private ProblemDescSelectClickListener(ProblemDescActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ProblemDescActivity activity) {
        return new ProblemDescSelectClickListener(activity);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProblemDescActivity.handleBackClick(this.activity, view);
    }
}
