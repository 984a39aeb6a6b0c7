package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Pass-radio click listener. It passes the clicked view and the ptValues array, held by reference, to
 * ProblemDescActivity.onOkClick.
 */
final class ProblemDescOkClickListener implements View.OnClickListener {
    private final ProblemDescActivity activity;
    private final String[] ptValues;

    private ProblemDescOkClickListener(ProblemDescActivity activity, String[] ptValues) {
        this.activity = activity;
        this.ptValues = ptValues;
    }

    public static View.OnClickListener create(ProblemDescActivity activity, String[] ptValues) {
        return new ProblemDescOkClickListener(activity, ptValues);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProblemDescActivity.onOkClick(this.activity, this.ptValues, view);
    }
}
