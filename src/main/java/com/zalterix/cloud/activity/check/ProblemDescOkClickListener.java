package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Pass-radio click listener. It passes the clicked view and the paths array, held by reference, to
 * ProblemDescActivity.onOkClick.
 */
final class ProblemDescOkClickListener implements View.OnClickListener {
    private final ProblemDescActivity activity;
    private final String[] paths;

    private ProblemDescOkClickListener(ProblemDescActivity activity, String[] paths) {
        this.activity = activity;
        this.paths = paths;
    }

    public static View.OnClickListener create(ProblemDescActivity activity, String[] paths) {
        return new ProblemDescOkClickListener(activity, paths);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProblemDescActivity.onOkClick(this.activity, this.paths, view);
    }
}
