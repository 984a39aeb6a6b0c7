package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Fail-radio click listener. The paths array is held by reference, so onFailedClick sees its
 * contents as they are at click time.
 */
final class ProblemDescFailedClickListener implements View.OnClickListener {
    private final ProblemDescActivity activity;
    private final String[] paths;

    private ProblemDescFailedClickListener(ProblemDescActivity activity, String[] paths) {
        this.activity = activity;
        this.paths = paths;
    }

    public static View.OnClickListener create(ProblemDescActivity activity, String[] paths) {
        return new ProblemDescFailedClickListener(activity, paths);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProblemDescActivity.onFailedClick(this.activity, this.paths, view);
    }
}
