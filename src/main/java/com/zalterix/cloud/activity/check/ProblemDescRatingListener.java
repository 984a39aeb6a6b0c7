package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.ratingbar.ZRatingBar;

/**
 * Forwards each new rating i, with the captured activity and paths array, to handleRatingChange.
 * The array is read as it is at that moment.
 */
final class ProblemDescRatingListener implements ZRatingBar.OnRatingChangeListener {
    private final ProblemDescActivity activity;
    private final String[] paths;

    private ProblemDescRatingListener(ProblemDescActivity activity, String[] paths) {
        this.activity = activity;
        this.paths = paths;
    }

    public static ZRatingBar.OnRatingChangeListener create(ProblemDescActivity activity, String[] paths) {
        return new ProblemDescRatingListener(activity, paths);
    }

    @Override // com.zalterix.cloud.widget.ratingbar.ZRatingBar.OnRatingChangeListener
    public final void onRatingChange(int i) {
        ProblemDescActivity.handleRatingChange(this.activity, this.paths, i);
    }
}
