package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.widget.ratingbar.ZRatingBar;

/**
 * Forwards each new rating count, with the captured activity and score values, to handleRatingChange.
 * The array is read as it is at that moment.
 */
final class ProblemDescRatingListener implements ZRatingBar.OnRatingChangeListener {
    private final ProblemDescActivity activity;
    private final String[] ptValues;

    private ProblemDescRatingListener(ProblemDescActivity activity, String[] ptValues) {
        this.activity = activity;
        this.ptValues = ptValues;
    }

    public static ZRatingBar.OnRatingChangeListener create(ProblemDescActivity activity, String[] ptValues) {
        return new ProblemDescRatingListener(activity, ptValues);
    }

    @Override // com.zalterix.cloud.widget.ratingbar.ZRatingBar.OnRatingChangeListener
    public final void onRatingChange(int count) {
        ProblemDescActivity.handleRatingChange(this.activity, this.ptValues, count);
    }
}
