package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Click listener that passes the clicked view unchanged to onBackClick on the bound
 * ProblemReplyActivity.
 */
final class ProblemReplyBackClickListener implements View.OnClickListener {
    private final ProblemReplyActivity activity;

    private ProblemReplyBackClickListener(ProblemReplyActivity problemReplyActivity) {
        this.activity = problemReplyActivity;
    }

    public static View.OnClickListener create(ProblemReplyActivity problemReplyActivity) {
        return new ProblemReplyBackClickListener(problemReplyActivity);
    }

    @Override
    public void onClick(View view) {
        ProblemReplyActivity.onBackClick(this.activity, view);
    }
}
