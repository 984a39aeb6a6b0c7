package com.zalterix.cloud.activity.check;

import android.view.View;

/**
 * Click listener that passes the clicked view unchanged to onBackClick on the bound
 * ProblemReplyActivity.
 */
final class ProblemReplyClickListener implements View.OnClickListener {
    private final ProblemReplyActivity arg$1;

    private ProblemReplyClickListener(ProblemReplyActivity problemReplyActivity) {
        this.arg$1 = problemReplyActivity;
    }

    public static View.OnClickListener create(ProblemReplyActivity problemReplyActivity) {
        return new ProblemReplyClickListener(problemReplyActivity);
    }

    @Override
    public void onClick(View view) {
        ProblemReplyActivity.onBackClick(this.arg$1, view);
    }
}
