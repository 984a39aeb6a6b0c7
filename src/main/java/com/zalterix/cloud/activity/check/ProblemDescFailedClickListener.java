package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Fail-radio click listener. The ptValues array is held by reference, so onFailedClick sees its
 * contents as they are at click time.
 */
final class ProblemDescFailedClickListener implements View.OnClickListener {
    private final ProblemDescActivity activity;
    private final String[] ptValues;

    private ProblemDescFailedClickListener(ProblemDescActivity activity, String[] ptValues) {
        this.activity = activity;
        this.ptValues = ptValues;
    }

    public static View.OnClickListener create(ProblemDescActivity activity, String[] ptValues) {
        return new ProblemDescFailedClickListener(activity, ptValues);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProblemDescActivity.onFailedClick(this.activity, this.ptValues, view);
    }
}
