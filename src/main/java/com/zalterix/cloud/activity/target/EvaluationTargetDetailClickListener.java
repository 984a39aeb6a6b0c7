/*
 * Relays every click to the static EvalutionTargetDetailActivtiy.handleClick, passing the activity
 * captured by create and the clicked view, so that activity decides what the click does.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;

final class EvaluationTargetDetailClickListener implements View.OnClickListener {
    private final EvalutionTargetDetailActivtiy activity;

    private EvaluationTargetDetailClickListener(EvalutionTargetDetailActivtiy activity) {
        this.activity = activity;
    }

    /**
     * This is the sole entry point, since the constructor is private.
     */
    public static View.OnClickListener create(EvalutionTargetDetailActivtiy activity) {
        return new EvaluationTargetDetailClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        EvalutionTargetDetailActivtiy.handleClick(activity,view);
    }
}
